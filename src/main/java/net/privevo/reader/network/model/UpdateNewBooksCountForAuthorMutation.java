/*
 * Builds and runs a GraphQL mutation for the Apollo runtime that sends an id and a token to
 * updateNewBooksCountForAuthor and reads back its __typename and a nullable success flag. Callers
 * create it through the constructor or Builder, both of which reject a null id or token, and the
 * resulting Variables marshals id as the custom ID scalar and token as a plain string.
 * OperationRequestBodyComposer receives the whole operation to build the request body. All four
 * parse overloads end in SimpleOperationResponseParser, which is handed this operation and so
 * reaches Data.Mapper and then UpdateNewBooksCountForAuthor.Mapper, both driven by their static
 * $responseFields arrays. Data and the result object each cache their toString and hashCode after
 * first use.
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

import type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateNewBooksCountForAuthorMutation implements Mutation<UpdateNewBooksCountForAuthorMutation.Data, UpdateNewBooksCountForAuthorMutation.Data, UpdateNewBooksCountForAuthorMutation.Variables> {
    /**
     * Fixed identifier returned by operationId(); it is a literal and is not derived from
     * QUERY_DOCUMENT here, so editing the query text leaves it unchanged.
     */
    public static final String OPERATION_ID = "204f730539cdb382afa1e294ed54c0e8da4550254bea45bfe3880577b8ad6a60";

    /**
     * Minified once at class load; both variables are declared non-null (ID! and String!),
     * matching the null checks in the constructor and Builder, and the selection asks for exactly
     * the two fields that $responseFields in UpdateNewBooksCountForAuthor reads.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation UpdateNewBooksCountForAuthor($id:ID!, $token:String!) {\n" +
            "  updateNewBooksCountForAuthor(id: $id, token: $token) {\n" +
            "    __typename\n" +
            "    success\n" +
            "  }\n" +
            "}");

    /**
     * One shared anonymous instance, so name() returns the same object and string for every
     * operation of this class.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UpdateNewBooksCountForAuthor";
        }
    };

    /**
     * Set once in the constructor and never replaced; it is the only per-instance state of the
     * operation.
     */
    private final Variables variables;

    /**
     * Both values go through Utils.b before Variables is built. Variables does no checking of its
     * own.
     */
    public UpdateNewBooksCountForAuthorMutation(String id, String token) {
        // Each check throws with its message on null, so any constructed operation holds a
        // non-null id and token.
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(token, "token == null");
        variables = new Variables(id, token);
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
        // Returns a fresh mapper on every call, and each Data.Mapper in turn creates its own child
        // mapper for the nested object.
        return new Data.Mapper();
    }

    @Override
    public Data wrapData(Data data) {
        // Data is both the raw and the wrapped type here, so parsed data is passed through
        // unchanged.
        return data;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters cacheHeaders) {
        // Delegates entirely to the composer, passing this operation and the three arguments
        // unchanged.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, cacheHeaders);
    }

    /**
     * Defaults to sending the operation id rather than the query text, with ScalarTypeAdapters.DEFAULT as cache
     * headers.
     */
    public ByteString composeRequestBody() {
        // Uses fixed flags: autoPersistQueries is false and withQueryDocument is true, so the
        // composer is asked to include QUERY_DOCUMENT in the body.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
        // Same fixed flags as the no-argument overload, but with the caller's adapters, which then
        // encode the custom ID scalar.
        return OperationRequestBodyComposer.compose(this, false, true, cacheHeaders);
    }

    public Response<Data> parse(BufferedSource bufferedSource) throws IOException {
        return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString requestBody) throws IOException {
        return parse(requestBody, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Turns the body into a BufferedSource through Buffer.K1, so every parse overload ends in SimpleOperationResponseParser.parse.
     */
    public Response<Data> parse(ByteString requestBody, ScalarTypeAdapters cacheHeaders) throws IOException {
        // Copies the whole ByteString into a new okio Buffer, which is a BufferedSource, so this
        // overload can reuse the source-based path.
        return parse(new Buffer().write(requestBody), cacheHeaders);
    }

    public Response<Data> parse(BufferedSource bufferedSource, ScalarTypeAdapters cacheHeaders) throws IOException {
        // Single exit point of every parse overload; the parser gets this operation so it can
        // obtain responseFieldMapper() and wrapData().
        return SimpleOperationResponseParser.parse(bufferedSource, this, cacheHeaders);
    }

    /**
     * Mutable collector with no checks in its setters; values can be set in any order or
     * overwritten, and nulls are only rejected in build().
     */
    public static final class Builder {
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

        public UpdateNewBooksCountForAuthorMutation build() {
            // A missing id or token fails here with the same message the constructor would use.
            Utils.checkNotNull(id, "id == null");
            Utils.checkNotNull(token, "token == null");
            return new UpdateNewBooksCountForAuthorMutation(id, token);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The only root field: its response key, its arguments bound to the $id and $token
         * variables, and true marking the object as optional; both the marshaller and the Mapper
         * read it by index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("updateNewBooksCountForAuthor", "updateNewBooksCountForAuthor", new UnmodifiableMapBuilder<String, Object>(2).put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build()).put("token", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "token").build()).build(), true, Collections.emptyList())
        };

        /**
         * May be null, because the root field is declared optional in $responseFields.
         */
        final UpdateNewBooksCountForAuthor updateNewBooksCountForAuthor;

        /**
         * Lazily filled caches; volatile makes a value written by one thread visible to others,
         * and a racing recompute yields the same value since the inputs are final.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Separate flag because 0 is a legitimate hash value and cannot mark the cache as empty.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(UpdateNewBooksCountForAuthor updateNewBooksCountForAuthor) {
            this.updateNewBooksCountForAuthor = updateNewBooksCountForAuthor;
        }

        public UpdateNewBooksCountForAuthor updateNewBooksCountForAuthor() {
            return this.updateNewBooksCountForAuthor;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseWriter responseWriter2 = responseWriter;
                    ResponseField responseField = Data.$responseFields[0];
                    // A null child is written as a null object rather than calling marshaller() on
                    // it.
                    responseWriter2.writeObject(responseField, Data.this.updateNewBooksCountForAuthor != null ? Data.this.updateNewBooksCountForAuthor.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // For example, with a child whose success is true this becomes
                // Data{updateNewBooksCountForAuthor=UpdateNewBooksCountForAuthor{__typename=...,
                // success=true}}.
                this.$toString = "Data{updateNewBooksCountForAuthor=" + this.updateNewBooksCountForAuthor + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data data = (Data) o;
                UpdateNewBooksCountForAuthor updateNewBooksCountForAuthor = this.updateNewBooksCountForAuthor;
                UpdateNewBooksCountForAuthor updateNewBooksCountForAuthor2 = data.updateNewBooksCountForAuthor;
                // Null-safe comparison, so two Data objects that both hold a null child are equal.
                return updateNewBooksCountForAuthor == null ? updateNewBooksCountForAuthor2 == null : updateNewBooksCountForAuthor.equals(updateNewBooksCountForAuthor2);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (! this.$hashCodeMemoized) {
                // Starts at 1, multiplies by 1000003 and XORs in the child's hash, using 0 for
                // null; a null child therefore gives 1000003.
                int h = 1;
                h *= 1000003;
                UpdateNewBooksCountForAuthor updateNewBooksCountForAuthor = this.updateNewBooksCountForAuthor;
                h ^= updateNewBooksCountForAuthor == null ? 0 : updateNewBooksCountForAuthor.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for every nested read this mapper performs.
             */
            final UpdateNewBooksCountForAuthor.Mapper updateNewBooksCountForAuthorFieldMapper = new UpdateNewBooksCountForAuthor.Mapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // The nested object is read with the shared child mapper, and whatever it yields,
                // possibly null, is wrapped in a new Data.
                UpdateNewBooksCountForAuthor updateNewBooksCountForAuthor = responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<UpdateNewBooksCountForAuthor>() {
                    @Override
                    public UpdateNewBooksCountForAuthor read(ResponseReader reader) {
                        return updateNewBooksCountForAuthorFieldMapper.map(reader);
                    }
                });
                return new Data(updateNewBooksCountForAuthor);
            }
        }
    }

    public static class UpdateNewBooksCountForAuthor {
        /**
         * __typename is declared required (false) and success optional (true); the marshaller and
         * Mapper use indexes 0 and 1, so the array order must stay in step with them.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forBoolean("success", "success", null, true, Collections.emptyList())
        };

        /**
         * Never null because the constructor rejects null; equals and hashCode dereference it
         * directly and rely on that.
         */
        final String __typename;

        /**
         * Boxed so that a null success from the response stays distinct from false.
         */
        final Boolean success;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public UpdateNewBooksCountForAuthor(String __typename, Boolean success) {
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
                    ResponseField[] arrayOfResponseField = $responseFields;
                    responseWriter.writeString(arrayOfResponseField[0], UpdateNewBooksCountForAuthor.this.__typename);
                    // Writes happen in the same order as $responseFields: __typename first, then
                    // success.
                    responseWriter.writeBoolean(arrayOfResponseField[1], UpdateNewBooksCountForAuthor.this.success);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "UpdateNewBooksCountForAuthor{__typename=" + this.__typename + ", success=" + this.success + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdateNewBooksCountForAuthor) {
                UpdateNewBooksCountForAuthor updateNewBooksCountForAuthor = (UpdateNewBooksCountForAuthor) o;
                // __typename is compared directly because it is never null; success is compared
                // null-safely, so null does not equal false.
                return (this.__typename.equals(updateNewBooksCountForAuthor.__typename) && ((this.success == null) ? (updateNewBooksCountForAuthor.success == null) : this.success.equals(updateNewBooksCountForAuthor.success)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (! this.$hashCodeMemoized) {
                // Two rounds of multiply by 1000003 and XOR: first the __typename hash, then the
                // success hash (Boolean gives 1231 for true, 1237 for false, 0 here for null); int
                // overflow only wraps and changes the hash value.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= (this.success == null) ? 0 : this.success.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<UpdateNewBooksCountForAuthor> {
            @Override
            public UpdateNewBooksCountForAuthor map(ResponseReader responseReader) {
                ResponseField responseField = $responseFields[0];
                ResponseReader reader = responseReader;
                // If readString yields null for __typename, the constructor's check throws, so the
                // read fails instead of producing an object.
                return new UpdateNewBooksCountForAuthor(responseReader.readString(responseField), reader.readBoolean($responseFields[1]));
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * LinkedHashMap keeps insertion order, so valueMap() lists id before token; filled only in
         * the constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

        private final String id;

        private final String token;

        /**
         * No null checks here; the enclosing operation's constructor checks both values before
         * calling this.
         */
        Variables(String id, String token) {
            this.id = id;
            this.token = token;
            this.valueMap.put("id", id);
            this.valueMap.put("token", token);
        }

        public String id() {
            return this.id;
        }

        public String token() {
            return this.token;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Read-only view over the same map; the map itself is not changed after construction.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // id is written through CustomType.ID, so its encoding comes from the scalar
                    // adapters in use, while token is written as a plain string.
                    inputFieldWriter.writeCustom("id", CustomType.ID, UpdateNewBooksCountForAuthorMutation.Variables.this.id);
                    inputFieldWriter.writeString("token", UpdateNewBooksCountForAuthorMutation.Variables.this.token);
                }
            };
        }
    }
}
