/*
 * Builds the GraphQL mutation that sets a child-mode PIN for a token, then turns the server's
 * reply into typed objects. A caller builds the operation either with the constructor or through
 * Builder. Both paths reject a null token or pin and keep the values in an immutable Variables
 * object. Apollo calls composeRequestBody to serialise the document and Variables, and parse runs
 * the reply through Data.Mapper, which hands the nested object to SetChildModePin.Mapper. Data and
 * SetChildModePin are value objects whose marshallers write the same fields, in the same order,
 * that their mappers read.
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

public final class SetChildModePinMutation implements Mutation<SetChildModePinMutation.Data, SetChildModePinMutation.Data, SetChildModePinMutation.Variables> {
  /**
   * Opaque identifier returned by operationId(); it is a constant, so every instance reports the
   * same value.
   */
  public static final String OPERATION_ID = "13286d8a8a8ce39cc1fe963ef238f6f818fe4650c5e4229cd167de5a6f3939b6";

  /**
   * The document is compacted once, when the class loads; the names $token and $pin must match the
   * keys written by Variables and the variableName entries in Data.$responseFields.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation SetChildModePin($token: String!, $pin: String!) {\n"
        + "  setChildModePin(token: $token, pin: $pin) {\n"
        + "    __typename\n"
        + "    success\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared instance, returned by name(); its string matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "SetChildModePin";
    }
  };

  private final SetChildModePinMutation.Variables variables;

  /**
   * Utils.checkNotNull throws on a null token or pin, so Variables never holds nulls; nothing else
   * is checked, so an empty PIN passes through unchanged.
   */
  public SetChildModePinMutation(String token, String pin) {
    Utils.checkNotNull(token, "token == null");
    Utils.checkNotNull(pin, "pin == null");
    variables = new SetChildModePinMutation.Variables(token, pin);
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
  public SetChildModePinMutation.Data wrapData(SetChildModePinMutation.Data data) {
    return data;
  }

  @Override
  public SetChildModePinMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<SetChildModePinMutation.Data> responseFieldMapper() {
    return new SetChildModePinMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<SetChildModePinMutation.Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<SetChildModePinMutation.Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can do the parsing.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<SetChildModePinMutation.Data> parse(BufferedSource source) throws IOException {
    // ScalarTypeAdapters.DEFAULT is used when the caller supplies no adapters.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<SetChildModePinMutation.Data> parse(ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
    // Behaves like the three-argument overload called with autoPersistQueries false and
    // withQueryDocument true, so the full query document is sent.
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

  /**
   * Starting point for fluent construction; build() applies the same null checks as the
   * constructor.
   */
  public static SetChildModePinMutation.Builder builder() {
    return new SetChildModePinMutation.Builder();
  }

  public static final class Builder {
    private String token;

    private String pin;

    Builder() {
    }

    public Builder token(String token) {
      this.token = token;
      return this;
    }

    public Builder pin(String pin) {
      this.pin = pin;
      return this;
    }

    /**
     * Unset fields stay null, so calling build() before both token(...) and pin(...) throws
     * instead of creating a request with missing variables.
     */
    public SetChildModePinMutation build() {
      Utils.checkNotNull(token, "token == null");
      Utils.checkNotNull(pin, "pin == null");
      return new SetChildModePinMutation(token, pin);
    }
  }

  /**
   * Holds the two request variables; both the map and the marshaller expose them under the names
   * "token" and "pin" used in QUERY_DOCUMENT.
   */
  public static final class Variables extends Operation.Variables {
    private final String token;

    private final String pin;

    /**
     * Insertion-ordered, so iteration yields token before pin; transient keeps it out of Java
     * serialisation of this object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String token, String pin) {
      this.token = token;
      this.pin = pin;
      this.valueMap.put("token", token);
      this.valueMap.put("pin", pin);
    }

    public String token() {
      return token;
    }

    public String pin() {
      return pin;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot change the variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("token", token);
          writer.writeString("pin", pin);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single top-level field. Its argument map binds the token and pin arguments to the
     * variables of the same names. The true flag marks the field optional, so setChildModePin can
     * be null in a reply.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("setChildModePin", "setChildModePin", new UnmodifiableMapBuilder<String, Object>(2)
          .put("token", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "token")
            .build())
          .put("pin", new UnmodifiableMapBuilder<String, Object>(2)
            .put("kind", "Variable")
            .put("variableName", "pin")
            .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final SetChildModePin setChildModePin;

    /**
     * Lazily filled caches. If two threads race, both compute the same value from the final
     * fields, and volatile makes the written value visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag, so a computed hash of 0 still counts as cached.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(SetChildModePin setChildModePin) {
      this.setChildModePin = setChildModePin;
    }

    public SetChildModePin setChildModePin() {
      return this.setChildModePin;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as null without calling its marshaller.
          writer.writeObject($responseFields[0], setChildModePin != null ? setChildModePin.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "setChildModePin=" + setChildModePin
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SetChildModePinMutation.Data) {
        SetChildModePinMutation.Data that = (SetChildModePinMutation.Data) o;
        return ((this.setChildModePin == null) ? (that.setChildModePin == null) : this.setChildModePin.equals(that.setChildModePin));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with setChildModePin null, h becomes 1 * 1000003 = 1000003; XOR with 0 leaves
      // 1000003, and that value is cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (setChildModePin == null) ? 0 : setChildModePin.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once for each Data.Mapper and reused for every nested object it reads.
       */
      final SetChildModePin.Mapper setChildModePinFieldMapper = new SetChildModePin.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readObject gives the callback a reader scoped to the setChildModePin object, and the
        // nested mapper converts that object.
        final SetChildModePin setChildModePin = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<SetChildModePin>() {
          @Override
          public SetChildModePin read(ResponseReader reader) {
            return setChildModePinFieldMapper.map(reader);
          }
        });
        return new Data(setChildModePin);
      }
    }
  }

  public static class SetChildModePin {
    /**
     * __typename is required (false means not optional) while success is optional, so a reply may
     * leave success out or set it to null.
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

    public SetChildModePin(String __typename, Boolean success) {
      // Only __typename is checked for null; a null success is kept as null, so callers must tell
      // null apart from false.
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
          // Writes the fields in the same order, with the same descriptors, as Mapper reads them.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], success);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SetChildModePin{"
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
      if (o instanceof SetChildModePinMutation.SetChildModePin) {
        SetChildModePinMutation.SetChildModePin that = (SetChildModePinMutation.SetChildModePin) o;
        // __typename is compared directly because the constructor guarantees it is non-null;
        // success uses a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by multiplying by 1000003, which wraps silently on int overflow,
        // and then XOR-ing in that field's hash; a null success contributes 0.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (success == null) ? 0 : success.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<SetChildModePin> {

      @Override
      public SetChildModePin map(ResponseReader reader) {
        // Fields are read by their position in $responseFields, so reordering that array changes
        // which descriptor each read uses.
        final String __typename = reader.readString($responseFields[0]);
        final Boolean success = reader.readBoolean($responseFields[1]);
        return new SetChildModePin(__typename, success);
      }
    }
  }
}
