/*
 * Defines one GraphQL query that fetches a user's predefined book list, along with its request
 * variables, its response model and a builder. Callers create the query through Builder or the
 * constructor, which pack the arguments into Variables. The Apollo runtime then composes a request
 * from QUERY_DOCUMENT, OPERATION_ID and the variable map. On a response, responseFieldMapper()
 * supplies Data.Mapper, which reads userPredefinedList through UserPredefinedList.Mapper and then
 * Fragments.Mapper, which hands the list body to the BorrowedBookListLightFragment mapper. The
 * marshallers walk the same chain to write the model back out, and the three response classes
 * cache their toString and hashCode.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import app.book.BorrowedBookListLightFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert.
 */
public final class BorrowedBooksLightListQuery implements Query<BorrowedBooksLightListQuery.Data, BorrowedBooksLightListQuery.Data, BorrowedBooksLightListQuery.Variables> {
  /**
   * Fixed operation identifier returned by operationId(). It is passed to
   * OperationRequestBodyComposer together with the document, and the autoPersistQueries flag given
   * there decides how it is used.
   */
  public static final String OPERATION_ID = "accaf07065531e4f5008cc2c5eaac35ded1617c3b0b3456419d250bc9938b2ec";

  /**
   * Minified once when the class loads. The document binds six server arguments to variables, with
   * the language variable feeding the deviceLanguage argument. It also inlines every fragment it
   * spreads, and these fields must stay in step with what the fragment mappers read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query BorrowedBooksLightList($listIdentifier:String!, $token:String!, $language: String!, $mediaType: [Int!], $limit: Int, $offset: Int) {\n"
        + "  userPredefinedList(token: $token, listIdentifier:$listIdentifier, deviceLanguage:$language, mediaType: $mediaType, limit:$limit, offset:$offset) {\n"
        + "    __typename\n"
        + "    ...BorrowedBookListLightFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment BorrowedBookListLightFragment on BookList {\n"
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
        + "}"
  );

  /**
   * Single shared instance that name() returns for every query object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "BorrowedBooksLightList";
    }
  };

  /**
   * Built once in the constructor and never replaced, so repeated calls to variables() return the
   * same object.
   */
  private final Variables variables;

  /**
   * All six parameters must be non-null. The three optional ones are passed as Input wrappers, and
   * Input.absent() is the way to leave one out, not null.
   */
  public BorrowedBooksLightListQuery(String listIdentifier, String token,
      String language, Input<List<Integer>> mediaType,
      Input<Integer> limit, Input<Integer> offset) {
    Utils.checkNotNull(listIdentifier, "listIdentifier == null");
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(language, "language == null");
    Utils.checkNotNull(mediaType, "mediaType == null");
    Utils.checkNotNull(limit, "limit == null");
    Utils.checkNotNull(offset, "offset == null");
    // Variables receives the already-checked values, so its own constructor does not check them
    // again.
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
   * Identity, because the raw and wrapped data types are the same class.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Returns a fresh mapper on each call, and that mapper builds its nested child mappers with it.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Convenience overload that turns off auto-persisted queries and always includes the full
   * document text.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Same as the overload above, but with the library's default scalar adapters.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * SimpleOperationResponseParser reads the JSON and uses this query's responseFieldMapper() to
   * build Data.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
   */
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Starts a builder whose optional inputs begin as absent.
   */
  public static Builder builder() {
    return new Builder();
  }

  /** A representation class for query variables. */
  public static final class Variables extends Operation.Variables {
    private final String listIdentifier;

    private final String token;

    private final String language;

    private final Input<List<Integer>> mediaType;

    private final Input<Integer> limit;

    private final Input<Integer> offset;

    /**
     * Transient and insertion-ordered. The three required keys always come first, followed by any
     * defined optional inputs in declared order. For example, with only limit defined, the keys
     * are listIdentifier, token, language, limit.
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
      this.valueMap.put("listIdentifier", listIdentifier);
      this.valueMap.put("token", token);
      this.valueMap.put("language", language);
      // Only defined inputs get a key, so an absent input is left out of the map entirely. A
      // defined input holding null is stored as a null value.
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
      // Read-only view over the internal map. Construction is the only thing that fills the map.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same keys in the same order as valueMap, using the same defined checks for the
      // optional inputs.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("listIdentifier", listIdentifier);
          writer.writeString("token", token);
          writer.writeString("language", language);
          if (mediaType.defined) {
            // A defined but null list is written as null rather than as a list writer.
            writer.writeList("mediaType", mediaType.value != null ? new InputFieldWriter.ListWriter() {
              @Override
              public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                // Writes each element as an int item, in list order.
                for (Integer $item : mediaType.value) {
                  listItemWriter.writeInt($item);
                }
              }
            } : null);
          }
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

  /** A class for query response data. */
  public static class Data implements Operation.Data {
    /**
     * The single field userPredefinedList carries six arguments, each bound to a query variable by
     * name, with deviceLanguage bound to language. The true flag marks the field optional, so a
     * null list is an accepted response.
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
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns no list, which the optional flag above permits.
     */
    final UserPredefinedList userPredefinedList;

    /**
     * Built lazily by toString() and then reused.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag so a computed hash of zero is still treated as cached.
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
          // A null list is written as a null object instead of calling a nested marshaller.
          writer.writeObject($responseFields[0], userPredefinedList != null ? userPredefinedList.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Computed on first use only. Because the field is final, a second computation by another
      // thread yields the same string.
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
        // Null-safe comparison, since userPredefinedList may be null.
        return ((this.userPredefinedList == null) ? (that.userPredefinedList == null) : this.userPredefinedList.equals(that.userPredefinedList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A null list gives h = 1 * 1000003 ^ 0 = 1000003. Otherwise the list's own hash is XORed
      // in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (userPredefinedList == null) ? 0 : userPredefinedList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper is created per Mapper and reused on every map call.
       */
      final UserPredefinedList.Mapper userPredefinedListFieldMapper = new UserPredefinedList.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader maps the nested object's fields through the child mapper.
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

  /** A class for object type userPredefinedList. */
  public static class UserPredefinedList {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Required, because the constructor rejects null.
     */
    final String __typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserPredefinedList(String __typename, Fragments fragments) {
      // Both values must be non-null. A response without __typename, or a missing Fragments
      // object, throws here with the given message.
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
          // The typename is written first, then the fragment marshaller writes into the same
          // writer. As a result, the fragment's fields land beside __typename rather than in a
          // nested object.
          writer.writeString($responseFields[0], __typename);
          fragments.marshaller().marshal(writer);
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
        // No null checks are needed here, because the constructor guarantees both fields are
        // non-null.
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
        // Mixes both fields in sequence: h = ((1000003 ^ typenameHash) * 1000003) ^ fragmentsHash.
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
        // The typename is read before the fragment, and both reads use the same reader at the same
        // object level.
        final String __typename = reader.readString($responseFields[0]);
        // Fragments.Mapper reads from the same reader, not from a nested object.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UserPredefinedList(__typename, fragments);
      }
    }

    public static class Fragments {
      /**
       * May be null. The constructor accepts null, and equals, hashCode and the marshaller all
       * handle it.
       */
      final BorrowedBookListLightFragment borrowedBookListLightFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(BorrowedBookListLightFragment borrowedBookListLightFragment) {
        this.borrowedBookListLightFragment = borrowedBookListLightFragment;
      }

      public BorrowedBookListLightFragment borrowedBookListLightFragment() {
        return this.borrowedBookListLightFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes nothing when the fragment is absent.
            if (borrowedBookListLightFragment != null) {
              writer.writeFragment(borrowedBookListLightFragment.marshaller());
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "borrowedBookListLightFragment=" + borrowedBookListLightFragment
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
          return ((this.borrowedBookListLightFragment == null) ? (that.borrowedBookListLightFragment == null) : this.borrowedBookListLightFragment.equals(that.borrowedBookListLightFragment));
        }
        return false;
      }

      @Override
      public int hashCode() {
        // With no fragment the result is 1000003. Otherwise it is 1000003 XORed with the
        // fragment's hash.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= (borrowedBookListLightFragment == null) ? 0 : borrowedBookListLightFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        /**
         * The type condition restricts this fragment read to objects whose type is BookList.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[] {
              "BookList"
            })
          }))
        };

        /**
         * Created once per mapper and reused for each response mapped.
         */
        final BorrowedBookListLightFragment.BorrowedBookListLightFragmentMapper borrowedBookListLightFragmentFieldMapper = new BorrowedBookListLightFragment.BorrowedBookListLightFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // The ObjectReader delegates to the fragment's own mapper, which reads the list fields
          // spread into this object.
          BorrowedBookListLightFragment borrowedBookListLightFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BorrowedBookListLightFragment>() {
            @Override
            public BorrowedBookListLightFragment read(ResponseReader reader) {
              return borrowedBookListLightFragmentFieldMapper.map(reader);
            }
          });
          // Wraps the result even when it is null, leaving the null check to callers of
          // borrowedBookListLightFragment().
          return new Fragments(borrowedBookListLightFragment);
        }
      }
    }
  }

  /** Builder for {@link BorrowedBooksLightListQuery}. */
  public static final class Builder {
    private String listIdentifier;

    private String token;

    private String language;

    /**
     * The optional inputs start as absent, so any that are never set stay out of the variable map
     * and the request.
     */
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
     * Wraps a plain value with Input.optional. The Input-taking variant below gives direct control
     * over defined versus absent.
     */
    public Builder mediaType(List<Integer> mediaType) {
      this.mediaType = Input.optional(mediaType);
      return this;
    }

    /**
     * Accepts a caller-made Input, such as an explicit absent. A null Input is rejected
     * immediately.
     */
    public Builder mediaTypeInput(Input<List<Integer>> mediaType) {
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
     * Only the three required strings need checking here, because the optional inputs can never be
     * null after the defaults and the checked setters. The constructor then repeats the checks.
     */
    public BorrowedBooksLightListQuery build() {
      Utils.checkNotNull(listIdentifier, "listIdentifier == null");
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(language, "language == null");
      return new BorrowedBooksLightListQuery(listIdentifier, token, language, mediaType, limit, offset);
    }
  }
}
