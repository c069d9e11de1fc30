/*
 * Defines the OpenBook GraphQL mutation for the Apollo client: it holds the request variables,
 * supplies the minified document and operation id, and turns the server's JSON reply into typed
 * objects. A caller creates an instance through the constructor or the Builder, which fill one
 * immutable Variables object. The client sends that object through variables() and
 * composeRequestBody. parse or responseFieldMapper then reads the reply through Data.Mapper and
 * OpenBook.Mapper into a Data holding a nullable OpenBook with its __typename and success flag.
 * Data and OpenBook have final fields and cache toString and hashCode lazily.
 */
package net.privevo.reader.network.model;

import okio.BufferedSource;
import okio.Buffer;
import okio.ByteString;

import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

import type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OpenBookMutation implements Mutation<OpenBookMutation.Data, OpenBookMutation.Data, OpenBookMutation.Variables> {
    /**
     * operationId() returns this value, and the request body composer can send it in place of the
     * document text when persistQuery is true.
     */
    public static final String OPERATION_ID = "19574169709e6a1f6714b0ffe5a192df46845de7f04a0950adecfe263ca7b944";
    /**
     * Minified once at class load. The fields named here (openBook with __typename and success)
     * must stay in step with the Data and OpenBook field arrays, because the mappers read exactly
     * those fields.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation OpenBook($bookId: ID!, $token: String!, $timestamp: DateTime) {\n"
            + "  openBook(bookId: $bookId, token: $token, timestamp: $timestamp) {\n"
            + "    __typename\n"
            + "    success\n"
            + "  }\n"
            + "}");

    /**
     * One shared instance, returned by name(), so every OpenBookMutation reports the name
     * "OpenBook".
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "OpenBook";
        }
    };

    /**
     * Set once in the constructor. It carries both the typed argument values and the map form the
     * client puts into the request.
     */
    private final Variables variables;

    /**
     * All three arguments are required non-null. A missing timestamp is passed as an absent
     * Input, never as null.
     */
    public OpenBookMutation(String bookId, String token, Input<Object> timestamp) {
        Utils.checkNotNull(bookId, "bookId == null");
        Utils.checkNotNull(token, "token == null");
        Utils.checkNotNull(timestamp, "timestamp == null");
        // The null checks come first, so Variables and its marshaller can read timestamp.defined
        // without guarding against a null Input.
        this.variables = new Variables(bookId, token, timestamp);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public Data wrapData(Data data) {
        // Data is both the raw and the wrapped result type, so wrapping returns the same object
        // unchanged.
        return data;
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper on every call, each with its own OpenBook.Mapper.
        return new Data.Mapper();
    }

    @Override
    public ByteString composeRequestBody(boolean persistQuery, boolean sendQueryDocument, ScalarTypeAdapters cacheHeaders) {
        // Delegates to Apollo's composer. persistQuery and sendQueryDocument choose whether the
        // operation id, the document text or both go into the body. The ScalarTypeAdapters
        // argument converts the custom ID and DateTime variables.
        return OperationRequestBodyComposer.compose(this, persistQuery, sendQueryDocument, cacheHeaders);
    }

    public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
        // Uses the defaults for a plain request: no persisted query, and the full document text is
        // included.
        return OperationRequestBodyComposer.compose(this, false, true, cacheHeaders);
    }

    public ByteString composeRequestBody() {
        // As the one-argument overload, but with Apollo's default scalar adapters for ID and
        // DateTime.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(BufferedSource bufferedSource, ScalarTypeAdapters cacheHeaders) throws IOException {
        // Reads a complete JSON reply from the source, using this operation's
        // responseFieldMapper() to build Data. It throws IOException when the source cannot be
        // read.
        return SimpleOperationResponseParser.parse(bufferedSource, this, cacheHeaders);
    }

    public Response<Data> parse(BufferedSource bufferedSource) throws IOException {
        return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString requestBody, ScalarTypeAdapters cacheHeaders) throws IOException {
        // Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
        // parsing.
        return parse(new Buffer().write(requestBody), cacheHeaders);
    }

    public Response<Data> parse(ByteString requestBody) throws IOException {
        return parse(requestBody, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * A mutable collector for the constructor arguments; one Builder should not be shared across
     * threads. bookId and token start null and must be set before build(). timestamp starts
     * absent, so it is left out of the request unless one of its setters is called.
     */
    public static final class Builder {
        private String bookId;
        private String token;
        private Input<Object> timestamp = Input.absent();

        Builder() {
        }

        public Builder bookId(String bookId) {
            this.bookId = bookId;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        /**
         * Wraps the raw value itself. Use timestampInput to hand over a prepared Input,
         * absent or defined.
         */
        public Builder timestamp(Object timestamp) {
            // Input.optional turns null into an absent Input, so timestamp(null) drops the
            // variable rather than sending an explicit null.
            this.timestamp = Input.optional(timestamp);
            return this;
        }

        public Builder timestampInput(Input<Object> timestamp) {
            // Unlike timestamp(Object), this keeps a defined Input that holds null, which makes
            // the request carry timestamp as an explicit null.
            this.timestamp = Utils.checkNotNull(timestamp, "timestamp == null");
            return this;
        }

        public OpenBookMutation build() {
            // Throws NullPointerException when bookId or token was never set. timestamp needs no
            // check here: it defaults to absent, and timestampInput rejects null.
            Utils.checkNotNull(this.bookId, "bookId == null");
            Utils.checkNotNull(this.token, "token == null");
            return new OpenBookMutation(this.bookId, this.token, this.timestamp);
        }
    }

    /**
     * An immutable snapshot of the arguments, held in two forms: the typed fields, and valueMap,
     * whose insertion order is bookId, token, timestamp.
     */
    public static final class Variables extends Operation.Variables {
        private final transient Map<String, Object> valueMap;
        private final String bookId;
        private final String token;
        private final Input<Object> timestamp;

        Variables(String bookId, String token, Input<Object> timestamp) {
            this.valueMap = new LinkedHashMap<>();
            this.bookId = bookId;
            this.token = token;
            this.timestamp = timestamp;
            this.valueMap.put("bookId", bookId);
            this.valueMap.put("token", token);
            // An absent timestamp adds no key at all, while a defined one adds it even when its
            // value is null. Example: builder().bookId("b").token("t").build() yields the
            // two-entry map {bookId=b, token=t}.
            if (timestamp.defined) {
                this.valueMap.put("timestamp", timestamp.value);
            }
        }

        public String bookId() {
            return this.bookId;
        }

        public String token() {
            return this.token;
        }

        public Input<Object> timestamp() {
            return this.timestamp;
        }

        @Override
        public Map<String, Object> valueMap() {
            // A read-only view over the internal map, so callers cannot add or remove variables.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // bookId is written through the ID custom scalar adapter, and token as a plain
                    // string.
                    inputFieldWriter.writeCustom("bookId", CustomType.ID, Variables.this.bookId);
                    inputFieldWriter.writeString("token", Variables.this.token);
                    // Follows the same rule as valueMap: timestamp is written through the DateTime
                    // adapter only when defined, and a defined null is written as null.
                    if (Variables.this.timestamp.defined) {
                        inputFieldWriter.writeCustom("timestamp", CustomType.DATETIME, Variables.this.timestamp.value != null ? Variables.this.timestamp.value : null);
                    }
                }
            };
        }
    }

    /**
     * The root of the reply: a single openBook object, which may be null.
     */
    public static class Data implements Operation.Data {
        /**
         * A single entry: the openBook field, whose bookId, token and timestamp arguments each
         * point to the operation variable of the same name. The true flag marks the field as
         * nullable. The marshaller and the Mapper both use index 0.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forObject("openBook", "openBook", new UnmodifiableMapBuilder<String, Object>(3).put("bookId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "bookId").build()).put("token", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "token").build()).put("timestamp", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "timestamp").build()).build(), true, Collections.emptyList())};
        final OpenBook openBook;
        /**
         * Lazy caches for toString and hashCode. volatile lets a value written by one thread be
         * seen by others. A race only computes the same value twice, because openBook is final.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(OpenBook openBook) {
            this.openBook = openBook;
        }

        public OpenBook openBook() {
            return this.openBook;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // A null openBook writes the field as null instead of calling a nested
                    // marshaller.
                    responseWriter.writeObject(Data.$responseFields[0], Data.this.openBook != null ? Data.this.openBook.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{openBook=" + this.openBook + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                // Two Data are equal when both openBook values are null or when they are equal. A
                // null on only one side makes them unequal.
                if (this.openBook == null) {
                    if (data.openBook == null) {
                        return true;
                    }
                } else if (this.openBook.equals(data.openBook)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Example: with openBook null the result is 1000003 ^ 0 = 1000003.
                this.$hashCode = (1 * 1000003) ^ (this.openBook == null ? 0 : this.openBook.hashCode());
                // The flag is set after the value, so any thread that sees the flag as true also
                // sees the stored hash.
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Mapper and reused for every map call.
             */
            final OpenBook.Mapper openBookFieldMapper = new OpenBook.Mapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // readObject gives null when openBook is null in the reply. Otherwise it passes a
                // reader positioned on that object to the nested OpenBook.Mapper.
                return new Data(responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<OpenBook>() {
                    @Override
                    public OpenBook read(ResponseReader responseReader) {
                        return Mapper.this.openBookFieldMapper.map(responseReader);
                    }
                }));
            }
        }
    }

    /**
     * The mutation's result object: __typename is required, and success may be null.
     */
    public static class OpenBook {
        /**
         * Order matters: index 0 is __typename and index 1 is success. The marshaller and the
         * Mapper use these indices, and only success is marked optional.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("success", "success", null, true, Collections.emptyList())};
        final String __typename;
        final Boolean success;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public OpenBook(String typename, Boolean success) {
            // Throws NullPointerException if the reply lacks __typename.
            this.__typename = Utils.checkNotNull(typename, "__typename == null");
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
                    responseWriter.writeString(OpenBook.$responseFields[0], OpenBook.this.__typename);
                    responseWriter.writeBoolean(OpenBook.$responseFields[1], OpenBook.this.success);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "OpenBook{__typename=" + this.__typename + ", success=" + this.success + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof OpenBook) {
                OpenBook openBook = (OpenBook) obj;
                // __typename is compared directly because it is never null. success is compared
                // null-safely, so two null flags count as equal.
                return this.__typename.equals(openBook.__typename) && (this.success == null ? openBook.success == null : this.success.equals(openBook.success));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                this.$hashCode = (1 * 1000003) ^ this.__typename.hashCode();
                // Chains both fields: ((1000003 ^ typenameHash) * 1000003) ^ successHash. A null
                // success contributes 0.
                this.$hashCode = (this.$hashCode * 1000003) ^ (this.success == null ? 0 : this.success.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<OpenBook> {
            @Override
            public OpenBook map(ResponseReader responseReader) {
                // Reads __typename first, then success. A null success stays null, while a null
                // __typename makes the constructor throw.
                return new OpenBook(responseReader.readString(OpenBook.$responseFields[0]), responseReader.readBoolean(OpenBook.$responseFields[1]));
            }
        }
    }
}
