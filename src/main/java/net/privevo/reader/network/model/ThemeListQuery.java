package net.privevo.reader.network.model;

import codec.base64.e_2;
import codec.base64.g_2;
import codec.base64.h_2;

import app.book.ThemeList2;

import e3.j_2;
import e3.n_2;
import e3.o_2;
import e3.p_2;
import e3.s_2;

import g3.f_2;
import g3.k_2;
import g3.m_2;
import g3.q_2;
import g3.t_2;

import type.CustomType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps the ThemeList query. id, token and language are required, and limit, offset and mediaType
 * are optional. The result is one categoryContainer that may be null; its fragment data maps to
 * ThemeList2.
 */
public final class ThemeListQuery implements o_2<ThemeListQuery.Data, ThemeListQuery.Data, ThemeListQuery.Variables> {
    public static final String OPERATION_ID = "36f0858d9c41eb4751b8d784769604ab9e6030e1485ab9ef1d65ce7c80d7a6e5";

    /**
     * limit and offset page only the categoryContainer call. Inside the fragment, each
     * subcategory's books are fixed at offset 0 and limit 3. Every subcategory therefore returns
     * at most three books, whatever limit and offset are set to. The $language variable feeds the
     * deviceLanguage argument.
     */
    public static final String QUERY_DOCUMENT = k_2.a(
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

    public static final n_2 OPERATION_NAME = new n_2() {
        @Override
        public String name() {
            // Must match the operation name in QUERY_DOCUMENT, "ThemeList".
            return "ThemeList";
        }
    };

    private final Variables variables;

    /**
     * All six arguments go through t_2.b, including the three optional ones. For those, the
     * wrapper itself is checked, and whether a value is sent depends on its b flag. The builder's
     * defaults keep these wrappers non-null.
     */
    public ThemeListQuery(String id, String token, String language,
                          j_2<Integer> limit, j_2<Integer> offset,
                          j_2<List<Integer>> mediaType) {
        t_2.b(id, "id == null");
        t_2.b(token, "token == null");
        t_2.b(language, "language == null");
        t_2.b(limit, "limit == null");
        t_2.b(offset, "offset == null");
        t_2.b(mediaType, "mediaType == null");
        variables = new Variables(id, token, language, limit, offset, mediaType);
    }

    @Override public String operationId() {
        return OPERATION_ID;
    }

    @Override public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Data is returned unchanged, so the raw and wrapped result types are the same class.
     */
    @Override public Data wrapData(Data data) {
        return data;
    }

    @Override public Variables variables() {
        return variables;
    }

    @Override public m_2<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public n_2 name() {
        return OPERATION_NAME;
    }

    /**
     * Defaults are no automatic query persistence, the query document included, and the s_2.d_4
     * cache headers.
     */
    public h_2 composeRequestBody() {
        return composeRequestBody(false, true, s_2.d_4);
    }

    @Override
    public h_2 composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument,
                                  s_2 cacheHeaders) {
        return g3.h_2.a(this, autoPersistQueries, withQueryDocument, cacheHeaders);
    }

    public h_2 composeRequestBody(s_2 cacheHeaders) {
        return composeRequestBody(false, true, cacheHeaders);
    }

    public p_2<Data> parse(g_2 bufferedSource) {
        return parse(bufferedSource, s_2.d_4);
    }

    public p_2<Data> parse(h_2 requestBody) {
        return parse(requestBody, s_2.d_4);
    }

    public p_2<Data> parse(g_2 bufferedSource, s_2 cacheHeaders) {
        return q_2.a(bufferedSource, this, cacheHeaders);
    }

    /**
     * The request body is loaded into a new e_2 through K1, then parsed like any other buffered
     * source.
     */
    public p_2<Data> parse(h_2 requestBody, s_2 cacheHeaders) {
        return parse(new e_2().K1(requestBody), cacheHeaders);
    }

    /**
     * Parsed response data representation
     */
    public static class Data implements e3.m_2.b_2 {
        /**
         * Each entry maps an argument of categoryContainer to a variable. deviceLanguage reads the
         * variable "language", as QUERY_DOCUMENT does, so an argument and its variable must be
         * renamed together. The size hint 6 matches the six arguments, and 2 matches kind and
         * variableName.
         */
        static final e3.q_2[] $responseFields = {
                e3.q_2.g("categoryContainer", "categoryContainer", new g3.s_2(6)
                        .b("id", new g3.s_2(2)
                                .b("kind", "Variable")
                                .b("variableName", "id")
                                .a())
                        .b("deviceLanguage", new g3.s_2(2)
                                .b("kind", "Variable")
                                .b("variableName", "language")
                                .a())
                        .b("limit", new g3.s_2(2)
                                .b("kind", "Variable")
                                .b("variableName", "limit")
                                .a())
                        .b("offset", new g3.s_2(2)
                                .b("kind", "Variable")
                                .b("variableName", "offset")
                                .a())
                        .b("token", new g3.s_2(2)
                                .b("kind", "Variable")
                                .b("variableName", "token")
                                .a())
                        .b("mediaType", new g3.s_2(2)
                                .b("kind", "Variable")
                                .b("variableName", "mediaType")
                                .a())
                        .a(), true, Collections.emptyList())
        };

        final CategoryContainer categoryContainer;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * categoryContainer may be null. The marshaller, equals and hashCode all test for it.
         */
        public Data(CategoryContainer categoryContainer) {
            this.categoryContainer = categoryContainer;
        }

        public CategoryContainer categoryContainer() {
            return this.categoryContainer;
        }

        public g3.n_2 marshaller() {
            return new g3.n_2() {
                @Override public void marshal(g3.p_2 writer) {
                    writer.h($responseFields[0], categoryContainer != null ? categoryContainer.marshaller() : null);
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

        /**
         * With categoryContainer null the hash is 1 * 1000003 ^ 0 = 1000003. The flag lets a
         * computed hash of 0 stay cached.
         */
        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (categoryContainer == null) ? 0 : categoryContainer.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements m_2<Data> {
            final CategoryContainer.Mapper categoryContainerFieldMapper = new CategoryContainer.Mapper();

            @Override public Data map(g3.o_2 reader) {
                final CategoryContainer categoryContainer = reader.d($responseFields[0], new g3.o_2.c_2<CategoryContainer>() {
                    @Override public CategoryContainer read(g3.o_2 reader) {
                        return categoryContainerFieldMapper.map(reader);
                    }
                });
                return new Data(categoryContainer);
            }
        }
    }

    /**
     * Holds the container's __typename and its ThemeList fragment data, both required.
     */
    public static class CategoryContainer {
        static final e3.q_2[] $responseFields = {
                e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
                e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList())
        };

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public CategoryContainer(String __typename, Fragments fragments) {
            this.__typename = t_2.b(__typename, "__typename == null");
            this.fragments = t_2.b(fragments, "fragments == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public Fragments fragments() {
            return this.fragments;
        }

        public g3.n_2 marshaller() {
            return new g3.n_2() {
                @Override public void marshal(g3.p_2 writer) {
                    writer.b($responseFields[0], __typename);
                    // __typename is written first. The fragment then writes its own fields into
                    // the same writer, so they sit at the container's level rather than under a
                    // nested key.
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
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements m_2<CategoryContainer> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            @Override public CategoryContainer map(g3.o_2 reader) {
                // Only index 0 of $responseFields is read here. The fragment mapper reads from the
                // same reader, at the container's level, not from a sub-object.
                final String __typename = reader.e($responseFields[0]);
                final Fragments fragments = fragmentsFieldMapper.map(reader);
                return new CategoryContainer(__typename, fragments);
            }
        }

        /**
         * Wraps the ThemeList2 fragment data. themeList is required, and equals and hashCode use
         * it without a null test.
         */
        public static class Fragments {
            final ThemeList2 themeList;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(ThemeList2 themeList) {
                this.themeList = t_2.b(themeList, "themeList == null");
            }

            public ThemeList2 themeList() {
                return this.themeList;
            }

            public g3.n_2 marshaller() {
                return new g3.n_2() {
                    @Override public void marshal(g3.p_2 writer) {
                        writer.f(themeList.toMarshaller());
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

            public static final class Mapper implements m_2<Fragments> {
                static final e3.q_2[] $responseFields = {
                        e3.q_2.d("__typename", "__typename", Collections.emptyList())
                };

                final ThemeList2.ThemeListMapper themeListFieldMapper = new ThemeList2.ThemeListMapper();

                @Override public Fragments map(g3.o_2 reader) {
                    ThemeList2 themeList = reader.g($responseFields[0], new g3.o_2.c_2<ThemeList2>() {
                        @Override public ThemeList2 read(g3.o_2 reader) {
                            return themeListFieldMapper.map(reader);
                        }
                    });
                    return new Fragments(themeList);
                }
            }
        }
    }

    public static final class Variables extends e3.m_2.c_2 {
        private final String id;

        private final String token;

        private final String language;

        private final j_2<Integer> limit;

        private final j_2<Integer> offset;

        private final j_2<List<Integer>> mediaType;

        /**
         * Insertion order gives id, token and language first. After them come limit, offset and
         * mediaType, each only if its flag is set.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String id, String token, String language,
                  j_2<Integer> limit, j_2<Integer> offset,
                  j_2<List<Integer>> mediaType) {
            this.id = id;
            this.token = token;
            this.language = language;
            this.limit = limit;
            this.offset = offset;
            this.mediaType = mediaType;
            this.valueMap.put("id", id);
            this.valueMap.put("token", token);
            this.valueMap.put("language", language);
            // An optional variable with a clear flag is left out of the map. With the flag set,
            // its value is stored even when it is null.
            if (limit.b) {
                this.valueMap.put("limit", limit.a);
            }
            if (offset.b) {
                this.valueMap.put("offset", offset.a);
            }
            if (mediaType.b) {
                this.valueMap.put("mediaType", mediaType.a);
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

        public j_2<Integer> limit() {
            return this.limit;
        }

        public j_2<Integer> offset() {
            return this.offset;
        }

        public j_2<List<Integer>> mediaType() {
            return this.mediaType;
        }

        @Override public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        @Override public f_2 marshaller() {
            return new f_2() {
                @Override public void marshal(g3.g_2 writer) {
                    // id is written as CustomType.ID, token and language through writer.d, and
                    // limit and offset through writer.a. The three optional variables follow the
                    // same flag rule as valueMap, so both agree on which keys are present.
                    writer.b("id", CustomType.ID, id);
                    writer.d("token", token);
                    writer.d("language", language);
                    if (limit.b) {
                        writer.a("limit", limit.a);
                    }
                    if (offset.b) {
                        writer.a("offset", offset.a);
                    }
                    if (mediaType.b) {
                        // A set flag with a null list writes null, and an empty list writes an
                        // empty list. Items go out in list order.
                        writer.c("mediaType", mediaType.a != null ? new g3.g_2.b_2() {
                            @Override public void write(g3.g_2.a_2 listItemWriter) {
                                for (Integer $item : mediaType.a) {
                                    listItemWriter.a($item);
                                }
                            }
                        } : null);
                    }
                }
            };
        }
    }

    public static final class Builder {
        private String id;

        private String token;

        private String language;

        /**
         * The optional fields start as j_2.a(), so build() hands non-null wrappers to the
         * constructor even when a setter is never called.
         */
        private j_2<Integer> limit = j_2.a();

        private j_2<Integer> offset = j_2.a();

        private j_2<List<Integer>> mediaType = j_2.a();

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
         * limit(Integer) wraps through j_2.b. limitInput takes a wrapper as given and passes it
         * through t_2.b. offset and mediaType pair their setters the same way.
         */
        public Builder limit(Integer limit) {
            this.limit = j_2.b(limit);
            return this;
        }

        public Builder limitInput(j_2<Integer> limit) {
            this.limit = t_2.b(limit, "limit == null");
            return this;
        }

        public Builder offset(Integer offset) {
            this.offset = j_2.b(offset);
            return this;
        }

        public Builder offsetInput(j_2<Integer> offset) {
            this.offset = t_2.b(offset, "offset == null");
            return this;
        }

        public Builder mediaType(List<Integer> mediaType) {
            this.mediaType = j_2.b(mediaType);
            return this;
        }

        public Builder mediaTypeInput(j_2<List<Integer>> mediaType) {
            this.mediaType = t_2.b(mediaType, "mediaType == null");
            return this;
        }

        /**
         * Only the three required values are checked here. The optional ones already hold a
         * wrapper, either the default or one from a setter.
         */
        public ThemeListQuery build() {
            t_2.b(id, "id == null");
            t_2.b(token, "token == null");
            t_2.b(language, "language == null");
            return new ThemeListQuery(id, token, language, limit, offset, mediaType);
        }
    }

    /**
     * The Builder constructor is package-private, so callers outside this package start here.
     */
    public static Builder builder() {
        return new Builder();
    }
}
