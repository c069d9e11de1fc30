/*
 * Wraps one GraphQL mutation that creates a named list for a token and reads back the new list's
 * id and title. A caller builds it through the constructor or Builder, both of which null-check
 * the two strings before storing them in Variables. The Apollo runtime then takes the operation
 * id, the minified query text and the Variables marshaller to compose a request body. On the way
 * back, parse hands the bytes to SimpleOperationResponseParser, which goes through Data.Mapper,
 * then CreateList.Mapper, then List.Mapper, each reading fields by index from its own
 * $responseFields array. The response classes are immutable and cache their string form and hash
 * code lazily.
 */
package net.privevo.reader.network.model;

import okio.BufferedSource;
import okio.Buffer;
import okio.ByteString;

import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;

import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;

import type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CreatePersonalListMutation implements Mutation<CreatePersonalListMutation.Data, CreatePersonalListMutation.Data, CreatePersonalListMutation.Variables> {
    /**
     * Constant identifier reported by operationId(); it is not computed from QUERY_DOCUMENT at run
     * time, so editing the query text leaves this value unchanged.
     */
    public static final String OPERATION_ID = "09c3b86e6d80d2751c3a390772bd938064596eef0216f39cbfe4b6922534194d";

    /**
     * Minified once at class load. The selection asks for __typename at both object levels, and
     * the CreateList and List constructors require it to be non-null, so dropping it from the text
     * would make mapping fail.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation CreatePersonalList($token:String!, $name:String!) {\n" +
                    "  createList(name: $name, token: $token) {\n" +
                    "    __typename\n" +
                    "    list {\n" +
                    "      __typename\n" +
                    "      id\n" +
                    "      title\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
    );

    /**
     * Single shared instance returned by name() for every instance of the mutation.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "CreatePersonalList";
        }
    };

    private final CreatePersonalListMutation.Variables variables;

    /**
     * Rejects a null token or name up front, so Variables never holds a missing value for either
     * of the two String! arguments the query declares.
     */
    public CreatePersonalListMutation(String token, String name) {
        Utils.checkNotNull(token, "token == null");
        Utils.checkNotNull(name, "name == null");
        this.variables = new CreatePersonalListMutation.Variables(token, name);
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
    public CreatePersonalListMutation.Data wrapData(CreatePersonalListMutation.Data data) {
        return data;
    }

    @Override
    public CreatePersonalListMutation.Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<CreatePersonalListMutation.Data> responseFieldMapper() {
        // Returns a fresh mapper on each call; the mappers below keep no per-response state, so
        // the only cost is the allocation.
        return new CreatePersonalListMutation.Data.Mapper();
    }

    public static CreatePersonalListMutation.Builder builder() {
        return new CreatePersonalListMutation.Builder();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Convenience overload with the automatic persisted-query flag off, the query text included
     * and the default scalar adapters, the same as composeRequestBody(false, true,
     * ScalarTypeAdapters.DEFAULT).
     */
    public ByteString composeRequestBody() {
        return this.composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters cacheHeaders) {
        // Every composeRequestBody overload ends here, and the flags pass through unchanged. The
        // composer receives this operation, which gives it access to its id, query text, name and
        // variables.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, cacheHeaders);
    }

    public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
        return this.composeRequestBody(false, true, cacheHeaders);
    }

    public Response<CreatePersonalListMutation.Data> parse(ByteString body, ScalarTypeAdapters cacheHeaders) throws IOException {
        // Copies the ByteString into a new okio Buffer, so byte input takes the same
        // BufferedSource path as streamed input.
        return this.parse(new Buffer().write(body), cacheHeaders);
    }

    public Response<CreatePersonalListMutation.Data> parse(ByteString body) throws IOException {
        return this.parse(body, ScalarTypeAdapters.DEFAULT);
    }

    public Response<CreatePersonalListMutation.Data> parse(BufferedSource source, ScalarTypeAdapters cacheHeaders) throws IOException {
        // Every parse overload ends here. The parser gets Data through this operation, and the
        // given adapters decode custom scalars such as the list id.
        return SimpleOperationResponseParser.parse(source, this, cacheHeaders);
    }

    public Response<CreatePersonalListMutation.Data> parse(BufferedSource source) throws IOException {
        return this.parse(source, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * Mutable, unsynchronized holder for the two arguments; its setters accept null, and nothing
     * is checked until build().
     */
    public static final class Builder {
        private String token;

        private String name;

        Builder() {
        }

        public CreatePersonalListMutation.Builder token(String token) {
            this.token = token;
            return this;
        }

        public CreatePersonalListMutation.Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * Fails with a message naming the field that was never set, before any mutation object
         * exists.
         */
        public CreatePersonalListMutation build() {
            Utils.checkNotNull(this.token, "token == null");
            Utils.checkNotNull(this.name, "name == null");
            return new CreatePersonalListMutation(this.token, this.name);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * One field, createList. Its arguments are references to the operation variables name and
         * token, not literal values. The true flag marks the field as optional, so createList may
         * be null.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forObject("createList", "createList", new UnmodifiableMapBuilder<String, Object>(2).put("name", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "name").build()).put("token", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "token").build()).build(), true, Collections.emptyList())
        };

        final CreateList createList;

        /**
         * Lazy caches: transient keeps them out of the serialized form, and volatile makes a
         * stored value visible to other threads. Two threads may both compute a value, and both
         * get the same result.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(CreatePersonalListMutation.CreateList createList) {
            this.createList = createList;
        }

        public CreatePersonalListMutation.CreateList createList() {
            return this.createList;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    // Writes createList back under its response key, passing null instead of a
                    // marshaller when the mutation returned no object.
                    writer.writeObject(CreatePersonalListMutation.Data.$responseFields[0], CreatePersonalListMutation.Data.this.createList != null ? CreatePersonalListMutation.Data.this.createList.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            // Builds the string once; the fields are final and the nested objects are immutable,
            // so the cached text never goes stale.
            if (this.$toString == null) {
                this.$toString = "Data{"
                        + "createList=" + this.createList
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreatePersonalListMutation.Data) {
                CreatePersonalListMutation.Data that = (CreatePersonalListMutation.Data) o;
                return ((this.createList == null) ? (that.createList == null) : this.createList.equals(that.createList));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A separate flag marks the memo because 0 is also a valid hash. Example: with
            // createList null, h = (1 * 1000003) ^ 0 = 1000003.
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= ((this.createList == null) ? 0 : this.createList.hashCode());
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CreatePersonalListMutation.Data> {
            final CreatePersonalListMutation.CreateList.Mapper createListFieldMapper = new CreatePersonalListMutation.CreateList.Mapper();

            @Override
            public CreatePersonalListMutation.Data map(ResponseReader reader) {
                // readObject calls the ObjectReader only when the field holds an object; for a
                // null createList it returns null without running the nested mapper.
                CreatePersonalListMutation.CreateList createList = reader.readObject(CreatePersonalListMutation.Data.$responseFields[0], new ResponseReader.ObjectReader<CreatePersonalListMutation.CreateList>() {
                    @Override
                    public CreatePersonalListMutation.CreateList read(ResponseReader reader) {
                        return createListFieldMapper.map(reader);
                    }
                });
                return new CreatePersonalListMutation.Data(createList);
            }
        }
    }

    public static class CreateList {
        /**
         * Order matters because the marshaller and the Mapper address fields by index: 0 is the
         * required __typename and 1 is list, which may be null.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("list", "list", null, true, Collections.emptyList())
        };

        final String __typename;

        final CreatePersonalListMutation.List list;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public CreateList(String __typename, CreatePersonalListMutation.List list) {
            // A response without __typename throws here, but list may be null.
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.list = list;
        }

        public String __typename() {
            return this.__typename;
        }

        public CreatePersonalListMutation.List list() {
            return this.list;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    writer.writeObject($responseFields[1], list != null ? list.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "CreateList{"
                        + "__typename=" + this.__typename + ", "
                        + "list=" + this.list
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreatePersonalListMutation.CreateList) {
                CreatePersonalListMutation.CreateList that = (CreatePersonalListMutation.CreateList) o;
                // __typename can be compared directly because the constructor guarantees it is
                // non-null; list needs the null-aware form.
                return (this.__typename.equals(that.__typename))
                        && ((this.list == null) ? (that.list == null) : this.list.equals(that.list));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Each field adds one round: h = ((1 * 1000003) ^ typenameHash) * 1000003 ^
                // listHash, with 0 used for a null list.
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= ((this.list == null) ? 0 : this.list.hashCode());
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CreatePersonalListMutation.CreateList> {
            final CreatePersonalListMutation.List.Mapper listFieldMapper = new CreatePersonalListMutation.List.Mapper();

            @Override
            public CreatePersonalListMutation.CreateList map(ResponseReader reader) {
                // Reads __typename first and list second, at the same indices the marshaller
                // writes.
                final String __typename = reader.readString(CreatePersonalListMutation.CreateList.$responseFields[0]);
                final CreatePersonalListMutation.List list = reader.readObject(CreatePersonalListMutation.CreateList.$responseFields[1], new ResponseReader.ObjectReader<CreatePersonalListMutation.List>() {
                    @Override
                    public CreatePersonalListMutation.List read(ResponseReader reader) {
                        return listFieldMapper.map(reader);
                    }
                });
                return new CreatePersonalListMutation.CreateList(__typename, list);
            }
        }
    }

    public static class List {
        /**
         * id is declared with CustomType.ID, so it is read and written through the scalar adapters
         * passed to parse or composeRequestBody. __typename and title are plain strings, and all
         * three fields are required.
         */
        static final ResponseField[] $responseFields = new ResponseField[]{
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
                ResponseField.forString("title", "title", null, false, Collections.emptyList())
        };

        final String __typename;

        final String id;

        final String title;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * All three values must be non-null, matching the non-optional flags in $responseFields,
         * so a missing field throws during mapping.
         */
        public List(String __typename, String id, String title) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.title = Utils.checkNotNull(title, "title == null");
        }

        public String __typename() {
            return this.__typename;
        }

        /**
         *List id.
         */
        public String id() {
            return this.id;
        }

        /**
         *List title
         */
        public String title() {
            return this.title;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The cast holds only because index 1 was built with forCustomType; reordering
                    // the array would make it throw ClassCastException at run time.
                    writer.writeCustom((ResponseField.CustomTypeField) $responseFields[1], id);
                    writer.writeString($responseFields[2], title);
                }
            };
        }

        @Override
        public String toString() {
            if (this.$toString == null) {
                this.$toString = "List{"
                        + "__typename=" + this.__typename + ", "
                        + "id=" + this.id + ", "
                        + "title=" + this.title
                        + "}";
            }
            return this.$toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CreatePersonalListMutation.List) {
                CreatePersonalListMutation.List that = (CreatePersonalListMutation.List) o;
                // Equality covers all three fields, so two lists with the same id but different
                // titles are not equal.
                return (this.__typename.equals(that.__typename))
                        && (this.id.equals(that.id))
                        && (this.title.equals(that.title));
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                h ^= this.title.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CreatePersonalListMutation.List> {
            @Override
            public CreatePersonalListMutation.List map(ResponseReader reader) {
                final String __typename = reader.readString(CreatePersonalListMutation.List.$responseFields[0]);
                // The adapter registered for CustomType.ID must produce a String, or this cast
                // throws ClassCastException.
                final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) CreatePersonalListMutation.List.$responseFields[1]);

                final String title = reader.readString(CreatePersonalListMutation.List.$responseFields[2]);

                return new CreatePersonalListMutation.List(__typename, id, title);
            }
        }
    }

    public static final class Variables extends Operation.Variables {
        /**
         * Insertion order puts token before name, matching the marshaller below; transient keeps
         * the map out of the serialized form.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
        private final String token;
        private final String name;

        Variables(String token, String name) {
            this.token = token;
            this.name = name;
            this.valueMap.put("token", token);
            this.valueMap.put("name", name);
        }

        public String token() {
            return this.token;
        }

        public String name() {
            return this.name;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Gives callers a read-only view of the live map, so they cannot change the variables
            // through it.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter writer) throws IOException {
                    // Writes both variables under the names the query declares, $token and $name;
                    // the map and this marshaller must list the same keys.
                    writer.writeString("token", token);
                    writer.writeString("name", name);
                }
            };
        }
    }
}
