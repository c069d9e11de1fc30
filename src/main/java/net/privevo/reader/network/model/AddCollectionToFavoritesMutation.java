/*
 * Describes one GraphQL mutation that adds one or more collections to favorites, turning a list of
 * IDs and a token into a request and the reply into objects. Callers use the constructor or
 * Builder; both end in a Variables object holding the list and the token. When composeRequestBody
 * passes the operation to OperationRequestBodyComposer, Variables.marshaller writes that list out
 * item by item. parse hands the reply to SimpleOperationResponseParser, where Data.Mapper reads
 * the single top-level object and passes it to AddCollectionToFavorites.Mapper. Reading and
 * writing code index into each class's $responseFields array, so its order is shared between them.
 */
package net.privevo.reader.network.model;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import type.CustomType;

/**
 * Add a collection to favorites
 */
public final class AddCollectionToFavoritesMutation implements Mutation<AddCollectionToFavoritesMutation.Data, AddCollectionToFavoritesMutation.Data, AddCollectionToFavoritesMutation.Variables> {
  /**
   * Returned unchanged by operationId(); nothing here computes it or checks it against
   * QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "c7a616a9533e8a330a175a405e5ca5a8bd52e7d8a136349d7cf6706031dedbc6";

  /**
   * Minified once at class load. $collectionIds is declared [ID]!, so in GraphQL terms the list
   * itself is required while its items may be null. Variables.marshaller writes each item as
   * CustomType.ID to match.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation AddCollectionToFavorites($collectionIds:[ID]!, $token:String!) {\n"
      + "  addCollectionToFavorites(collectionIds: $collectionIds, token: $token) {\n"
      + "    __typename\n"
      + "    success\n"
      + "  }\n"
      + "}");

  /**
   * A single shared instance; its name equals the one written after 'mutation' in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "AddCollectionToFavorites";
    }
  };

  private final Variables variables;

  /**
   * Only the list reference and the token go through Utils.b. The items in the list are not checked
   * here.
   */
  public AddCollectionToFavoritesMutation(List<String> collectionIds, String token)
  {
    Utils.checkNotNull(collectionIds, "collectionIds == null");
    Utils.checkNotNull(token, "token == null");
    // The list reference is stored as given, not copied, so later changes the caller makes to the
    // same list show up in variables() and in any body composed afterwards.
    variables = new Variables(collectionIds, token);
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
   * Data is both the raw and the wrapped type in the Mutation parameters, so no conversion takes place.
   */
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
    // A fresh Data.Mapper on each call; its only state is its child mapper.
    return new Data.Mapper();
  }

  /**
   * Parses a response from the given source with {@code ScalarTypeAdapters.DEFAULT}.
   */
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Parses a response from the given source.
   */
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters cacheHeaders) throws IOException {
    // The parser receives this operation, so it can take responseFieldMapper() to build Data and
    // wrapData(), which returns it unchanged.
    return SimpleOperationResponseParser.parse(source, this, cacheHeaders);
  }

  /**
   * Parses a response from the given bytes with {@code ScalarTypeAdapters.DEFAULT}.
   */
  public Response<Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Parses a response from the given bytes.
   */
  public Response<Data> parse(ByteString byteString, ScalarTypeAdapters cacheHeaders) throws IOException {
    // The bytes are written into a fresh okio Buffer and parsed by the BufferedSource overload;
    // IOException passes straight through.
    return parse(new Buffer().write(byteString), cacheHeaders);
  }

  /**
   * Composes the request body for this mutation with {@code ScalarTypeAdapters.DEFAULT}.
   */
  public ByteString composeRequestBody() {
    // false and true mean no automatic persisted query, with the full QUERY_DOCUMENT included in
    // the body.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Composes the request body for this mutation.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
    return OperationRequestBodyComposer.compose(this, false, true, cacheHeaders);
  }

  /**
   * Composes the request body for this mutation with the given flags.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters cacheHeaders) {
    // Both flags reach the composer unchanged; the two shorter overloads are this call with false
    // and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, cacheHeaders);
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private List<String> collectionIds;

    private String token;

    /**
     * Package-private, so code outside the package obtains a Builder through builder().
     */
    Builder() {
    }

    /**
     * IDs of the collections
     */
    public Builder collectionIds(List<String> collectionIds) {
      // Stores the caller's list as it is. An empty list is accepted here and later written as a
      // list with no items.
      this.collectionIds = collectionIds;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    /**
     * No copy is taken here either; the same list reaches Variables through the constructor, which
     * runs both checks again.
     */
    public AddCollectionToFavoritesMutation build() {
      Utils.checkNotNull(collectionIds, "collectionIds == null");
      Utils.checkNotNull(token, "token == null");
      return new AddCollectionToFavoritesMutation(collectionIds, token);
    }
  }

  @SuppressWarnings("WeakerAccess")
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order keeps collectionIds before token in valueMap(); transient leaves the map out
     * of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final List<String> collectionIds;

    private final String token;

    /**
     * In this file only the mutation's constructor calls this, after checking that neither
     * argument is null.
     */
    Variables(List<String> collectionIds, String token) {
      this.collectionIds = collectionIds;
      this.token = token;
      this.valueMap.put("collectionIds", collectionIds);
      this.valueMap.put("token", token);
    }

    /**
     * IDs of the collections
     */
    public List<String> collectionIds() {
      // Returns the stored reference itself, so a caller holding it can change the list the
      // request will send.
      return collectionIds;
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Each call returns a new read-only view over the same map rather than a snapshot.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The list is walked when marshal runs, not at construction, so it is written in its
          // current state; an empty list produces a list with no items.
          writer.writeList("collectionIds", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (final String $item : collectionIds) {
                // Each item is written as the ID scalar, the same type the query declares for the
                // list's items.
                listItemWriter.writeCustom(CustomType.ID, $item);
              }
            }
          });
          writer.writeString("token", token);
        }
      };
    }
  }

  /**
   * Result of adding collections to favorites
   */
  public static class AddCollectionToFavorites {
    /**
     * Index 0 is __typename, required (optional false); index 1 is success, optional (true).
     * marshaller() and Mapper.map both depend on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("success", "success", null, true, Collections.emptyList())
    };

    final String __typename;

    final Boolean success;

    /**
     * Filled on the first toString() call; the fields behind it are final, so the cached text
     * stays correct.
     */
    private transient volatile String $toString;

    /**
     * Written before $hashCodeMemoized is set. Both are volatile, so a thread seeing the flag true
     * sees the value; concurrent first calls compute the same number.
     */
    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * __typename is required through Utils.b. success may be null, and equals and hashCode allow for
     * that.
     */
    public AddCollectionToFavorites(String __typename, Boolean success) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.success = success;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * True if the collection was added
     */
    public Boolean success() {
      return this.success;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null success goes to the writer as null, with no default substituted.
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AddCollectionToFavorites{"
          + "__typename=" + __typename + ", "
          + "success=" + success
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AddCollectionToFavorites) {
        AddCollectionToFavorites that = (AddCollectionToFavorites) o;
        // __typename cannot be null after the constructor, so only success needs the null-aware
        // comparison.
        return this.__typename.equals(that.__typename)
         && (this.success == null ? that.success == null : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Multiply-and-xor with 1000003, wrapping on int overflow. For __typename hash t and success
      // false (Boolean hash 1237), h = ((1 * 1000003) ^ t) * 1000003 ^ 1237; a null success adds
      // 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (success == null) ? 0 : success.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AddCollectionToFavorites> {
      @Override
      public AddCollectionToFavorites map(ResponseReader reader) {
        // Values are read by the same indices the marshaller writes. A null __typename from the
        // reply is rejected by checkNotNull in the constructor.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new AddCollectionToFavorites(__typename, success);
      }
    }
  }

  /**
   * Response data of the mutation
   */
  public static class Data implements Operation.Data {
    /**
     * A single optional object field. Its arguments refer to the Variables entries collectionIds
     * and token by name instead of holding fixed values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("addCollectionToFavorites", "addCollectionToFavorites", new UnmodifiableMapBuilder<String, Object>(2)
        .put("collectionIds", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "collectionIds")
        .build()
      )
      .put("token", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "token")
      .build()
      )
      .build(), true, Collections.emptyList())
    };

    /**
     * May be null, since the field is optional; marshaller(), equals and hashCode all handle that
     * case.
     */
    final AddCollectionToFavorites addCollectionToFavorites;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(AddCollectionToFavorites addCollectionToFavorites) {
      this.addCollectionToFavorites = addCollectionToFavorites;
    }

    /**
     * Add a collection to favorites
     */
    public AddCollectionToFavorites addCollectionToFavorites() {
      return this.addCollectionToFavorites;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null field is written as null rather than calling marshaller() on it.
          writer.writeObject($responseFields[0], addCollectionToFavorites != null ? addCollectionToFavorites.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "addCollectionToFavorites=" + addCollectionToFavorites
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
        return (this.addCollectionToFavorites == null ? that.addCollectionToFavorites == null : this.addCollectionToFavorites.equals(that.addCollectionToFavorites));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null field the result is 1 * 1000003 ^ 0 = 1000003, and that value is cached from
      // then on.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (addCollectionToFavorites == null) ? 0 : addCollectionToFavorites.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper per Data.Mapper, reused for each read.
       */
      final AddCollectionToFavorites.Mapper addCollectionToFavoritesFieldMapper = new AddCollectionToFavorites.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader is invoked for the nested object only and passes its reader on, so the
        // child mapper reads __typename and success within that object.
        final AddCollectionToFavorites addCollectionToFavorites = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<AddCollectionToFavorites>() {
          @Override
          public AddCollectionToFavorites read(ResponseReader reader) {
            return addCollectionToFavoritesFieldMapper.map(reader);
          }
        });
        return new Data(addCollectionToFavorites);
      }
    }
  }
}
