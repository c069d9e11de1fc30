/*
 * Builds and runs a GraphQL mutation for the Apollo runtime that sends an id and a token to
 * updateNewBooksCountForCollection and reads back its __typename and a nullable success flag. The
 * constructor and Builder both reject a null id or token before Variables is created, and
 * Variables marshals id as the custom ID scalar and token as a string. Request bodies come from
 * OperationRequestBodyComposer, which is given the whole operation. All four parse overloads end
 * in SimpleOperationResponseParser, which uses this operation to reach Data.Mapper and then
 * UpdateNewBooksCountForCollection.Mapper, each driven by its static $responseFields array. Data
 * and the result object compute their toString and hashCode once and then return the cached value.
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

public final class UpdateNewBooksCountForCollectionMutation implements Mutation<UpdateNewBooksCountForCollectionMutation.Data, UpdateNewBooksCountForCollectionMutation.Data, UpdateNewBooksCountForCollectionMutation.Variables> {
    /**
     * Literal identifier returned by operationId(); nothing here computes it from QUERY_DOCUMENT,
     * so a change to the query text does not change it.
     */
    public static final String OPERATION_ID = "1f480977f7402f9445f0effe4fc2fd83a28238b22c9c7a94d920c98e57f6762d";

    /**
     * Minified once when the class loads; $id and $token are declared non-null (ID! and String!),
     * in line with the null checks on construction, and the selected fields are the two that
     * UpdateNewBooksCountForCollection.$responseFields reads.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify("mutation UpdateNewBooksCountForCollection($id:ID!, $token:String!) {\n" +
            "  updateNewBooksCountForCollection(id: $id, token: $token) {\n" +
            "    __typename\n" +
            "    success\n" +
            "  }\n" +
            "}");

    /**
     * Single shared anonymous instance; name() returns the same string for every operation of this
     * class.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "UpdateNewBooksCountForCollection";
        }
    };

    /**
     * Assigned once in the constructor; the operation's only per-instance state.
     */
    private final Variables variables;

    /**
     * id and token are passed to Utils.b before Variables is created. Variables stores whatever it
     * is given.
     */
    public UpdateNewBooksCountForCollectionMutation(String id, String token) {
        // Each check throws with its message on null, so every constructed operation carries a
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
        // A new mapper each call; each Data.Mapper also creates its own child mapper for the
        // nested object.
        return new Data.Mapper();
    }

    @Override
    public Data wrapData(Data data) {
        // The raw and wrapped data types are both Data, so the value is returned as is.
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
        // Hands this operation and all three arguments to the composer unchanged.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, cacheHeaders);
    }

    /**
     * Sends the operation id without the query text and uses ScalarTypeAdapters.DEFAULT for cache headers.
     */
    public ByteString composeRequestBody() {
        // Flags are fixed at autoPersistQueries false and withQueryDocument true, so the composer
        // is asked to put QUERY_DOCUMENT into the body.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
        // Same flags as the no-argument overload, with the caller's adapters deciding how the
        // custom ID scalar is encoded.
        return OperationRequestBodyComposer.compose(this, false, true, cacheHeaders);
    }

    public Response<Data> parse(BufferedSource bufferedSource) throws IOException {
        // Falls back to ScalarTypeAdapters.DEFAULT when the caller gives no adapters.
        return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString requestBody) throws IOException {
        return parse(requestBody, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Copies the body into a BufferedSource via Buffer.K1, so all parse paths share SimpleOperationResponseParser.parse.
     */
    public Response<Data> parse(ByteString requestBody, ScalarTypeAdapters cacheHeaders) throws IOException {
        // The ByteString is copied into a fresh okio Buffer, a BufferedSource, so parsing
        // continues on the source-based overload.
        return parse(new Buffer().write(requestBody), cacheHeaders);
    }

    public Response<Data> parse(BufferedSource bufferedSource, ScalarTypeAdapters cacheHeaders) throws IOException {
        // Every parse overload ends here; the parser receives this operation to obtain
        // responseFieldMapper() and wrapData().
        return SimpleOperationResponseParser.parse(bufferedSource, this, cacheHeaders);
    }

    /**
     * Setters store values without checks and may be called in any order or repeated; null values
     * are only caught in build().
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
            // Fails with the same message as the constructor when id or token was never set or was
            // set to null.
            Utils.checkNotNull(id, "id == null");
            Utils.checkNotNull(token, "token == null");
            return new UpdateNewBooksCountForCollectionMutation(id, token);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Sole root field: response key, arguments bound to the $id and $token variables, and true
         * marking the object optional; the marshaller and Mapper both address it as index 0.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("updateNewBooksCountForCollection", "updateNewBooksCountForCollection", new UnmodifiableMapBuilder<String, Object>(2).put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build()).put("token", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "token").build()).build(), true, Collections.emptyList())
        };

        /**
         * Can be null, since the root field is declared optional in $responseFields.
         */
        final UpdateNewBooksCountForCollection updateNewBooksCountForCollection;

        /**
         * Lazy caches; volatile publishes a written value to other threads, and a racing recompute
         * gives the same result because the inputs are final.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Needed as a separate flag because 0 is a valid hash and cannot signal an empty cache.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(UpdateNewBooksCountForCollection updateNewBooksCountForCollection) {
            this.updateNewBooksCountForCollection = updateNewBooksCountForCollection;
        }

        public UpdateNewBooksCountForCollection updateNewBooksCountForCollection() {
            return this.updateNewBooksCountForCollection;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseWriter responseWriter2 = responseWriter;
                    ResponseField responseField = Data.$responseFields[0];
                    // A null child is written as a null object instead of calling marshaller() on
                    // it.
                    responseWriter2.writeObject(responseField, Data.this.updateNewBooksCountForCollection != null ? Data.this.updateNewBooksCountForCollection.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                // With a child holding success false, this reads
                // Data{updateNewBooksCountForCollection=UpdateNewBooksCountForCollection{__typename=...,
                // success=false}}.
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
                // Compared null-safely, so two Data objects with null children are equal.
                return updateNewBooksCountForCollection == null ? updateNewBooksCountForCollection2 == null : updateNewBooksCountForCollection.equals(updateNewBooksCountForCollection2);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (! this.$hashCodeMemoized) {
                // Begins at 1, multiplies by 1000003 and XORs in the child hash, 0 for null, so a
                // null child yields 1000003.
                int h = 1;
                h *= 1000003;
                UpdateNewBooksCountForCollection updateNewBooksCountForCollection = this.updateNewBooksCountForCollection;
                h ^= updateNewBooksCountForCollection == null ? 0 : updateNewBooksCountForCollection.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Built once per Data.Mapper and reused for each nested read.
             */
            final UpdateNewBooksCountForCollection.Mapper updateNewBooksCountForCollectionFieldMapper = new UpdateNewBooksCountForCollection.Mapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // Delegates the nested object to the shared child mapper and wraps the result,
                // possibly null, in a new Data.
                UpdateNewBooksCountForCollection updateNewBooksCountForCollection = responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<UpdateNewBooksCountForCollection>() {
                    @Override
                    public UpdateNewBooksCountForCollection read(ResponseReader reader) {
                        return updateNewBooksCountForCollectionFieldMapper.map(reader);
                    }
                });
                return new Data(updateNewBooksCountForCollection);
            }
        }
    }

    public static class UpdateNewBooksCountForCollection {
        /**
         * __typename is required (false) and success optional (true); index 0 and 1 are used by
         * the marshaller and Mapper, so reordering this array breaks both.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forBoolean("success", "success", null, true, Collections.emptyList())
        };

        /**
         * Guaranteed non-null by the constructor, which lets equals and hashCode dereference it
         * without a check.
         */
        final String __typename;

        /**
         * Boxed so a null success stays distinguishable from false.
         */
        final Boolean success;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public UpdateNewBooksCountForCollection(String __typename, Boolean success) {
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
                    responseWriter.writeString(arrayOfResponseField[0], UpdateNewBooksCountForCollection.this.__typename);
                    // Fields are written in $responseFields order, __typename before success.
                    responseWriter.writeBoolean(arrayOfResponseField[1], UpdateNewBooksCountForCollection.this.success);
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
                // Direct equals on __typename since it is never null; success uses a null-safe
                // check, so null and false differ.
                return (this.__typename.equals(updateNewBooksCountForCollection.__typename) && ((this.success == null) ? (updateNewBooksCountForCollection.success == null) : this.success.equals(updateNewBooksCountForCollection.success)));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (! this.$hashCodeMemoized) {
                // Multiply by 1000003 and XOR twice, first with the __typename hash and then with
                // the success hash (1231 for true, 1237 for false, 0 here for null); overflow just
                // wraps the int.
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

        public static final class Mapper implements ResponseFieldMapper<UpdateNewBooksCountForCollection> {
            @Override
            public UpdateNewBooksCountForCollection map(ResponseReader responseReader) {
                ResponseField responseField = $responseFields[0];
                ResponseReader reader = responseReader;
                // A null __typename from readString makes the constructor's check throw, so the
                // read fails rather than returning an object.
                return new UpdateNewBooksCountForCollection(responseReader.readString(responseField), reader.readBoolean($responseFields[1]));
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * Insertion order of the LinkedHashMap puts id before token in valueMap(); entries are
         * added only in the constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<String, Object>();

        private final String id;

        private final String token;

        /**
         * Stores values without checking them; the operation's constructor has already rejected
         * nulls.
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
            // Unmodifiable view of the same map, which is not altered after construction.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // id goes through CustomType.ID so the active scalar adapters control its
                    // encoding, while token is written as an ordinary string.
                    inputFieldWriter.writeCustom("id", CustomType.ID, UpdateNewBooksCountForCollectionMutation.Variables.this.id);
                    inputFieldWriter.writeString("token", UpdateNewBooksCountForCollectionMutation.Variables.this.token);
                }
            };
        }
    }
}
