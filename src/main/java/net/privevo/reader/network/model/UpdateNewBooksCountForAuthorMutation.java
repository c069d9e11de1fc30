package net.privevo.reader.network.model;

import codec.base64.e_2;
import codec.base64.g_2;
import codec.base64.h_2;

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

import types.CustomType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class UpdateNewBooksCountForAuthorMutation implements l_2<UpdateNewBooksCountForAuthorMutation.Data, UpdateNewBooksCountForAuthorMutation.Data, UpdateNewBooksCountForAuthorMutation.Variables> {
    /**
     * Sent in place of the query text by the composeRequestBody overloads that pass
     * sendOperationId true. It has to stay paired with QUERY_DOCUMENT: changing the document
     * without changing this value leaves the two out of step.
     */
    public static final String OPERATION_ID = "204f730539cdb382afa1e294ed54c0e8da4550254bea45bfe3880577b8ad6a60";

    /**
     * Both variables are declared non-null here (ID! and String!), which is why the constructor
     * and Builder.build check id and token. The selected fields, __typename and success, must
     * match the names in the $responseFields arrays below.
     */
    public static final String QUERY_DOCUMENT = k_2.a("mutation UpdateNewBooksCountForAuthor($id:ID!, $token:String!) {\n" +
            "  updateNewBooksCountForAuthor(id: $id, token: $token) {\n" +
            "    __typename\n" +
            "    success\n" +
            "  }\n" +
            "}");

    /**
     * Must equal the operation name written in QUERY_DOCUMENT.
     */
    public static final n_2 OPERATION_NAME = new n_2() {
        @Override
        public String name() {
            return "UpdateNewBooksCountForAuthor";
        }
    };

    private final Variables variables;

    /**
     * Both values go through t_2.b before Variables is built. Variables does no checking of its
     * own.
     */
    public UpdateNewBooksCountForAuthorMutation(String id, String token) {
        t_2.b(id, "id == null");
        t_2.b(token, "token == null");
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
    public m_2<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    /**
     * Data is both the parsed and the returned type, so no conversion is needed.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public n_2 name() {
        return OPERATION_NAME;
    }

    @Override
    public h_2 composeRequestBody(boolean sendQueryDocument, boolean sendOperationId, s_2 cacheHeaders) {
        return g3.h_2.a(this, sendQueryDocument, sendOperationId, cacheHeaders);
    }

    /**
     * Defaults to sending the operation id rather than the query text, with s_2.d_4 as cache
     * headers.
     */
    public h_2 composeRequestBody() {
        return g3.h_2.a(this, false, true, s_2.d_4);
    }

    public h_2 composeRequestBody(s_2 cacheHeaders) {
        return g3.h_2.a(this, false, true, cacheHeaders);
    }

    public p_2<Data> parse(g_2 bufferedSource) {
        return parse(bufferedSource, s_2.d_4);
    }

    public p_2<Data> parse(h_2 requestBody) {
        return parse(requestBody, s_2.d_4);
    }

    /**
     * Turns the body into a g_2 through e_2.K1, so every parse overload ends in q_2.a.
     */
    public p_2<Data> parse(h_2 requestBody, s_2 cacheHeaders) {
        return parse(new e_2().K1(requestBody), cacheHeaders);
    }

    public p_2<Data> parse(g_2 bufferedSource, s_2 cacheHeaders) {
        return q_2.a(bufferedSource, this, cacheHeaders);
    }

    /**
     * Fields stay null until set. build applies the same checks as the constructor, which then
     * checks them again.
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
            t_2.b(id, "id == null");
            t_2.b(token, "token == null");
            return new UpdateNewBooksCountForAuthorMutation(id, token);
        }
    }

    public static class Data implements e3.m_2.b_2 {
        /**
         * The field's id and token arguments refer to variables by name. "id" and "token" here
         * must match the keys Variables puts in valueMap and the $-names in QUERY_DOCUMENT.
         */
        static final e3.q_2[] $responseFields = {
                e3.q_2.g("updateNewBooksCountForAuthor", "updateNewBooksCountForAuthor", new g3.s_2<>(2).b("id", new g3.s_2<>(2).b("kind", "Variable").b("variableName", "id").a()).b("token", new g3.s_2<>(2).b("kind", "Variable").b("variableName", "token").a()).a(), true, Collections.emptyList())
        };

        final UpdateNewBooksCountForAuthor updateNewBooksCountForAuthor;

        /**
         * Lazily filled caches, kept out of serialization by transient. The fields they derive
         * from are final, so two threads computing at once store the same value.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(UpdateNewBooksCountForAuthor updateNewBooksCountForAuthor) {
            this.updateNewBooksCountForAuthor = updateNewBooksCountForAuthor;
        }

        public UpdateNewBooksCountForAuthor updateNewBooksCountForAuthor() {
            return this.updateNewBooksCountForAuthor;
        }

        @Override
        public g3.n_2 marshaller() {
            return new g3.n_2() {
                @Override
                public void marshal(g3.p_2 responseWriter) {
                    g3.p_2 responseWriter2 = responseWriter;
                    e3.q_2 responseField = Data.$responseFields[0];
                    // The nested object may be null; in that case the writer receives null instead
                    // of a marshaller.
                    responseWriter2.h(responseField, Data.this.updateNewBooksCountForAuthor != null ? Data.this.updateNewBooksCountForAuthor.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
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
                return updateNewBooksCountForAuthor == null ? updateNewBooksCountForAuthor2 == null : updateNewBooksCountForAuthor.equals(updateNewBooksCountForAuthor2);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // $hashCode is written before $hashCodeMemoized. Both are volatile, so a thread that
            // reads the flag as true also sees the stored hash. Keep that order.
            if (! this.$hashCodeMemoized) {
                // With a null child the result is 1 * 1000003 ^ 0 = 1000003.
                int h = 1;
                h *= 1000003;
                UpdateNewBooksCountForAuthor updateNewBooksCountForAuthor = this.updateNewBooksCountForAuthor;
                h ^= updateNewBooksCountForAuthor == null ? 0 : updateNewBooksCountForAuthor.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements m_2<Data> {
            final UpdateNewBooksCountForAuthor.Mapper updateNewBooksCountForAuthorFieldMapper = new UpdateNewBooksCountForAuthor.Mapper();

            @Override
            public Data map(o_2 responseReader) {
                // Index 0 must stay the updateNewBooksCountForAuthor field. The nested mapper
                // builds the inner object from the reader it is handed.
                UpdateNewBooksCountForAuthor updateNewBooksCountForAuthor = responseReader.d(Data.$responseFields[0], new o_2.c_2<UpdateNewBooksCountForAuthor>() {
                    @Override
                    public UpdateNewBooksCountForAuthor read(o_2 reader) {
                        return updateNewBooksCountForAuthorFieldMapper.map(reader);
                    }
                });
                return new Data(updateNewBooksCountForAuthor);
            }
        }
    }

    public static class UpdateNewBooksCountForAuthor {
        /**
         * Order matters: the Mapper and the marshaller read index 0 as __typename and index 1 as
         * success.
         */
        static final e3.q_2[] $responseFields = {
                e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
                e3.q_2.a("success", "success", null, true, Collections.emptyList())
        };

        final String __typename;

        final Boolean success;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public UpdateNewBooksCountForAuthor(String __typename, Boolean success) {
            // __typename is required but success may be null, so equals and hashCode only
            // null-check success.
            this.__typename = t_2.b(__typename, "__typename == null");
            this.success = success;
        }

        public String __typename() {
            return this.__typename;
        }

        public Boolean success() {
            return this.success;
        }

        public g3.n_2 marshaller() {
            return new g3.n_2() {
                @Override
                public void marshal(g3.p_2 responseWriter) {
                    e3.q_2[] arrayOfResponseField = $responseFields;
                    responseWriter.b(arrayOfResponseField[0], UpdateNewBooksCountForAuthor.this.__typename);
                    responseWriter.c(arrayOfResponseField[1], UpdateNewBooksCountForAuthor.this.success);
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
                return (this.__typename.equals(updateNewBooksCountForAuthor.__typename) && ((this.success == null) ? (updateNewBooksCountForAuthor.success == null) : this.success.equals(updateNewBooksCountForAuthor.success)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (! this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // Boolean.hashCode gives 1231 for true and 1237 for false, and a null success adds
                // 0. The int multiply wraps on overflow, which does not matter for a hash.
                h ^= (this.success == null) ? 0 : this.success.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements m_2<UpdateNewBooksCountForAuthor> {
            @Override
            public UpdateNewBooksCountForAuthor map(o_2 responseReader) {
                e3.q_2 responseField = $responseFields[0];
                o_2 responseReader2 = responseReader;
                return new UpdateNewBooksCountForAuthor(responseReader.e(responseField), responseReader2.a($responseFields[1]));
            }
        }
    }

    public static final class Variables extends e3.m_2.c_2 {
        /**
         * LinkedHashMap keeps id before token in insertion order. Callers only ever get an
         * unmodifiable view of it.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

        private final String id;

        private final String token;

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
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public f_2 marshaller() {
            return new f_2() {
                @Override
                public void marshal(g3.g_2 inputFieldWriter) {
                    // id is written with CustomType.ID and token as a plain string, matching ID!
                    // and String! in the document.
                    inputFieldWriter.b("id", CustomType.ID, UpdateNewBooksCountForAuthorMutation.Variables.this.id);
                    inputFieldWriter.d("token", UpdateNewBooksCountForAuthorMutation.Variables.this.token);
                }
            };
        }
    }
}
