/*
 * Defines one GraphQL query that fetches a user's predefined book list, chosen by list identifier,
 * access token and device language, with an optional media-type filter, limit and offset, and
 * turns the JSON reply into typed objects. A caller builds the query through Builder or the
 * constructor, which packs the values into Variables. Variables exposes them both as a map and as
 * a marshaller that writes request inputs. composeRequestBody hands this operation to
 * OperationRequestBodyComposer, and parse hands it to SimpleOperationResponseParser, which drives
 * Data.Mapper. That mapper reads userPredefinedList, whose own mapper reads __typename and then
 * the BorrowedBookListFragment through Fragments. The result classes keep their fields final and
 * cache toString and hashCode after the first call.
 */
package net.privevo.reader.network.model;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import app.book.BorrowedBookListFragment;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data serves as both the raw and the wrapped result type, so the same class fills both type
 * parameters and wrapData has nothing to convert.
 */
public final class BorrowedBooksListQuery implements Query<BorrowedBooksListQuery.Data, BorrowedBooksListQuery.Data, BorrowedBooksListQuery.Variables> {
  public static final String OPERATION_ID = "9ab02e50b5a301e54206dc65d0dca19874c5115f9836f4ab2e685593018f5eb0";

  /**
   * Minified once when the class loads and returned unchanged by queryDocument(). The $-names here
   * must match the keys that Variables writes; note that $language is passed to the server
   * argument deviceLanguage. The nested selections request speakers, authors and collections with
   * offset 0 and limit 1000, and tracks with limit 10000, so any list longer than that is cut to
   * its first entries.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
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

  /**
   * A single shared instance, so name() returns the same object for every query of this type.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "BorrowedBooksList";
    }
  };

  /**
   * Set once in the constructor and never reassigned, so the values sent with a query cannot
   * change after it is built.
   */
  private final Variables variables;

  /**
   * All six arguments must be non-null. The optional variables arrive as Input values, not as null.
   */
  public BorrowedBooksListQuery(String listIdentifier, String token,
      String language, Input<List<Integer>> mediaType,
      Input<Integer> limit, Input<Integer> offset) {
    // Each check fails immediately with the named message, before Variables is built. A query
    // object therefore never carries a missing argument, although an Input may still be defined
    // with a null value inside.
    Utils.checkNotNull(listIdentifier, "listIdentifier == null");
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(mediaType, "mediaType == null");
    Utils.checkNotNull(limit, "limit == null");
    Utils.checkNotNull(offset, "offset == null");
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

  @Override public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    // A fresh mapper is returned on each call; it builds its nested UserPredefinedList and
    // Fragments mappers as fields, so one parse reuses one chain of mappers.
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters adapters) throws IOException {
    // The parser receives this operation, so it uses responseFieldMapper() to build Data and the
    // given adapters for any custom scalar values.
    return SimpleOperationResponseParser.parse(source, this, adapters);
  }

  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters adapters) throws IOException {
    // The byte string is copied into a fresh Buffer and then handled like any other source.
    return parse(new Buffer().write(byteString), adapters);
  }

  /**
   * The one-argument parse overloads use ScalarTypeAdapters.DEFAULT as the adapters.
   */
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  public ByteString composeRequestBody(ScalarTypeAdapters adapters) {
    // Passes false for automatic persisting and true for including the document, so the full
    // minified query text goes into the body.
    return OperationRequestBodyComposer.compose(this, false, true, adapters);
  }

  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters adapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, adapters);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three required strings start as null and are checked only in build(). The optional values
   * start as Input.absent(), so any setter left uncalled leaves that variable out of the request
   * entirely rather than sending null.
   */
  public static final class Builder {
    private String listIdentifier;

    private String token;

    private String language;

    private Input<List<Integer>> mediaType = Input.absent();

    private Input<Integer> limit = Input.absent();

    private Input<Integer> offset = Input.absent();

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
     * The plain setters accept null and wrap it with Input.b. The Input setters instead take a ready
     * wrapper and reject a null wrapper.
     */
    public Builder mediaType(List<Integer> mediaType) {
      this.mediaType = Input.optional(mediaType);
      return this;
    }

    public Builder mediaTypeInput(Input<List<Integer>> mediaType) {
      // Taking a ready Input lets a caller pass a defined Input that holds null. The marshaller
      // then writes an explicit null for mediaType instead of leaving the key out.
      this.mediaType = Utils.checkNotNull(mediaType, "mediaType == null");
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = Input.optional(limit);
      return this;
    }

    public Builder limitInput(Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    public Builder offset(Integer offset) {
      this.offset = Input.optional(offset);
      return this;
    }

    public Builder offsetInput(Input<Integer> offset) {
      this.offset = Utils.checkNotNull(offset, "offset == null");
      return this;
    }

    /**
     * These checks repeat the constructor's so that a forgotten setter fails here with the field's
     * name. The optional fields need no check because they start as absent and their Input setters
     * reject null.
     */
    public BorrowedBooksListQuery build() {
      Utils.checkNotNull(listIdentifier, "listIdentifier == null");
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(language, "language == null");
      return new BorrowedBooksListQuery(listIdentifier, token, language, mediaType, limit, offset);
    }
  }

  /**
   * Holds the query's inputs and exposes them in two forms that must stay in step: valueMap() for
   * the request's variable values and marshaller() for writing them field by field.
   */
  public static final class Variables extends Operation.Variables {
    private final String listIdentifier;

    private final String token;

    private final String language;

    private final Input<List<Integer>> mediaType;

    private final Input<Integer> limit;

    private final Input<Integer> offset;

    /**
     * Insertion-ordered, so keys come out as listIdentifier, token, language, then whichever
     * optional values are defined. For example, with only limit set to 20, the map holds four
     * entries, ending with limit=20.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String listIdentifier, String token, String language,
        Input<List<Integer>> mediaType, Input<Integer> limit,
        Input<Integer> offset) {
      this.listIdentifier = listIdentifier;
      this.token = token;
      this.language = language;
      this.mediaType = mediaType;
      this.limit = limit;
      this.offset = offset;
      // The three required values are stored unconditionally; the constructor's checks have
      // already ruled out null for them.
      this.valueMap.put("listIdentifier", listIdentifier);
      this.valueMap.put("token", token);
      this.valueMap.put("language", language);
      // An absent Input adds no key. A defined Input adds its value even when that value is null,
      // so "not sent" and "sent as null" stay distinct.
      if (mediaType.defined) {
        this.valueMap.put("mediaType", mediaType.value);
      }
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
      if (offset.defined) {
        this.valueMap.put("offset", offset.value);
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

    public Input<List<Integer>> mediaType() {
      return mediaType;
    }

    public Input<Integer> limit() {
      return limit;
    }

    public Input<Integer> offset() {
      return offset;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the backing map, so callers cannot add or remove variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same keys in the same order as the constructor puts into valueMap, with the
      // same rule that absent optional values are skipped.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("listIdentifier", listIdentifier);
          writer.writeString("token", token);
          writer.writeString("language", language);
          if (mediaType.defined) {
            // A defined but null list is written as null; otherwise the ListWriter streams each
            // Integer in list order when the writer asks for items.
            writer.writeList("mediaType", mediaType.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                for (Integer item : mediaType.value) {
                  listItemWriter.writeInt(item);
                }
              }
            } : null);
          }
          if (limit.defined) {
            // Writes whatever the defined Input holds, so a defined Input with a null Integer
            // reaches the writer as null.
            writer.writeInt("limit", limit.value);
          }
          if (offset.defined) {
            writer.writeInt("offset", offset.value);
          }
        }
      };
    }
  }

  /**
   * The root of the parsed response, holding one top-level field that may be null.
   */
  public static class Data implements Operation.Data {
    /**
     * The one response field userPredefinedList, marked optional by the boolean argument. Each
     * server argument is bound to a query variable by name; deviceLanguage reads the variable
     * named language.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("userPredefinedList", "userPredefinedList", new UnmodifiableMapBuilder<String, Object>(6)
      .put("token", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "token")
      .build())
      .put("listIdentifier", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "listIdentifier")
      .build())
      .put("deviceLanguage", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "language")
      .build())
      .put("mediaType", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "mediaType")
      .build())
      .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "limit")
      .build())
      .put("offset", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "offset")
      .build())
    .build(), true, Collections.emptyList())
    };

    /**
     * May be null when the server returns no list, which is why marshaller, equals and hashCode
     * all check for null.
     */
    final UserPredefinedList userPredefinedList;

    /**
     * The three cached fields are volatile but unguarded. Two threads may compute the same value
     * at once, which is harmless because the result depends only on final fields.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash can itself be 0, which a zero test on
     * $hashCode could not tell apart from "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(UserPredefinedList userPredefinedList) {
      this.userPredefinedList = userPredefinedList;
    }

    public UserPredefinedList userPredefinedList() {
      return this.userPredefinedList;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null list is written as a null object rather than skipped, so the field stays
          // present in the output.
          writer.writeObject($responseFields[0], userPredefinedList != null ? userPredefinedList.marshaller() : null);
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
        return ((this.userPredefinedList == null) ? (that.userPredefinedList == null) : this.userPredefinedList.equals(that.userPredefinedList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts from 1, multiplies by 1000003, then XORs in the field's hash. With a null list
        // the result is 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (userPredefinedList == null) ? 0 : userPredefinedList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one UserPredefinedList.Mapper and reuses it for every nested object this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UserPredefinedList.Mapper userPredefinedListFieldMapper = new UserPredefinedList.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The object reader gives the nested mapper a reader scoped to the userPredefinedList
        // object; the returned value can be null for a null field.
        final UserPredefinedList userPredefinedList = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UserPredefinedList>() {
          @Override
          public UserPredefinedList read(ResponseReader reader) {
            return userPredefinedListFieldMapper.map(reader);
          }
        });
        return new Data(userPredefinedList);
      }
    }
  }

  /**
   * A returned list: its GraphQL type name plus the fragment data read from the same object. Both
   * are required, and the constructor rejects null for either.
   */
  public static class UserPredefinedList {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserPredefinedList(String __typename, Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written first, then the fragment fields go to the same writer, producing
          // a single flat object as in the query's selection.
          writer.writeString($responseFields[0], __typename);
          // No null test is needed here because the constructor rejects a null fragments value.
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
        // Plain equals calls are used because the constructor guarantees both fields are non-null.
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
        // Each field is folded in as h = (h * 1000003) ^ field hash, in declaration order:
        // __typename first, then fragments.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserPredefinedList> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UserPredefinedList map(ResponseReader reader) {
        // __typename is read first, and the fragments mapper then reads from the same reader,
        // because the fragment's fields sit on the same JSON object rather than under a key of
        // their own.
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UserPredefinedList(__typename, fragments);
      }
    }

    /**
     * Wraps the BorrowedBookListFragment read from the list object; it is null when the fragment
     * was not read for that object.
     */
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

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final BorrowedBookListFragment $borrowedBookListFragment = borrowedBookListFragment;
            // A null fragment writes nothing, leaving only the __typename field written by the
            // enclosing marshaller.
            if ($borrowedBookListFragment != null) {
              writer.writeFragment($borrowedBookListFragment.marshaller());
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

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type condition limits the fragment to objects whose type is BookList, matching the
         * fragment's "on BookList" clause in the query document.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"BookList"})))
        };

        /**
         * Built once per Fragments.Mapper and reused for each fragment it reads.
         */
        final BorrowedBookListFragment.BorrowedBookListFragmentMapper borrowedBookListFragmentFieldMapper = new BorrowedBookListFragment.BorrowedBookListFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment passes the same object's reader to the callback, so
          // BorrowedBookListFragment's mapper reads id, title, books and its other fields directly
          // from the list object.
          final BorrowedBookListFragment borrowedBookListFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BorrowedBookListFragment>() {
            @Override
            public BorrowedBookListFragment read(ResponseReader reader) {
              return borrowedBookListFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(borrowedBookListFragment);
        }
      }
    }
  }
}
