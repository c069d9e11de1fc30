package net.privevo.reader.network.model;

import codec.base64.e_2;
import codec.base64.g_2;
import codec.base64.h_2;

import e3.j_2;
import e3.n_2;
import e3.o_2;
import e3.p_2;
import e3.s_2;

import app.book.BorrowedBookListFragment;

import g3.f_2;
import g3.k_2;
import g3.m_2;
import g3.q_2;
import g3.t_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BorrowedBooksListQuery implements o_2<BorrowedBooksListQuery.Data, BorrowedBooksListQuery.Data, BorrowedBooksListQuery.Variables> {
  /**
   * This value is what operationId() returns for QUERY_DOCUMENT, so it is kept in step with that
   * document.
   */
  public static final String OPERATION_ID = "9ab02e50b5a301e54206dc65d0dca19874c5115f9836f4ab2e685593018f5eb0";

  /**
   * Nested lists are always requested from offset 0 with fixed limits: 1000 for speakers, authors
   * and collections, and 10000 for tracks. Entries past those counts are never asked for.
   */
  public static final String QUERY_DOCUMENT = k_2.a(
    "query BorrowedBooksList($listIdentifier:String!, $token:String!, $language: String!, $mediaType: [Int!], $limit: Int, $offset: Int) {\n"
      + "  userPredefinedList(token: $token, listIdentifier:$listIdentifier, deviceLanguage:$language, mediaType: $mediaType, limit:$limit, offset:$offset) {\n"
      + "    __typename\n"
      + "    ...BorrowedBookListFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment BorrowedBookListFragment on BookList {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  listIdentifier\n"
      + "  booksCount\n"
      + "  books {\n"
      + "    __typename\n"
      + "    ...BookFullFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment BookFullFragment on Book {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  subtitle\n"
      + "  seriesIndex\n"
      + "  rating\n"
      + "  listTypeInclusion\n"
      + "  softWithdrawDate\n"
      + "  hardWithdrawDate\n"
      + "  isProfessional\n"
      + "  ratingCount\n"
      + "  imprint\n"
      + "  publishingYear\n"
      + "  language\n"
      + "  bioText\n"
      + "  about\n"
      + "  publicUrl\n"
      + "  mediaType\n"
      + "  releaseId\n"
      + "  audiobookLength\n"
      + "  totalWordCount\n"
      + "  isMarkedNew\n"
      + "  speakers(offset: 0, limit: 1000) {\n"
      + "    __typename\n"
      + "    ...SpeakerFragment\n"
      + "  }\n"
      + "  tracks(offset: 0, limit: 10000) {\n"
      + "    __typename\n"
      + "    ...TrackFragment\n"
      + "  }\n"
      + "  readingProgress {\n"
      + "    __typename\n"
      + "    ...FullReadingProgress\n"
      + "  }\n"
      + "  authors(offset: 0, limit: 1000) {\n"
      + "    __typename\n"
      + "    ...AuthorName\n"
      + "  }\n"
      + "  coverImage {\n"
      + "    __typename\n"
      + "    ...CoverImageFragment\n"
      + "  }\n"
      + "  collections(offset: 0, limit: 1000) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "  }\n"
      + "}\n"
      + "fragment SpeakerFragment on Speaker {\n"
      + "  __typename\n"
      + "  id\n"
      + "  firstName\n"
      + "  lastName\n"
      + "}\n"
      + "fragment TrackFragment on Track {\n"
      + "  __typename\n"
      + "  id\n"
      + "  trackId\n"
      + "  title\n"
      + "  trackNumber\n"
      + "  durationEnc\n"
      + "  duration\n"
      + "}\n"
      + "fragment FullReadingProgress on ReadingProgress {\n"
      + "  __typename\n"
      + "  progressPercentage\n"
      + "  chapter\n"
      + "  position\n"
      + "}\n"
      + "fragment AuthorName on Author {\n"
      + "  __typename\n"
      + "  id\n"
      + "  firstName\n"
      + "  lastName\n"
      + "}\n"
      + "fragment CoverImageFragment on Image {\n"
      + "  __typename\n"
      + "  id\n"
      + "  url\n"
      + "  aspectRatio\n"
      + "  averageColor\n"
      + "}"
  );

  public static final n_2 OPERATION_NAME = new n_2() {
    @Override public String name() {
      return "BorrowedBooksList";
    }
  };

  private final Variables variables;

  /**
   * All six arguments must be non-null. The optional variables arrive as j_2 values, not as null.
   */
  public BorrowedBooksListQuery(String listIdentifier, String token,
      String language, j_2<List<Integer>> mediaType,
      j_2<Integer> limit, j_2<Integer> offset) {
    t_2.b(listIdentifier, "listIdentifier == null");
    t_2.b(token, "token == null");
    t_2.b(language, "language == null");
    t_2.b(mediaType, "mediaType == null");
    t_2.b(limit, "limit == null");
    t_2.b(offset, "offset == null");
    variables = new Variables(listIdentifier, token, language, mediaType, limit, offset);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data is both the raw and the wrapped type here, so the value is passed through unchanged.
   */
  @Override public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public m_2<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public n_2 name() {
    return OPERATION_NAME;
  }

  public p_2<Data> parse(g_2 source, s_2 adapters) {
    return q_2.a(source, this, adapters);
  }

  public p_2<Data> parse(h_2 byteString, s_2 adapters) {
    // The byte string is copied into a fresh e_2 and then handled like any other source.
    return parse(new e_2().K1(byteString), adapters);
  }

  /**
   * The one-argument parse overloads use s_2.d_4 as the adapters.
   */
  public p_2<Data> parse(g_2 source) {
    return parse(source, s_2.d_4);
  }

  public p_2<Data> parse(h_2 byteString) {
    return parse(byteString, s_2.d_4);
  }

  public h_2 composeRequestBody(s_2 adapters) {
    // This keeps autoPersistQueries off and sends the query document, the same as calling the
    // three-argument overload with false, true.
    return g3.h_2.a(this, false, true, adapters);
  }

  public h_2 composeRequestBody() {
    return g3.h_2.a(this, false, true, s_2.d_4);
  }

  @Override
  public h_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, s_2 adapters) {
    return g3.h_2.a(this, autoPersistQueries, withQueryDocument, adapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String listIdentifier;

    private String token;

    private String language;

    /**
     * These are the defaults when neither the plain setter nor the Input setter is called for
     * mediaType, limit or offset.
     */
    private j_2<List<Integer>> mediaType = j_2.a();

    private j_2<Integer> limit = j_2.a();

    private j_2<Integer> offset = j_2.a();

    Builder() {
    }

    public Builder listIdentifier(String listIdentifier) {
      this.listIdentifier = listIdentifier;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder language(String language) {
      this.language = language;
      return this;
    }

    /**
     * The plain setters accept null and wrap it with j_2.b. The Input setters instead take a ready
     * wrapper and reject a null wrapper.
     */
    public Builder mediaType(List<Integer> mediaType) {
      this.mediaType = j_2.b(mediaType);
      return this;
    }

    public Builder mediaTypeInput(j_2<List<Integer>> mediaType) {
      this.mediaType = t_2.b(mediaType, "mediaType == null");
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = j_2.b(limit);
      return this;
    }

    public Builder limitInput(j_2<Integer> limit) {
      this.limit = t_2.b(limit, "limit == null");
      return this;
    }

    public Builder offset(Integer offset) {
      this.offset = j_2.b(offset);
      return this;
    }

    public Builder offsetInput(j_2<Integer> offset) {
      this.offset = t_2.b(offset, "offset == null");
      return this;
    }

    /**
     * Only the three required strings are checked here. The optional fields always hold a wrapper,
     * from either the defaults or a setter.
     */
    public BorrowedBooksListQuery build() {
      t_2.b(listIdentifier, "listIdentifier == null");
      t_2.b(token, "token == null");
      t_2.b(language, "language == null");
      return new BorrowedBooksListQuery(listIdentifier, token, language, mediaType, limit, offset);
    }
  }

  public static final class Variables extends e3.m_2.c_2 {
    private final String listIdentifier;

    private final String token;

    private final String language;

    private final j_2<List<Integer>> mediaType;

    private final j_2<Integer> limit;

    private final j_2<Integer> offset;

    /**
     * Insertion order keeps the keys as listIdentifier, token, language, then any optional keys.
     * The map is transient, so it is not serialized with the object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String listIdentifier, String token, String language,
        j_2<List<Integer>> mediaType, j_2<Integer> limit,
        j_2<Integer> offset) {
      this.listIdentifier = listIdentifier;
      this.token = token;
      this.language = language;
      this.mediaType = mediaType;
      this.limit = limit;
      this.offset = offset;
      this.valueMap.put("listIdentifier", listIdentifier);
      this.valueMap.put("token", token);
      this.valueMap.put("language", language);
      // An optional variable gets a key only when its b flag is set. When the flag is clear the
      // key is left out entirely, which is different from a key holding null.
      if (mediaType.b) {
        this.valueMap.put("mediaType", mediaType.a);
      }
      if (limit.b) {
        this.valueMap.put("limit", limit.a);
      }
      if (offset.b) {
        this.valueMap.put("offset", offset.a);
      }
    }

    public String listIdentifier() {
      return listIdentifier;
    }

    public String token() {
      return token;
    }

    public String language() {
      return language;
    }

    public j_2<List<Integer>> mediaType() {
      return mediaType;
    }

    public j_2<Integer> limit() {
      return limit;
    }

    public j_2<Integer> offset() {
      return offset;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, but changes to the backing map still show through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f_2 marshaller() {
      return new f_2() {
        @Override
        public void marshal(g3.g_2 writer) {
          writer.d("listIdentifier", listIdentifier);
          writer.d("token", token);
          writer.d("language", language);
          if (mediaType.b) {
            // When the flag is set but the list is null, an explicit null is written instead of
            // list items.
            writer.c("mediaType", mediaType.a != null ? new g3.g_2.b_2() {
              @Override
              public void write(g3.g_2.a_2 listItemWriter) {
                for (Integer item : mediaType.a) {
                  listItemWriter.a(item);
                }
              }
            } : null);
          }
          // limit and offset follow the same rule as mediaType: they are written only when their
          // flag is set.
          if (limit.b) {
            writer.a("limit", limit.a);
          }
          if (offset.b) {
            writer.a("offset", offset.a);
          }
        }
      };
    }
  }

  public static class Data implements e3.m_2.b_2 {
    /**
     * Each argument points to a query variable by name. deviceLanguage reads the variable
     * language, so renaming a variable in QUERY_DOCUMENT needs the matching variableName changed
     * here.
     */
    static final e3.q_2[] $responseFields = {
      e3.q_2.g("userPredefinedList", "userPredefinedList", new g3.s_2<>(6)
      .b("token", new g3.s_2<>(2)
        .b("kind", "Variable")
        .b("variableName", "token")
      .a())
      .b("listIdentifier", new g3.s_2<>(2)
        .b("kind", "Variable")
        .b("variableName", "listIdentifier")
      .a())
      .b("deviceLanguage", new g3.s_2<>(2)
        .b("kind", "Variable")
        .b("variableName", "language")
      .a())
      .b("mediaType", new g3.s_2<>(2)
        .b("kind", "Variable")
        .b("variableName", "mediaType")
      .a())
      .b("limit", new g3.s_2<>(2)
        .b("kind", "Variable")
        .b("variableName", "limit")
      .a())
      .b("offset", new g3.s_2<>(2)
        .b("kind", "Variable")
        .b("variableName", "offset")
      .a())
    .a(), true, Collections.emptyList())
    };

    final UserPredefinedList userPredefinedList;

    /**
     * The cached toString and hashCode are safe to reuse because every field they read is final.
     * If two threads race, both just compute the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UserPredefinedList userPredefinedList) {
      this.userPredefinedList = userPredefinedList;
    }

    public UserPredefinedList userPredefinedList() {
      return this.userPredefinedList;
    }

    @Override
    public g3.n_2 marshaller() {
      return new g3.n_2() {
        @Override
        public void marshal(g3.p_2 writer) {
          // A null list is marshalled as a null field rather than skipped.
          writer.h($responseFields[0], userPredefinedList != null ? userPredefinedList.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "userPredefinedList=" + userPredefinedList
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // userPredefinedList may be null, so equality treats two nulls as equal.
        return ((this.userPredefinedList == null) ? (that.userPredefinedList == null) : this.userPredefinedList.equals(that.userPredefinedList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set, so a thread that sees the flag also sees the
      // stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null list the result is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (userPredefinedList == null) ? 0 : userPredefinedList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<Data> {
      final UserPredefinedList.Mapper userPredefinedListFieldMapper = new UserPredefinedList.Mapper();

      @Override
      public Data map(g3.o_2 reader) {
        final UserPredefinedList userPredefinedList = reader.d($responseFields[0], new g3.o_2.c_2<UserPredefinedList>() {
          @Override
          public UserPredefinedList read(g3.o_2 reader) {
            return userPredefinedListFieldMapper.map(reader);
          }
        });
        return new Data(userPredefinedList);
      }
    }
  }

  public static class UserPredefinedList {
    static final e3.q_2[] $responseFields = {
      e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    /**
     * The constructor rejects null for __typename and fragments, so equals, hashCode and the
     * marshaller use them without null checks.
     */
    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserPredefinedList(String __typename, Fragments fragments) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.fragments = t_2.b(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public g3.n_2 marshaller() {
      return new g3.n_2() {
        @Override
        public void marshal(g3.p_2 writer) {
          writer.b($responseFields[0], __typename);
          final Fragments $fragments = fragments;
          $fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserPredefinedList{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
        + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserPredefinedList) {
        UserPredefinedList that = (UserPredefinedList) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<UserPredefinedList> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UserPredefinedList map(g3.o_2 reader) {
        // __typename is read first, and then the fragment fields are mapped from the same reader.
        final String __typename = reader.e($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UserPredefinedList(__typename, fragments);
      }
    }

    public static class Fragments {
      final BorrowedBookListFragment borrowedBookListFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(BorrowedBookListFragment borrowedBookListFragment) {
        this.borrowedBookListFragment = borrowedBookListFragment;
      }

      public BorrowedBookListFragment borrowedBookListFragment() {
        return this.borrowedBookListFragment;
      }

      public g3.n_2 marshaller() {
        return new g3.n_2() {
          @Override
          public void marshal(g3.p_2 writer) {
            final BorrowedBookListFragment $borrowedBookListFragment = borrowedBookListFragment;
            // The fragment can be null, and in that case nothing extra is written for it.
            if ($borrowedBookListFragment != null) {
              writer.f($borrowedBookListFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "borrowedBookListFragment=" + borrowedBookListFragment
          + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return ((this.borrowedBookListFragment == null) ? (that.borrowedBookListFragment == null) : this.borrowedBookListFragment.equals(that.borrowedBookListFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (borrowedBookListFragment == null) ? 0 : borrowedBookListFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements m_2<Fragments> {
        /**
         * The "BookList" condition matches the fragment's "on BookList" clause in QUERY_DOCUMENT,
         * so change the two together.
         */
        static final e3.q_2[] $responseFields = {
          e3.q_2.d("__typename", "__typename", Arrays.asList(e3.q_2.c_2.a(new String[]{"BookList"})))
        };

        final BorrowedBookListFragment.BorrowedBookListFragmentMapper borrowedBookListFragmentFieldMapper = new BorrowedBookListFragment.BorrowedBookListFragmentMapper();

        @Override
        public Fragments map(g3.o_2 reader) {
          // The result may be null, and Fragments accepts that.
          final BorrowedBookListFragment borrowedBookListFragment = reader.g($responseFields[0], new g3.o_2.c_2<BorrowedBookListFragment>() {
            @Override
            public BorrowedBookListFragment read(g3.o_2 reader) {
              return borrowedBookListFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(borrowedBookListFragment);
        }
      }
    }
  }
}
