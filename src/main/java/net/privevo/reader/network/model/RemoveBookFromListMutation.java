/*
 * Models a GraphQL mutation that removes one book from several lists, and converts its inputs and
 * reply between Java objects and the wire format through the Apollo runtime. A caller builds an
 * instance with the constructor or the Builder, which wraps bookId, listIds and token in
 * Variables. composeRequestBody hands the operation to OperationRequestBodyComposer, which uses
 * QUERY_DOCUMENT, the operation name and the Variables marshaller. parse sends the reply through
 * SimpleOperationResponseParser, which drives Data.Mapper, and Data.Mapper passes the nested
 * object to RemoveBookFromList.Mapper. Data and RemoveBookFromList keep final fields and cache
 * their toString and hashCode after the first call.
 */
package net.privevo.reader.network.model;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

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

import type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RemoveBookFromListMutation implements Mutation<RemoveBookFromListMutation.Data, RemoveBookFromListMutation.Data, RemoveBookFromListMutation.Variables> {
    /**
     * mutation RemoveBookFromList($bookId:ID!, $listIds: [ID]!, $token:String!) {
     * removeBookFromList(bookId: $bookId, listIds: $listIds, token: $token) {
     * __typename
     * success
     * }
     * }
     */
    public static final String OPERATION_ID =
            "4657d459e9fd6ca0051a5ea6aac60d174e5220c66d6b6151ae9fdc04970e5600";

    /**
     * The text is minified once, when the class loads. The variable names it declares must match
     * the keys that Variables puts in valueMap and writes in its marshaller.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation RemoveBookFromList($bookId:ID!, $listIds: [ID]!, $token:String!) {\n"
                    + "  removeBookFromList(bookId: $bookId, listIds: $listIds, token: $token) {\n"
                    + "    __typename\n"
                    + "    success\n"
                    + "  }\n"
                    + "}");

    /**
     * Fixed name returned by name(). It matches the operation name written inside QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "RemoveBookFromList";
        }
    };

    /**
     * Set once in the constructor, so every request built from this instance sends the same
     * inputs.
     */
    private final Variables variables;

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * The data type and the wrapped type are the same here, so parsed data passes through
     * unchanged.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    /**
     * Each call returns a new mapper, and each mapper holds its own nested RemoveBookFromList
     * mapper.
     */
    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Sends the full query text with automatic persisted queries off, and uses the caller's scalar
     * adapters to encode the ID values.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Behaves like the adapter overload but uses the library's default scalar adapters.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Passes both flags to the composer unchanged. The two shorter overloads are this call with
     * false and true.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * Every parse overload ends here. The reply is read from source and Data is built with this
     * operation's response mapper.
     */
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Copies the bytes into a fresh okio Buffer so the BufferedSource overload can read them.
     */
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Each input is rejected when null before Variables is built, so no instance ever has a
     * missing input. The listIds list is stored by reference, not copied, and its entries are not
     * checked here.
     */
    public RemoveBookFromListMutation(String bookId, List<String> listIds, String token) {
        Utils.checkNotNull(bookId, "bookId == null");
        Utils.checkNotNull(listIds, "listIds == null");
        Utils.checkNotNull(token, "token == null");
        this.variables = new Variables(bookId, listIds, token);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable collector for the three inputs. Setters can be called in any order and more than
     * once, and the last value wins; nothing is checked until build.
     */
    public static final class Builder {
        private String bookId;
        private List<String> listIds;
        private String token;

        Builder() {
        }

        public Builder bookId(String bookId) {
            this.bookId = bookId;
            return this;
        }

        public Builder listIds(List<String> listIds) {
            this.listIds = listIds;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        /**
         * Checks the inputs in the order bookId, listIds, token and fails on the first one that is
         * null. The values then go to the public constructor, which checks them again.
         */
        public RemoveBookFromListMutation build() {
            Utils.checkNotNull(this.bookId, "bookId == null");
            Utils.checkNotNull(this.listIds, "listIds == null");
            Utils.checkNotNull(this.token, "token == null");
            return new RemoveBookFromListMutation(this.bookId, this.listIds, this.token);
        }
    }

    /**
     * Top-level reply holding the single removeBookFromList object. That field is marked optional,
     * so a reply may leave it null.
     */
    public static class Data implements Operation.Data {
        /**
         * Describes the only response field: its name and alias, an arguments map that binds each
         * argument to the same-named variable (kind Variable), optional set to true, and no
         * conditions.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("removeBookFromList", "removeBookFromList", new UnmodifiableMapBuilder<String, Object>(3).put("bookId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "bookId").build()).put("listIds", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "listIds").build()).put("token", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "token").build()).build(), true, Collections.emptyList())};
        final RemoveBookFromList removeBookFromList;
        /**
         * The caches are transient, so they are not serialized, and volatile, so other threads see
         * a finished value. If two threads race, the same value is simply computed twice.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        public Data(RemoveBookFromList removeBookFromList) {
            this.removeBookFromList = removeBookFromList;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                // Writes the nested object through its own marshaller, or writes a null object
                // when the field is null.
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField responseField = $responseFields[0];
                    RemoveBookFromList removeBookFromList = Data.this.removeBookFromList;
                    responseWriter.writeObject(responseField, removeBookFromList != null ? removeBookFromList.marshaller() : null);
                }
            };
        }

        public RemoveBookFromList removeBookFromList() {
            return this.removeBookFromList;
        }

        /**
         * Built on the first call and reused afterwards. Caching is correct because the only field
         * is final.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{removeBookFromList=" + this.removeBookFromList + "}";
            }
            return this.$toString;
        }

        /**
         * Two Data objects are equal when both children are null, or when
         * RemoveBookFromList.equals reports the children equal.
         */
        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            Data data = (Data) obj;
            RemoveBookFromList removeBookFromList = this.removeBookFromList;
            RemoveBookFromList otherRemoveBookFromList = data.removeBookFromList;
            if (removeBookFromList == null) {
                result = otherRemoveBookFromList == null;
            } else if (!removeBookFromList.equals(otherRemoveBookFromList)) {
                result = false;
            }
            return result;
        }

        @Override
        public int hashCode() {
            // The flag, not a zero check, marks the cache as filled, because a computed hash can
            // itself be zero. For example, a null child gives 1000003 ^ 0 = 1000003.
            if (!this.$hashCodeMemoized) {
                RemoveBookFromList removeBookFromList = this.removeBookFromList;
                this.$hashCode = 1000003 ^ (removeBookFromList == null ? 0 : removeBookFromList.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Builds Data by reading the removeBookFromList object and passing that object's reader to
         * the child mapper.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final RemoveBookFromList.Mapper removeBookFromListFieldMapper = new RemoveBookFromList.Mapper();

            @Override
            public Data map(ResponseReader responseReader) {
                return new Data(responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<RemoveBookFromList>() {
                    @Override
                    public RemoveBookFromList read(ResponseReader responseReader) {
                        return removeBookFromListFieldMapper.map(responseReader);
                    }
                }));
            }
        }
    }

    /**
     * Payload of the mutation: the GraphQL type name and a success flag that may be null.
     */
    public static class RemoveBookFromList {
        /**
         * __typename is marked required and success optional. The marshaller and the Mapper access
         * these fields by index, so the array order must not change.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("success", "success", null, true, Collections.emptyList())};
        final String __typename;
        final Boolean success;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        /**
         * A null type name is rejected here, while success may be null.
         */
        public RemoveBookFromList(String __typename, Boolean success) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.success = success;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField[] fields = $responseFields;
                    responseWriter.writeString(fields[0], RemoveBookFromList.this.__typename);
                    responseWriter.writeBoolean(fields[1], RemoveBookFromList.this.success);
                }
            };
        }

        public String __typename() {
            return this.__typename;
        }

        /**
         * Returns null when the object was built without a success value.
         */
        public Boolean success() {
            return this.success;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "RemoveBookFromList{__typename=" + this.__typename + ", success=" + this.success + "}";
            }
            return this.$toString;
        }

        /**
         * Type names are compared first. Success is compared null-safely, so null equals only
         * null.
         */
        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RemoveBookFromList)) {
                return false;
            }
            RemoveBookFromList removeBookFromList = (RemoveBookFromList) obj;
            if (!this.__typename.equals(removeBookFromList.__typename)) {
                return false;
            }
            Boolean success = this.success;
            Boolean otherSuccess = removeBookFromList.success;
            if (success == null) {
                if (otherSuccess != null) {
                    result = false;
                }
            } else if (!success.equals(otherSuccess)) {
                result = false;
            }
            return result;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // For a type-name hash t this gives (t ^ 1000003) * 1000003, with int overflow
                // wrapping. That is then XORed with 1231 for true, 1237 for false, or 0 for null.
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                Boolean success = this.success;
                this.$hashCode = hashCode ^ (success == null ? 0 : success.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads the two fields by index. A reply without __typename makes the constructor throw,
         * so mapping fails instead of building a partial object.
         */
        public static final class Mapper implements ResponseFieldMapper<RemoveBookFromList> {
            @Override
            public RemoveBookFromList map(ResponseReader responseReader) {
                ResponseField[] fields = $responseFields;
                return new RemoveBookFromList(responseReader.readString(fields[0]), responseReader.readBoolean(fields[1]));
            }
        }
    }

    /**
     * Holds the inputs as fields for typed access and also in valueMap for the library.
     */
    public static final class Variables extends Operation.Variables {
        private final String bookId;
        private final List<String> listIds;
        private final transient Map<String, Object> valueMap;
        private final String token;

        Variables(String bookId, List<String> listIds, String token) {
            // A LinkedHashMap keeps the keys in the order bookId, listIds, token. The map is
            // transient, so it is not serialized with the fields.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            this.valueMap = linkedHashMap;
            this.bookId = bookId;
            this.listIds = listIds;
            this.token = token;
            linkedHashMap.put("bookId", bookId);
            this.valueMap.put("listIds", listIds);
            this.valueMap.put("token", token);
        }

        public String bookId() {
            return this.bookId;
        }

        public List<String> listIds() {
            return this.listIds;
        }

        public String token() {
            return this.token;
        }

        /**
         * Returns a read-only view over the live map, so callers cannot change the inputs through
         * it.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Writes bookId and each list entry as the ID custom scalar, so the adapters chosen in
            // composeRequestBody encode them. Token is written as a plain string. List entries are
            // written in list order.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    inputFieldWriter.writeCustom("bookId", CustomType.ID, Variables.this.bookId);
                    inputFieldWriter.writeList("listIds", new InputFieldWriter.ListWriter() {
                        @Override
                        public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                            for (String listId : Variables.this.listIds) {
                                listItemWriter.writeCustom(CustomType.ID, listId);
                            }
                        }
                    });
                    inputFieldWriter.writeString("token", Variables.this.token);
                }
            };
        }
    }
}
