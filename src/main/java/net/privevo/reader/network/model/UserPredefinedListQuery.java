/*
 * Builds a GraphQL query that fetches one predefined list for a user and turns the JSON response
 * into typed objects. Callers create it through Builder or the constructor, and the six values are
 * held in Variables, which exposes them as a map and writes them into the request body, leaving
 * out optional ones that are absent. composeRequestBody sends the query text and operation id, and
 * parse runs the response through Data.Mapper, which reads the nullable userPredefinedList object.
 * UserPredefinedList.Mapper then reads its __typename, and Fragments.Mapper keeps only the list
 * fragment whose type matches it. The marshallers walk the same path in reverse to write the
 * objects back out.
 */
package net.privevo.reader.network.model;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;

import app.book.AuthorListFragment;
import app.book.BookListFragment;
import app.book.CollectionListFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert.
 */
public final class UserPredefinedListQuery implements Query<UserPredefinedListQuery.Data, UserPredefinedListQuery.Data, UserPredefinedListQuery.Variables> {
  /**
   * Returned by operationId() and sent in the request body by OperationRequestBodyComposer along
   * with the query text.
   */
  public static final String OPERATION_ID = "d50bf187575775218376899f9d58aa8c8fd2b541eaafbbf91b5bb04ddb2b3e3c";

  /**
   * The fragment spreads used by the query and by its nested fragments are all defined in this one
   * text, because a GraphQL document must define every fragment it spreads. The $language variable
   * is passed to the server argument deviceLanguage, and mediaType, limit and offset are the
   * nullable variables that Variables may leave out. minify only strips the formatting whitespace,
   * so the operation itself is unchanged.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query UserPredefinedList($listIdentifier:String!, $token:String!, $mediaType: [Int!], $language: String!, $limit: Int, $offset: Int) {\n"
      + "  userPredefinedList(token: $token, listIdentifier:$listIdentifier, mediaType: $mediaType, deviceLanguage:$language, limit:$limit, offset:$offset) {\n"
      + "    __typename\n"
      + "    ...BookListFragment\n"
      + "    ...AuthorListFragment\n"
      + "    ...CollectionListFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment BookListFragment on BookList {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  listIdentifier\n"
      + "  booksCount\n"
      + "  books {\n"
      + "    __typename\n"
      + "    ...BookLightFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment AuthorListFragment on AuthorList {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  newBooksCount\n"
      + "  authorsCount\n"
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
      + "fragment BookLightFragment on Book {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  subtitle\n"
      + "  rating\n"
      + "  ratingCount\n"
      + "  softWithdrawDate\n"
      + "  isProfessional\n"
      + "  hardWithdrawDate\n"
      + "  listTypeInclusion\n"
      + "  language\n"
      + "  seriesIndex\n"
      + "  mediaType\n"
      + "  audiobookLength\n"
      + "  releaseId\n"
      + "  isMarkedNew\n"
      + "  coverImage {\n"
      + "    __typename\n"
      + "    ...CoverImageFragment\n"
      + "  }\n"
      + "  authors(offset: 0, limit: 100) {\n"
      + "    __typename\n"
      + "    ...AuthorName\n"
      + "  }\n"
      + "  collections(offset: 0, limit: 100) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "  }\n"
      + "  readingProgress {\n"
      + "    __typename\n"
      + "    ...FullReadingProgress\n"
      + "  }\n"
      + "}\n"
      + "fragment CoverImageFragment on Image {\n"
      + "  __typename\n"
      + "  id\n"
      + "  url\n"
      + "  aspectRatio\n"
      + "  averageColor\n"
      + "}\n"
      + "fragment AuthorName on Author {\n"
      + "  __typename\n"
      + "  id\n"
      + "  firstName\n"
      + "  lastName\n"
      + "}\n"
      + "fragment FullReadingProgress on ReadingProgress {\n"
      + "  __typename\n"
      + "  progressPercentage\n"
      + "  chapter\n"
      + "  position\n"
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
      + "}"
  );

  /**
   * Matches the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "UserPredefinedList";
    }
  };

  /**
   * Built once in the constructor and never replaced, so valueMap() and the marshaller always see
   * the same values.
   */
  private final Variables variables;

  /**
   * All six arguments must be non-null, including the Input wrappers. To leave an optional
   * variable out, pass Input.absent(), not null.
   */
  public UserPredefinedListQuery(String listIdentifier, String token,
      Input<List<Integer>> mediaType, String language,
      Input<Integer> limit, Input<Integer> offset) {
    // A null String or Input fails here, at construction, rather than later while the request body
    // is being written.
    Utils.checkNotNull(listIdentifier, "listIdentifier == null");
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(mediaType, "mediaType == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(limit, "limit == null");
    Utils.checkNotNull(offset, "offset == null");
    variables = new Variables(listIdentifier, token, mediaType, language, limit, offset);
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
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The builder starts mediaType, limit and offset as Input.absent(), so only listIdentifier,
   * token and language must be set.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the full query text is sent
   * with the default scalar adapters.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Same as the no-argument form, but with the caller's adapters instead of
   * ScalarTypeAdapters.DEFAULT.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
    return OperationRequestBodyComposer.compose(this, false, true, cacheHeaders);
  }

  /**
   * Lets the caller decide whether to request query persistence and whether to include
   * QUERY_DOCUMENT in the body.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters cacheHeaders) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, cacheHeaders);
  }

  /**
   * Every other parse overload ends up here, and the response is mapped through
   * responseFieldMapper(), that is, Data.Mapper.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters cacheHeaders) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, cacheHeaders);
  }

  /**
   * Copies the bytes into an okio Buffer, which is a BufferedSource, and delegates to the stream
   * overload.
   */
  public Response<Data> parse(ByteString body, ScalarTypeAdapters cacheHeaders) throws IOException {
    return parse(new Buffer().write(body), cacheHeaders);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, the same default as composeRequestBody().
   */
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString body) throws IOException {
    return parse(body, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fluent setters return this, so calls can be chained before build().
   */
  public static final class Builder {
    private String listIdentifier;

    private String token;

    /**
     * Absent means the variable is left out of the request entirely, which is not the same as
     * sending an explicit null.
     */
    private Input<List<Integer>> mediaType = Input.absent();

    private String language;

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

    /**
     * Input.optional gives a defined Input even for null, so mediaType(null) sends an explicit
     * null and does not leave the variable out; use mediaTypeInput(Input.absent()) to omit it.
     */
    public Builder mediaType(List<Integer> mediaType) {
      this.mediaType = Input.optional(mediaType);
      return this;
    }

    /**
     * Rejects a null wrapper at once, because Variables reads mediaType.defined and would fail on
     * null.
     */
    public Builder mediaTypeInput(Input<List<Integer>> mediaType) {
      this.mediaType = Utils.checkNotNull(mediaType, "mediaType == null");
      return this;
    }

    public Builder language(String language) {
      this.language = language;
      return this;
    }

    /**
     * As with mediaType, limit(null) sends "limit": null instead of omitting the field.
     */
    public Builder limit(Integer limit) {
      this.limit = Input.optional(limit);
      return this;
    }

    /**
     * Takes an Input directly so a caller can pass Input.absent() to undo an earlier limit call.
     */
    public Builder limitInput(Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    /**
     * offset(null) sends an explicit null, just as limit(null) does.
     */
    public Builder offset(Integer offset) {
      this.offset = Input.optional(offset);
      return this;
    }

    public Builder offsetInput(Input<Integer> offset) {
      this.offset = Utils.checkNotNull(offset, "offset == null");
      return this;
    }

    /**
     * The optional fields never hold null here, because they start absent and their Input setters
     * reject null, so only the three required strings need checking.
     */
    public UserPredefinedListQuery build() {
      Utils.checkNotNull(listIdentifier, "listIdentifier == null");
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(language, "language == null");
      return new UserPredefinedListQuery(listIdentifier, token, mediaType, language, limit, offset);
    }
  }

  /**
   * Holds the six request values in two forms: a name-to-value map and a marshaller that writes
   * them as JSON.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * A LinkedHashMap keeps insertion order, so the map lists variables in the order the
     * constructor adds them.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String listIdentifier;

    private final String token;

    private final Input<List<Integer>> mediaType;

    private final String language;

    private final Input<Integer> limit;

    private final Input<Integer> offset;

    /**
     * Callers must pass non-null Inputs, because the code below reads their defined flag without a
     * null check.
     */
    Variables(String listIdentifier, String token,
        Input<List<Integer>> mediaType, String language,
        Input<Integer> limit, Input<Integer> offset) {
      this.listIdentifier = listIdentifier;
      this.token = token;
      this.mediaType = mediaType;
      this.language = language;
      this.limit = limit;
      this.offset = offset;
      this.valueMap.put("listIdentifier", listIdentifier);
      this.valueMap.put("token", token);
      // An absent Input adds no key at all, while a defined Input with a null value adds the key
      // with null. For example, Input.absent() for mediaType leaves the map with four or five
      // keys, depending on limit and offset.
      if (mediaType.defined) {
        this.valueMap.put("mediaType", mediaType.value);
      }
      this.valueMap.put("language", language);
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

    public Input<List<Integer>> mediaType() {
      return mediaType;
    }

    public String language() {
      return language;
    }

    public Input<Integer> limit() {
      return limit;
    }

    public Input<Integer> offset() {
      return offset;
    }

    /**
     * Callers get a read-only view, so they cannot change the variables that the constructor
     * fixed.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Follows the same presence rules as valueMap(): absent optionals write nothing, while defined
     * nulls are written explicitly.
     */
    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("listIdentifier", listIdentifier);
          writer.writeString("token", token);
          if (mediaType.defined) {
            // When the list itself is null, a null ListWriter is passed so that the field is
            // written as JSON null instead of an empty array.
            writer.writeList("mediaType", mediaType.value != null ? new InputFieldWriter.ListWriter() {
              @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                // Each element is written as an Int, to match the [Int!] type in the query.
                for (Integer $item : mediaType.value) {
                  listItemWriter.writeInt($item);
                }
              }
            } : null);
          }
          writer.writeString("language", language);
          if (limit.defined) {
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
   * Root of the parsed result, holding the single top-level field of the query.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map ties each server argument to a variable by name, and deviceLanguage reads
     * the variable named language. Apollo resolves these references against Variables.valueMap()
     * when it needs the field's arguments. The true flag marks the field optional, which matches
     * Data allowing a null userPredefinedList.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forObject("userPredefinedList", "userPredefinedList", new UnmodifiableMapBuilder<String, Object>(6)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
          .build()
        )
        .put("listIdentifier", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "listIdentifier")
          .build()
        )
        .put("mediaType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "mediaType")
          .build()
        )
        .put("deviceLanguage", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "language")
          .build()
        )
        .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
          .build()
        )
        .put("offset", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "offset")
          .build()
        ).build(), true, Collections.emptyList())
    };

    /**
     * May be null when the response holds null for this field.
     */
    final UserPredefinedList userPredefinedList;

    /**
     * Cached after the first toString call; the fields it reads are final, so the cached text
     * stays accurate.
     */
    private transient volatile String toStringCache;

    /**
     * Filled on first use together with hashCodeComputed. If two threads race, both compute from
     * the same final field and store equal values.
     */
    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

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
          // A null list is written as a null object, with no marshaller to call.
          writer.writeObject(responseFields[0], userPredefinedList != null ? userPredefinedList.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Data{"
          + "userPredefinedList=" + userPredefinedList
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      // Two Data objects are equal when both lists are null or the lists are equal; the cached
      // fields do not take part.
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
      // With a null list, h is 1 * 1000003 = 1000003, and XOR with 0 leaves 1000003, which is then
      // cached.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (userPredefinedList == null) ? 0 : userPredefinedList.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * One UserPredefinedList.Mapper is created per Data.Mapper and reused for every read.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final UserPredefinedList.Mapper userPredefinedListFieldMapper = new UserPredefinedList.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader only runs when the field holds an object, so a JSON null gives a Data
        // holding null.
        final UserPredefinedList userPredefinedList = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<UserPredefinedList>() {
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
   * Wraps the list object: its __typename plus whichever fragment data matched that type.
   */
  public static class UserPredefinedList {
    /**
     * Only the first entry is read or written by the code in this file.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String __typename;

    private final Fragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both parts are required, so a response object without __typename fails here with a
     * NullPointerException.
     */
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

    /**
     * Writes the fields back in the same order the mapper reads them: __typename first, then the
     * fields of any fragment that is set.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          // The fragment fields are written into the same writer, so they sit flat beside
          // __typename and not in a nested object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "UserPredefinedList{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserPredefinedList) {
        UserPredefinedList that = (UserPredefinedList) o;
        // Unlike Data.equals, there are no null checks here, because the constructor rejects
        // nulls.
        return this.__typename.equals(that.__typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes both fields with the same multiply-then-XOR step as Data.hashCode, once for each
      // field, and caches the result.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    /**
     * Reads __typename before the fragments, since the type conditions in Fragments.Mapper depend
     * on it.
     */
    public static final class Mapper implements ResponseFieldMapper<UserPredefinedList> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public UserPredefinedList map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        // The fragments are read from the same reader, so they see this object's fields, not a
        // nested object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UserPredefinedList(__typename, fragments);
      }
    }

    /**
     * Holds the typed views of one list object. Each of the three may be null, and at most one is
     * set after mapping, because each type condition names a different type.
     */
    public static class Fragments {
      final BookListFragment bookListFragment;

      final AuthorListFragment authorListFragment;

      final CollectionListFragment collectionListFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      /**
       * Nulls are accepted for all three, and marshaller, equals and hashCode each treat null
       * explicitly.
       */
      public Fragments(BookListFragment bookListFragment,
                       AuthorListFragment authorListFragment,
                       CollectionListFragment collectionListFragment) {
        this.bookListFragment = bookListFragment;
        this.authorListFragment = authorListFragment;
        this.collectionListFragment = collectionListFragment;
      }

      public BookListFragment bookListFragment() {
        return this.bookListFragment;
      }

      public AuthorListFragment authorListFragment() {
        return this.authorListFragment;
      }

      public CollectionListFragment collectionListFragment() {
        return this.collectionListFragment;
      }

      /**
       * Only the non-null fragments are written; AuthorListFragment supplies its marshaller
       * through toMarshaller().
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            if (bookListFragment != null) {
              writer.writeFragment(bookListFragment.marshaller());
            }
            if (authorListFragment != null) {
              writer.writeFragment(authorListFragment.toMarshaller());
            }
            if (collectionListFragment != null) {
              writer.writeFragment(collectionListFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "bookListFragment=" + bookListFragment + ", "
            + "authorListFragment=" + authorListFragment + ", "
            + "collectionListFragment=" + collectionListFragment
            + "}";
        }
        return toStringCache;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          // Compares the three fragments pairwise, with two nulls counting as equal.
          return ((this.bookListFragment == null) ? (that.bookListFragment == null) : this.bookListFragment.equals(that.bookListFragment))
            && ((this.authorListFragment == null) ? (that.authorListFragment == null) : this.authorListFragment.equals(that.authorListFragment))
            && ((this.collectionListFragment == null) ? (that.collectionListFragment == null) : this.collectionListFragment.equals(that.collectionListFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Each null fragment adds 0 to the mix. For example, when all three are null: h goes 1,
        // 1000003, 1000003, and then 1000003 * 1000003 with overflow, and so on for three rounds.
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= (bookListFragment == null) ? 0 : bookListFragment.hashCode();
          h *= 1000003;
          h ^= (authorListFragment == null) ? 0 : authorListFragment.hashCode();
          h *= 1000003;
          h ^= (collectionListFragment == null) ? 0 : collectionListFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      /**
       * The three fragment readers are created once per Mapper and reused on every call to map.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        // Each fragment is only read when the response's __typename matches its type
        static final ResponseField[] responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"BookList"})}
          ) ),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"AuthorList"})}
          ) ),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            new ResponseField.Condition[]{ResponseField.Condition.typeCondition(new String[]{"CollectionList"})}
          ) )
        };

        final BookListFragment.BookListFragmentMapper bookListFragmentFieldMapper = new BookListFragment.BookListFragmentMapper();

        final AuthorListFragment.AuthorListFragmentMapper authorListFragmentFieldMapper = new AuthorListFragment.AuthorListFragmentMapper();

        final CollectionListFragment.CollectionListFragmentMapper collectionListFragmentFieldMapper = new CollectionListFragment.CollectionListFragmentMapper();

        /**
         * Tries all three fragments in turn against the same reader; a fragment whose type
         * condition does not match comes back as null.
         */
        @Override
        public Fragments map(ResponseReader reader) {
          final BookListFragment bookListFragment = reader.readFragment(responseFields[0], new ResponseReader.ObjectReader<BookListFragment>() {
            @Override
            public BookListFragment read(ResponseReader reader) {
              return bookListFragmentFieldMapper.map(reader);
            }
          });
          final AuthorListFragment authorListFragment = reader.readFragment(responseFields[1], new ResponseReader.ObjectReader<AuthorListFragment>() {
            @Override
            public AuthorListFragment read(ResponseReader reader) {
              return authorListFragmentFieldMapper.map(reader);
            }
          });
          final CollectionListFragment collectionListFragment = reader.readFragment(responseFields[2], new ResponseReader.ObjectReader<CollectionListFragment>() {
            @Override
            public CollectionListFragment read(ResponseReader reader) {
              return collectionListFragmentFieldMapper.map(reader);
            }
          });
          // For a __typename that matches none of BookList, AuthorList or CollectionList, all
          // three are null, and Fragments is still created.
          return new Fragments(bookListFragment, authorListFragment, collectionListFragment);
        }
      }
    }
  }
}
