/*
 * Describes a GraphQL query that fetches one category container by ID, language and token, with
 * optional limit, offset and media-type filters, and reads its content through the ThemeList
 * fragment. The constructor or Builder packs the six arguments into Variables. There id, token and
 * language are always sent, while limit, offset and mediaType are sent only when their Input is
 * defined. composeRequestBody and parse delegate to Apollo's composer and parser. The parser walks
 * Data.Mapper, then CategoryContainer.Mapper, then Fragments.Mapper, and finally hands the
 * fragment fields to ThemeList2.ThemeListMapper. The nested types cache toString and hashCode and
 * can write themselves back through their marshallers.
 */
package net.privevo.reader.network.model;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import app.book.ThemeList2;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import type.CustomType;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A Query instead of a Mutation; as with the mutations, Data is both the response type and the
 * wrapped type.
 */
public final class ThemeListQuery implements Query<ThemeListQuery.Data, ThemeListQuery.Data, ThemeListQuery.Variables> {
    public static final String OPERATION_ID = "36f0858d9c41eb4751b8d784769604ab9e6030e1485ab9ef1d65ce7c80d7a6e5";

    /**
     * The text chains three fragments: ThemeList spreads BookThemeFragment, which spreads
     * CoverImageFragment. Each subcategory asks for at most three books from offset 0. Those two
     * numbers are fixed in the text; the limit and offset variables apply only to
     * categoryContainer.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "query ThemeList($id:ID!, $token:String!, $language: String!, $limit: Int, $offset: Int, $mediaType: [Int!]) {\n"
                    + "  categoryContainer(id: $id, deviceLanguage: $language, limit:$limit, offset:$offset, token:$token, mediaType: $mediaType) {\n"
                    + "    __typename\n"
                    + "    ...ThemeList\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment ThemeList on CategoryContainer {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  title\n"
                    + "  subcategories {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    title\n"
                    + "    image {\n"
                    + "      __typename\n"
                    + "      id\n"
                    + "      url\n"
                    + "      aspectRatio\n"
                    + "    }\n"
                    + "    books(offset: 0, limit: 3) {\n"
                    + "      __typename\n"
                    + "      ...BookThemeFragment\n"
                    + "    }\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment BookThemeFragment on Book {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  title\n"
                    + "  coverImage {\n"
                    + "    __typename\n"
                    + "    ...CoverImageFragment\n"
                    + "  }\n"
                    + "}\n"
                    + "fragment CoverImageFragment on Image {\n"
                    + "  __typename\n"
                    + "  id\n"
                    + "  url\n"
                    + "  aspectRatio\n"
                    + "  averageColor\n"
                    + "}");

    /**
     * The name is a fixed constant and does not depend on the variables, so every instance reports
     * the same one.
     */
    public static final OperationName OPERATION_NAME = new OperationName() {
        @Override
        public String name() {
            return "ThemeList";
        }
    };

    /**
     * Set once in the constructor from the checked arguments and never replaced afterwards.
     */
    private final Variables variables;

    /**
     * All six arguments go through Utils.b, including the three optional ones. For those, the
     * wrapper itself is checked, and whether a value is sent depends on its b flag. The builder's
     * defaults keep these wrappers non-null.
     */
    public ThemeListQuery(String id, String token, String language,
                          Input<Integer> limit, Input<Integer> offset,
                          Input<List<Integer>> mediaType) {
        Utils.checkNotNull(id, "id == null");
        Utils.checkNotNull(token, "token == null");
        Utils.checkNotNull(language, "language == null");
        Utils.checkNotNull(limit, "limit == null");
        Utils.checkNotNull(offset, "offset == null");
        Utils.checkNotNull(mediaType, "mediaType == null");
        variables = new Variables(id, token, language, limit, offset, mediaType);
    }

    @Override public String operationId() {
        return OPERATION_ID;
    }

    @Override public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * The data is returned as it stands, because the response type and the wrapped type are the
     * same class.
     */
    @Override public Data wrapData(Data data) {
        return data;
    }

    @Override public Variables variables() {
        return variables;
    }

    @Override public ResponseFieldMapper<Data> responseFieldMapper() {
        // A fresh mapper per call; its only state is the nested CategoryContainer.Mapper it
        // creates.
        return new Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * Defaults are no automatic query persistence, the query document included, and the ScalarTypeAdapters.DEFAULT
     * cache headers.
     */
    public ByteString composeRequestBody() {
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                  ScalarTypeAdapters cacheHeaders) {
        // The composer takes the ID, the document and the variables from this operation, so the
        // request reflects the variables fixed at construction.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, cacheHeaders);
    }

    public ByteString composeRequestBody(ScalarTypeAdapters cacheHeaders) {
        return composeRequestBody(false, true, cacheHeaders);
    }

    public Response<Data> parse(BufferedSource bufferedSource) throws IOException {
        return parse(bufferedSource, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(ByteString requestBody) throws IOException {
        return parse(requestBody, ScalarTypeAdapters.DEFAULT);
    }

    public Response<Data> parse(BufferedSource bufferedSource, ScalarTypeAdapters cacheHeaders) throws IOException {
        // The typed data comes from responseFieldMapper(), so this parse and the ByteString
        // overload both end in Data.Mapper.
        return SimpleOperationResponseParser.parse(bufferedSource, this, cacheHeaders);
    }

    /**
     * The request body is loaded into a new Buffer through K1, then parsed like any other buffered
     * source.
     */
    public Response<Data> parse(ByteString requestBody, ScalarTypeAdapters cacheHeaders) throws IOException {
        return parse(new Buffer().write(requestBody), cacheHeaders);
    }

    /**
     * Parsed response data representation
     */
    public static class Data implements Operation.Data {
        /**
         * The argument deviceLanguage reads the variable language; every other argument reads a
         * variable of its own name. The container is declared nullable by the true flag, and this
         * map has to match the argument list in QUERY_DOCUMENT.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forObject("categoryContainer", "categoryContainer", new UnmodifiableMapBuilder<String, Object>(6)
                        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "id")
                                .build())
                        .put("deviceLanguage", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "language")
                                .build())
                        .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "limit")
                                .build())
                        .put("offset", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "offset")
                                .build())
                        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "token")
                                .build())
                        .put("mediaType", new UnmodifiableMapBuilder<String, Object>(2)
                                .put("kind", "Variable")
                                .put("variableName", "mediaType")
                                .build())
                        .build(), true, Collections.emptyList())
        };

        /**
         * May be null, since the field is nullable; equals, hashCode, toString and the marshaller
         * all test for it.
         */
        final CategoryContainer categoryContainer;

        /**
         * Built on first use from a final field, so a racing second computation yields the same
         * string.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(CategoryContainer categoryContainer) {
            this.categoryContainer = categoryContainer;
        }

        public CategoryContainer categoryContainer() {
            return this.categoryContainer;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override public void marshal(ResponseWriter writer) {
                    // A null container is written as a null object instead of calling its
                    // marshaller.
                    writer.writeObject($responseFields[0], categoryContainer != null ? categoryContainer.marshaller() : null);
                }
            };
        }

        @Override public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "categoryContainer=" + categoryContainer
                        + "}";
            }
            return $toString;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.categoryContainer == null) ? (that.categoryContainer == null) : this.categoryContainer.equals(that.categoryContainer));
            }
            return false;
        }

        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Worked example: with a null container, h = 1 * 1000003 ^ 0 = 1000003, and that
                // value is what gets cached.
                h ^= (categoryContainer == null) ? 0 : categoryContainer.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * The container mapper is created once per Data.Mapper and reused for each object it
         * reads.
         */
        public static final class Mapper implements ResponseFieldMapper<Data> {
            final CategoryContainer.Mapper categoryContainerFieldMapper = new CategoryContainer.Mapper();

            @Override public Data map(ResponseReader reader) {
                // The callback gets a reader scoped to the categoryContainer object and passes it
                // on to the container mapper.
                final CategoryContainer categoryContainer = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<CategoryContainer>() {
                    @Override public CategoryContainer read(ResponseReader reader) {
                        return categoryContainerFieldMapper.map(reader);
                    }
                });
                return new Data(categoryContainer);
            }
        }
    }

    public static class CategoryContainer {
        /**
         * Index 0 supplies the __typename definition that both the mapper and the marshaller use.
         */
        static final ResponseField[] $responseFields = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
        };

        final String __typename;

        /**
         * Holds the ThemeList fragment, parsed from the same JSON object as __typename.
         */
        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public CategoryContainer(String __typename, Fragments fragments) {
            this.__typename = Utils.checkNotNull(__typename, "__typename == null");
            // Both values are required, which lets equals and hashCode use them without null
            // tests.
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
                @Override public void marshal(ResponseWriter writer) {
                    writer.writeString($responseFields[0], __typename);
                    // The fragment writes its own fields into the same writer after __typename, so
                    // the container goes out as one flat object.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override public String toString() {
            if ($toString == null) {
                $toString = "CategoryContainer{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        @Override public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CategoryContainer) {
                CategoryContainer that = (CategoryContainer) o;
                // Both fields are non-null by construction, so they are compared directly.
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                // Worked example: with t the hash of __typename and f the hash of fragments, h =
                // ((1 * 1000003 ^ t) * 1000003) ^ f.
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements ResponseFieldMapper<CategoryContainer> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override public CategoryContainer map(ResponseReader reader) {
                final String __typename = reader.readString($responseFields[0]);
                // The fragment mapper reads from the same reader as __typename, not from a nested
                // object, because fragment fields sit at the container's own level.
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                return new CategoryContainer(__typename, fragments);
            }
        }

        /**
         * Gathers the fragments spread on the container; here there is only ThemeList, typed as
         * ThemeList2.
         */
        public static class Fragments {
            final ThemeList2 themeList;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(ThemeList2 themeList) {
                // A null fragment fails here, so a container is never built without its ThemeList
                // content.
                this.themeList = Utils.checkNotNull(themeList, "themeList == null");
            }

            public ThemeList2 themeList() {
                return this.themeList;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override public void marshal(ResponseWriter writer) {
                        // Passes the fragment's own marshaller to writeFragment, which merges its
                        // fields into the object currently being written.
                        writer.writeFragment(themeList.toMarshaller());
                    }
                };
            }

            @Override public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "themeList=" + themeList
                            + "}";
                }
                return $toString;
            }

            @Override public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    // themeList is non-null by construction, so no null test is needed before
                    // comparing.
                    return this.themeList.equals(that.themeList);
                }
                return false;
            }

            @Override public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= themeList.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements ResponseFieldMapper<Fragments> {
                /**
                 * The fragment is read through this single field definition keyed on __typename.
                 */
                static final ResponseField[] $responseFields = {
                        ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
                };

                /**
                 * Created once per Fragments.Mapper and reused for each container it maps.
                 */
                final ThemeList2.ThemeListMapper themeListFieldMapper = new ThemeList2.ThemeListMapper();

                @Override public Fragments map(ResponseReader reader) {
                    // The callback receives the reader for the current object and hands it
                    // straight to the fragment mapper.
                    ThemeList2 themeList = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ThemeList2>() {
                        @Override public ThemeList2 read(ResponseReader reader) {
                            return themeListFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(themeList);
                }
            }
        }
    }

    /**
     * Holds the six variable values and exposes them both as a map and as a marshaller, with the
     * same rule for the optional ones in each.
     */
    public static final class Variables extends Operation.Variables {
        private final String id;

        private final String token;

        private final String language;

        private final Input<Integer> limit;

        private final Input<Integer> offset;

        private final Input<List<Integer>> mediaType;

        /**
         * The map keeps insertion order: id, token and language first, then whichever of limit,
         * offset and mediaType are defined.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String id, String token, String language,
                  Input<Integer> limit, Input<Integer> offset,
                  Input<List<Integer>> mediaType) {
            this.id = id;
            this.token = token;
            this.language = language;
            this.limit = limit;
            this.offset = offset;
            this.mediaType = mediaType;
            // The three required variables always go in. For example, with only limit set to 20,
            // the map holds id, token, language and limit, in that order.
            this.valueMap.put("id", id);
            this.valueMap.put("token", token);
            this.valueMap.put("language", language);
            // Each optional variable is added only when its Input is defined, so an absent wrapper
            // leaves its key out of the map.
            if (limit.defined) {
                this.valueMap.put("limit", limit.value);
            }
            if (offset.defined) {
                this.valueMap.put("offset", offset.value);
            }
            if (mediaType.defined) {
                this.valueMap.put("mediaType", mediaType.value);
            }
        }

        public String id() {
            return this.id;
        }

        public String token() {
            return this.token;
        }

        public String language() {
            return this.language;
        }

        public Input<Integer> limit() {
            return this.limit;
        }

        public Input<Integer> offset() {
            return this.offset;
        }

        public Input<List<Integer>> mediaType() {
            return this.mediaType;
        }

        @Override public Map<String, Object> valueMap() {
            // Returns a read-only view; the backing map is filled in the constructor only.
            return Collections.unmodifiableMap(valueMap);
        }

        @Override public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override public void marshal(InputFieldWriter writer) throws IOException {
                    // id is written as the ID custom scalar, and token and language as plain
                    // strings, matching ID! and String! in QUERY_DOCUMENT.
                    writer.writeCustom("id", CustomType.ID, id);
                    writer.writeString("token", token);
                    writer.writeString("language", language);
                    // limit and offset use the same defined test as the value map, so the map and
                    // the serialized variables agree on which keys exist.
                    if (limit.defined) {
                        writer.writeInt("limit", limit.value);
                    }
                    if (offset.defined) {
                        writer.writeInt("offset", offset.value);
                    }
                    if (mediaType.defined) {
                        // A defined Input with a null list writes mediaType as null. Otherwise
                        // each Integer is written as a list item in the list's order.
                        writer.writeList("mediaType", mediaType.value != null ? new InputFieldWriter.ListWriter() {
                            @Override public void write(InputFieldWriter.ListItemWriter listItemWriter) throws IOException {
                                for (Integer $item : mediaType.value) {
                                    listItemWriter.writeInt($item);
                                }
                            }
                        } : null);
                    }
                }
            };
        }
    }

    /**
     * Collects the six values one setter at a time; the optional ones start absent, so a builder
     * that only sets the required values sends just those.
     */
    public static final class Builder {
        /**
         * id, token and language start null and must be set before build(), which rejects a null
         * one.
         */
        private String id;

        private String token;

        private String language;

        /**
         * The optional fields start as Input.a(), so build() hands non-null wrappers to the
         * constructor even when a setter is never called.
         */
        private Input<Integer> limit = Input.absent();

        private Input<Integer> offset = Input.absent();

        private Input<List<Integer>> mediaType = Input.absent();

        /**
         * Package-private, so callers outside the package get a builder through
         * ThemeListQuery.builder().
         */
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

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        /**
         * limit(Integer) wraps through Input.b. limitInput takes a wrapper as given and passes it
         * through Utils.b. offset and mediaType pair their setters the same way.
         */
        public Builder limit(Integer limit) {
            // Whichever of limit and limitInput runs last decides the wrapper that build() passes
            // on.
            this.limit = Input.optional(limit);
            return this;
        }

        public Builder limitInput(Input<Integer> limit) {
            // A null wrapper is rejected here, so the error surfaces at the setter instead of in
            // build().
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

        public Builder mediaType(List<Integer> mediaType) {
            this.mediaType = Input.optional(mediaType);
            return this;
        }

        public Builder mediaTypeInput(Input<List<Integer>> mediaType) {
            this.mediaType = Utils.checkNotNull(mediaType, "mediaType == null");
            return this;
        }

        public ThemeListQuery build() {
            // Only the three required values are checked here. The optional wrappers start absent,
            // and their Input setters reject null, so they are non-null when they reach the
            // constructor.
            Utils.checkNotNull(id, "id == null");
            Utils.checkNotNull(token, "token == null");
            Utils.checkNotNull(language, "language == null");
            return new ThemeListQuery(id, token, language, limit, offset, mediaType);
        }
    }

    public static Builder builder() {
        // Each call returns a new builder with id, token and language unset and the optional
        // values absent.
        return new Builder();
    }
}
