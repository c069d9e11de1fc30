/*
 * Describes one GraphQL query named Series that fetches a single collection by id and token, with
 * the collection's books, authors and cover image selected through nested fragments. The
 * constructor and Builder both pass the two strings to Variables, which keeps them in fields and
 * in an insertion-ordered map and writes them out again through its marshaller. Responses take the
 * reverse path: responseFieldMapper gives a Data.Mapper, which reads the collection field with
 * Collection.Mapper, which reads __typename and then hands the rest to Fragments.Mapper. Data,
 * Collection and Fragments each cache their toString text and hash code after the first call.
 */
package net.privevo.reader.network.model;

import d.a.a.j.c_2;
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

import g.h_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Data appears as both the first and second type argument, and wrapData returns its argument
 * unchanged, so the parsed response object and the object handed back to the caller are the same
 * instance.
 */
public final class SeriesQuery implements l<SeriesQuery.Data, SeriesQuery.Data, SeriesQuery.Variables> {
    /**
     * Returned unchanged by operationId; nothing in this class computes it from QUERY_DOCUMENT, so
     * editing one does not change the other.
     */
    public static final String OPERATION_ID = "e8e50d0f79fe5f750a3d46ce5571aa3f0110db0b3255a8661d14b57dfb89c00e";

    /**
     * The text passes through d_2.a once, when the class is initialised. The names $id and $token
     * must match the keys Variables puts in valueMap and the variableName entries in
     * Data.$responseFields. A book's authors and collections are each requested with offset 0 and
     * limit 100, so no more than that many are asked for per book.
     */
    public static final String QUERY_DOCUMENT = d_2.a("query Series($id:ID!, $token:String!) {\n" +
            "  collection(id: $id, token:$token) {\n" +
            "    __typename\n" +
            "    ...CollectionFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment CollectionFragment on Collection {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  isFollowedByMe\n" +
            "  booksCount\n" +
            "  newBooksCount\n" +
            "  rating\n" +
            "  books {\n" +
            "    __typename\n" +
            "    ...BookLightFragment\n" +
            "  }\n" +
            "  authors {\n" +
            "    __typename\n" +
            "    ...AuthorNoBook\n" +
            "  }\n" +
            "  coverImage {\n" +
            "    __typename\n" +
            "    ...CoverImageFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment BookLightFragment on Book {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  subtitle\n" +
            "  rating\n" +
            "  ratingCount\n" +
            "  softWithdrawDate\n" +
            "  isProfessional\n" +
            "  hardWithdrawDate\n" +
            "  listTypeInclusion\n" +
            "  language\n" +
            "  seriesIndex\n" +
            "  coverImage {\n" +
            "    __typename\n" +
            "    ...CoverImageFragment\n" +
            "  }\n" +
            "  authors(offset: 0, limit: 100) {\n" +
            "    __typename\n" +
            "    ...AuthorNoBook\n" +
            "  }\n" +
            "  collections(offset: 0, limit: 100) {\n" +
            "    __typename\n" +
            "    id\n" +
            "    title\n" +
            "  }\n" +
            "  readingProgress {\n" +
            "    __typename\n" +
            "    ...ReadingProgressFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment CoverImageFragment on Image {\n" +
            "  __typename\n" +
            "  id\n" +
            "  url\n" +
            "  aspectRatio\n" +
            "  averageColor\n" +
            "}\n" +
            "fragment AuthorNoBook on Author {\n" +
            "  __typename\n" +
            "  id\n" +
            "  firstName\n" +
            "  lastName\n" +
            "  isFollowedByMe\n" +
            "  booksCount\n" +
            "  newBooksCount\n" +
            "  coverImage {\n" +
            "    __typename\n" +
            "    ...CoverImageFragment\n" +
            "  }\n" +
            "}\n" +
            "fragment ReadingProgressFragment on ReadingProgress {\n" +
            "  __typename\n" +
            "  progressPercentage\n" +
            "}");

    /**
     * One shared instance, returned by every call to name(); its text Series matches the operation
     * name in the query document.
     */
    public static final k_2 OPERATION_NAME = new k_2() {
        public String name() {
            return "Series";
        }
    };

    /**
     * Set once in the constructor and never replaced, so every call to variables() returns the
     * same object.
     */
    private final Variables variables;

    /**
     * Builder.build passes id and token to g_2.a and then calls this constructor, which passes
     * them to g_2.a again, so values set through Builder go through the same two calls twice.
     */
    public SeriesQuery(String id, String token) {
        g_2.a(id, "id == null");
        g_2.a(token, "token == null");
        variables = new Variables(id, token);
    }

    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    public Data wrapData(Data data) {
        return data;
    }

    /**
     * Each call makes a new Data.Mapper, which in turn creates its own Collection.Mapper and
     * Fragments.Mapper, so no mapper is shared between calls.
     */
    public o<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    public Variables variables() {
        return variables;
    }

    public k_2 name() {
        return OPERATION_NAME;
    }

    public String operationId() {
        return OPERATION_ID;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Both fields start null and may be set in any order and more than once; build uses whichever
     * values were set last.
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

        public SeriesQuery build() {
            g_2.a(id, "id == null");
            g_2.a(token, "token == null");
            return new SeriesQuery(id, token);
        }
    }

    /**
     * Each value is held twice: in a named field read by the accessors and the marshaller, and in
     * valueMap under the query's variable names. valueMap is transient, so Java serialization
     * leaves it out.
     */
    public static final class Variables extends j_2.b_2 {
        private final String id;

        private final String token;

        /**
         * LinkedHashMap keeps insertion order, so valueMap always lists id before token, the order
         * the constructor puts them in.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(String id, String token) {
            this.id = id;
            this.token = token;
            this.valueMap.put("id", id);
            this.valueMap.put("token", token);
        }

        public String id() {
            return id;
        }

        public String token() {
            return token;
        }

        /**
         * Returns a read-only view: writes through it throw UnsupportedOperationException, while
         * it still reflects the map behind it.
         */
        public Map<String, Object> valueMap() {
            return Collections.unmodifiableMap(valueMap);
        }

        /**
         * A new marshaller is made on each call. It reads the id and token fields of this
         * Variables instance, not valueMap, and writes id with an extra type argument and token
         * without one.
         */
        public d.a.a.j.f_2 marshaller() {
            return new d.a.a.j.f_2() {
                public void marshal(d.a.a.j.g_2 writer) {
                    writer.a("id", k.a.ID, Variables.this.id);
                    writer.a("token", Variables.this.token);
                }
            };
        }
    }

    /**
     * Top-level result with a single field, collection, which may be null; equals, hashCode and
     * marshaller each have a branch for that case.
     */
    public static class Data implements j_2.a {
        /**
         * Index 0 is used by both Mapper.map and marshaller. Its argument map refers to the query
         * variables id and token by name, so renaming either means changing this map, Variables
         * and the query text together.
         */
        static final n[] $responseFields = {
                n.e("collection", "collection", new f_2(2).a("id", new f_2(2).a("kind", "Variable").a("variableName", "id").a()).a("token", new f_2(2).a("kind", "Variable").a("variableName", "token").a()).a(), true, Collections.emptyList())
        };

        final Collection collection;

        /**
         * Filled on the first toString call. All fields are final, so the cached text stays
         * correct; two threads racing here may both build it, but each stores an equal string.
         */
        private transient volatile String $toString;

        private transient volatile int $hashCode;

        /**
         * Written after $hashCode, so with volatile ordering a thread that reads this as true also
         * sees the stored hash rather than the default 0.
         */
        private transient volatile boolean $hashCodeMemoized;

        public Data(Collection collection) {
            this.collection = collection;
        }

        public Collection collection() {
            return collection;
        }

        public p marshaller() {
            return new p() {
                public void marshal(r writer) {
                    writer.a($responseFields[0], collection != null ? collection.marshaller() : null);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Data{"
                        + "collection=" + collection
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Data) {
                Data that = (Data) o;
                return ((this.collection == null) ? (that.collection == null) : this.collection.equals(that.collection));
            }

            return false;
        }

        /**
         * For a null collection, h becomes 1 * 1000003 = 1000003 and the XOR with 0 leaves it at
         * 1000003.
         */
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= (collection == null) ? 0 : collection.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class Mapper implements o<Data> {
            final Collection.Mapper collectionFieldMapper = new Collection.Mapper();

            public Data map(q reader) {
                // The nested read goes through collectionFieldMapper, which this Mapper creates
                // once and reuses on every map call.
                Collection collection = reader.a($responseFields[0], new q.d_2<Collection>() {
                    public Collection read(q reader) {
                        return collectionFieldMapper.map(reader);
                    }
                });
                return new Data(collection);
            }
        }
    }

    /**
     * The constructor rejects neither field being skipped: both __typename and fragments go
     * through g_2.a, and equals and hashCode call methods on both without null guards.
     */
    public static class Collection {
        /**
         * Index 0 reads the type name as a string; index 1 carries the list containing Collection,
         * and Mapper.map reads the fragment data through it.
         */
        static final n[] $responseFields = {
                n.f("__typename", "__typename", null, false, Collections.emptyList()),
                n.a("__typename", "__typename", Arrays.asList("Collection"))
        };

        final String __typename;

        private final Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Collection(String __typename, Fragments fragments) {
            g_2.a(__typename, "__typename == null");
            this.__typename = __typename;
            g_2.a(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public String __typename() {
            return __typename;
        }

        public Fragments fragments() {
            return fragments;
        }

        public p marshaller() {
            return new p() {
                public void marshal(r writer) {
                    // The type name is written first, and then the fragment's own marshaller
                    // writes into the same writer.
                    writer.a($responseFields[0], __typename);
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        public String toString() {
            if ($toString == null) {
                $toString = "Collection{"
                        + "__typename=" + __typename + ", "
                        + "fragments=" + fragments
                        + "}";
            }
            return $toString;
        }

        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Collection) {
                Collection that = (Collection) o;
                return (this.__typename.equals(that.__typename)) 
                        && (this.fragments.equals(that.fragments));
            }

            return false;
        }

        /**
         * With two fields: h = 1000003, XOR the type name's hash, multiply by 1000003 again, then
         * XOR the fragments' hash. Int overflow during the multiply wraps around and is part of
         * the result.
         */
        public int hashCode() {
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

        public static final class Mapper implements o<Collection> {
            final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

            public Collection map(q reader) {
                // Fields are read in index order: __typename first, then the fragment data through
                // index 1, whose callback receives conditionalType along with the reader.
                final String __typename = reader.b($responseFields[0]);
                final Fragments fragments = reader.a($responseFields[1], new q.a<Fragments>() {
                    public Fragments read(String conditionalType, q reader) {
                        return fragmentsFieldMapper.map(reader, conditionalType);
                    }
                });
                return new Collection(__typename, fragments);
            }
        }

        /**
         * Wraps the single required collectionFragment value; marshaller, toString, equals and
         * hashCode all delegate to it.
         */
        public static class Fragments {
            final h_2 collectionFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(h_2 collectionFragment) {
                g_2.a(collectionFragment, "collectionFragment == null");
                this.collectionFragment = collectionFragment;
            }

            public h_2 collectionFragment() {
                return collectionFragment;
            }

            public p marshaller() {
                return new p() {
                    public void marshal(r writer) {
                        if (collectionFragment != null) {
                            final h_2 $collectionFragment = collectionFragment;
                            $collectionFragment.g().marshal(writer);
                        }
                    }
                };
            }

            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "collectionFragment=" + collectionFragment
                            + "}";
                }
                return $toString;
            }

            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Fragments) {
                    Fragments that = (Fragments) o;
                    return (this.collectionFragment.equals(that.collectionFragment));
                }

                return false;
            }

            public int hashCode() {
                if (!$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= collectionFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class Mapper implements c_2<Fragments> {
                final h_2.e_2 collectionFragmentFieldMapper = new h_2.e_2();

                /**
                 * conditionalType is not used, so every read goes through
                 * collectionFragmentFieldMapper whatever type is given. The result is passed to
                 * g_2.a here and again in the Fragments constructor.
                 */
                public Fragments map(q reader, final String conditionalType) {
                    final h_2 collectionFragment = collectionFragmentFieldMapper.map(reader);
                    g_2.a(collectionFragment, "collectionFragment == null");
                    return new Fragments(collectionFragment);
                }
            }
        }
    }
}
