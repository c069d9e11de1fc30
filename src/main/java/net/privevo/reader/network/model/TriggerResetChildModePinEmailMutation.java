/*
 * Defines the triggerResetPinEmail GraphQL mutation, which takes a single optional token and reads
 * back an object with __typename and a nullable success flag. Builder.build passes the token to
 * the constructor, which freezes it into Variables. Variables then supplies both a name-to-value
 * map and the JSON writer for the request body. parse reads the reply through Data.Mapper and
 * TriggerResetPinEmail.Mapper, and each result object has a marshaller that writes the same fields
 * back out.
 */
package net.privevo.reader.network.model;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import com.apollographql.apollo.api.Input;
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

public final class TriggerResetChildModePinEmailMutation implements Mutation<TriggerResetChildModePinEmailMutation.Data, TriggerResetChildModePinEmailMutation.Data, TriggerResetChildModePinEmailMutation.Variables> {
    /**
     * Returned by operationId(); the request composer can send it in place of QUERY_DOCUMENT when
     * auto-persisting is requested, so it belongs to this document text.
     */
    public static final String OPERATION_ID = "e3cc27bf9a7b5587d5f6ea673f8be754c278bff62e59d84f4068cabf44aba0b9";

    /**
     * token is declared as a nullable String, which fits it being an Input that may be absent or
     * null.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation TriggerResetChildModePinEmail($token: String) {\n"
                    + "  triggerResetPinEmail(token: $token) {\n"
                    + "    __typename\n"
                    + "    success\n"
                    + "  }\n"
                    + "}"
    );

    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "TriggerResetChildModePinEmail";
        }
    };

    private final Variables variables;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only the Input wrapper itself must be non-null; an absent wrapper sends no token at all.
     */
    public TriggerResetChildModePinEmailMutation(Input<String> token) {
        Utils.checkNotNull(token, "token == null");
        this.variables = new Variables(token);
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
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper is returned per call; it creates the TriggerResetPinEmail mapper it uses
        // for the nested object.
        return new Data.Mapper();
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    public ByteString composeRequestBody() {
        // Defaults to sending the full document without auto-persisting, using the default scalar
        // adapters.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Wraps the bytes in an okio Buffer so that both ByteString overloads parse through the
        // BufferedSource path.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The reply is decoded into Data through responseFieldMapper(); the adapters should match
        // those used to compose the request.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    public static class Data implements Operation.Data {
        /**
         * The token argument is a reference to the token variable, not a literal value. The true
         * flag marks the field optional, so triggerResetPinEmail may be null.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("triggerResetPinEmail", "triggerResetPinEmail", new UnmodifiableMapBuilder<String, Object>(1).put("token", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "token").build()).build(), true, Collections.emptyList())
        };
        final TriggerResetPinEmail triggerResetPinEmail;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(TriggerResetPinEmail triggerResetPinEmail) {
            // Null is accepted, matching the optional field.
            this.triggerResetPinEmail = triggerResetPinEmail;
        }

        public TriggerResetPinEmail triggerResetPinEmail() {
            return this.triggerResetPinEmail;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseFieldMarshaller triggerResetPinEmailMarshaller;
                    ResponseField responseField = $responseFields[0];
                    if (Data.this.triggerResetPinEmail != null) {
                        triggerResetPinEmailMarshaller = Data.this.triggerResetPinEmail.marshaller();
                    } else {
                        // With a null marshaller, writeObject writes the field as a JSON null.
                        triggerResetPinEmailMarshaller = null;
                    }
                    responseWriter.writeObject(responseField, triggerResetPinEmailMarshaller);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{triggerResetPinEmail=" + this.triggerResetPinEmail + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                TriggerResetPinEmail triggerResetPinEmail = this.triggerResetPinEmail;
                TriggerResetPinEmail triggerResetPinEmail2 = ((Data) obj).triggerResetPinEmail;
                // Equal when both sides are null, or when both objects are equal.
                return triggerResetPinEmail == null ? triggerResetPinEmail2 == null : triggerResetPinEmail.equals(triggerResetPinEmail2);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                TriggerResetPinEmail triggerResetPinEmail = this.triggerResetPinEmail;
                // A null field hashes to 1000003; otherwise that value is XORed with the nested
                // object's hash.
                this.$hashCode = (triggerResetPinEmail == null ? 0 : triggerResetPinEmail.hashCode()) ^ 1000003;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final TriggerResetPinEmail.Mapper triggerResetPinEmailFieldMapper = new TriggerResetPinEmail.Mapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // The mapper reads the nested object through the shared TriggerResetPinEmail
                // mapper, and the readObject result, null included, is stored in Data.
                return new Data(responseReader.readObject($responseFields[0], new ResponseReader.ObjectReader<TriggerResetPinEmail>() {
                    @Override
                    public TriggerResetPinEmail read(ResponseReader reader) {
                        return Mapper.this.triggerResetPinEmailFieldMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * The mutation's result object. __typename is required, while success may be null because its
     * response field is optional.
     */
    public static class TriggerResetPinEmail {
        /**
         * Index 0 is __typename (required) and index 1 is success (optional). Mapper and
         * marshaller both rely on this order.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("success", "success", null, true, Collections.emptyList())};
        final String __typename;
        /**
         * A Boolean rather than a boolean, so a missing or null success in the reply stays null
         * instead of becoming false.
         */
        final Boolean success;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public TriggerResetPinEmail(String __typename, Boolean success) {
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
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString($responseFields[0], TriggerResetPinEmail.this.__typename);
                    // A null success is written back as a JSON null, the same form it was read
                    // from.
                    responseWriter.writeBoolean($responseFields[1], TriggerResetPinEmail.this.success);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "TriggerResetPinEmail{__typename=" + this.__typename + ", success=" + this.success + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof TriggerResetPinEmail) {
                TriggerResetPinEmail triggerResetPinEmail = (TriggerResetPinEmail) obj;
                // Objects with different __typename values are never equal. Otherwise success
                // decides equality, null-safely, so two null values match.
                if (this.__typename.equals(triggerResetPinEmail.__typename)) {
                    Boolean bool = this.success;
                    Boolean bool2 = triggerResetPinEmail.success;
                    return bool == null ? bool2 == null : bool.equals(bool2);
                }
                return false;
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Same combining scheme as the other result classes; a null success adds 0, so the
                // hash is then (typename hash ^ 1000003) * 1000003.
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                Boolean bool = this.success;
                this.$hashCode = hashCode ^ (bool == null ? 0 : bool.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<TriggerResetPinEmail> {
            @Override
            public TriggerResetPinEmail map(ResponseReader responseReader) {
                // Reads __typename and then success from the same object; a missing __typename
                // fails the null check in the constructor.
                return new TriggerResetPinEmail(responseReader.readString($responseFields[0]), responseReader.readBoolean($responseFields[1]));
            }
        }
    }

    public static final class Builder {
        /**
         * Starts absent, so building without setting a token sends no token variable.
         */
        private Input<String> token = Input.absent();
        Builder() {
        }

        public Builder token(String token) {
            // Input.optional maps a null token to absent, so token(null) omits the variable
            // instead of sending null.
            this.token = Input.optional(token);
            return this;
        }

        public Builder tokenInput(Input<String> token) {
            // The Input is kept as given, so a defined-null Input from here sends an explicit JSON
            // null.
            this.token = Utils.checkNotNull(token, "token == null");
            return this;
        }

        public TriggerResetChildModePinEmailMutation build() {
            // No checks are needed because the token is optional and the field is never a null
            // Input.
            return new TriggerResetChildModePinEmailMutation(this.token);
        }
    }

    public static final class Variables extends Operation.Variables {
        private final Input<String> token;
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        Variables(Input<String> token) {
            this.token = token;
            // The key is added only for a defined Input, so valueMap is either empty or holds the
            // single key token.
            if (token.defined) {
                valueMap.put("token", token.value);
            }
        }

        public Input<String> token() {
            return this.token;
        }

        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // Matches the constructor: an absent token writes nothing, while a defined
                    // null writes "token": null.
                    if (Variables.this.token.defined) {
                        inputFieldWriter.writeString("token", Variables.this.token.value);
                    }
                }
            };
        }
    }
}
