/*
 * Defines the collectionList GraphQL query with an id and token, an optional mediaType filter and
 * optional limit/offset paging, and turns the JSON reply into typed objects. A caller fills a
 * Builder, and build() passes the values to the constructor, which checks them and freezes them
 * into Variables. composeRequestBody sends those variables through Variables.marshaller together
 * with QUERY_DOCUMENT or OPERATION_ID. parse reads the reply through a chain of mappers:
 * Data.Mapper, then CollectionList.Mapper, then Fragments.Mapper, then
 * CollectionListNoBooks.Mapper. Each result object has a matching marshaller that writes the same
 * fields back out in the same nesting.
 */
package net.privevo.reader.network.model;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import app.book.CollectionListNoBooks;

import type.CustomType;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TopSeriesQuery implements Query<TopSeriesQuery.Data, TopSeriesQuery.Data, TopSeriesQuery.Variables> {
    /**
     * Returned by operationId(); OperationRequestBodyComposer can send this identifier in place of
     * the full document when auto-persisting is requested, so it belongs to this exact document
     * text.
     */
    public static final String OPERATION_ID = "cea132f4e255b92d111738dbdd8cef117526181ba695ce6c9191a097b34a5f24";

    /**
     * Minified once when the class loads. The three fragment definitions are written out in full
     * because the request must carry every fragment that the query spreads, and these fields are
     * the ones CollectionListNoBooks.Mapper reads. id and token are declared non-null (ID!,
     * String!), while mediaType, limit and offset may be left out.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query TopSeries($id: ID!, $token: String!, $mediaType: [Int!], $limit: Int, $offset: Int) {\n"
                    + "  collectionList(id: $id, limit: $limit, offset: $offset, token: $token, mediaType: $mediaType) {\n"
                    + "    __typename\n"
                    + "    ...CollectionListNoBooks\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment CollectionListNoBooks on CollectionList {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  title\n"
                    + "  collectionsCount\n"
                    + "  newBooksCount\n"
                    + "  collections {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    title\n"
                    + "    booksCount\n"
                    + "    newBooksCount\n"
                    + "    isFollowedByMe\n"
                    + "    rating\n"
                    + "    ratingCount\n"
                    + "    authors {\n"
                    + "      __typename\n"
                    + "      ...AuthorName\n"
                    + "    }\n"
                    + "    coverImage {\n"
                    + "      __typename\n"
                    + "      ...CoverImageFragment\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment AuthorName on Author {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  firstName\n"
                    + "  lastName\n"
                    + "}\n"
                    + "fragment CoverImageFragment on Image {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  url\n"
                    + "  aspectRatio\n"
                    + "  averageColor\n"
                    + "}"
    );

    /**
     * The name must match the operation name in QUERY_DOCUMENT, which is TopSeries.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "TopSeries";
        }
    };

    /**
     * Set once in the constructor and never replaced, so every request body composed from one
     * instance carries the same variables.
     */
    private final Variables variables;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each argument must be non-null, including the three Input wrappers; a wrapper may still be
     * absent, which drops that variable from the request. Builder.build makes the id and token
     * checks first.
     */
    public TopSeriesQuery(String id, String token, Input<List<Integer>> mediaType, Input<Integer> limit, Input<Integer> offset) {
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(token, "token == null");
        Utils.checkNotNull(mediaType, "mediaType == null");
        Utils.checkNotNull(limit, "limit == null");
        Utils.checkNotNull(offset, "offset == null");
        this.variables = new Variables(id, token, mediaType, limit, offset);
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
    public OperationName name() {
        return OPERATION_NAME;
    }

    @Override
    public Variables variables() {
        return this.variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // A new mapper is returned on each call; it builds the CollectionList and fragment mappers
        // it needs as its own fields.
        return new Data.Mapper();
    }

    @Override
    public Data wrapData(Data data) {
        // The wrapped type is Data itself, so the parsed data passes through unchanged.
        return data;
    }

    public ByteString composeRequestBody() {
        // By default auto-persisting is off and the document is included, so the server gets the
        // full query text; the default adapters serialize the CustomType.ID value of id.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    public ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // Copies the bytes into an okio Buffer so that both ByteString overloads share the
        // BufferedSource path below.
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        // The parser reads the JSON reply and builds Data through responseFieldMapper(). The
        // adapters passed here must match the ones used for the request so that custom scalars
        // decode the same way.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    /**
     * Holds the request variables in two forms: an ordered map for code that reads values by name,
     * and a marshaller that writes JSON. Both skip any Input that is absent, so the two always
     * agree on which keys exist.
     */
    public static final class Variables extends Operation.Variables {

        private final Input<List<Integer>> mediaType;

        private final Input<Integer> limit;

        private final Input<Integer> offset;
        private final String id;
        private final String token;
        /**
         * LinkedHashMap keeps the insertion order id, token, mediaType, limit, offset. It is
         * transient because it is rebuilt from the final fields in the constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap();
        Variables(String id, String token, Input<List<Integer>> mediaType, Input<Integer> limit, Input<Integer> offset) {
            this.id = id;
            this.token = token;
            this.mediaType = mediaType;
            this.limit = limit;
            this.offset = offset;
            // id and token are required, so they go into the map on every instance.
            valueMap.put("id", id);
            valueMap.put("token", token);
            // A defined Input whose value is null still adds a key with null. An absent one adds
            // no key. For example, setting only limit(20) yields the keys id, token and limit.
            if (mediaType.defined) {
                valueMap.put("mediaType", mediaType.value);
            }
            if (limit.defined) {
                valueMap.put("limit", limit.value);
            }
            if (offset.defined) {
                valueMap.put("offset", offset.value);
            }
        }

        public Input<List<Integer>> mediaType() {
            return this.mediaType;
        }

        public Input<Integer> limit() {
            return this.limit;
        }

        public Input<Integer> offset() {
            return this.offset;
        }

        public String id() {
            return this.id;
        }

        public String token() {
            return this.token;
        }

        @Override
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot add or drop variables after
            // construction.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // id is written as a custom scalar, so the ScalarTypeAdapters given to
                    // composeRequestBody decide its JSON form.
                    inputFieldWriter.writeCustom("id", CustomType.ID, Variables.this.id);
                    inputFieldWriter.writeString("token", Variables.this.token);
                    if (Variables.this.mediaType.defined) {
                        // A defined list whose value is null writes an explicit JSON null. A
                        // non-null list is written item by item in its own order, so [1, 3] is
                        // sent as [1,3].
                        inputFieldWriter.writeList("mediaType", Variables.this.mediaType.value != null ? new InputFieldWriter.ListWriter() {
                            @Override
                            public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (Integer num : Variables.this.mediaType.value) {
                                    listItemWriter.writeInt(num);
                                }
                            }
                        } : null);
                    }
                    // limit and offset follow the same rule as in the constructor: absent means
                    // the key is left out, and defined null means an explicit null.
                    if (Variables.this.limit.defined) {
                        inputFieldWriter.writeInt("limit", Variables.this.limit.value);
                    }
                    if (Variables.this.offset.defined) {
                        inputFieldWriter.writeInt("offset", Variables.this.offset.value);
                    }
                }
            };
        }
    }

    /**
     * Holds the collectionList object from the reply. Apart from __typename, all of its data lives
     * in the CollectionListNoBooks fragment, reached through fragments().
     */
    public static class CollectionList {
        /**
         * Only index 0 is read by Mapper and written by the marshaller; it carries __typename.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        final String __typename;
        private final Fragments fragments;
        /**
         * Lazily cached. If two threads race, both compute the same value from final fields, so
         * either result is correct.
         */
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public CollectionList(String __typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(CollectionList.$responseFields[0], CollectionList.this.__typename);
                    // The fragment writes its own fields into the same JSON object, after
                    // __typename.
                    CollectionList.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "CollectionList{__typename=" + this.__typename + ", fragments=" + this.fragments + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof CollectionList) {
                CollectionList collectionList = (CollectionList) obj;
                return this.__typename.equals(collectionList.__typename) && this.fragments.equals(collectionList.fragments);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Combines the two hashes with the constant 1000003. Int overflow wraps, which is
                // harmless for hashing. The result is memoized because both inputs are final.
                this.$hashCode = ((this.__typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CollectionList> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override
            public CollectionList map(ResponseReader responseReader) {
                // __typename is read first, and then the same reader is handed to the fragment
                // mapper, so both read fields of one JSON object.
                return new CollectionList(responseReader.readString($responseFields[0]), this.fragmentsFieldMapper.map(responseReader));
            }
        }

        /**
         * Groups the fragments spread into collectionList; here there is just
         * CollectionListNoBooks, and it is required.
         */
        public static class Fragments {

            final CollectionListNoBooks collectionListNoBooks;
            private transient volatile String $toString;
            private transient volatile int $hashCode;
            private transient volatile boolean $hashCodeMemoized;

            public Fragments(CollectionListNoBooks collectionListNoBooks) {
                this.collectionListNoBooks = Utils.checkNotNull(collectionListNoBooks, "collectionListNoBooks == null");
            }

            public CollectionListNoBooks collectionListNoBooks() {
                return this.collectionListNoBooks;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter responseWriter) {
                        // writeFragment lets the fragment write its fields straight into the
                        // enclosing object instead of nesting a new object.
                        responseWriter.writeFragment(Fragments.this.collectionListNoBooks.marshaller());
                    }
                };
            }

            public String toString() {
                if (this.$toString == null) {
                    this.$toString = "Fragments{collectionListNoBooks=" + this.collectionListNoBooks + "}";
                }
                return this.$toString;
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (obj instanceof Fragments) {
                    return this.collectionListNoBooks.equals(((Fragments) obj).collectionListNoBooks);
                }
                return false;
            }

            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    // With a single field, the hash is that field's hash XORed with 1000003.
                    this.$hashCode = this.collectionListNoBooks.hashCode() ^ 1000003;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * A fragment field keyed on __typename with an empty condition list; readFragment
                 * uses it to hand the current object to the fragment mapper.
                 */
                static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final CollectionListNoBooks.Mapper collectionListNoBooksFieldMapper = new CollectionListNoBooks.Mapper();

                @Override
                public Fragments map(ResponseReader responseReader) {
                    return new Fragments(responseReader.readFragment($responseFields[0], new ResponseReader.ObjectReader<CollectionListNoBooks>() {
                        @Override
                        public CollectionListNoBooks read(ResponseReader reader) {
                            return Mapper.this.collectionListNoBooksFieldMapper.map(reader);
                        }
                    }));
                }
            }
        }
    }

    public static class Data implements Operation.Data {
        /**
         * Each argument maps to {kind: Variable, variableName: ...}, so it refers to the operation
         * variables by name rather than holding a literal value. The true flag makes the field
         * optional, so collectionList may be null.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject(
                "collectionList", "collectionList", new UnmodifiableMapBuilder<String, Object>(5).put("id", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "id").build()).put("limit", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "limit").build()).put("offset", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "offset").build()).put("token", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "token").build()).put("mediaType", new UnmodifiableMapBuilder<String, Object>(2).put("kind", "Variable").put("variableName", "mediaType").build()).build(), true, Collections.emptyList())};
        final CollectionList collectionList;
        private transient volatile String $toString;
        private transient volatile int $hashCode;
        private transient volatile boolean $hashCodeMemoized;

        public Data(CollectionList collectionList) {
            // A null argument is accepted, matching the optional field.
            this.collectionList = collectionList;
        }

        public CollectionList collectionList() {
            return this.collectionList;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter responseWriter) {
                    ResponseFieldMarshaller collectionListMarshaller;
                    ResponseField responseField = $responseFields[0];
                    if (Data.this.collectionList != null) {
                        collectionListMarshaller = Data.this.collectionList.marshaller();
                    } else {
                        // A null marshaller makes writeObject write collectionList as a JSON null.
                        collectionListMarshaller = null;
                    }
                    responseWriter.writeObject(responseField, collectionListMarshaller);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                this.$toString = "Data{collectionList=" + this.collectionList + "}";
            }
            return this.$toString;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                CollectionList collectionList = this.collectionList;
                CollectionList collectionList2 = ((Data) obj).collectionList;
                // Two Data objects whose collectionList is null compare as equal.
                return collectionList == null ? collectionList2 == null : collectionList.equals(collectionList2);
            }
            return false;
        }

        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                CollectionList collectionList = this.collectionList;
                // A null collectionList counts as 0, so the hash is then just 1000003.
                this.$hashCode = (collectionList == null ? 0 : collectionList.hashCode()) ^ 1000003;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            final CollectionList.Mapper collectionListFieldMapper = new CollectionList.Mapper();

            @Override
            public Data map(ResponseReader responseReader) {
                // The ObjectReader defers to the shared CollectionList mapper for the nested
                // object; whatever readObject returns, including null, becomes the Data field.
                return new Data(responseReader.readObject($responseFields[0], new ResponseReader.ObjectReader<CollectionList>() {
                    @Override
                    public CollectionList read(ResponseReader reader) {
                        return Mapper.this.collectionListFieldMapper.map(reader);
                    }
                }));
            }
        }
    }

    /**
     * The optional inputs start as absent, so unset options are left out of the request. id and
     * token stay null until they are set, and build() rejects them if still null.
     */
    public static final class Builder {
        private String id;
        private Input<List<Integer>> mediaType = Input.absent();
        private String token;
        private Input<Integer> limit = Input.absent();
        private Input<Integer> offset = Input.absent();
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

        /**
         * Stores Input.b(mediaType). Use mediaTypeInput to pass an Input built elsewhere.
         */
        public Builder mediaType(List<Integer> mediaType) {
            // Input.optional treats a null list as absent, so mediaType(null) omits the variable
            // instead of sending null.
            this.mediaType = Input.optional(mediaType);
            return this;
        }

        public Builder mediaTypeInput(Input<List<Integer>> mediaType) {
            // The Input is stored as given, so a caller can pass a defined-null Input to send an
            // explicit JSON null.
            this.mediaType = Utils.checkNotNull(mediaType, "mediaType == null");
            return this;
        }

        public Builder limit(Integer limit) {
            this.limit = Input.optional(limit);
            return this;
        }

        public Builder limitInput(Input<Integer> limit) {
            this.limit = Utils.checkNotNull(limit, "limit == null");
            return this;
        }

        public Builder offset(Integer offset) {
            this.offset = Input.optional(offset);
            return this;
        }

        public Builder offsetInput(Input<Integer> offset) {
            this.offset = Utils.checkNotNull(offset, "offset == null");
            return this;
        }

        /**
         * The Input fields can never be null here: the setters reject a null Input, and
         * Input.optional always returns a wrapper, so only id and token need checks.
         */
        public TopSeriesQuery build() {
            Utils.checkNotNull(this.id, "id == null");
            Utils.checkNotNull(this.token, "token == null");
            return new TopSeriesQuery(this.id, this.token, this.mediaType, this.limit, this.offset);
        }
    }
}
