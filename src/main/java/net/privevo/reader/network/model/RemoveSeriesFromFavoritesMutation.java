/*
 * Defines a GraphQL mutation that removes a list of series from a user's favorites and parses the
 * reply into immutable objects. The ids are sent as the collectionIds argument of
 * removeCollectionFromFavorites, together with a token. The constructor or Builder passes the id
 * list and token into Variables, which exposes them as an ordered map and through a marshaller
 * that writes each id as an ID item. On the reply, Data.Mapper reads one nested object and hands
 * it to RemoveCollectionFromFavorites.Mapper, which reads __typename and an optional success flag.
 * The value objects cache toString and hashCode.
 */
package net.privevo.reader.network.model;

import d.a.a.j.i_2;
import d.a.a.j.j_2;
import d.a.a.j.k_2;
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

public final class RemoveSeriesFromFavoritesMutation implements i_2<RemoveSeriesFromFavoritesMutation.Data, RemoveSeriesFromFavoritesMutation.Data, RemoveSeriesFromFavoritesMutation.Variables> {
    public static final String OPERATION_ID = "5dc6d2d504baaeb30c9df82dd79fcb7eb234524158531951e4b2acf414d8b9a0";

    /**
     * $seriesIds is declared as [ID]!, which is why the marshaller writes each list item with
     * k.a.ID. The variable names here must match Variables and the argument map in
     * Data.$responseFields.
     */
    public static final String QUERY_DOCUMENT = d_2.a(
            "mutation RemoveSeriesFromFavorites($seriesIds:[ID]!, $token:String!) {\n"
                    + "  removeCollectionFromFavorites(collectionIds: $seriesIds, token: $token) {\n"
                    + "    __typename\n"
                    + "    success\n"
                    + "  }\n"
                    + "}"
    );

    public static final k_2 OPERATION_NAME = new k_2() {
        @Override
        public String name() {
            return "RemoveSeriesFromFavorites";
        }
    };

    private final Variables variables;

    /**
     * The list reference is stored as given, not copied, so later changes the caller makes to that
     * list show up in the variables and valueMap.
     */
    public RemoveSeriesFromFavoritesMutation(List<String> seriesIds, String token) {
        g_2.a(seriesIds, "seriesIds == null");
        g_2.a(token, "token == null");
        variables = new Variables(seriesIds, token);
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
     * The raw and wrapped types are both Data, so nothing is wrapped.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public Variables variables() {
        return variables;
    }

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
     * The fields stay null until set, and build applies the constructor's g_2.a calls before
     * constructing.
     */
    public static final class Builder {
        private List<String> seriesIds;

        private String token;

        Builder() {
        }

        public Builder seriesIds(List<String> seriesIds) {
            this.seriesIds = seriesIds;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        /**
         * Makes the same g_2.a calls as the constructor, so an unset field is reported with the
         * same message either way.
         */
        public RemoveSeriesFromFavoritesMutation build() {
            g_2.a(seriesIds, "seriesIds == null");
            g_2.a(token, "token == null");
            return new RemoveSeriesFromFavoritesMutation(seriesIds, token);
        }
    }

    public static final class Variables extends j_2.b_2 {
        private final List<String> seriesIds;

        private final String token;

        /**
         * Insertion order, seriesIds then token, matches the marshaller, and transient excludes
         * the map from Java serialization.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(List<String> seriesIds, String token) {
            this.seriesIds = seriesIds;
            this.token = token;
            this.valueMap.put("seriesIds", seriesIds);
            this.valueMap.put("token", token);
        }

        public List<String> seriesIds() {
            return seriesIds;
        }

        public String token() {
            return token;
        }

        /**
         * A read-only view over the map filled in the constructor.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        public d.a.a.j.f_2 marshaller() {
            return new d.a.a.j.f_2() {
                public void marshal(d.a.a.j.g_2 writer) {
                    // The list is written through a callback rather than as a plain value, so each
                    // id is typed separately. An empty list runs the loop zero times and writes no
                    // items.
                    writer.a("seriesIds", new d.a.a.j.g_2.b_2() {
                        @Override
                        public void write(d.a.a.j.g_2.a listItemWriter) {
                            for (final String $item : seriesIds) {
                                listItemWriter.a(k.a.ID, $item);
                            }
                        }
                    });
                    // The token is written after the list, matching valueMap order.
                    writer.a("token", token);
                }
            };
        }
    }

    /**
     * Root of the reply. removeCollectionFromFavorites may be null, and the marshaller, equals and
     * hashCode each handle that case.
     */
    public static class Data implements j_2.a {
        /**
         * Maps the argument collectionIds to the variable seriesIds and token to the variable
         * token, mirroring QUERY_DOCUMENT. The single entry is index 0 for both the marshaller and
         * Mapper.
         */
        static final n[] $responseFields = {
                n.e("removeCollectionFromFavorites", "removeCollectionFromFavorites", new f_2(2)
                        .a("collectionIds", new f_2(2)
                                .a("kind", "Variable")
                                .a("variableName", "seriesIds")
                                .a())
                        .a("token", new f_2(2)
                                .a("kind", "Variable")
                                .a("variableName", "token")
                                .a())
                        .a(), true, Collections.emptyList())
        };

        final RemoveCollectionFromFavorites removeCollectionFromFavorites;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Data(RemoveCollectionFromFavorites removeCollectionFromFavorites) {
            this.removeCollectionFromFavorites = removeCollectionFromFavorites;
        }

        public RemoveCollectionFromFavorites removeCollectionFromFavorites() {
            return this.removeCollectionFromFavorites;
        }

        public p marshaller() {
            return new p() {
                public void marshal(r writer) {
                    // A null nested object is written as null instead of calling marshaller() on
                    // it.
                    writer.a($responseFields[0], removeCollectionFromFavorites != null ? removeCollectionFromFavorites.marshaller() : null);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "removeCollectionFromFavorites=" + removeCollectionFromFavorites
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
                return ((this.removeCollectionFromFavorites == null) ? (that.removeCollectionFromFavorites == null) : this.removeCollectionFromFavorites.equals(that.removeCollectionFromFavorites));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Memoized behind a separate flag. With a null nested object, the result is 1 ×
            // 1000003 XOR 0 = 1000003.
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (removeCollectionFromFavorites == null) ? 0 : removeCollectionFromFavorites.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements o<Data> {
            /**
             * Built once per Data.Mapper and reused on each map call.
             */
            final RemoveSeriesFromFavoritesMutation.RemoveCollectionFromFavorites.Mapper removeCollectionFromFavoritesFieldMapper = new RemoveSeriesFromFavoritesMutation.RemoveCollectionFromFavorites.Mapper();

            @Override
            public Data map(q reader) {
                // The nested object is read through a callback that delegates to the reused field
                // mapper.
                final RemoveCollectionFromFavorites removeCollectionFromFavorites = reader.a($responseFields[0], new q.d_2<RemoveCollectionFromFavorites>() {
                    @Override
                    public RemoveSeriesFromFavoritesMutation.RemoveCollectionFromFavorites read(q reader) {
                        return removeCollectionFromFavoritesFieldMapper.map(reader);
                    }
                });
                return new Data(removeCollectionFromFavorites);
            }
        }
    }

    /**
     * Status of the removal. __typename goes through g_2.a in the constructor and is dereferenced
     * directly in equals and hashCode, while success is nullable and compared null-safely.
     */
    public static class RemoveCollectionFromFavorites {
        static final n[] $responseFields = {
                n.f("__typename", "__typename", null, false, Collections.emptyList()),
                n.a("success", "success", null, true, Collections.emptyList())
        };

        final String __typename;

        final Boolean success;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public RemoveCollectionFromFavorites(String __typename, Boolean success) {
            this.__typename = g_2.a(__typename, "__typename == null");
            // success is stored without a g_2.a call, so a null flag is kept as null.
            this.success = success;
        }

        public String __typename() {
            return this.__typename;
        }

        public Boolean success() {
            return this.success;
        }

        public p marshaller() {
            return new p() {
                public void marshal(r writer) {
                    // Writes in $responseFields order, and the Mapper reads back by the same
                    // indices.
                    writer.a($responseFields[0], __typename);
                    writer.a($responseFields[1], success);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "RemoveCollectionFromFavorites{"
                        + "__typename=" + __typename + ", "
                        + "success=" + success
                        + "}";
            }
            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof RemoveCollectionFromFavorites) {
                RemoveCollectionFromFavorites that = (RemoveCollectionFromFavorites) o;
                return this.__typename.equals(that.__typename)
                        && ((this.success == null) ? (that.success == null) : this.success.equals(that.success));
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Folds in __typename, then success: h = ((1 × 1000003) XOR typename hash) × 1000003,
            // then XOR the Boolean's hash, or 0 when success is null.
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

        public static final class Mapper implements o<RemoveCollectionFromFavorites> {
            @Override
            public RemoveCollectionFromFavorites map(q reader) {
                // Reads by index in $responseFields order. success uses reader.c rather than the
                // reader.b used for the string field, and its result goes to the constructor
                // unchecked.
                final String __typename = reader.b($responseFields[0]);
                final Boolean success = reader.c($responseFields[1]);
                return new RemoveCollectionFromFavorites(__typename, success);
            }
        }
    }
}
