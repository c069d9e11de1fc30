package net.privevo.reader.network.model;

import codec.base64.e_2;
import codec.base64.g_2;
import codec.base64.h_2;

import e3.j_2;
import e3.l_2;
import e3.n_2;
import e3.p_2;
import e3.s_2;

import g3.f_2;
import g3.k_2;
import g3.m_2;
import g3.o_2;
import g3.q_2;
import g3.t_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DeleteUserAccountMutation implements l_2<DeleteUserAccountMutation.Data, DeleteUserAccountMutation.Data, DeleteUserAccountMutation.Variables> {
    public static final String OPERATION_ID = "e76874eff1456b543ec6d191c9c941200a2e3e60df481a737949fb575c4dae86";
    /**
     * The selected fields here must match DeleteUserAccount.$responseFields, or parsing reads
     * fields the server never sent.
     */
    public static final String QUERY_DOCUMENT = k_2.a("mutation DeleteUserAccount($token: String) {\n  deleteUserAccount(token: $token) {\n    __typename\n    success\n    errorIsActiveSubscriber\n  }\n}");
    public static final n_2 OPERATION_NAME = new n_2() {
        @Override
        public String name() {
            return "DeleteUserAccount";
        }
    };
    private final Variables variables;

    public DeleteUserAccountMutation(j_2<String> optionalInput) {
        t_2.b(optionalInput, "token == null");
        variables = new Variables(optionalInput);
    }

    public static Builder builder() {
        return new Builder();
    }

    public h_2 composeRequestBody(s_2 cacheHeaders) {
        return g3.h_2.a(this, false, true, cacheHeaders);
    }

    @Override
    public n_2 name() {
        return OPERATION_NAME;
    }

    public p_2<Data> parse(g_2 bufferedSource, s_2 cacheHeaders) {
        return q_2.a(bufferedSource, this, cacheHeaders);
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override
    public m_2<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public h_2 composeRequestBody() {
        return g3.h_2.a(this, false, true, s_2.d_4);
    }

    public p_2<Data> parse(h_2 requestBody, s_2 cacheHeaders) {
        // Delegates to the source-based overload after loading the body into a buffer.
        return parse(new e_2().K1(requestBody), cacheHeaders);
    }

    @Override
    public Variables variables() {
        return variables;
    }

    /**
     * Same as the other overloads, but the caller picks the two flags that the others fix at false
     * and true.
     */
    @Override
    public h_2 composeRequestBody(boolean z, boolean z2, s_2 cacheHeaders) {
        return g3.h_2.a(this, z, z2, cacheHeaders);
    }

    public p_2<Data> parse(g_2 bufferedSource) {
        // Uses the same default cache headers as composeRequestBody().
        return parse(bufferedSource, s_2.d_4);
    }

    public p_2<Data> parse(h_2 requestBody) {
        return parse(requestBody, s_2.d_4);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public Data wrapData(Data data) {
        return data;
    }

    public static final class Builder {
        /**
         * build() uses this default when neither token nor tokenInput is called.
         */
        private j_2<String> token = j_2.a();

        Builder() {
        }

        public DeleteUserAccountMutation build() {
            return new DeleteUserAccountMutation(token);
        }

        /**
         * Wraps a plain string. tokenInput takes the wrapper itself and runs it through the same
         * check as the constructor.
         */
        public Builder token(String str) {
            this.token = j_2.b(str);
            return this;
        }

        public Builder tokenInput(j_2<String> optionalInput) {
            this.token = t_2.b(optionalInput, "token == null");
            return this;
        }
    }

    public static final class Variables extends e3.m_2.c_2 {
        /**
         * Transient, so it is left out of Java serialization. LinkedHashMap keeps the entries in
         * insertion order.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        private final j_2<String> token;

        Variables(j_2<String> optionalInput) {
            this.token = optionalInput;
            // The token entry goes into the map only when this flag is set, so a mutation built
            // without a token has an empty variable map. The marshaller below checks the same
            // flag; keep both in step.
            if (optionalInput.b) {
                this.valueMap.put("token", optionalInput.a);
            }
        }

        @Override
        public f_2 marshaller() {
            return new f_2() {
                @Override
                public void marshal(g3.g_2 inputFieldWriter) {
                    // Mirrors the constructor's check, so the written variables always match
                    // valueMap().
                    if (Variables.this.token.b) {
                        inputFieldWriter.d("token", (String) Variables.this.token.a);
                    }
                }
            };
        }

        public j_2<String> token() {
            return this.token;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Callers get a read-only view, so the variables cannot change after construction.
            return Collections.unmodifiableMap(this.valueMap);
        }
    }

    public static class Data implements e3.m_2.b_2 {
        /**
         * The argument refers to the variable by the name "token". It must match the name used in
         * Variables and in QUERY_DOCUMENT.
         */
        static final e3.q_2[] $responseFields = {e3.q_2.g("deleteUserAccount", "deleteUserAccount", new g3.s_2<>(1).b("token", new g3.s_2<>(2).b("kind", "Variable").b("variableName", "token").a()).a(), true, Collections.emptyList())};
        final DeleteUserAccount deleteUserAccount;
        private transient volatile String $toString = null;
        private transient volatile int $hashCode = 0;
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
                return deleteUserAccount == null ? deleteUserAccount2 == null : deleteUserAccount.equals(deleteUserAccount2);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The fields are final, so the cached hash never goes stale. Threads that race here
            // compute the same value.
            if (!this.$hashCodeMemoized) {
                DeleteUserAccount deleteUserAccount = this.deleteUserAccount;
                // A null deleteUserAccount gives 1000003 ^ 0 = 1000003.
                this.$hashCode = 1000003 ^ (deleteUserAccount == null ? 0 : deleteUserAccount.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        @Override
        public g3.n_2 marshaller() {
            return new g3.n_2() {
                @Override
                public void marshal(g3.p_2 responseWriter) {
                    e3.q_2 responseField = Data.$responseFields[0];
                    DeleteUserAccount deleteUserAccount = Data.this.deleteUserAccount;
                    // A null result field is written as null instead of calling its marshaller.
                    responseWriter.h(responseField, deleteUserAccount != null ? deleteUserAccount.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // The string is cached once. This works because every field it prints is final.
            if (this.$toString == null) {
                this.$toString = "Data{deleteUserAccount=" + this.deleteUserAccount + "}";
            }
            return this.$toString;
        }

        public static final class Mapper implements m_2<Data> {
            final DeleteUserAccount.Mapper deleteUserAccountFieldMapper = new DeleteUserAccount.Mapper();

            @Override
            public Data map(o_2 responseReader) {
                return new Data(responseReader.d(Data.$responseFields[0], new o_2.c_2<DeleteUserAccount>() {
                    @Override
                    public DeleteUserAccount read(o_2 responseReader2) {
                        return Mapper.this.deleteUserAccountFieldMapper.map(responseReader2);
                    }
                }));
            }
        }
    }

    public static class DeleteUserAccount {
        /**
         * The marshaller and Mapper read these by index 0, 1, 2. Reordering the array changes
         * which value lands in which constructor argument. The names must also match the selection
         * in QUERY_DOCUMENT.
         */
        static final e3.q_2[] $responseFields = {e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()), e3.q_2.a("success", "success", null, true, Collections.emptyList()), e3.q_2.a("errorIsActiveSubscriber", "errorIsActiveSubscriber", null, true, Collections.emptyList())};
        final Boolean errorIsActiveSubscriber;
        final String __typename;
        final Boolean success;
        private transient volatile String $toString = null;
        private transient volatile int $hashCode = 0;
        private transient volatile boolean $hashCodeMemoized = false;

        public DeleteUserAccount(String str, Boolean success, Boolean errorIsActiveSubscriber) {
            // Only __typename is required. success and errorIsActiveSubscriber may be null and are
            // compared, hashed and printed null-aware.
            this.__typename = t_2.b(str, "__typename == null");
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
                // Each field is folded in with multiplier 1000003, and a null field counts as 0.
                // With all three fields set, the result is ((h(typename) ^ 1000003) * 1000003 ^
                // h(success)) * 1000003 ^ h(error).
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                Boolean success = this.success;
                int i = 0;
                int hashCode2 = (hashCode ^ (success == null ? 0 : success.hashCode())) * 1000003;
                Boolean errorIsActiveSubscriber = this.errorIsActiveSubscriber;
                if (errorIsActiveSubscriber != null) {
                    i = errorIsActiveSubscriber.hashCode();
                }
                this.$hashCode = hashCode2 ^ i;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public g3.n_2 marshaller() {
            return new g3.n_2() {
                @Override
                public void marshal(g3.p_2 responseWriter) {
                    e3.q_2[] responseFieldArr = DeleteUserAccount.$responseFields;
                    responseWriter.b(responseFieldArr[0], DeleteUserAccount.this.__typename);
                    responseWriter.c(responseFieldArr[1], DeleteUserAccount.this.success);
                    responseWriter.c(responseFieldArr[2], DeleteUserAccount.this.errorIsActiveSubscriber);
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

        public static final class Mapper implements m_2<DeleteUserAccount> {
            @Override
            public DeleteUserAccount map(o_2 responseReader) {
                e3.q_2[] responseFieldArr = DeleteUserAccount.$responseFields;
                return new DeleteUserAccount(responseReader.e(responseFieldArr[0]), responseReader.a(responseFieldArr[1]), responseReader.a(responseFieldArr[2]));
            }
        }
    }
}
