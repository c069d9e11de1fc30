/*
 * Models a GraphQL mutation that removes a book from a single list named by a string identifier,
 * and converts its inputs and reply between Java objects and the wire format through the Apollo
 * runtime. The constructor or the Builder wraps bookId, listIdentifier and token in Variables.
 * composeRequestBody hands the operation to OperationRequestBodyComposer, which reads the query
 * text, the operation name and the Variables marshaller. parse sends the reply through
 * SimpleOperationResponseParser and Data.Mapper, which passes the nested object to
 * RemoveBookFromPredefinedList.Mapper. The reply classes have final fields and cache their
 * toString and hashCode after the first computation.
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
import java.util.Map;

public final class RemoveBookFromPredefinedListMutation implements Mutation<RemoveBookFromPredefinedListMutation.Data, RemoveBookFromPredefinedListMutation.Data, RemoveBookFromPredefinedListMutation.Variables> {
    /**
     * mutation RemoveBookFromPredefinedList($bookId:ID!, $listIdentifier:String!, $token:String!) {
     * removeBookFromPredefinedList(bookId:$bookId, listIdentifier: $listIdentifier, token: $token) {
     * __typename
     * success
     * }
     * }
     */
    public static final String OPERATION_ID =
            "2c77a1d42332e05dc7f6b8ef1d0074fa5e8ec47c1b2c0e9d75375eb3666a64d8";

    /**
     * Minified once, when the class loads. The $bookId, $listIdentifier and $token declared here
     * must match the keys used by Variables, both in valueMap and in its marshaller.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation RemoveBookFromPredefinedList($bookId:ID!, $listIdentifier:String!, $token:String!) {\n"
                    + "  removeBookFromPredefinedList(bookId:$bookId, listIdentifier: $listIdentifier, token: $token) {\n"
                    + "    __typename\n"
                    + "    success\n"
                    + "  }\n"
                    + "}");

    /**
     * Constant name returned by name(). It equals the operation name inside QUERY_DOCUMENT.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "RemoveBookFromPredefinedList";
        }
    };

    /**
     * Assigned only in the constructor, so every request built from this operation carries the
     * same inputs.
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
     * The data and wrapped types are the same, so the parsed data is returned unchanged.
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
     * Returns a new mapper on every call, each with its own nested mapper for the payload object.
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
     * Includes the query text and leaves automatic persisted queries off. The given scalar
     * adapters encode the ID-typed bookId.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    /**
     * Behaves like the overload above but uses the library's default scalar adapters.
     */
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Forwards both flags to the composer unchanged. The shorter overloads are this call with
     * false and true.
     */
    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    /**
     * The other parse overloads all reach this one. It reads the reply from source and builds Data
     * with this operation's response mapper.
     */
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Wraps the bytes in a new okio Buffer so the BufferedSource overload can read them.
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
     * Rejects a null bookId, listIdentifier or token before building Variables. An empty string
     * passes these checks, since only null is tested.
     */
    public RemoveBookFromPredefinedListMutation(String bookId, String listIdentifier, String token) {
        Utils.checkNotNull(bookId, "bookId == null");
        Utils.checkNotNull(listIdentifier, "listIdentifier == null");
        Utils.checkNotNull(token, "token == null");
        this.variables = new Variables(bookId, listIdentifier, token);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Mutable holder for the three inputs. Setters may be called in any order and repeated, with
     * the last value kept, and nothing is checked before build.
     */
    public static final class Builder {
        private String bookId;
        private String listIdentifier;
        private String token;

        Builder() {
        }

        public Builder bookId(String bookId) {
            this.bookId = bookId;
            return this;
        }

        public Builder listIdentifier(String listIdentifier) {
            this.listIdentifier = listIdentifier;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        /**
         * Fails on the first null input in the order bookId, listIdentifier, token. The values
         * then go to the public constructor, which checks them again.
         */
        public RemoveBookFromPredefinedListMutation build() {
            Utils.checkNotNull(this.bookId, "bookId == null");
            Utils.checkNotNull(this.listIdentifier, "listIdentifier == null");
            Utils.checkNotNull(this.token, "token == null");
            return new RemoveBookFromPredefinedListMutation(this.bookId, this.listIdentifier, this.token);
        }
    }

    /**
     * Top-level reply wrapping the single removeBookFromPredefinedList object. That field is
     * marked optional, so it can be null.
     */
    public static class Data implements Operation.Data {
        /**
         * One response field: its name and alias, an arguments map that binds bookId,
         * listIdentifier and token to the variables of the same names (kind Variable), optional
         * true, and no conditions.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("removeBookFromPredefinedList", "removeBookFromPredefinedList", new UnmodifiableMapBuilder<String, Object>(3).put("bookId", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "bookId").build()).put("listIdentifier", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "listIdentifier").build()).put("token", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "token").build()).build(), true, Collections.emptyList())};
        final RemoveBookFromPredefinedList removeBookFromPredefinedList;
        /**
         * Caches are transient, so serialization skips them, and volatile, so a value written by
         * one thread is seen by others. Concurrent first calls just compute the same result.
         */
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        public Data(RemoveBookFromPredefinedList removeBookFromPredefinedList) {
            this.removeBookFromPredefinedList = removeBookFromPredefinedList;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                // Delegates to the nested object's marshaller, or writes a null object when the
                // field is null.
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField responseField = $responseFields[0];
                    RemoveBookFromPredefinedList removeBookFromPredefinedList = Data.this.removeBookFromPredefinedList;
                    responseWriter.writeObject(responseField, removeBookFromPredefinedList != null ? removeBookFromPredefinedList.marshaller() : null);
                }
            };
        }

        public RemoveBookFromPredefinedList removeBookFromPredefinedList() {
            return this.removeBookFromPredefinedList;
        }

        /**
         * Computed on the first call and kept afterwards. This is correct because the wrapped
         * field is final.
         */
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{removeBookFromPredefinedList=" + this.removeBookFromPredefinedList + "}";
            }
            return this.$toString;
        }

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
            RemoveBookFromPredefinedList removeBookFromPredefinedList = this.removeBookFromPredefinedList;
            RemoveBookFromPredefinedList otherRemoveBookFromPredefinedList = data.removeBookFromPredefinedList;
            if (removeBookFromPredefinedList == null) {
                result = otherRemoveBookFromPredefinedList == null;
            } else if (!removeBookFromPredefinedList.equals(otherRemoveBookFromPredefinedList)) {
                result = false;
            }
            return result;
        }

        @Override
        public int hashCode() {
            // A separate flag marks the cache as filled, because a real hash can be zero. For
            // example, a null child gives 1000003 ^ 0 = 1000003.
            if (!this.$hashCodeMemoized) {
                RemoveBookFromPredefinedList removeBookFromPredefinedList = this.removeBookFromPredefinedList;
                this.$hashCode = 1000003 ^ (removeBookFromPredefinedList == null ? 0 : removeBookFromPredefinedList.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads the removeBookFromPredefinedList object and gives its reader to the child mapper
         * to build the payload.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final RemoveBookFromPredefinedList.Mapper removeBookFromPredefinedListFieldMapper = new RemoveBookFromPredefinedList.Mapper();

            @Override
            public Data map(ResponseReader responseReader) {
                return new Data(responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<RemoveBookFromPredefinedList>() {
                    @Override
                    public RemoveBookFromPredefinedList read(ResponseReader responseReader) {
                        return removeBookFromPredefinedListFieldMapper.map(responseReader);
                    }
                }));
            }
        }
    }

    /**
     * Payload of the mutation: the GraphQL type name and a success flag that may be null.
     */
    public static class RemoveBookFromPredefinedList {
        /**
         * __typename is required and success is optional. The marshaller and the Mapper access
         * these fields by index, so the order here is fixed.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("success", "success", null, true, Collections.emptyList())};
        final String __typename;
        final Boolean success;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;
        private transient volatile String $toString;

        /**
         * The type name must not be null, while success may be.
         */
        public RemoveBookFromPredefinedList(String __typename, Boolean success) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.success = success;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseField[] fields = $responseFields;
                    responseWriter.writeString(fields[0], RemoveBookFromPredefinedList.this.__typename);
                    responseWriter.writeBoolean(fields[1], RemoveBookFromPredefinedList.this.success);
                }
            };
        }

        public String __typename() {
            return this.__typename;
        }

        /**
         * Returns null when the object was created without a success value.
         */
        public Boolean success() {
            return this.success;
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "RemoveBookFromPredefinedList{__typename=" + this.__typename + ", success=" + this.success + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object obj) {
            boolean result = true;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof RemoveBookFromPredefinedList)) {
                return false;
            }
            RemoveBookFromPredefinedList removeBookFromPredefinedList = (RemoveBookFromPredefinedList) obj;
            if (!this.__typename.equals(removeBookFromPredefinedList.__typename)) {
                return false;
            }
            Boolean success = this.success;
            Boolean otherSuccess = removeBookFromPredefinedList.success;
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
                // With a type-name hash t this computes (t ^ 1000003) * 1000003, wrapping on int
                // overflow. It then XORs with 1231 for true, 1237 for false, or 0 for null.
                int hashCode = (this.__typename.hashCode() ^ 1000003) * 1000003;
                Boolean success = this.success;
                this.$hashCode = hashCode ^ (success == null ? 0 : success.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * Reads both fields by index. A missing __typename makes the constructor throw, so no
         * partial payload is built.
         */
        public static final class Mapper implements ResponseFieldMapper<RemoveBookFromPredefinedList> {
            @Override
            public RemoveBookFromPredefinedList map(ResponseReader responseReader) {
                ResponseField[] fields = $responseFields;
                return new RemoveBookFromPredefinedList(responseReader.readString(fields[0]), responseReader.readBoolean(fields[1]));
            }
        }
    }

    /**
     * Keeps the inputs as typed fields and also in valueMap for the library.
     */
    public static final class Variables extends Operation.Variables {
        private final String bookId;
        private final String listIdentifier;
        private final transient Map<String, Object> valueMap;
        private final String token;

        Variables(String bookId, String listIdentifier, String token) {
            // The LinkedHashMap keeps the key order bookId, listIdentifier, token. Being
            // transient, the map is not serialized with the fields.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            this.valueMap = linkedHashMap;
            this.bookId = bookId;
            this.listIdentifier = listIdentifier;
            this.token = token;
            linkedHashMap.put("bookId", bookId);
            this.valueMap.put("listIdentifier", listIdentifier);
            this.valueMap.put("token", token);
        }

        public String bookId() {
            return this.bookId;
        }

        public String listIdentifier() {
            return this.listIdentifier;
        }

        public String token() {
            return this.token;
        }

        /**
         * Returns an unmodifiable view over the live map, so callers cannot change the inputs
         * through it.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            // Only bookId goes through the ID custom scalar, and so through the scalar adapters.
            // listIdentifier and token are written as plain strings.
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    inputFieldWriter.writeCustom("bookId", CustomType.ID, Variables.this.bookId);
                    inputFieldWriter.writeString("listIdentifier", Variables.this.listIdentifier);
                    inputFieldWriter.writeString("token", Variables.this.token);
                }
            };
        }
    }
}
