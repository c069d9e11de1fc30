package net.privevo.reader.network.model;

import codec.base64.e_2;
import codec.base64.g_2;
import codec.base64.h_2;

import app.book.CollectionListFragment;
import app.book.FavoriteAuthorsListFragment;

import e3.j_2;
import e3.n_2;
import e3.o_2;
import e3.p_2;
import e3.s_2;

import g3.f_2;
import g3.k_2;
import g3.m_2;
import g3.q_2;
import g3.t_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import type.CustomType;

public final class FavoriteAuthorsQuery implements o_2<FavoriteAuthorsQuery.Data, FavoriteAuthorsQuery.Data, FavoriteAuthorsQuery.Variables> {
  public static final String OPERATION_ID = "45d3915ca7b9f6f097239f0c291cb61af34e7e25983ed4d6cd35e75d96db3b5f";

  /**
   * The spreads in userBookList pull in FavoriteAuthorsListFragment and CollectionListFragment,
   * which in turn use BookCellFragment, CollectionLightFragment, CoverImageFragment and
   * AuthorName. GraphQL requires every spread fragment to be defined in the same document, so
   * dropping any definition here leaves a reference to an undefined fragment. mediaType is fixed
   * to [0, 1] and is not a variable.
   */
  public static final String QUERY_DOCUMENT = k_2.a("query favoriteAuthors($id:ID!, $token:String!, $language:String!, $limit: Int, $offset: Int) {\n"
      + "  userBookList(id: $id, token: $token, deviceLanguage: $language, limit: $limit, offset: $offset, mediaType: [0, 1]) {\n"
      + "    __typename\n"
      + "    ...FavoriteAuthorsListFragment\n"
      + "    ...CollectionListFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment FavoriteAuthorsListFragment on AuthorList {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  authorsCount\n"
      + "  authors {\n"
      + "    __typename\n"
      + "    id\n"
      + "    firstName\n"
      + "    lastName\n"
      + "    isFollowedByMe\n"
      + "    booksCount\n"
      + "    newBooksCount\n"
      + "    books(limit: 1, offset: 0, sort: \"MOST_READ\") {\n"
      + "      __typename\n"
      + "      ...BookCellFragment\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment CollectionListFragment on CollectionList {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  newBooksCount\n"
      + "  collectionsCount\n"
      + "  collections {\n"
      + "    __typename\n"
      + "    ...CollectionLightFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment BookCellFragment on Book {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  subtitle\n"
      + "  rating\n"
      + "  softWithdrawDate\n"
      + "  hardWithdrawDate\n"
      + "  isProfessional\n"
      + "  language\n"
      + "  seriesIndex\n"
      + "  listTypeInclusion\n"
      + "  mediaType\n"
      + "  isMarkedNew\n"
      + "  coverImage {\n"
      + "    __typename\n"
      + "    ...CoverImageFragment\n"
      + "  }\n"
      + "  collections(offset: 0, limit: 10) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "  }\n"
      + "}\n"
      + "fragment CoverImageFragment on Image {\n"
      + "  __typename\n"
      + "  id\n"
      + "  url\n"
      + "  aspectRatio\n"
      + "  averageColor\n"
      + "}\n"
      + "fragment CollectionLightFragment on Collection {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  isFollowedByMe\n"
      + "  booksCount\n"
      + "  newBooksCount\n"
      + "  mediaType\n"
      + "  rating\n"
      + "  ratingCount\n"
      + "  authors {\n"
      + "    __typename\n"
      + "    ...AuthorName\n"
      + "  }\n"
      + "  coverImage {\n"
      + "    __typename\n"
      + "    ...CoverImageFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment AuthorName on Author {\n"
      + "  __typename\n"
      + "  id\n"
      + "  firstName\n"
      + "  lastName\n"
      + "}");

  public static final n_2 OPERATION_NAME = new n_2() {
    @Override
    public String name() {
      return "favoriteAuthors";
    }
  };

  private final FavoriteAuthorsQuery.Variables variables;

  /**
   * None of the five arguments may be null. limit and offset arrive as j_2 wrappers, so a caller
   * leaves them unset by passing a wrapper, never by passing null.
   */
  public FavoriteAuthorsQuery(String id, String token,
      String language, j_2<Integer> limit,
      j_2<Integer> offset) {
    t_2.b(id, "id == null");
    t_2.b(token, "token == null");
    t_2.b(language, "language == null");
    t_2.b(limit, "limit == null");
    t_2.b(offset, "offset == null");
    variables = new FavoriteAuthorsQuery.Variables(id, token, language, limit, offset);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public FavoriteAuthorsQuery.Data wrapData(FavoriteAuthorsQuery.Data data) {
    return data;
  }

  @Override
  public FavoriteAuthorsQuery.Variables variables() {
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

  public h_2 composeRequestBody(s_2 scalarTypeAdapters) {
    // This is the three-argument overload with autoPersistQueries set to false and
    // withQueryDocument set to true. The full QUERY_DOCUMENT is therefore sent.
    return g3.h_2.a(this, false, true, scalarTypeAdapters);
  }

  public h_2 composeRequestBody() {
    // As above, using s_2.d_4 for the scalar adapters.
    return g3.h_2.a(this, false, true, s_2.d_4);
  }

  @Override
  public h_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      s_2 scalarTypeAdapters) {
    return g3.h_2.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public p_2<Data> parse(g_2 source, s_2 scalarTypeAdapters) {
    return q_2.a(source, this, scalarTypeAdapters);
  }

  public p_2<Data> parse(h_2 byteString, s_2 scalarTypeAdapters) {
    // Writes the bytes into a buffer and parses that buffer as the source
    return parse(new e_2().K1(byteString), scalarTypeAdapters);
  }

  public p_2<Data> parse(g_2 source) {
    return parse(source, s_2.d_4);
  }

  public p_2<Data> parse(h_2 byteString) {
    return parse(byteString, s_2.d_4);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String id;

    private String token;

    private String language;

    /**
     * limit and offset start as j_2.a() and limitInput/offsetInput refuse null. This is why
     * build() checks only id, token and language.
     */
    private j_2<Integer> limit = j_2.a();

    private j_2<Integer> offset = j_2.a();

    Builder() {
    }

    public Builder id(String id) {
      this.id = id;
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
     * This wraps a plain Integer with j_2.b. Use limitInput to pass an already wrapped value.
     */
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
     * Only id, token and language have no default. A Builder that never set one of them fails
     * here, before the constructor runs.
     */
    public FavoriteAuthorsQuery build() {
      t_2.b(id, "id == null");
      t_2.b(token, "token == null");
      t_2.b(language, "language == null");
      return new FavoriteAuthorsQuery(id, token, language, limit, offset);
    }
  }

  public static class UserBookList {
    static final e3.q_2[] $responseFields = {
      e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    private final UserBookList.Fragments fragments;

    public UserBookList(String __typename, UserBookList.Fragments fragments) {
      this.__typename = t_2.b(__typename, "__typename == null");
      this.fragments = t_2.b(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public UserBookList.Fragments fragments() {
      return this.fragments;
    }

    public g3.n_2 marshaller() {
      return new g3.n_2() {
        @Override
        public void marshal(g3.p_2 writer) {
          // __typename is written first. The fragments then add their own fields to this same
          // writer.
          writer.b($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // The string is built once and cached. The fields it reads are final, so later calls return
      // the same text.
      if ($toString == null) {
        $toString = "UserBookList{"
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
      if (o instanceof UserBookList) {
        UserBookList that = (UserBookList) o;
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The hash is seeded with 1, and for each field it is multiplied by 1000003 and then XORed
        // with the field's hash, wrapping on int overflow. When both field hashes are 0, the
        // result is 1000003 squared, 1000006000009, which wraps to -721379959.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        // The value is stored before the flag is raised. A thread that sees $hashCodeMemoized as
        // true therefore also sees the finished hash. Two threads may both compute it, but the
        // fields are final, so both get the same result.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<UserBookList> {
      final UserBookList.Fragments.Mapper fragmentsFieldMapper = new UserBookList.Fragments.Mapper();

      @Override
      public UserBookList map(g3.o_2 reader) {
        final String __typename = reader.e($responseFields[0]);
        // The fragment fields are read from the same reader as __typename. They sit at the same
        // level of the response object, not under a nested field.
        final UserBookList.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UserBookList(__typename, fragments);
      }
    }

    public static class Fragments {
      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      private transient volatile String $toString;

      final FavoriteAuthorsListFragment favoriteAuthorsListFragment;

      final CollectionListFragment collectionListFragment;

      public Fragments(FavoriteAuthorsListFragment favoriteAuthorsListFragment,
          CollectionListFragment collectionListFragment) {
        this.favoriteAuthorsListFragment = favoriteAuthorsListFragment;
        this.collectionListFragment = collectionListFragment;
      }

      public FavoriteAuthorsListFragment favoriteAuthorsListFragment() {
        return this.favoriteAuthorsListFragment;
      }

      public CollectionListFragment collectionListFragment() {
        return this.collectionListFragment;
      }

      public g3.n_2 marshaller() {
        return new g3.n_2() {
          @Override
          public void marshal(g3.p_2 writer) {
            // Either fragment may be null, because Fragments accepts null for both. A missing
            // fragment writes nothing. A present one writes its fields through the same writer.
            if (favoriteAuthorsListFragment != null ) {
              final FavoriteAuthorsListFragment $favoriteAuthorsListFragment = favoriteAuthorsListFragment;
              writer.f($favoriteAuthorsListFragment.marshaller());
            }
            if (collectionListFragment != null ) {
              final CollectionListFragment $collectionListFragment = collectionListFragment;
              writer.f($collectionListFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "favoriteAuthorsListFragment=" + favoriteAuthorsListFragment + ", "
            + "collectionListFragment=" + collectionListFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof UserBookList.Fragments) {
          UserBookList.Fragments that = (UserBookList.Fragments) o;
          // A null fragment equals only another null fragment.
          return ((this.favoriteAuthorsListFragment == null) ? (that.favoriteAuthorsListFragment == null) : this.favoriteAuthorsListFragment.equals(that.favoriteAuthorsListFragment))
           && ((this.collectionListFragment == null) ? (that.collectionListFragment == null) : this.collectionListFragment.equals(that.collectionListFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (favoriteAuthorsListFragment == null) ? 0 : favoriteAuthorsListFragment.hashCode();
          h *= 1000003;
          h ^= (collectionListFragment == null) ? 0 : collectionListFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements m_2<UserBookList.Fragments> {
        /**
         * These type names match the "on" clauses of the two fragments in QUERY_DOCUMENT
         * (AuthorList and CollectionList). If a fragment's target type changes, this entry must
         * change with it.
         */
        static final e3.q_2[] $responseFields = {
          e3.q_2.d("__typename", "__typename", Arrays.asList(e3.q_2.c_2.a(new String[]{"AuthorList"}))),
          e3.q_2.d("__typename", "__typename", Arrays.asList(e3.q_2.c_2.a(new String[]{"CollectionList"})))
        };

        final FavoriteAuthorsListFragment.FavoriteAuthorsListFragmentMapper favoriteAuthorsListFragmentFieldMapper = new FavoriteAuthorsListFragment.FavoriteAuthorsListFragmentMapper();

        final CollectionListFragment.CollectionListFragmentMapper collectionListFragmentFieldMapper = new CollectionListFragment.CollectionListFragmentMapper();

        @Override
        public UserBookList.Fragments map(g3.o_2 reader) {
          // The two fragments are read independently, using the first and second entries of
          // $responseFields respectively.
          final FavoriteAuthorsListFragment favoriteAuthorsListFragment = reader.g($responseFields[0], new g3.o_2.c_2<FavoriteAuthorsListFragment>() {
            @Override
            public FavoriteAuthorsListFragment read(g3.o_2 reader) {
              return favoriteAuthorsListFragmentFieldMapper.map(reader);
            }
          });
          final CollectionListFragment collectionListFragment = reader.g($responseFields[1], new g3.o_2.c_2<CollectionListFragment>() {
            @Override
            public CollectionListFragment read(g3.o_2 reader) {
              return collectionListFragmentFieldMapper.map(reader);
            }
          });
          return new UserBookList.Fragments(favoriteAuthorsListFragment, collectionListFragment);
        }
      }
    }
  }

  public static class Data implements e3.m_2.b_2 {
    /**
     * The argument names follow the query document. The field argument deviceLanguage takes the
     * variable named language, and mediaType is the literal "[0, 1]". Renaming a variable in
     * QUERY_DOCUMENT means changing its variableName here and its key in Variables too.
     */
    static final e3.q_2[] $responseFields = {
      e3.q_2.g("userBookList", "userBookList", new g3.s_2(6)
          .b("id", new g3.s_2(2).b("kind", "Variable").b("variableName", "id").a())
          .b("token", new g3.s_2(2).b("kind", "Variable").b("variableName", "token").a())
          .b("deviceLanguage", new g3.s_2(2).b("kind", "Variable").b("variableName", "language").a())
          .b("limit", new g3.s_2(2).b("kind", "Variable").b("variableName", "limit").a())
          .b("offset", new g3.s_2(2).b("kind", "Variable").b("variableName", "offset").a())
          .b("mediaType", "[0, 1]").a(), true, Collections.emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final FavoriteAuthorsQuery.UserBookList userBookList;

    /**
     * userBookList may be null. equals, hashCode and the marshaller all handle that case, and the
     * marshaller then writes a null field.
     */
    public Data(FavoriteAuthorsQuery.UserBookList userBookList) {
      this.userBookList = userBookList;
    }

    public FavoriteAuthorsQuery.UserBookList userBookList() {
      return this.userBookList;
    }

    @Override
    public g3.n_2 marshaller() {
      return new g3.n_2() {
        @Override
        public void marshal(g3.p_2 writer) {
          writer.h($responseFields[0], userBookList != null ? userBookList.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "userBookList=" + userBookList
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
        return ((this.userBookList == null) ? (that.userBookList == null) : this.userBookList.equals(that.userBookList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (userBookList == null) ? 0 : userBookList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements m_2<FavoriteAuthorsQuery.Data> {
      final FavoriteAuthorsQuery.UserBookList.Mapper userBookListFieldMapper = new FavoriteAuthorsQuery.UserBookList.Mapper();

      @Override
      public FavoriteAuthorsQuery.Data map(g3.o_2 reader) {
        final FavoriteAuthorsQuery.UserBookList userBookList = reader.d($responseFields[0], new g3.o_2.c_2<FavoriteAuthorsQuery.UserBookList>() {
          @Override
          public FavoriteAuthorsQuery.UserBookList read(g3.o_2 reader) {
            return userBookListFieldMapper.map(reader);
          }
        });
        return new FavoriteAuthorsQuery.Data(userBookList);
      }
    }
  }

  public static final class Variables extends e3.m_2.c_2 {
    /**
     * This is a LinkedHashMap, so valueMap() lists the keys in insertion order: id, token,
     * language, then limit and offset when they are present.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String id;

    private final String token;

    private final String language;

    private final j_2<Integer> limit;

    private final j_2<Integer> offset;

    Variables(String id, String token, String language,
        j_2<Integer> limit, j_2<Integer> offset) {
      this.id = id;
      this.token = token;
      this.language = language;
      this.limit = limit;
      this.offset = offset;
      this.valueMap.put("id", id);
      this.valueMap.put("token", token);
      this.valueMap.put("language", language);
      // limit and offset go into the map only when their .b flag is set. Otherwise the key is left
      // out entirely rather than stored with a value. The marshaller below applies the same test,
      // so the two must stay in step.
      if (limit.b) {
        this.valueMap.put("limit", limit.a);
      }
      if (offset.b) {
        this.valueMap.put("offset", offset.a);
      }
    }

    public String id() {
      return id;
    }

    public String token() {
      return token;
    }

    public String language() {
      return language;
    }

    public j_2<Integer> limit() {
      return limit;
    }

    public j_2<Integer> offset() {
      return offset;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view. The map itself is filled only in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public f_2 marshaller() {
      return new f_2() {
        @Override
        public void marshal(g3.g_2 writer) {
          // id is declared as ID! in the query, so it is written with CustomType.ID rather than as
          // a plain string.
          writer.b("id", CustomType.ID, id);
          writer.d("token", token);
          writer.d("language", language);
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
}
