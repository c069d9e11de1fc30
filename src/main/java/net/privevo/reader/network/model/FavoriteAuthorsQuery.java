/*
 * Describes one GraphQL query that fetches a user's book list by id, token and device language,
 * with optional paging, and turns the server's JSON reply into immutable Java objects. A caller
 * builds an instance through the constructor or the Builder, and both freeze the arguments in
 * Variables. The Apollo client then takes the document, operation id and variables to compose the
 * request body. On reply, parse or responseFieldMapper drive Data.Mapper, which reads the
 * userBookList object through UserBookList.Mapper and then its Fragments.Mapper. The result types
 * marshal back to the same shape, and each caches its hash code and string form after first use.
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

import app.book.CollectionListFragment;
import app.book.FavoriteAuthorsListFragment;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import type.CustomType;

/**
 * Data is both the raw and the wrapped result type, which is why wrapData can hand its argument
 * straight back.
 */
public final class FavoriteAuthorsQuery implements Query<FavoriteAuthorsQuery.Data, FavoriteAuthorsQuery.Data, FavoriteAuthorsQuery.Variables> {
  /**
   * Identifier returned by operationId(), used when requests go out as persisted queries rather
   * than with the full document text.
   */
  public static final String OPERATION_ID = "45d3915ca7b9f6f097239f0c291cb61af34e7e25983ed4d6cd35e75d96db3b5f";

  /**
   * Minified once, at class load. Besides the two fragments spread directly on userBookList, the
   * text carries every fragment those spread in turn (BookCellFragment, CoverImageFragment,
   * CollectionLightFragment, AuthorName), because the server resolves each spread from this one
   * document. mediaType [0, 1] is a literal in the text, not a variable, so callers cannot change
   * it.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("query favoriteAuthors($id:ID!, $token:String!, $language:String!, $limit: Int, $offset: Int) {\n"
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

  /**
   * Name reported by name(); it matches the operation name written in the query text.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "favoriteAuthors";
    }
  };

  /**
   * Built once in the constructor and never replaced, so every request body composed from this
   * instance carries the same arguments.
   */
  private final FavoriteAuthorsQuery.Variables variables;

  /**
   * None of the five arguments may be null. limit and offset arrive as Input wrappers, so a caller
   * leaves them unset by passing a wrapper, never by passing null.
   */
  public FavoriteAuthorsQuery(String id, String token,
      String language, Input<Integer> limit,
      Input<Integer> offset) {
    // These checks run before Variables is built because Variables reads limit.defined and
    // offset.defined, which would throw a NullPointerException on a null wrapper.
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(limit, "limit == null");
    Utils.checkNotNull(offset, "offset == null");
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
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // false turns off automatic persisted queries and true puts the full document in the body, so
    // the server receives the query text itself and not only OPERATION_ID.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  public ByteString composeRequestBody() {
    // As above, using ScalarTypeAdapters.DEFAULT for the scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Lets the client choose both flags, for example leaving the document text out of a
   * persisted-query request.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON reply and maps its data field through responseFieldMapper();
    // scalarTypeAdapters supplies the conversions for custom scalar types.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Writes the bytes into a buffer and parses that buffer as the source
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<Data> parse(BufferedSource source) throws IOException {
    // ScalarTypeAdapters.DEFAULT registers no custom scalar adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Starts a Builder whose id, token and language are null until set; build() rejects any of them
   * left unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String id;

    private String token;

    private String language;

    /**
     * limit and offset start as Input.a() and limitInput/offsetInput refuse null. This is why
     * build() checks only id, token and language.
     */
    private Input<Integer> limit = Input.absent();

    private Input<Integer> offset = Input.absent();

    /**
     * Package-private, so code in other packages reaches the Builder only through builder().
     */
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
     * This wraps a plain Integer with Input.b. Use limitInput to pass an already wrapped value.
     */
    public Builder limit(Integer limit) {
      this.limit = Input.optional(limit);
      return this;
    }

    /**
     * Takes a wrapper the caller already made; a null wrapper fails here at once rather than later
     * in build().
     */
    public Builder limitInput(Input<Integer> limit) {
      this.limit = Utils.checkNotNull(limit, "limit == null");
      return this;
    }

    /**
     * Mirrors limit: a plain Integer is wrapped with Input.optional, and offsetInput takes a ready
     * wrapper.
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
     * The constructor repeats these checks, so an instance created by either path holds non-null
     * arguments.
     */
    public FavoriteAuthorsQuery build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(language, "language == null");
      return new FavoriteAuthorsQuery(id, token, language, limit, offset);
    }
  }

  /**
   * The userBookList object: its __typename plus the fragment views read from the same JSON
   * object.
   */
  public static class UserBookList {
    /**
     * Only the first entry is read or written below; it describes the non-null __typename string.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    /**
     * Memo fields for hashCode and toString. volatile makes a value stored by one thread visible
     * to others. All data fields are final, so a cached value never goes stale; two racing threads
     * may both compute it, but they store the same result.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    final String __typename;

    private final UserBookList.Fragments fragments;

    public UserBookList(String __typename, UserBookList.Fragments fragments) {
      // Both arguments are required, and a null __typename or fragments throws here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public UserBookList.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // __typename is written before the fragments, in the same order the Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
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
      // Multiply-then-xor with 1000003 over each field in declaration order; equals compares
      // exactly these fields, so equal objects give equal hashes.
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

    public static final class Mapper implements ResponseFieldMapper<UserBookList> {
      final UserBookList.Fragments.Mapper fragmentsFieldMapper = new UserBookList.Fragments.Mapper();

      @Override
      public UserBookList map(ResponseReader reader) {
        // Reads __typename first, then hands the same reader to the fragments mapper, so both
        // fragments read fields of this same JSON object rather than a nested one.
        final String __typename = reader.readString($responseFields[0]);
        final UserBookList.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UserBookList(__typename, fragments);
      }
    }

    /**
     * Both fragment views of one userBookList object. Either may be null, since each is filled
     * only when the object's __typename matches that fragment's type.
     */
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

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // A null fragment is skipped rather than written, so an AuthorList reply marshals
            // without any CollectionList fields, and the other way round.
            if (favoriteAuthorsListFragment != null ) {
              final FavoriteAuthorsListFragment $favoriteAuthorsListFragment = favoriteAuthorsListFragment;
              writer.writeFragment($favoriteAuthorsListFragment.marshaller());
            }
            if (collectionListFragment != null ) {
              final CollectionListFragment $collectionListFragment = collectionListFragment;
              writer.writeFragment($collectionListFragment.marshaller());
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
          // Null-safe comparison: two Fragments are equal when, for each fragment, both hold equal
          // content or both lack it.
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
          // A missing fragment adds 0. With both null, h = (1 * 1000003 ^ 0) * 1000003 ^ 0 =
          // 1000006000009, which wraps in int arithmetic to -721379959; the overflow is harmless
          // for a hash.
          h ^= (favoriteAuthorsListFragment == null) ? 0 : favoriteAuthorsListFragment.hashCode();
          h *= 1000003;
          h ^= (collectionListFragment == null) ? 0 : collectionListFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<UserBookList.Fragments> {
        /**
         * Each entry carries a type condition, the first for AuthorList and the second for
         * CollectionList. readFragment checks it against the object's __typename and returns null
         * when it does not match.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"AuthorList"}))),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(ResponseField.Condition.typeCondition(new String[]{"CollectionList"})))
        };

        /**
         * Both mappers are created once per Fragments.Mapper and reused for every object it reads.
         */
        final FavoriteAuthorsListFragment.FavoriteAuthorsListFragmentMapper favoriteAuthorsListFragmentFieldMapper = new FavoriteAuthorsListFragment.FavoriteAuthorsListFragmentMapper();

        final CollectionListFragment.CollectionListFragmentMapper collectionListFragmentFieldMapper = new CollectionListFragment.CollectionListFragmentMapper();

        @Override
        public UserBookList.Fragments map(ResponseReader reader) {
          // For an AuthorList object this read yields the authors fragment and the next one yields
          // null; for a CollectionList object it is the reverse.
          final FavoriteAuthorsListFragment favoriteAuthorsListFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<FavoriteAuthorsListFragment>() {
            @Override
            public FavoriteAuthorsListFragment read(ResponseReader reader) {
              return favoriteAuthorsListFragmentFieldMapper.map(reader);
            }
          });
          final CollectionListFragment collectionListFragment = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<CollectionListFragment>() {
            @Override
            public CollectionListFragment read(ResponseReader reader) {
              return collectionListFragmentFieldMapper.map(reader);
            }
          });
          return new UserBookList.Fragments(favoriteAuthorsListFragment, collectionListFragment);
        }
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single root field. Each argument entry ties a query argument to a variable, so
     * deviceLanguage takes its value from the variable named language, while mediaType is the
     * fixed literal. The true flag marks the field optional, so userBookList may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("userBookList", "userBookList", new UnmodifiableMapBuilder<String, Object>(6)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build())
          .put("token", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "token").build())
          .put("deviceLanguage", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "language").build())
          .put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "limit").build())
          .put("offset", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "offset").build())
          .put("mediaType", "[0, 1]").build(), true, Collections.emptyList())
    };

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    private transient volatile String $toString;

    /**
     * Null when the server returns no userBookList; the accessor, marshaller, equals and hashCode
     * all allow that.
     */
    final FavoriteAuthorsQuery.UserBookList userBookList;

    public Data(FavoriteAuthorsQuery.UserBookList userBookList) {
      this.userBookList = userBookList;
    }

    public FavoriteAuthorsQuery.UserBookList userBookList() {
      return this.userBookList;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null list is written as a JSON null rather than left out.
          writer.writeObject($responseFields[0], userBookList != null ? userBookList.marshaller() : null);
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
        // Worked value: with userBookList null, h = 1 * 1000003 ^ 0 = 1000003.
        h ^= (userBookList == null) ? 0 : userBookList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<FavoriteAuthorsQuery.Data> {
      final FavoriteAuthorsQuery.UserBookList.Mapper userBookListFieldMapper = new FavoriteAuthorsQuery.UserBookList.Mapper();

      @Override
      public FavoriteAuthorsQuery.Data map(ResponseReader reader) {
        // readObject calls the nested reader only when the field holds an object; for a JSON null,
        // userBookList stays null.
        final FavoriteAuthorsQuery.UserBookList userBookList = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<FavoriteAuthorsQuery.UserBookList>() {
          @Override
          public FavoriteAuthorsQuery.UserBookList read(ResponseReader reader) {
            return userBookListFieldMapper.map(reader);
          }
        });
        return new FavoriteAuthorsQuery.Data(userBookList);
      }
    }
  }

  /**
   * Argument values for one request, held both as typed fields and as a name-to-value map.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists id, token and language, then limit
     * and offset when set.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String id;

    private final String token;

    private final String language;

    private final Input<Integer> limit;

    private final Input<Integer> offset;

    /**
     * Package-private: the query constructor creates it only after its null checks, so limit and
     * offset are non-null here.
     */
    Variables(String id, String token, String language,
        Input<Integer> limit, Input<Integer> offset) {
      this.id = id;
      this.token = token;
      this.language = language;
      this.limit = limit;
      this.offset = offset;
      this.valueMap.put("id", id);
      this.valueMap.put("token", token);
      this.valueMap.put("language", language);
      // An Input that is not defined is left out of the map entirely, so with both limit and
      // offset absent the map holds three entries.
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
      if (offset.defined) {
        this.valueMap.put("offset", offset.value);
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

    public Input<Integer> limit() {
      return limit;
    }

    public Input<Integer> offset() {
      return offset;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view, so callers cannot add or remove variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // id goes through the adapter registered for CustomType.ID rather than as a plain
          // string, matching the ID! type declared in the query.
          writer.writeCustom("id", CustomType.ID, id);
          writer.writeString("token", token);
          writer.writeString("language", language);
          // As in the constructor, an undefined limit or offset is not written at all, so the
          // request JSON then has no key for it.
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
}
