/*
 * Describes a GraphQL mutation that deletes a single list: it sends $id and $token to removeList
 * and reads back that field's __typename and optional success flag. The constructor or Builder
 * null-checks both inputs and stores them in Variables, whose marshaller writes the id as an ID
 * custom scalar and the token as a string. Responses passed to parse go to
 * SimpleOperationResponseParser, which uses Data.Mapper and then RemoveList.Mapper to build
 * immutable result objects. The layout mirrors RemoveCollectionFromFavoritesMutation, except that
 * one ID takes the place of a list.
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
import java.util.Map;

/**
 *  Mutation query to delete a personal list
 */
public final class RemovePersonalListMutation implements Mutation<RemovePersonalListMutation.Data, RemovePersonalListMutation.Data, RemovePersonalListMutation.Variables> {
  /**
   * Opaque constant string, returned as-is by operationId().
   */
  public static final String OPERATION_ID = "3f14b894dd60915fc95a273ba25341b9167cef66edf011fbe4788735401db5b8";

  /**
   * Declares $id as ID! and $token as String!. Both are required, which is what the null checks in
   * the constructor and Builder.build() enforce.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
      "mutation RemovePersonalList($id:ID!, $token:String!) {\n"
          + "  removeList(id: $id, token: $token) {\n"
          + "    __typename\n"
          + "    success\n"
          + "  }\n"
          + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "RemovePersonalList";
    }
  };

  /**
   * Assigned once in the constructor and returned unchanged by variables().
   */
  private final Variables variables;

  /**
   * Both arguments pass through Utils.b before Variables is built.
   */
  public RemovePersonalListMutation(String id, String token) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(token, "token == null");
    this.variables = new Variables(id, token);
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
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Sends the full query text (withQueryDocument true) without automatic persisted queries
   * (false), using the given adapters.
   */
  public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
    return OperationRequestBodyComposer.compose(this, false, true, cacheHeaders);
  }

  /**
   * Identical to the overload above with ScalarTypeAdapters.DEFAULT.
   */
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * The general form; the two overloads above only fix its flags.
   */
  @Override
  public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
      ScalarTypeAdapters cacheHeaders) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, cacheHeaders);
  }

  /**
   * Uses the default scalar adapters and then ends in the same SimpleOperationResponseParser call
   * as every other parse overload.
   */
  public Response<Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters cacheHeaders) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, cacheHeaders);
  }

  public Response<Data> parse(ByteString requestBody) throws IOException {
    return parse(requestBody, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Copies the bytes into a new okio Buffer so they can be read as a BufferedSource.
   */
  public Response<Data> parse(ByteString requestBody, ScalarTypeAdapters cacheHeaders) throws IOException {
    return parse(new Buffer().write(requestBody), cacheHeaders);
  }

  /**
   * Top-level response holder. removeList is null when the server returns no object for that
   * optional field.
   */
  public static class Data implements Operation.Data {
    /**
     * Binds the removeList arguments id and token to the query variables of the same names. The
     * true flag declares the object optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("removeList", "removeList", new UnmodifiableMapBuilder<String, Object>(2)
          .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
          .build())
          .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "token")
          .build())
          .build(), true, Collections.emptyList())
    };

    final RemoveList removeList;

    /**
     * Caches filled on first use. Recomputing them in a race is harmless, because removeList is
     * final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(RemoveList removeList) {
      this.removeList = removeList;
    }

    public RemoveList removeList() {
      return this.removeList;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes null rather than dereferencing an absent removeList.
          writer.writeObject($responseFields[0], removeList != null ? removeList.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "removeList=" + removeList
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
        return ((this.removeList == null) ? (that.removeList == null) : this.removeList.equals(that.removeList));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: a null removeList gives 1 * 1000003 ^ 0 = 1000003; otherwise the child's
      // cached hash is XORed into 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (removeList == null) ? 0 : removeList.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Built once per Data.Mapper and shared across map calls.
       */
      final RemoveList.Mapper removeListFieldMapper = new RemoveList.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader delegates to the nested mapper. A null result still produces a Data
        // whose removeList is null.
        final RemoveList removeList = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RemoveList>() {
          @Override
          public RemoveList read(ResponseReader reader) {
            return removeListFieldMapper.map(reader);
          }
        });
        return new Data(removeList);
      }
    }
  }

  /**
   * Result of removeList. The typename is mandatory; success may be true, false or null.
   */
  public static class RemoveList {
    /**
     * Index order is fixed: 0 is __typename and 1 is success, as used by Mapper and marshaller().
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

    public RemoveList(String __typename, Boolean success) {
      // Rejects a null typename with a NullPointerException carrying this message.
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
        $toString = "RemoveList{"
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
      if (o instanceof RemoveList) {
        RemoveList that = (RemoveList) o;
        // Safe to call equals on __typename directly, since it is non-null by construction;
        // success is compared null-aware.
        return (this.__typename.equals(that.__typename))
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked example: with typename hash t and success false, h = ((1000003 ^ t) * 1000003) ^
      // 1237. With success null the last XOR uses 0 instead, so null and false give different
      // hashes for the same typename.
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

    public static final class Mapper implements ResponseFieldMapper<RemoveList> {
      @Override
      public RemoveList map(ResponseReader reader) {
        // Reads the two fields in $responseFields order, then builds through the checking
        // constructor.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new RemoveList(__typename, success);
      }
    }
  }

  /**
   *  Builder for {@link RemovePersonalListMutation}
   */
  public static final class Builder {
    /**
     * Stays null until id() is called; build() refuses a null value.
     */
    private String id;

    private String token;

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

    /**
     * Each missing value fails here with a NullPointerException that names it, before the
     * constructor runs its own checks.
     */
    public RemovePersonalListMutation build() {
      Utils.checkNotNull(id, "id == null");
      Utils.checkNotNull(token, "token == null");
      return new RemovePersonalListMutation(id, token);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final String id;

    private final String token;

    /**
     * Insertion order puts id before token in valueMap(). The map is transient, so it is left out
     * of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

    Variables(String id, String token) {
      this.id = id;
      this.token = token;
      this.valueMap.put("id", id);
      this.valueMap.put("token", token);
    }

    public String id() {
      return id;
    }

    public String token() {
      return token;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Unmodifiable view of the live map rather than a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The id is written with the custom scalar type type.CustomType.ID to match $id:ID!,
          // while token follows as a plain string.
          writer.writeCustom("id", type.CustomType.ID, id);
          writer.writeString("token", token);
        }
      };
    }
  }

}
