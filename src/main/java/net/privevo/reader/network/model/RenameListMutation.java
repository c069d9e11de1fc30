/*
 * Wraps a GraphQL mutation that renames an item by id, for use with the Apollo runtime. The
 * constructor or Builder checks the three string arguments and stores them in Variables, whose
 * marshaller feeds OperationRequestBodyComposer when a request body is composed. Responses go the
 * other way: each parse overload ends in SimpleOperationResponseParser, which uses the mapper from
 * responseFieldMapper to build Data. Data.Mapper then hands the nested renameList object to
 * RenameList.Mapper, which reads __typename and success. The nested types hold only final fields
 * set in constructors, and their toString and hashCode cache their results on first use.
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

public final class RenameListMutation implements Mutation<RenameListMutation.Data, RenameListMutation.Data, RenameListMutation.Variables> {
    /**
     * operationId() returns its own copy of this literal rather than this constant, so the two
     * must be changed together or they will disagree.
     */
    public static final String OPERATION_ID = "1ae53c841805e37c4c34bb10ad801aa1077be3a38d5d8443d86e7b35efed90d9";
    
    /**
     * Minified once when the class loads; the variable names $id, $name and $token here must match
     * the keys written by Variables and referenced in Data.$responseFields, or the document and
     * the sent variables disagree.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier
        .minify("mutation RenameList($id: ID!, $name:String!, $token:String!) {\n"
            + "  renameList(id: $id, name: $name, token: $token) {\n"
            + "    __typename\n"
            + "    success\n"
            + "  }\n"
            + "}"
        );
    
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "RenameList";
        }
    };
    
    /**
     * Built once in the constructor and never replaced, so every instance carries non-null id,
     * name and token.
     */
    private final RenameListMutation.Variables variables;
    
    /**
     * Each argument is checked before Variables is built, so a null argument fails here and no
     * instance with a missing variable can exist.
     */
    public RenameListMutation(String id, String name, String token) {
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(name, "name == null");
        Utils.checkNotNull(token, "token == null");
        variables = new RenameListMutation.Variables(id, name, token);
    }
    
    public static Builder builder() {
        return new Builder();
    }
    
    /**
     * Passes false for the auto-persisted-query flag and true for including the query document, so
     * the body always carries the full document text; the parameter supplies the scalar adapters
     * used for custom scalars such as the ID.
     */
    public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
        return OperationRequestBodyComposer.compose(this, false, true, cacheHeaders);
    }
    
    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }
    
    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }
    
    /**
     * Returns a new mapper on every call, each with its own nested RenameList.Mapper.
     */
    @Override
    public ResponseFieldMapper<RenameListMutation.Data> responseFieldMapper() {
        return new RenameListMutation.Data.Mapper();
    }
    
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }
    
    @Override
    public RenameListMutation.Variables variables() {
        return variables;
    }
    
    /**
     * Every other parse overload ends here; the parser reads the response JSON and uses this
     * operation's responseFieldMapper to build Data.
     */
    public Response<RenameListMutation.Data> parse(BufferedSource source, ScalarTypeAdapters cacheHeaders) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, cacheHeaders);
    }
    
    /**
     * The only composer entry point that lets the caller choose both flags; the other two
     * overloads fix them to false and true.
     */
    @Override
    public ByteString composeRequestBody(boolean enableAutoPersistedQueries, boolean withQueryDocument, ScalarTypeAdapters cacheHeaders) {
        return OperationRequestBodyComposer.compose(this, enableAutoPersistedQueries, withQueryDocument, cacheHeaders);
    }
    
    public Response<RenameListMutation.Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }
    
    public Response<RenameListMutation.Data> parse(ByteString request, ScalarTypeAdapters cacheHeaders) throws IOException {
        // copies the bytes into a fresh buffer and parses that
        return parse(new Buffer().write(request), cacheHeaders);
    }
    
    @Override
    public String operationId() {
        return "1ae53c841805e37c4c34bb10ad801aa1077be3a38d5d8443d86e7b35efed90d9";
    }
    
    /**
     * Data serves as both the raw and the wrapped type in the Mutation signature, so the data is
     * returned unchanged.
     */
    @Override
    public RenameListMutation.Data wrapData(RenameListMutation.Data data) {
        return data;
    }
    
    /**
     * Call chain: parse(bytes) calls parse(bytes, DEFAULT), which buffers the bytes and calls
     * parse(source, DEFAULT), which reaches SimpleOperationResponseParser.
     */
    public Response<RenameListMutation.Data> parse(ByteString request) throws IOException {
        return parse(request, ScalarTypeAdapters.DEFAULT);
    }
    
    /**
     * The setters only store values and accept null; the check happens in build(), so a builder
     * missing any of the three values fails there rather than at the setter.
     */
    public static final class Builder {
        private String id;
        
        private String name;
        
        private String token;
        
        Builder() {
        }
        
        public RenameListMutation.Builder id(String id) {
            this.id = id;
            return this;
        }
        
        public RenameListMutation.Builder name(String name) {
            this.name = name;
            return this;
        }
        
        public RenameListMutation.Builder token(String token) {
            this.token = token;
            return this;
        }
        
        /**
         * These checks use the same messages as the constructor, so a missing value is reported
         * the same way on either path.
         */
        public RenameListMutation build() {
            Utils.checkNotNull(id, "id == null");
            Utils.checkNotNull(name, "name == null");
            Utils.checkNotNull(token, "token == null");
            return new RenameListMutation(id, name, token);
        }
    }
    
    /**
     * Holds the three request values twice: as typed fields for the marshaller and getters, and in
     * valueMap for generic access by the library.
     */
    public static final class Variables extends Operation.Variables {
        private final String id;
        
        private final String name;
        
        private final String token;
        
        /**
         * LinkedHashMap keeps insertion order, so valueMap() lists id, name and token in that
         * order; transient keeps it out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        
        Variables(String id, String name, String token) {
            this.id = id;
            this.name = name;
            this.token = token;
            this.valueMap.put("id", id);
            this.valueMap.put("name", name);
            this.valueMap.put("token", token);
        }
        
        public String id() {
            return id;
        }
        
        public String name() {
            return name;
        }
        
        public String token() {
            return token;
        }
        
        /**
         * Wraps the map in a read-only view on each call, so callers cannot add, remove or replace
         * variables.
         */
        @Override
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }
        
        /**
         * Writes the fields under the same names that QUERY_DOCUMENT declares as variables.
         */
        @Override public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // id is written as the custom ID scalar, the rest as plain strings
                    writer.writeCustom("id", CustomType.ID, id);
                    writer.writeString("name", name);
                    writer.writeString("token", token);
                }
            };
        }
    }
    
    /**
     * Root of the response; it holds the one renameList object, which may be null because its
     * field is declared nullable.
     */
    public static class Data implements Operation.Data {
        /**
         * One object field whose arguments are all variable references: each entry maps an
         * argument name to kind Variable and the variable it reads, matching renameList(id: $id,
         * name: $name, token: $token) in the document; the true flag marks the field nullable.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forObject("renameList", "renameList", new UnmodifiableMapBuilder<String, Object>(3)
                .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("kind", "Variable")
                    .put("variableName", "id")
                    .build())
                .put("name", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("kind", "Variable")
                    .put("variableName", "name")
                    .build())
                .put("token", new UnmodifiableMapBuilder<String, Object>(2)
                    .put("kind", "Variable")
                    .put("variableName", "token")
                    .build())
                .build(), true, Collections.emptyList())
        };
        
        final RenameListMutation.RenameList renameList;
        
        /**
         * These caches are volatile; two threads may both compute a value, but they get the same
         * result because every field they read is final.
         */
        private transient volatile String $toString;
        
        private transient volatile int $hashCode;
        
        private transient volatile boolean $hashCodeMemoized;
        
        public Data(RenameListMutation.RenameList renameList) {
            this.renameList = renameList;
        }
        
        public RenameListMutation.RenameList renameList() {
            return this.renameList;
        }
        
        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // writes the nested object, or null when it is absent
                    writer.writeObject($responseFields[0], renameList != null ? renameList.marshaller() : null);
                }
            };
        }
        
        /**
         * Built on first call and reused; a renameList with typename T and success true prints as
         * Data{renameList=RenameList{__typename=T, success=true}}.
         */
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                            + "renameList=" + renameList
                            + "}";
            }
            return $toString;
        }
        
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RenameListMutation.Data) {
                RenameListMutation.Data that = (RenameListMutation.Data) o;
                return ((this.renameList == null) ? (that.renameList == null) : this.renameList.equals(that.renameList));
            }
            return false;
        }
        
        /**
         * With a null renameList the result is 1 * 1000003 ^ 0 = 1000003; otherwise the nested
         * hash is XORed into 1000003. $hashCode is written before the flag, so a thread that sees
         * the flag set also sees the stored hash.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (renameList == null) ? 0 : renameList.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        
        public static final class Mapper implements ResponseFieldMapper<RenameListMutation.Data> {
            final RenameListMutation.RenameList.Mapper renameListFieldMapper = new RenameListMutation.RenameList.Mapper();
            
            /**
             * The ObjectReader delegates to the single RenameList.Mapper kept in this mapper, and
             * its result, possibly null, goes straight into Data.
             */
            @Override
            public RenameListMutation.Data map(ResponseReader reader) {
                final RenameListMutation.RenameList renameList = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<RenameListMutation.RenameList>() {
                    @Override
                    public RenameListMutation.RenameList read(ResponseReader reader) {
                        return renameListFieldMapper.map(reader);
                    }
                });
                return new RenameListMutation.Data(renameList);
            }
        }
    }
    
    public static class RenameList {
        /**
         * __typename is declared non-null (false) and success nullable (true); the marshaller and
         * Mapper read positions 0 and 1 of this array, so the order must not change.
         */
        static final ResponseField[] $responseFields = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forBoolean("success", "success", null, true, Collections.emptyList())
        };
        
        final String __typename;
        
        final Boolean success;
        
        private transient volatile String $toString;
        
        private transient volatile int $hashCode;
        
        private transient volatile boolean $hashCodeMemoized;
        
        /**
         * __typename is checked here while success may be null, so a response object without
         * __typename fails when it is mapped.
         */
        public RenameList(String __typename, Boolean success) {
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
                public void marshal(ResponseWriter writer) {
                    // __typename as a string, success as a boolean
                    writer.writeString($responseFields[0], __typename);
                    writer.writeBoolean($responseFields[1], success);
                }
            };
        }
        
        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "RenameList{"
                            + "__typename=" + __typename + ", "
                            + "success=" + success
                            + "}";
            }
            return $toString;
        }
        
        /**
         * __typename is compared directly because the constructor keeps it non-null; success is
         * compared null-safely.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RenameListMutation.RenameList) {
                RenameListMutation.RenameList that = (RenameListMutation.RenameList) o;
                return this.__typename.equals(that.__typename)
                       && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
            }
            return false;
        }
        
        /**
         * Worked example: h starts at 1000003, is XORed with the typename hash, multiplied by
         * 1000003 again with int overflow wrapping, then XORed with 1231 for true, 1237 for false
         * or 0 for null.
         */
        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= (success == null) ? 0 : success.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }
        
        /**
         * Reads __typename and then success by their positions in $responseFields and passes both
         * to the constructor, which rejects a null __typename.
         */
        public static final class Mapper implements ResponseFieldMapper<RenameListMutation.RenameList> {
            @Override
            public RenameListMutation.RenameList map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                final Boolean success = reader.readBoolean($responseFields[1]);
                return new RenameListMutation.RenameList(__typename, success);
            }
        }
    }
}
