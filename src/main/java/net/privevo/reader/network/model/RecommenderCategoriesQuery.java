/*
 * Defines a GraphQL query that asks for category recommendations for a user token and a device
 * language, and turns the response into immutable value objects. A caller builds the query through
 * the constructor or the Builder. Both route the two strings into a Variables object, whose
 * valueMap and marshaller expose them under the names the query text declares. Parsing goes
 * top-down: Data.Mapper reads the categoryRecommendation list and hands each element to
 * CategoryRecommendation.Mapper. Each marshaller writes the same fields back out in the same
 * order, and the value objects cache their toString and hashCode after first use.
 */
package net.privevo.reader.network.model;

import d.a.a.j.j_2;
import d.a.a.j.k_2;
import d.a.a.j.l;
import d.a.a.j.n;
import d.a.a.j.o;
import d.a.a.j.p;
import d.a.a.j.q;
import d.a.a.j.r;
import d.a.a.j.u.f_2;
import d.a.a.j.u.g_2;
import d.a.a.n.d_2;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class RecommenderCategoriesQuery implements l<RecommenderCategoriesQuery.Data, RecommenderCategoriesQuery.Data, RecommenderCategoriesQuery.Variables> {
    public static final String OPERATION_ID = "07684f86ac7b1dc525255131ef87288db0ff5c1e45aaf09f58797731be54c3a8";

    /**
     * The variable names $userToken and $language must match the keys used by Variables and the
     * argument map in Data.$responseFields. Renaming only one side breaks the binding.
     */
    public static final String QUERY_DOCUMENT = d_2.a(
            "query recommenderCategories($userToken: String!, $language: String!) {\n"
                    + "  categoryRecommendation(token: $userToken, deviceLanguage: $language) {\n"
                    + "    __typename\n"
                    + "    id\n"
                    + "    name\n"
                    + "  }\n"
                    + "}"
    );

    /**
     * A single constant instance returned by name(), so every query object reports the same
     * operation name.
     */
    public static final k_2 OPERATION_NAME = new k_2() {
        @Override
        public String name() {
            return "recommenderCategories";
        }
    };

    private final Variables variables;

    /**
     * Both arguments go through g_2.a with a message naming the parameter before Variables is
     * built, which are the same calls Builder.build makes.
     */
    public RecommenderCategoriesQuery(String userToken, String language) {
        g_2.a(userToken, "userToken == null");
        g_2.a(language, "language == null");
        variables = new Variables(userToken, language);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * The raw and wrapped data types are both Data, so the parsed object is returned unchanged.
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
     * A new Data.Mapper is created per call, and with it a fresh nested
     * CategoryRecommendation.Mapper.
     */
    @Override
    public o<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public k_2 name() {
        return OPERATION_NAME;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The fields start null and can be set in any order or overwritten, and nothing is checked
     * until build.
     */
    public static final class Builder {
        private String userToken;
        private String language;

        Builder() {
        }

        public Builder userToken(String userToken) {
            this.userToken = userToken;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        /**
         * Repeats the constructor's g_2.a calls on the two fields, so an unset field is handled
         * here with the same message as a direct constructor call.
         */
        public RecommenderCategoriesQuery build() {
            g_2.a(userToken, "userToken == null");
            g_2.a(language, "language == null");
            return new RecommenderCategoriesQuery(userToken, language);
        }
    }

    /**
     * Holds the two query variables. The fields back the accessors, and valueMap keeps the same
     * pair keyed by variable name.
     */
    public static final class Variables extends j_2.b_2 {
        private final String userToken;

        private final String language;

        /**
         * LinkedHashMap keeps userToken before language, matching the marshaller's write order,
         * and transient keeps the map out of Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String userToken, String language) {
            this.userToken = userToken;
            this.language = language;
            this.valueMap.put("userToken", userToken);
            this.valueMap.put("language", language);
        }

        public String userToken() {
            return userToken;
        }

        public String language() {
            return language;
        }

        /**
         * Returns a read-only view, so callers cannot change the map. Later puts on the backing
         * map would show through, but none happen after the constructor.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * Writes both variables by name in the same order as valueMap. These names must stay
         * aligned with the query text.
         */
        public d.a.a.j.f_2 marshaller() {
            return new d.a.a.j.f_2() {
                public void marshal(d.a.a.j.g_2 writer) {
                    writer.a("userToken", userToken);
                    writer.a("language", language);
                }
            };
        }
    }

    /**
     * Root of the response, holding the list of recommended categories. The list may be null, and
     * equals and hashCode both guard against that.
     */
    public static class Data implements j_2.a {
        /**
         * The argument map ties the field argument token to the variable userToken and
         * deviceLanguage to the variable language, mirroring the call in QUERY_DOCUMENT. The
         * single entry is read as index 0 by both the marshaller and Mapper.
         */
        static final n[] $responseFields = {
                n.d("categoryRecommendation", "categoryRecommendation", new f_2(2)
                        .a("token", new f_2(2)
                                .a("kind", "Variable")
                                .a("variableName", "userToken")
                                .a())
                        .a("deviceLanguage", new f_2(2)
                                .a("kind", "Variable")
                                .a("variableName", "language")
                                .a())
                        .a(), true, Collections.emptyList())
        };

        final List<CategoryRecommendation> categoryRecommendation;

        /**
         * Caches for toString and hashCode. Volatile makes a value written by one thread visible
         * to others, and a race only recomputes the same result.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(List<CategoryRecommendation> categoryRecommendation) {
            this.categoryRecommendation = categoryRecommendation;
        }

        public List<CategoryRecommendation> categoryRecommendation() {
            return this.categoryRecommendation;
        }

        public p marshaller() {
            return new p() {
                public void marshal(r writer) {
                    // The list is passed with a callback that hands each element's own marshaller
                    // to the list writer, so each element serializes its own three fields.
                    writer.a($responseFields[0], categoryRecommendation, new r.b_2() {
                        @Override
                        public void write(List list, r.a listWriter) {
                            // An unchecked cast from the raw List the callback receives. It holds
                            // because the list passed in is categoryRecommendation.
                            for (CategoryRecommendation $item : (List<CategoryRecommendation>) list) {
                                listWriter.a($item.marshaller());
                            }
                        }
                    });
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "categoryRecommendation=" + categoryRecommendation
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.categoryRecommendation == null) ? (that.categoryRecommendation == null) : this.categoryRecommendation.equals(that.categoryRecommendation));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // A flag, not a zero check, marks memoization, so a hash that really is 0 is still
            // cached. With a null list, h = 1 × 1000003 = 1000003, and XOR with 0 leaves 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (categoryRecommendation == null) ? 0 : categoryRecommendation.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements o<Data> {
            /**
             * Created once per Data.Mapper and reused for every list element in map.
             */
            final RecommenderCategoriesQuery.CategoryRecommendation.Mapper categoryRecommendationFieldMapper = new RecommenderCategoriesQuery.CategoryRecommendation.Mapper();

            @Override
            public Data map(q reader) {
                // Reads the list field with a per-element callback. Each element is read as a
                // nested object and built by categoryRecommendationFieldMapper.
                final List<CategoryRecommendation> categoryRecommendation = reader.a($responseFields[0], new q.c_2<CategoryRecommendation>() {
                    @Override
                    public RecommenderCategoriesQuery.CategoryRecommendation read(q.b_2 listItemReader) {
                        return listItemReader.a(new q.d_2<RecommenderCategoriesQuery.CategoryRecommendation>() {
                            @Override
                            public RecommenderCategoriesQuery.CategoryRecommendation read(q reader) {
                                return categoryRecommendationFieldMapper.map(reader);
                            }
                        });
                    }
                });
                return new Data(categoryRecommendation);
            }
        }
    }

    /**
     * One recommended category. The constructor passes __typename, id and name through g_2.a, and
     * equals and hashCode dereference all three with no null check.
     */
    public static class CategoryRecommendation {
        /**
         * Order matters here. Index 1 is cast to n.c_2 in both the marshaller and Mapper, so the
         * id entry must stay at position 1, and all reads and writes go by these indices.
         */
        static final n[] $responseFields = {
                n.f("__typename", "__typename", null, false, Collections.emptyList()),
                n.a("id", "id", null, false, k.a.ID, Collections.emptyList()),
                n.f("name", "name", null, false, Collections.emptyList())
        };

        final String __typename;

        final String id;

        final String name;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public CategoryRecommendation(String __typename, String id, String name) {
            this.__typename = g_2.a(__typename, "__typename == null");
            this.id = g_2.a(id, "id == null");
            this.name = g_2.a(name, "name == null");
        }

        public String __typename() {
            return this.__typename;
        }

        public String id() {
            return this.id;
        }

        public String name() {
            return this.name;
        }

        public p marshaller() {
            return new p() {
                public void marshal(r writer) {
                    // Fields are written in $responseFields order 0, 1, 2, with id going through a
                    // separate overload that takes the n.c_2-cast entry.
                    writer.a($responseFields[0], __typename);
                    writer.a((n.c_2) $responseFields[1], (Object) id);
                    writer.a($responseFields[2], name);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "CategoryRecommendation{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "name=" + name
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof CategoryRecommendation) {
                CategoryRecommendation that = (CategoryRecommendation) o;
                return this.__typename.equals(that.__typename)
                        && this.id.equals(that.id)
                        && this.name.equals(that.name);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Each field is folded in order as h = (h × 1000003) XOR field hash, so swapping the
            // id and name values between two objects usually gives different hashes. Int
            // multiplication wraps on overflow, which does not affect correctness here.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= __typename.hashCode();
                h *= 1000003;
                h ^= id.hashCode();
                h *= 1000003;
                h ^= name.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reads the three fields by index and passes them to the constructor, so each value goes
         * through that constructor's g_2.a calls.
         */
        public static final class Mapper implements o<CategoryRecommendation> {
            @Override
            public CategoryRecommendation map(q reader) {
                final String __typename = reader.b($responseFields[0]);
                final String id = reader.a((n.c_2) $responseFields[1]);
                final String name = reader.b($responseFields[2]);
                return new CategoryRecommendation(__typename, id, name);
            }
        }
    }
}
