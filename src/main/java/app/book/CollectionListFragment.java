/*
 * Holds a list of collections as read from a GraphQL response: typename, id, title, a new-book
 * count, a collection count and the collections themselves. CollectionListFragmentMapper reads the
 * six FIELDS columns in order and maps each list entry through CollectionMapper, which reads the
 * entry's __typename and then its CollectionLightFragment fragment from the same object.
 * marshaller() writes the same columns back in the same order, nesting each entry's fragment
 * writer. Instances are immutable and memoize hashCode and toString in volatile fields.
 */
package app.book;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader;
import com.apollographql.apollo.api.internal.ResponseReader.ListReader;
import com.apollographql.apollo.api.internal.ResponseReader.ObjectReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter;
import com.apollographql.apollo.api.internal.ResponseWriter.ListWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import type.CustomType;

public class CollectionListFragment {
    /**
     * Descriptors for indexes 0 to 5; map(), marshaller() and the constructor call all rely on
     * this order.
     */
    static final ResponseField[] FIELDS;
    private transient volatile int cachedHashCode;
    private transient volatile String cachedToString;
    private transient volatile boolean hashCodeMemoized;
    /**
     * Read from its own column; the code neither derives it from nor checks it against the size of
     * collections.
     */
    final int collectionsCount;
    /**
     * Nullable, since the collections column is optional and the constructor stores it unchecked.
     */
    final List<Collection> collections;
    final String id;
    /**
     * Has no accessor here but still takes part in equals, hashCode and toString.
     */
    final int newBooksCount;
    final String title;
    final String typename;

    public static class Collection {
        /**
         * Index 0 describes the entry's required __typename.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        private transient volatile int cachedHashCode;
        private transient volatile String cachedToString;
        private transient volatile boolean hashCodeMemoized;
        private final CollectionFragments fragments;
        final String typename;

        public static final class CollectionMapper implements ResponseFieldMapper<Collection> {
            final CollectionFragments.CollectionFragmentsMapper fragmentsMapper = new CollectionFragments.CollectionFragmentsMapper();

            public Collection map(ResponseReader responseReader) {
                // Reads the entry's typename, then hands the same reader to fragmentsMapper so the
                // full CollectionLightFragment comes from that entry.
                return new Collection(responseReader.readString(Collection.FIELDS[0]), this.fragmentsMapper.map(responseReader));
            }
        }

        public static class CollectionFragments {
            private transient volatile int cachedHashCode;
            private transient volatile String cachedToString;
            private transient volatile boolean hashCodeMemoized;
            /**
             * Required, checked in the constructor; carries all of the entry's collection data.
             */
            final CollectionLightFragment collectionLightFragment;

            public static final class CollectionFragmentsMapper implements ResponseFieldMapper<CollectionFragments> {
                static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                /**
                 * Created once per fragments mapper and reused for each entry, together with its
                 * own author and cover mappers.
                 */
                final CollectionLightFragment.CollectionLightFragmentMapper collectionLightFragmentMapper = new CollectionLightFragment.CollectionLightFragmentMapper();

                public CollectionFragments map(ResponseReader responseReader) {
                    // readFragment runs the anonymous ObjectReader, which delegates to
                    // collectionLightFragmentMapper; the constructor rejects a null result.
                    return new CollectionFragments(responseReader.readFragment(FIELDS[0], new ObjectReader<CollectionLightFragment>() {
                        public CollectionLightFragment read(ResponseReader responseReader) {
                            return CollectionFragmentsMapper.this.collectionLightFragmentMapper.map(responseReader);
                        }
                    }));
                }
            }

            public CollectionFragments(CollectionLightFragment collectionLightFragment) {
                this.collectionLightFragment = Utils.checkNotNull(collectionLightFragment, "collectionLightFragment == null");
            }

            public CollectionLightFragment collectionLightFragment() {
                return this.collectionLightFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter responseWriter) {
                        // Writes the fragment's fields into the current entry object through
                        // CollectionLightFragment.marshaller().
                        responseWriter.writeFragment(CollectionFragments.this.collectionLightFragment.marshaller());
                    }
                };
            }

            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                }
                if (!(object instanceof CollectionFragments)) {
                    return false;
                }
                // Delegates to CollectionLightFragment.equals, which compares all of that
                // fragment's fields.
                return this.collectionLightFragment.equals(((CollectionFragments) object).collectionLightFragment);
            }

            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    // XOR of the one fragment hash with 1000003; for example an inner hash of 1
                    // gives 1000002, since 1000003 is odd.
                    this.cachedHashCode = 1000003 ^ this.collectionLightFragment.hashCode();
                    this.hashCodeMemoized = true;
                }
                return this.cachedHashCode;
            }

            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{collectionLightFragment=" + this.collectionLightFragment + "}";
                }
                return this.cachedToString;
            }
        }

        public Collection(String typename, CollectionFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public CollectionFragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Collection.FIELDS[0], Collection.this.typename);
                    // Typename first, then fragment fields, mirroring the read order in
                    // CollectionMapper.
                    Collection.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Collection)) {
                return false;
            }
            Collection collection = (Collection) object;
            if (!this.typename.equals(collection.typename) || !this.fragments.equals(collection.fragments)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "Collection{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }
    }

    public static final class CollectionListFragmentMapper implements ResponseFieldMapper<CollectionListFragment> {
        final Collection.CollectionMapper collectionMapper = new Collection.CollectionMapper();

        /**
         * title, newBooksCount and collectionsCount come from non-optional columns, so the ints
         * are unboxed directly; only collections may be absent.
         */
        public CollectionListFragment map(ResponseReader responseReader) {
            String typename = responseReader.readString(CollectionListFragment.FIELDS[0]);
            String id = (String) responseReader.readCustomType((ResponseField.CustomTypeField) CollectionListFragment.FIELDS[1]);
            String title = responseReader.readString(CollectionListFragment.FIELDS[2]);
            int newBooksCount = responseReader.readInt(CollectionListFragment.FIELDS[3]).intValue();
            int collectionsCount = responseReader.readInt(CollectionListFragment.FIELDS[4]).intValue();
            // Each entry is read as an object and built by the shared collectionMapper, in
            // response order.
            List collections = responseReader.readList(CollectionListFragment.FIELDS[5], new ListReader<Collection>() {
                public Collection read(ListItemReader listItemReader) {
                    return listItemReader.readObject(new ObjectReader<Collection>() {
                        public Collection read(ResponseReader responseReader) {
                            return CollectionListFragmentMapper.this.collectionMapper.map(responseReader);
                        }
                    });
                }
            });
            return new CollectionListFragment(typename, id, title, newBooksCount, collectionsCount, collections);
        }
    }

    static {
        // Here title is declared non-optional, unlike in CollectionLightFragment; collections is
        // the only column with the optional flag.
        FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()), ResponseField.forInt("newBooksCount", "newBooksCount", null, false, Collections.emptyList()), ResponseField.forInt("collectionsCount", "collectionsCount", null, false, Collections.emptyList()), ResponseField.forList("collections", "collections", null, true, Collections.emptyList())};
    }

    /**
     * typename, id and title are rejected if null; the two counts are plain ints and collections
     * is stored as given.
     */
    public CollectionListFragment(String typename, String id, String title, int newBooksCount, int collectionsCount, List<Collection> collections) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.title = Utils.checkNotNull(title, "title == null");
        this.newBooksCount = newBooksCount;
        this.collectionsCount = collectionsCount;
        this.collections = collections;
    }

    public List<Collection> collections() {
        return this.collections;
    }

    public int collectionsCount() {
        return this.collectionsCount;
    }

    public String id() {
        return this.id;
    }

    public String title() {
        return this.title;
    }

    public String toString() {
        if (this.cachedToString == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("CollectionListFragment{__typename=");
            sb.append(this.typename);
            sb.append(", id=");
            sb.append(this.id);
            sb.append(", title=");
            sb.append(this.title);
            sb.append(", newBooksCount=");
            sb.append(this.newBooksCount);
            sb.append(", collectionsCount=");
            sb.append(this.collectionsCount);
            sb.append(", collections=");
            sb.append(this.collections);
            sb.append("}");
            this.cachedToString = sb.toString();
        }
        return this.cachedToString;
    }

    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter responseWriter) {
                responseWriter.writeString(CollectionListFragment.FIELDS[0], CollectionListFragment.this.typename);
                responseWriter.writeCustom((ResponseField.CustomTypeField) CollectionListFragment.FIELDS[1], CollectionListFragment.this.id);
                responseWriter.writeString(CollectionListFragment.FIELDS[2], CollectionListFragment.this.title);
                responseWriter.writeInt(CollectionListFragment.FIELDS[3], Integer.valueOf(CollectionListFragment.this.newBooksCount));
                responseWriter.writeInt(CollectionListFragment.FIELDS[4], Integer.valueOf(CollectionListFragment.this.collectionsCount));
                // Writes each Collection in list order through its own marshaller, which in turn
                // nests the fragment's writer.
                responseWriter.writeList(CollectionListFragment.FIELDS[5], CollectionListFragment.this.collections, new ListWriter() {
                    public void write(List list, ListItemWriter listItemWriter) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            listItemWriter.writeObject(((Collection) it.next()).marshaller());
                        }
                    }
                });
            }
        };
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CollectionListFragment)) {
            return false;
        }
        CollectionListFragment collectionListFragment = (CollectionListFragment) object;
        // Required fields are compared in one condition that stops at the first mismatch; only
        // collections needs a null check below.
        if (!this.typename.equals(collectionListFragment.typename) || !this.id.equals(collectionListFragment.id) || !this.title.equals(collectionListFragment.title) || this.newBooksCount != collectionListFragment.newBooksCount || this.collectionsCount != collectionListFragment.collectionsCount) {
            return false;
        }
        List<Collection> list = this.collections;
        if (list == null) {
            if (collectionListFragment.collections != null) {
                return false;
            }
        } else if (!list.equals(collectionListFragment.collections)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        if (!this.hashCodeMemoized) {
            // Chains the five required fields with XOR and multiply by 1000003, wrapping on
            // overflow, in the same order equals uses; a null collections adds 0.
            int hashCode = (((((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ this.title.hashCode()) * 1000003) ^ this.newBooksCount) * 1000003) ^ this.collectionsCount) * 1000003;
            List<Collection> list = this.collections;
            this.cachedHashCode = hashCode ^ (list == null ? 0 : list.hashCode());
            this.hashCodeMemoized = true;
        }
        return this.cachedHashCode;
    }
}
