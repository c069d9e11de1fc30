/*
 * Wraps one GraphQL mutation that sets child mode on the server from a token, an enabled flag and
 * a pin, and turns the server's reply into typed objects. A caller builds an instance with the
 * constructor or the Builder, and both check token and pin for null before storing the three
 * values in an immutable Variables. Apollo's OperationRequestBodyComposer then reads
 * queryDocument, operationId and the Variables marshaller to write the request body. The reply
 * goes through SimpleOperationResponseParser, which drives Data.Mapper and then
 * SetChildMode.Mapper over the static $responseFields arrays. The marshallers write a Data back
 * out using those same arrays, so reading and writing share one field list.
 */
package net.privevo.reader.network.model;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import type.CustomType;

public final class SetChildModeMutation implements Mutation<SetChildModeMutation.Data, SetChildModeMutation.Data, SetChildModeMutation.Variables> {
  /**
   * Fixed identifier returned by operationId(); the composer can send it when composeRequestBody
   * is called with autoPersistQueries true.
   */
  public static final String OPERATION_ID = "654253a7910f8452a4904f5d5543a9a753d83616424fea7baa264ae1e7003923";

  /**
   * Minified once, at class load. The names $token, $enabled and $pin must match the keys that
   * Variables writes and the argument map in Data.$responseFields, or the server gets unbound
   * variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SetChildMode($token: String!, $enabled: Boolean!, $pin: String!) {\n"
        + "  setChildMode(token: $token, enabled: $enabled, pin: $pin) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SetChildMode";
    }
  };

  private final SetChildModeMutation.Variables variables;

  /**
   * Variables does no checks of its own, so null token or pin is rejected here; enabled is a
   * primitive and cannot be null.
   */
  public SetChildModeMutation(String token, boolean enabled, String pin) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(pin, "pin == null");
    variables = new SetChildModeMutation.Variables(token, enabled, pin);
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
  public SetChildModeMutation.Data wrapData(SetChildModeMutation.Data data) {
    return data;
  }

  @Override
  public SetChildModeMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SetChildModeMutation.Data> responseFieldMapper() {
    return new SetChildModeMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SetChildModeMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other three parse overloads all end here: a ByteString is first written into an okio
    // Buffer, and a missing adapter set becomes ScalarTypeAdapters.DEFAULT.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SetChildModeMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SetChildModeMutation.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SetChildModeMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // The default body sends the full query text (withQueryDocument true) and does not ask for
    // persisted-query handling (autoPersistQueries false).
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static SetChildModeMutation.Builder builder() {
    return new SetChildModeMutation.Builder();
  }

  /**
   * Fields left unset stay at their defaults: token and pin null, enabled false. build() checks
   * token and pin again, so a missing value fails when the mutation is built rather than when the
   * request is sent.
   */
  public static final class Builder {
    private String token;

    private boolean enabled;

    private String pin;

    Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder enabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public Builder pin(String pin) {
      this.pin = pin;
      return this;
    }

    public SetChildModeMutation build() {
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(pin, "pin == null");
      return new SetChildModeMutation(token, enabled, pin);
    }
  }

  /**
   * Snapshot of the three arguments. It is set once in the constructor and never changed.
   */
  public static final class Variables extends Operation.Variables {
    private final String token;

    private final boolean enabled;

    private final String pin;

    /**
     * A LinkedHashMap keeps insertion order, so valueMap() lists token, enabled and pin in the
     * order the query declares them. The map is transient and is rebuilt only through the
     * constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String token, boolean enabled, String pin) {
      this.token = token;
      this.enabled = enabled;
      this.pin = pin;
      this.valueMap.put("token", token);
      this.valueMap.put("enabled", enabled);
      this.valueMap.put("pin", pin);
    }

    public String token() {
      return token;
    }

    public boolean enabled() {
      return enabled;
    }

    public String pin() {
      return pin;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot change the variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes each variable under the same name as its $ variable in QUERY_DOCUMENT; the composer
      // uses this for the request's variables object.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("token", token);
          writer.writeBoolean("enabled", enabled);
          writer.writeString("pin", pin);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * One entry describing the setChildMode field. Its argument map points each argument at a
     * Variable of the same name, and the true flag marks the field optional, so the reply may hold
     * null for it.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("setChildMode", "setChildMode", new UnmodifiableMapBuilder<String, Object>(3)
          .put("token", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "token")
            .build())
          .put("enabled", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "enabled")
            .build())
          .put("pin", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "pin")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for the optional setChildMode field.
     */
    final SetChildMode setChildMode;

    /**
     * Lazy caches for toString and hashCode. They are volatile so a value computed on one thread
     * is visible on others. Because setChildMode is final, a race only recomputes the same value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(SetChildMode setChildMode) {
      this.setChildMode = setChildMode;
    }

    public SetChildMode setChildMode() {
      return this.setChildMode;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // With setChildMode null, a null marshaller is passed, so the writer records the field
          // as null.
          writer.writeObject($responseFields[0], setChildMode != null ? setChildMode.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "setChildMode=" + setChildMode
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SetChildModeMutation.Data) {
        SetChildModeMutation.Data that = (SetChildModeMutation.Data) o;
        // Null-safe comparison: two Data objects with null setChildMode are equal.
        return ((this.setChildMode == null) ? (that.setChildMode == null) : this.setChildMode.equals(that.setChildMode));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash is stored before the flag is set, so a thread that sees the flag true also sees
      // the stored hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        // With setChildMode null this gives 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (setChildMode == null) ? 0 : setChildMode.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * One child mapper per Data.Mapper, reused on every map call.
       */
      final SetChildMode.Mapper setChildModeFieldMapper = new SetChildMode.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner ObjectReader hands the nested object's reader to the child mapper, which reads
        // __typename and success from it.
        final SetChildMode setChildMode = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SetChildMode>() {
          @Override
          public SetChildMode read(ResponseReader reader) {
            return setChildModeFieldMapper.map(reader);
          }
        });
        return new Data(setChildMode);
      }
    }
  }

  public static class SetChildMode {
    /**
     * __typename is required (optional false) and success is optional; SetChildMode.Mapper reads
     * the fields in this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("success", "success", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Boolean success;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SetChildMode(String __typename, Boolean success) {
      // A reply without __typename fails here, while success may stay null.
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
          // A null success is passed through, so the writer emits null for it.
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SetChildMode{"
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
      if (o instanceof SetChildModeMutation.SetChildMode) {
        SetChildModeMutation.SetChildMode that = (SetChildModeMutation.SetChildMode) o;
        // The constructor rejects a null __typename, so equals can call it directly; success needs
        // the null-safe comparison.
        return this.__typename.equals(that.__typename)
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Worked trace: h starts at 1, becomes 1000003 after this multiply, is XORed with the
        // __typename hash, multiplied by 1000003 again with int overflow wrapping, then XORed with
        // the Boolean hash (1231 for true, 1237 for false, 0 for null).
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (success == null) ? 0 : success.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SetChildMode> {

      @Override
      public SetChildMode map(ResponseReader reader) {
        // Reads use the field descriptions above; a null __typename makes the constructor call
        // below fail.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new SetChildMode(__typename, success);
      }
    }
  }
}
