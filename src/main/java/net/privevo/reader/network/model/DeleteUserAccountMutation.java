/*
 * Describes a single GraphQL mutation that deletes a user account given an optional token, and
 * decodes its result. Callers build an instance through Builder or the constructor. The token is
 * held in Variables, which feeds both the variable map and the marshaller that writes request
 * variables. The composeRequestBody overloads hand the operation to Apollo's
 * OperationRequestBodyComposer, and every parse overload ends in SimpleOperationResponseParser,
 * which reads the reply through Data.Mapper and then DeleteUserAccount.Mapper. Data and
 * DeleteUserAccount are immutable result holders whose $responseFields arrays fix field order for
 * both reading and writing, and each caches hashCode and toString on first use.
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

import com.apollographql.apollo.api.Input;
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

public final class DeleteUserAccountMutation implements Mutation<DeleteUserAccountMutation.Data, DeleteUserAccountMutation.Data, DeleteUserAccountMutation.Variables> {
    /**
     * Returned unchanged by operationId(); it is an opaque string here and is never computed from
     * QUERY_DOCUMENT in this class.
     */
    public static final String OPERATION_ID = "e76874eff1456b543ec6d191c9c941200a2e3e60df481a737949fb575c4dae86";
    /**
     * Minified once at class load. The selection names __typename, success and
     * errorIsActiveSubscriber, the same fields in the same order that
     * DeleteUserAccount.$responseFields reads, so editing one side means editing the other.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation DeleteUserAccount($token: String) {\n  deleteUserAccount(token: $token) {\n    __typename\n    success\n    errorIsActiveSubscriber\n  }\n}");
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "DeleteUserAccount";
        }
    };
    /**
     * Built once in the constructor and never replaced, so an instance always sends the same token
     * variable.
     */
    private final Variables variables;

    /**
     * Only a null wrapper is rejected; an absent Input is accepted and just leaves token out of
     * the request variables.
     */
    public DeleteUserAccountMutation(Input<String> token) {
        Utils.checkNotNull(token, "token == null");
        variables = new Variables(token);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fixes autoPersistQueries to false and withQueryDocument to true, so the full query text is
     * sent using the supplied scalar adapters.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
        return OperationRequestBodyComposer.compose(this, false, true, cacheHeaders);
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Every other parse overload funnels into this one, which decodes through
     * responseFieldMapper(), that is, a fresh Data.Mapper.
     */
    public Response<Data> parse(BufferedSource bufferedSource, ScalarTypeAdapters cacheHeaders) throws IOException {
        return SimpleOperationResponseParser.parse(bufferedSource, this, cacheHeaders);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    /**
     * Same flags as the adapter-taking overload, but with ScalarTypeAdapters.DEFAULT.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Copies the bytes into an Okio Buffer so that the BufferedSource overload does the actual
     * parsing.
     */
    public Response<Data> parse(ByteString requestBody, ScalarTypeAdapters cacheHeaders) throws IOException {
        return parse(new Buffer().write(requestBody), cacheHeaders);
    }

    @Override
    public Variables variables() {
        return variables;
    }

    /**
     * The only overload that lets the caller choose both flags; the other two fix them to false
     * and true.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters cacheHeaders) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, cacheHeaders);
    }

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so no custom scalar mapping is supplied.
     */
    public Response<Data> parse(BufferedSource bufferedSource) throws IOException {
        return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Same default adapters, routed through the Buffer-wrapping overload.
     */
    public Response<Data> parse(ByteString requestBody) throws IOException {
        return parse(requestBody, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    /**
     * Data serves as both the raw and the wrapped result type, so it is returned as is.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    public static final class Builder {
        /**
         * Starts absent, so build() without a token call produces a request with no token variable
         * at all.
         */
        private Input<String> token = Input.absent();

        Builder() {
        }

        public DeleteUserAccountMutation build() {
            return new DeleteUserAccountMutation(token);
        }

        public Builder token(String token) {
            this.token = Input.optional(token);
            return this;
        }

        /**
         * Lets a caller pass any Input directly, such as an absent one to clear an earlier token
         * call.
         */
        public Builder tokenInput(Input<String> token) {
            this.token = Utils.checkNotNull(token, "token == null");
            return this;
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * Insertion-ordered, so valueMap() lists keys in the order they were put. It is transient,
         * so it is skipped by Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        private final Input<String> token;

        Variables(Input<String> token) {
            this.token = token;
            // An absent token adds no key, leaving valueMap() empty. A defined token is stored
            // with whatever token.value holds.
            if (token.defined) {
                this.valueMap.put("token", token.value);
            }
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // Uses the same defined check as the constructor, so the written variables and
                    // valueMap() always name the same keys.
                    if (Variables.this.token.defined) {
                        inputFieldWriter.writeString("token", Variables.this.token.value);
                    }
                }
            };
        }

        public Input<String> token() {
            return this.token;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Gives a read-only view over the internal map, so callers cannot add or remove keys.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * The single field is the object "deleteUserAccount", marked nullable by true. Its token
         * argument is bound to the operation variable named token rather than to a literal value.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("deleteUserAccount", "deleteUserAccount", new UnmodifiableMapBuilder<String, Object>(1).put("token", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "token").build()).build(), true, Collections.emptyList())};
        final DeleteUserAccount deleteUserAccount;
        private transient volatile String $toString = null;
        private transient volatile int $hashCode = 0;
        /**
         * A separate flag is needed because 0 is a valid hash and cannot mean "not yet computed".
         * Because these fields are volatile and unlocked, two threads may both compute the value,
         * but they get the same result.
         */
        private transient volatile boolean $hashCodeMemoized = false;

        public Data(DeleteUserAccount deleteUserAccount) {
            this.deleteUserAccount = deleteUserAccount;
        }

        public DeleteUserAccount deleteUserAccount() {
            return this.deleteUserAccount;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                DeleteUserAccount deleteUserAccount = this.deleteUserAccount;
                DeleteUserAccount deleteUserAccount2 = ((Data) obj).deleteUserAccount;
                // The comparison is null-safe: two Data objects whose deleteUserAccount is null
                // compare equal.
                return deleteUserAccount == null ? deleteUserAccount2 == null : deleteUserAccount.equals(deleteUserAccount2);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                DeleteUserAccount deleteUserAccount = this.deleteUserAccount;
                // Example: a null deleteUserAccount gives 1000003 ^ 0 = 1000003.
                this.$hashCode = 1000003 ^ (deleteUserAccount == null ? 0 : deleteUserAccount.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField responseField = Data.$responseFields[0];
                    DeleteUserAccount deleteUserAccount = Data.this.deleteUserAccount;
                    // A null child is handed to writeObject as a null marshaller instead of
                    // calling marshaller() on it.
                    responseWriter.writeObject(responseField, deleteUserAccount != null ? deleteUserAccount.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // Built on first call and then reused; the fields are final, so the cached text
                // cannot go stale.
                this.$toString = "Data{deleteUserAccount=" + this.deleteUserAccount + "}";
            }
            return this.$toString;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * One child mapper is created per Data.Mapper and reused for every read.
             */
            final DeleteUserAccount.Mapper deleteUserAccountFieldMapper = new DeleteUserAccount.Mapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // Reads field 0 as a nested object, delegating its contents to the child mapper
                // through the anonymous ObjectReader.
                return new Data(responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<DeleteUserAccount>() {
                    @Override
                    public DeleteUserAccount read(ResponseReader reader) {
                        return Mapper.this.deleteUserAccountFieldMapper.map(reader);
                    }
                }));
            }
        }
    }

    public static class DeleteUserAccount {
        /**
         * Index 0 is __typename, which is non-null (false). Indexes 1 and 2 are success and
         * errorIsActiveSubscriber, which are both nullable. The marshaller and Mapper both address
         * fields by these positions.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("success", "success", null, true, Collections.emptyList()), ResponseField.forBoolean("errorIsActiveSubscriber", "errorIsActiveSubscriber", null, true, Collections.emptyList())};
        final Boolean errorIsActiveSubscriber;
        final String __typename;
        final Boolean success;
        private transient volatile String $toString = null;
        private transient volatile int $hashCode = 0;
        private transient volatile boolean $hashCodeMemoized = false;

        public DeleteUserAccount(String __typename, Boolean success, Boolean errorIsActiveSubscriber) {
            // The Mapper passes readString's result straight in, so a reply without __typename
            // fails here with a NullPointerException.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.success = success;
            this.errorIsActiveSubscriber = errorIsActiveSubscriber;
        }

        public String __typename() {
            return this.__typename;
        }

        @Override
        public boolean equals(Object obj) {
            Boolean success;
            Boolean errorIsActiveSubscriber;
            if (obj == this) {
                return true;
            }
            if (obj instanceof DeleteUserAccount) {
                DeleteUserAccount deleteUserAccount = (DeleteUserAccount) obj;
                // __typename is compared directly because the constructor guarantees it is
                // non-null. Each Boolean treats null as equal only to null.
                return this.__typename.equals(deleteUserAccount.__typename) && ((success = this.success) == null ? deleteUserAccount.success == null : success.equals(deleteUserAccount.success)) && ((errorIsActiveSubscriber = this.errorIsActiveSubscriber) == null ? deleteUserAccount.errorIsActiveSubscriber == null : errorIsActiveSubscriber.equals(deleteUserAccount.errorIsActiveSubscriber));
            }
            return false;
        }

        public Boolean errorIsActiveSubscriber() {
            return this.errorIsActiveSubscriber;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Each step XORs in one field and multiplies by 1000003, and a null Boolean
                // contributes 0. For example, success TRUE adds 1231 and FALSE adds 1237, per
                // Boolean.hashCode, so the two outcomes hash differently.
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                Boolean success = this.success;
                int i = 0;
                int hashCode2 = (hashCode ^ (success == null ? 0 : success.hashCode())) * 1000003;
                Boolean errorIsActiveSubscriber = this.errorIsActiveSubscriber;
                if (errorIsActiveSubscriber != null) {
                    i = errorIsActiveSubscriber.hashCode();
                }
                // i stays 0 when errorIsActiveSubscriber is null, so the last field adds nothing.
                this.$hashCode = hashCode2 ^ i;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    // Writes the fields in the same index order that the Mapper reads them.
                    ResponseField[] responseFieldArr = DeleteUserAccount.$responseFields;
                    responseWriter.writeString(responseFieldArr[0], DeleteUserAccount.this.__typename);
                    responseWriter.writeBoolean(responseFieldArr[1], DeleteUserAccount.this.success);
                    responseWriter.writeBoolean(responseFieldArr[2], DeleteUserAccount.this.errorIsActiveSubscriber);
                }
            };
        }

        public Boolean success() {
            return this.success;
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "DeleteUserAccount{__typename=" + this.__typename + ", success=" + this.success + ", errorIsActiveSubscriber=" + this.errorIsActiveSubscriber + "}";
            }
            return this.$toString;
        }

        public static final class Mapper implements ResponseFieldMapper<DeleteUserAccount> {
            @Override
            public DeleteUserAccount map(ResponseReader responseReader) {
                ResponseField[] responseFieldArr = DeleteUserAccount.$responseFields;
                // Arguments follow the constructor order: typename, success,
                // errorIsActiveSubscriber. Either Boolean may come back null, and the constructor
                // allows that.
                return new DeleteUserAccount(responseReader.readString(responseFieldArr[0]), responseReader.readBoolean(responseFieldArr[1]), responseReader.readBoolean(responseFieldArr[2]));
            }
        }
    }
}
