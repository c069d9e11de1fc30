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

public final class UpdateNewBooksCountForCollectionMutation implements l_2<UpdateNewBooksCountForCollectionMutation.Data, UpdateNewBooksCountForCollectionMutation.Data, UpdateNewBooksCountForCollectionMutation.Variables> {
    /**
     * Used instead of the query text whenever sendOperationId is true and sendQueryDocument false,
     * as in the shorter composeRequestBody overloads. It must change together with QUERY_DOCUMENT
     * or the two will describe different operations.
     */
    public static final String OPERATION_ID = "1f480977f7402f9445f0effe4fc2fd83a28238b22c9c7a94d920c98e57f6762d";

    /**
     * $id is ID! and $token is String!, both non-null, which matches the checks in the constructor
     * and in Builder.build. The requested fields must line up with the names in the
     * $responseFields arrays.
     */
    public static final String QUERY_DOCUMENT = k_2.a("mutation UpdateNewBooksCountForCollection($id:ID!, $token:String!) {\n" +
            "  updateNewBooksCountForCollection(id: $id, token: $token) {\n" +
            "    __typename\n" +
            "    success\n" +
            "  }\n" +
            "}");

    /**
     * Has to match the operation name inside QUERY_DOCUMENT.
     */
    public static final n_2 OPERATION_NAME = new n_2() {
        @Override
        public String name() {
            return "UpdateNewBooksCountForCollection";
        }
    };

    private final Variables variables;

    /**
     * id and token are passed to t_2.b before Variables is created. Variables stores whatever it
     * is given.
     */
    public UpdateNewBooksCountForCollectionMutation(String id, String token) {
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
     * The raw and wrapped data types are both Data, so the value is returned as is.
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
     * Sends the operation id without the query text and uses s_2.d_4 for cache headers.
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
     * Copies the body into a g_2 via e_2.K1, so all parse paths share q_2.a.
     */
    public p_2<Data> parse(h_2 requestBody, s_2 cacheHeaders) {
        return parse(new e_2().K1(requestBody), cacheHeaders);
    }

    public p_2<Data> parse(g_2 bufferedSource, s_2 cacheHeaders) {
        return q_2.a(bufferedSource, this, cacheHeaders);
    }

    /**
     * Both fields are null until their setters run. build checks them, and the constructor repeats
     * the same checks.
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

        public UpdateNewBooksCountForCollectionMutation build() {
            t_2.b(id, "id == null");
            t_2.b(token, "token == null");
            return new UpdateNewBooksCountForCollectionMutation(id, token);
        }
    }

    public static class Data implements e3.m_2.b_2 {
        /**
         * The id and token arguments are variable references by name. Renaming a key in
         * Variables.valueMap or a $-name in the document without changing it here breaks the link.
         */
        static final e3.q_2[] $responseFields = {
                e3.q_2.g("updateNewBooksCountForCollection", "updateNewBooksCountForCollection", new g3.s_2<>(2).b("id", new g3.s_2<>(2).b("kind", "Variable").b("variableName", "id").a()).b("token", new g3.s_2<>(2).b("kind", "Variable").b("variableName", "token").a()).a(), true, Collections.emptyList())
        };

        final UpdateNewBooksCountForCollection updateNewBooksCountForCollection;

        /**
         * Computed on first use and excluded from serialization. Because the source fields are
         * final, a race only means computing the same value twice.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(UpdateNewBooksCountForCollection updateNewBooksCountForCollection) {
            this.updateNewBooksCountForCollection = updateNewBooksCountForCollection;
        }

        public UpdateNewBooksCountForCollection updateNewBooksCountForCollection() {
            return this.updateNewBooksCountForCollection;
        }

        @Override
        public g3.n_2 marshaller() {
            return new g3.n_2() {
                @Override
                public void marshal(g3.p_2 responseWriter) {
                    g3.p_2 responseWriter2 = responseWriter;
                    e3.q_2 responseField = Data.$responseFields[0];
                    // A null nested object is written as null rather than through a marshaller.
                    responseWriter2.h(responseField, Data.this.updateNewBooksCountForCollection != null ? Data.this.updateNewBooksCountForCollection.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{updateNewBooksCountForCollection=" + this.updateNewBooksCountForCollection + "}";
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
                UpdateNewBooksCountForCollection updateNewBooksCountForCollection = this.updateNewBooksCountForCollection;
                UpdateNewBooksCountForCollection updateNewBooksCountForCollection2 = data.updateNewBooksCountForCollection;
                return updateNewBooksCountForCollection == null ? updateNewBooksCountForCollection2 == null : updateNewBooksCountForCollection.equals(updateNewBooksCountForCollection2);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // $hashCode must be stored before $hashCodeMemoized is set. With both volatile, a
            // reader that sees the flag true also sees the hash.
            if (! this.$hashCodeMemoized) {
                // For a null child: 1 * 1000003 ^ 0 = 1000003.
                int h = 1;
                h *= 1000003;
                UpdateNewBooksCountForCollection updateNewBooksCountForCollection = this.updateNewBooksCountForCollection;
                h ^= updateNewBooksCountForCollection == null ? 0 : updateNewBooksCountForCollection.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements m_2<Data> {
            final UpdateNewBooksCountForCollection.Mapper updateNewBooksCountForCollectionFieldMapper = new UpdateNewBooksCountForCollection.Mapper();

            @Override
            public Data map(o_2 responseReader) {
                // Reads index 0, which must remain the updateNewBooksCountForCollection field. The
                // inner mapper builds the nested object from the reader passed in.
                UpdateNewBooksCountForCollection updateNewBooksCountForCollection = responseReader.d(Data.$responseFields[0], new o_2.c_2<UpdateNewBooksCountForCollection>() {
                    @Override
                    public UpdateNewBooksCountForCollection read(o_2 reader) {
                        return updateNewBooksCountForCollectionFieldMapper.map(reader);
                    }
                });
                return new Data(updateNewBooksCountForCollection);
            }
        }
    }

    public static class UpdateNewBooksCountForCollection {
        /**
         * The Mapper and the marshaller rely on this order: index 0 is __typename, index 1 is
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

        public UpdateNewBooksCountForCollection(String __typename, Boolean success) {
            // Only __typename is required. success can be null, which is why equals and hashCode
            // guard only that field.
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
                    responseWriter.b(arrayOfResponseField[0], UpdateNewBooksCountForCollection.this.__typename);
                    responseWriter.c(arrayOfResponseField[1], UpdateNewBooksCountForCollection.this.success);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "UpdateNewBooksCountForCollection{__typename=" + this.__typename + ", success=" + this.success + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof UpdateNewBooksCountForCollection) {
                UpdateNewBooksCountForCollection updateNewBooksCountForCollection = (UpdateNewBooksCountForCollection) o;
                return (this.__typename.equals(updateNewBooksCountForCollection.__typename) && ((this.success == null) ? (updateNewBooksCountForCollection.success == null) : this.success.equals(updateNewBooksCountForCollection.success)));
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
                // A true success contributes 1231, a false one 1237 and a null one 0. Overflow of
                // the int multiply simply wraps.
                h ^= (this.success == null) ? 0 : this.success.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements m_2<UpdateNewBooksCountForCollection> {
            @Override
            public UpdateNewBooksCountForCollection map(o_2 responseReader) {
                e3.q_2 responseField = $responseFields[0];
                o_2 responseReader2 = responseReader;
                return new UpdateNewBooksCountForCollection(responseReader.e(responseField), responseReader2.a($responseFields[1]));
            }
        }
    }

    public static final class Variables extends e3.m_2.c_2 {
        /**
         * Insertion order is kept, so id comes before token. The map leaves this class only as an
         * unmodifiable view.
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
                    // id goes out as CustomType.ID and token as a plain string, the same types the
                    // document declares.
                    inputFieldWriter.b("id", CustomType.ID, UpdateNewBooksCountForCollectionMutation.Variables.this.id);
                    inputFieldWriter.d("token", UpdateNewBooksCountForCollectionMutation.Variables.this.token);
                }
            };
        }
    }
}
