/*
 * Describes a GraphQL mutation that sends a list of collection IDs and a token to
 * removeCollectionFromFavorites, then reads back that field's __typename and optional success
 * flag. Callers build it with the constructor or Builder, and both wrap the inputs in Variables.
 * Apollo then asks this object for its query document, variables and response mapper;
 * composeRequestBody and parse run the same round trip directly. Outgoing data is written by
 * Variables.marshaller. Incoming data is read by Data.Mapper, which hands the nested object to
 * RemoveCollectionFromFavorites.Mapper, and the resulting immutable objects cache their toString
 * and hashCode.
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

/**
 *  A Mutation that remove the collection from the favorites list of the user
 */
public final class RemoveCollectionFromFavoritesMutation implements Mutation<RemoveCollectionFromFavoritesMutation.Data, RemoveCollectionFromFavoritesMutation.Data, RemoveCollectionFromFavoritesMutation.Variables> {
  /**
   * Returned unchanged by operationId(). It is an opaque constant string and is not computed from
   * anything in this class.
   */
  public static final String OPERATION_ID = "3c6d3f7df175a84b22b95b048c199014c27bbe81decf14a2423d885d05abbd9a";

  /**
   * Minified once, when the class loads. Both variables are declared non-null with "!", which is
   * why the constructor and Builder.build() reject null for either input.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation RemoveCollectionFromFavorites($collectionIds:[ID]!, $token:String!) {\n"
          + "  removeCollectionFromFavorites(collectionIds: $collectionIds, token: $token) {\n"
          + "    __typename\n"
          + "    success\n"
          + "  }\n"
          + "}");

  /**
   * A single shared instance, returned by name() for every mutation object.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RemoveCollectionFromFavorites";
    }
  };

  /**
   * Set only in the constructor. It keeps the caller's list reference rather than a copy, so later
   * changes to that list show through variables().
   */
  private final RemoveCollectionFromFavoritesMutation.Variables variables;

  /**
   * Both arguments pass through Utils.b before Variables is built, so a Variables instance is
   * created only after these checks.
   */
  public RemoveCollectionFromFavoritesMutation(List<String> collectionIds, String token) {
    Utils.checkNotNull(collectionIds, "collectionIds == null");
    Utils.checkNotNull(token, "token == null");
    this.variables = new RemoveCollectionFromFavoritesMutation.Variables(collectionIds, token);
  }

  public static Builder builder() {
    return new Builder();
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
  public RemoveCollectionFromFavoritesMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public RemoveCollectionFromFavoritesMutation.Data wrapData(RemoveCollectionFromFavoritesMutation.Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the full query text goes
   * into the body, using the given scalar adapters.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
    return OperationRequestBodyComposer.compose(this, false, true, cacheHeaders);
  }

  /**
   * Same as the overload above, but with ScalarTypeAdapters.DEFAULT.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes both flags through unchanged; the two shorter overloads are fixed versions of this
   * call.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters cacheHeaders) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, cacheHeaders);
  }

  /**
   * Overloads without cache headers pass ScalarTypeAdapters.DEFAULT, so all parse paths end in SimpleOperationResponseParser.parse.
   */
  public Response<RemoveCollectionFromFavoritesMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<RemoveCollectionFromFavoritesMutation.Data> parse(BufferedSource source,
      ScalarTypeAdapters cacheHeaders) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, cacheHeaders);
  }

  /**
   * Wraps the bytes in a fresh okio Buffer and goes through the BufferedSource overload, so byte
   * input and stream input share one parser call.
   */
  public Response<RemoveCollectionFromFavoritesMutation.Data> parse(ByteString requestBody) throws IOException {
    return parse(requestBody, ScalarTypeAdapters.DEFAULT);
  }

  public Response<RemoveCollectionFromFavoritesMutation.Data> parse(ByteString requestBody,
      ScalarTypeAdapters cacheHeaders) throws IOException {
    return parse(new Buffer().write(requestBody), cacheHeaders);
  }

  /**
   * Root of the parsed response. Its single child object may be null, because its field is
   * declared optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map binds the field's collectionIds and token arguments to query variables of
     * the same names, each given as kind Variable. The true flag marks the object optional, and
     * Data.Mapper and marshaller() reach it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("removeCollectionFromFavorites", "removeCollectionFromFavorites", new UnmodifiableMapBuilder<String, Object>(2)
          .put("collectionIds", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "collectionIds")
          .build())
          .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
          .build())
          .build(), true, Collections.emptyList())
    };

    final RemoveCollectionFromFavorites removeCollectionFromFavorites;

    /**
     * Lazily filled caches. They are volatile so other threads see the written value, and since
     * every field they depend on is final, a race only recomputes the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(RemoveCollectionFromFavorites removeCollectionFromFavorites) {
      this.removeCollectionFromFavorites = removeCollectionFromFavorites;
    }

    public RemoveCollectionFromFavorites removeCollectionFromFavorites() {
      return this.removeCollectionFromFavorites;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Passes null instead of calling marshaller() when the child is absent, which avoids a
          // NullPointerException on an empty result.
          writer.writeObject($responseFields[0], removeCollectionFromFavorites != null ? removeCollectionFromFavorites.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "removeCollectionFromFavorites=" + removeCollectionFromFavorites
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
        return ((this.removeCollectionFromFavorites == null) ? (that.removeCollectionFromFavorites == null) : this.removeCollectionFromFavorites.equals(that.removeCollectionFromFavorites));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then reused. Starting from h = 1, h becomes 1000003 and is XORed with
      // the child's hash, so a null child always yields 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (removeCollectionFromFavorites == null) ? 0 : removeCollectionFromFavorites.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on each map call instead of being rebuilt per
       * response.
       */
      final RemoveCollectionFromFavorites.Mapper removeCollectionFromFavoritesFieldMapper = new RemoveCollectionFromFavorites.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader hands the nested reader to the child mapper, and whatever
        // readObject returns, null included, goes straight into Data.
        final RemoveCollectionFromFavorites removeCollectionFromFavorites = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RemoveCollectionFromFavorites>() {
          @Override
          public RemoveCollectionFromFavorites read(ResponseReader reader) {
            return removeCollectionFromFavoritesFieldMapper.map(reader);
          }
        });
        return new Data(removeCollectionFromFavorites);
      }
    }
  }

  /**
   * Payload returned by the mutation. __typename is required and checked on construction, while
   * success is a boxed Boolean that can hold true, false or null.
   */
  public static class RemoveCollectionFromFavorites {
    /**
     * marshaller() and Mapper both rely on index 0 being __typename and index 1 being success.
     * Only success is flagged optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forBoolean("success", "success", null, true, Collections.emptyList())
    };

    final String __typename;

    final Boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public RemoveCollectionFromFavorites(String __typename, Boolean success) {
      // Throws a NullPointerException with this message if the mapper read no typename, so every
      // instance holds a non-null __typename.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.success = success;
    }

    public String __typename() {
      return this.__typename;
    }

    public Boolean success() {
      return this.success;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RemoveCollectionFromFavorites{"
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
      if (o instanceof RemoveCollectionFromFavorites) {
        RemoveCollectionFromFavorites that = (RemoveCollectionFromFavorites) o;
        // __typename needs no null guard here, because the constructor never lets it be null.
        return (this.__typename.equals(that.__typename))
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with typename hash t and success TRUE, h = ((1 * 1000003) ^ t) * 1000003 ^
      // 1231. Boolean hashes true as 1231 and false as 1237, and a null success adds 0. Int
      // overflow simply wraps.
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

    public static final class Mapper implements ResponseFieldMapper<RemoveCollectionFromFavorites> {
      @Override
      public RemoveCollectionFromFavorites map(ResponseReader reader) {
        // Reads by index, in the order of $responseFields. A null typename here makes the
        // constructor throw.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new RemoveCollectionFromFavorites(__typename, success);
      }
    }
  }

  /**
   *  Builder for {@link RemoveCollectionFromFavoritesMutation}
   */
  public static final class Builder {
    /**
     * Both fields start as null, so build() succeeds only after each setter has been given a
     * non-null value.
     */
    private List<String> collectionIds;

    private String token;

    Builder() {
    }

    public Builder collectionIds(List<String> collectionIds) {
      this.collectionIds = collectionIds;
      return this;
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    /**
     * A missing value throws a NullPointerException naming the field. The constructor then repeats
     * the same checks.
     */
    public RemoveCollectionFromFavoritesMutation build() {
      Utils.checkNotNull(collectionIds, "collectionIds == null");
      Utils.checkNotNull(token, "token == null");
      return new RemoveCollectionFromFavoritesMutation(collectionIds, token);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final List<String> collectionIds;

    private final String token;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists collectionIds before token. Being
     * transient, it is skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    Variables(List<String> collectionIds, String token) {
      this.collectionIds = collectionIds;
      this.token = token;
      this.valueMap.put("collectionIds", collectionIds);
      this.valueMap.put("token", token);
    }

    public List<String> collectionIds() {
      return collectionIds;
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // A read-only view over the same map, not a snapshot, so callers cannot change the variables
      // through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Each ID is written as its own list item with the custom scalar type type.CustomType.ID
          // rather than as a plain string, matching $collectionIds:[ID]!. An empty list writes an
          // empty array.
          writer.writeList("collectionIds", new InputFieldWriter.ListWriter() {
            @Override
            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
              for (String $item: collectionIds) {
                listItemWriter.writeCustom(type.CustomType.ID, $item);
              }
            }
          });
          // token goes out as a plain string, matching $token:String! in the query.
          writer.writeString("token", token);
        }
      };
    }
  }

}
