/*
 * Holds one collection as read from a GraphQL response: its typename, id, title, follow flag,
 * counts, media type, rating, authors and cover image. CollectionLightFragmentMapper reads each
 * column in FIELDS order from a ResponseReader, using AuthorMapper for every list entry and
 * CoverImageMapper for the cover, then calls the constructor. marshaller() walks the same FIELDS
 * indexes to write the object back. Author and CoverImage each pair a __typename with a fragments
 * holder whose single member is read and written as a fragment, and each class is immutable and
 * caches its hashCode and toString in volatile fields after first use.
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

public class CollectionLightFragment {
    /**
     * Column descriptors filled by the static block; the mapper reads and marshaller() writes by
     * index 0 to 10, so reordering or inserting an entry shifts every index in both places and in
     * the constructor call.
     */
    static final ResponseField[] FIELDS;
    /**
     * Valid only once hashCodeMemoized is true; both fields are volatile and the hash is stored
     * before the flag, so a thread that sees the flag set also sees the stored hash.
     */
    private transient volatile int cachedHashCode;
    /**
     * Null until toString() first runs; two threads racing may each build the string, but every
     * field is final so both builds are equal.
     */
    private transient volatile String cachedToString;
    private transient volatile boolean hashCodeMemoized;
    /**
     * Nullable: the authors column is declared optional and the constructor stores whatever list
     * it receives, including null, by reference.
     */
    final List<Author> authors;
    final int booksCount;
    final CoverImage coverImage;
    final String id;
    /**
     * Boxed so an absent value stays null; isFollowedByMe and mediaType come from optional
     * columns, while the int and double fields come from non-optional ones.
     */
    final Boolean isFollowedByMe;
    final Integer mediaType;
    final int newBooksCount;
    final int ratingCount;
    final String title;
    final String typename;
    /**
     * Compared by bit pattern in equals and hashed through Double.hashCode, so NaN equals NaN
     * while 0.0 and -0.0 are different.
     */
    final double rating;

    public static class CoverImage {
        /**
         * Index 0 describes the cover's required __typename string, which CoverImageMapper reads
         * and marshaller() writes.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        private transient volatile int cachedHashCode;
        private transient volatile String cachedToString;
        private transient volatile boolean hashCodeMemoized;
        /**
         * Never null after construction; holds the fragment read from the same response object as
         * typename.
         */
        private final CoverImageFragments fragments;
        final String typename;

        /**
         * Builds one CoverImage per call; the nested fragments mapper is created once with this
         * mapper and reused on every call.
         */
        public static final class CoverImageMapper implements ResponseFieldMapper<CoverImage> {
            final CoverImageFragments.CoverImageFragmentsMapper fragmentsMapper = new CoverImageFragments.CoverImageFragmentsMapper();

            /**
             * Reads __typename first, then passes the same reader to fragmentsMapper, so the
             * typename and the fragment's fields come from one cover object.
             */
            public CoverImage map(ResponseReader responseReader) {
                return new CoverImage(responseReader.readString(CoverImage.FIELDS[0]), this.fragmentsMapper.map(responseReader));
            }
        }

        /**
         * Wraps the single fragment on a cover so it can be read, written and compared as one
         * unit.
         */
        public static class CoverImageFragments {
            private transient volatile int cachedHashCode;
            private transient volatile String cachedToString;
            private transient volatile boolean hashCodeMemoized;
            /**
             * Required: the constructor rejects null, so equals and hashCode dereference it
             * without checks.
             */
            final CoverImageFragment coverImageFragment;

            public static final class CoverImageFragmentsMapper implements ResponseFieldMapper<CoverImageFragments> {
                /**
                 * A fragment descriptor keyed on __typename, passed to readFragment to read
                 * CoverImageFragment from the current object.
                 */
                static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final CoverImageFragment.CoverImageFragmentMapper coverImageFragmentMapper = new CoverImageFragment.CoverImageFragmentMapper();

                public CoverImageFragments map(ResponseReader responseReader) {
                    // The anonymous ObjectReader defers to coverImageFragmentMapper; its result
                    // goes straight to the constructor, which rejects null.
                    return new CoverImageFragments(responseReader.readFragment(FIELDS[0], new ObjectReader<CoverImageFragment>() {
                        public CoverImageFragment read(ResponseReader responseReader) {
                            return CoverImageFragmentsMapper.this.coverImageFragmentMapper.map(responseReader);
                        }
                    }));
                }
            }

            public CoverImageFragments(CoverImageFragment coverImageFragment) {
                this.coverImageFragment = Utils.checkNotNull(coverImageFragment, "coverImageFragment == null");
            }

            public CoverImageFragment coverImageFragment() {
                return this.coverImageFragment;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter responseWriter) {
                        // Writes the fragment's own fields through its marshaller into the current
                        // object, mirroring how map() read them.
                        responseWriter.writeFragment(CoverImageFragments.this.coverImageFragment.marshaller());
                    }
                };
            }

            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                }
                if (!(object instanceof CoverImageFragments)) {
                    return false;
                }
                // Holders are equal when their fragments are equal; the instanceof check also
                // turns away null.
                return this.coverImageFragment.equals(((CoverImageFragments) object).coverImageFragment);
            }

            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    // The single fragment hash is XORed with 1000003; for example an inner hash of
                    // 5 gives 1000003 ^ 5 = 1000006.
                    this.cachedHashCode = 1000003 ^ this.coverImageFragment.hashCode();
                    this.hashCodeMemoized = true;
                }
                return this.cachedHashCode;
            }

            public String toString() {
                if (this.cachedToString == null) {
                    // Built on the first call; later calls return the same cached String.
                    this.cachedToString = "Fragments{coverImageFragment=" + this.coverImageFragment + "}";
                }
                return this.cachedToString;
            }
        }

        /**
         * Both arguments are required; a null typename or fragments is rejected through
         * Utils.checkNotNull with the quoted message.
         */
        public CoverImage(String typename, CoverImageFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public CoverImageFragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter responseWriter) {
                    // Writes the typename before the fragment fields, the same order
                    // CoverImageMapper reads them.
                    responseWriter.writeString(CoverImage.FIELDS[0], CoverImage.this.typename);
                    CoverImage.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof CoverImage)) {
                return false;
            }
            CoverImage coverImage = (CoverImage) object;
            // Equality needs both the typename and the fragment holder to match; the holder in
            // turn compares its single fragment.
            if (!this.typename.equals(coverImage.typename) || !this.fragments.equals(coverImage.fragments)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            if (!this.hashCodeMemoized) {
                // XOR the typename hash with 1000003, multiply by 1000003 with int overflow
                // wrapping, then XOR in the fragments hash; a typename hash of 1 gives 1 ^ 1000003
                // = 1000002, and 1000002 * 1000003 wraps to -722379962 before the fragments hash
                // is XORed in.
                this.cachedHashCode = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeMemoized = true;
            }
            return this.cachedHashCode;
        }

        public String toString() {
            if (this.cachedToString == null) {
                this.cachedToString = "CoverImage{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }
    }

    public static class Author {
        /**
         * Index 0 describes the author's required __typename, read in AuthorMapper and written in
         * marshaller().
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        private transient volatile int cachedHashCode;
        private transient volatile String cachedToString;
        private transient volatile boolean hashCodeMemoized;
        private final AuthorFragments fragments;
        final String typename;

        public static final class AuthorMapper implements ResponseFieldMapper<Author> {
            final AuthorFragments.AuthorFragmentsMapper fragmentsMapper = new AuthorFragments.AuthorFragmentsMapper();

            public Author map(ResponseReader responseReader) {
                // As with covers, the typename and the AuthorName fragment are both read from the
                // one author object through the same reader.
                return new Author(responseReader.readString(Author.FIELDS[0]), this.fragmentsMapper.map(responseReader));
            }
        }

        public static class AuthorFragments {
            /**
             * Required; set once by the constructor, which rejects null.
             */
            final AuthorName authorName;
            private transient volatile int cachedHashCode;
            private transient volatile String cachedToString;
            private transient volatile boolean hashCodeMemoized;

            public static final class AuthorFragmentsMapper implements ResponseFieldMapper<AuthorFragments> {
                static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
                final AuthorName.AuthorNameMapper authorNameMapper = new AuthorName.AuthorNameMapper();

                public AuthorFragments map(ResponseReader responseReader) {
                    // readFragment runs the anonymous ObjectReader, which hands the reader to
                    // authorNameMapper; the constructor rejects a null result.
                    return new AuthorFragments(responseReader.readFragment(FIELDS[0], new ObjectReader<AuthorName>() {
                        public AuthorName read(ResponseReader responseReader) {
                            return AuthorFragmentsMapper.this.authorNameMapper.map(responseReader);
                        }
                    }));
                }
            }

            public AuthorFragments(AuthorName authorName) {
                this.authorName = Utils.checkNotNull(authorName, "authorName == null");
            }

            public AuthorName authorName() {
                return this.authorName;
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter responseWriter) {
                        // AuthorName's writer is reached through toMarshaller(), whereas the other
                        // fragments in these files are written through marshaller().
                        responseWriter.writeFragment(AuthorFragments.this.authorName.toMarshaller());
                    }
                };
            }

            public boolean equals(Object object) {
                if (object == this) {
                    return true;
                }
                if (!(object instanceof AuthorFragments)) {
                    return false;
                }
                return this.authorName.equals(((AuthorFragments) object).authorName);
            }

            public int hashCode() {
                if (!this.hashCodeMemoized) {
                    this.cachedHashCode = 1000003 ^ this.authorName.hashCode();
                    this.hashCodeMemoized = true;
                }
                return this.cachedHashCode;
            }

            public String toString() {
                if (this.cachedToString == null) {
                    this.cachedToString = "Fragments{authorName=" + this.authorName + "}";
                }
                return this.cachedToString;
            }
        }

        public Author(String typename, AuthorFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public AuthorFragments fragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(Author.FIELDS[0], Author.this.typename);
                    // Fragment fields follow the typename in the same object, mirroring the read
                    // order in AuthorMapper.
                    Author.this.fragments.marshaller().marshal(responseWriter);
                }
            };
        }

        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Author)) {
                return false;
            }
            Author author = (Author) object;
            if (!this.typename.equals(author.typename) || !this.fragments.equals(author.fragments)) {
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
                this.cachedToString = "Author{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.cachedToString;
        }
    }

    public static final class CollectionLightFragmentMapper implements ResponseFieldMapper<CollectionLightFragment> {
        /**
         * Both child mappers are built once per mapper instance and reused for every author entry
         * and for the cover.
         */
        final Author.AuthorMapper authorMapper = new Author.AuthorMapper();
        final CoverImage.CoverImageMapper coverImageMapper = new CoverImage.CoverImageMapper();

        /**
         * Reads in FIELDS order, which is also the order marshaller() writes; values from
         * non-optional columns are unboxed at once, so a null from the reader for one of them
         * would throw NullPointerException on unboxing.
         */
        public CollectionLightFragment map(ResponseReader reader) {
            String typename = reader.readString(CollectionLightFragment.FIELDS[0]);
            // The id column is the custom ID scalar; the cast expects the reader to hand it back
            // as a String.
            String id = (String) reader.readCustomType((ResponseField.CustomTypeField) CollectionLightFragment.FIELDS[1]);
            String title = reader.readString(CollectionLightFragment.FIELDS[2]);
            Boolean isFollowedByMe = reader.readBoolean(CollectionLightFragment.FIELDS[3]);
            // booksCount, newBooksCount, rating and ratingCount are declared non-optional, hence
            // the direct intValue() and doubleValue(); mediaType at index 6 is optional and stays
            // an Integer.
            int booksCount = reader.readInt(CollectionLightFragment.FIELDS[4]).intValue();
            int newBooksCount = reader.readInt(CollectionLightFragment.FIELDS[5]).intValue();
            Integer mediaType = reader.readInt(CollectionLightFragment.FIELDS[6]);
            double rating = reader.readDouble(CollectionLightFragment.FIELDS[7]).doubleValue();
            int ratingCount = reader.readInt(CollectionLightFragment.FIELDS[8]).intValue();
            // Each list entry is read as an object and built by the shared authorMapper; the raw
            // List that comes back is passed on as the List<Author> argument.
            List authors = reader.readList(CollectionLightFragment.FIELDS[9], new ListReader<Author>() {
                public Author read(ListItemReader listItemReader) {
                    return listItemReader.readObject(new ObjectReader<Author>() {
                        public Author read(ResponseReader responseReader) {
                            return CollectionLightFragmentMapper.this.authorMapper.map(responseReader);
                        }
                    });
                }
            });
            // Optional column, so coverImage may end up null; the constructor stores it without a
            // check.
            CoverImage coverImage = reader.readObject(CollectionLightFragment.FIELDS[10], new ObjectReader<CoverImage>() {
                public CoverImage read(ResponseReader responseReader) {
                    return CollectionLightFragmentMapper.this.coverImageMapper.map(responseReader);
                }
            });
            // Arguments follow FIELDS order, which is also the constructor's parameter order.
            return new CollectionLightFragment(typename, id, title, isFollowedByMe, booksCount, newBooksCount, mediaType, rating, ratingCount, authors, coverImage);
        }
    }

    static {
        // The boolean in each entry is the optional flag: title, isFollowedByMe, mediaType,
        // authors and coverImage may be null, while __typename, id, the three counts and rating
        // must be present.
        FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()), ResponseField.forBoolean("isFollowedByMe", "isFollowedByMe", null, true, Collections.emptyList()), ResponseField.forInt("booksCount", "booksCount", null, false, Collections.emptyList()), ResponseField.forInt("newBooksCount", "newBooksCount", null, false, Collections.emptyList()), ResponseField.forInt("mediaType", "mediaType", null, true, Collections.emptyList()), ResponseField.forDouble("rating", "rating", null, false, Collections.emptyList()), ResponseField.forInt("ratingCount", "ratingCount", null, false, Collections.emptyList()), ResponseField.forList("authors", "authors", null, true, Collections.emptyList()), ResponseField.forObject("coverImage", "coverImage", null, true, Collections.emptyList())};
    }

    /**
     * Only typename and id are null-checked; optional values are stored as given and the authors
     * list is kept by reference.
     */
    public CollectionLightFragment(String typename, String id, String title, Boolean isFollowedByMe, int booksCount, int newBooksCount, Integer mediaType, double rating, int ratingCount, List<Author> authors, CoverImage coverImage) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.title = title;
        this.isFollowedByMe = isFollowedByMe;
        this.booksCount = booksCount;
        this.newBooksCount = newBooksCount;
        this.mediaType = mediaType;
        this.rating = rating;
        this.ratingCount = ratingCount;
        this.authors = authors;
        this.coverImage = coverImage;
    }

    public List<Author> authors() {
        return this.authors;
    }

    public int booksCount() {
        return this.booksCount;
    }

    public CoverImage coverImage() {
        return this.coverImage;
    }

    public String id() {
        return this.id;
    }

    public Boolean isFollowedByMe() {
        return this.isFollowedByMe;
    }

    public int newBooksCount() {
        return this.newBooksCount;
    }

    public double rating() {
        return this.rating;
    }

    public int ratingCount() {
        return this.ratingCount;
    }

    public String title() {
        return this.title;
    }

    /**
     * Built once with a StringBuilder; nested authors and cover print through their own cached
     * toString, and null optional fields print as "null".
     */
    public String toString() {
        if (this.cachedToString == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("CollectionLightFragment{__typename=");
            sb.append(this.typename);
            sb.append(", id=");
            sb.append(this.id);
            sb.append(", title=");
            sb.append(this.title);
            sb.append(", isFollowedByMe=");
            sb.append(this.isFollowedByMe);
            sb.append(", booksCount=");
            sb.append(this.booksCount);
            sb.append(", newBooksCount=");
            sb.append(this.newBooksCount);
            sb.append(", mediaType=");
            sb.append(this.mediaType);
            sb.append(", rating=");
            sb.append(this.rating);
            sb.append(", ratingCount=");
            sb.append(this.ratingCount);
            sb.append(", authors=");
            sb.append(this.authors);
            sb.append(", coverImage=");
            sb.append(this.coverImage);
            sb.append("}");
            this.cachedToString = sb.toString();
        }
        return this.cachedToString;
    }

    /**
     * Each call returns a new marshaller that reads this object's final fields when marshal runs.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter responseWriter) {
                responseWriter.writeString(CollectionLightFragment.FIELDS[0], CollectionLightFragment.this.typename);
                responseWriter.writeCustom((ResponseField.CustomTypeField) CollectionLightFragment.FIELDS[1], CollectionLightFragment.this.id);
                responseWriter.writeString(CollectionLightFragment.FIELDS[2], CollectionLightFragment.this.title);
                responseWriter.writeBoolean(CollectionLightFragment.FIELDS[3], CollectionLightFragment.this.isFollowedByMe);
                // Primitive counts are boxed for the writer; mediaType is already boxed and may be
                // null.
                responseWriter.writeInt(CollectionLightFragment.FIELDS[4], Integer.valueOf(CollectionLightFragment.this.booksCount));
                responseWriter.writeInt(CollectionLightFragment.FIELDS[5], Integer.valueOf(CollectionLightFragment.this.newBooksCount));
                responseWriter.writeInt(CollectionLightFragment.FIELDS[6], CollectionLightFragment.this.mediaType);
                responseWriter.writeDouble(CollectionLightFragment.FIELDS[7], Double.valueOf(CollectionLightFragment.this.rating));
                responseWriter.writeInt(CollectionLightFragment.FIELDS[8], Integer.valueOf(CollectionLightFragment.this.ratingCount));
                // The ListWriter iterates the given list and writes each Author through its own
                // marshaller, keeping list order.
                responseWriter.writeList(CollectionLightFragment.FIELDS[9], CollectionLightFragment.this.authors, new ListWriter() {
                    public void write(List list, ListItemWriter listItemWriter) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            listItemWriter.writeObject(((Author) it.next()).marshaller());
                        }
                    }
                });
                ResponseField responseField = CollectionLightFragment.FIELDS[10];
                CoverImage coverImage = CollectionLightFragment.this.coverImage;
                // A missing cover is written with a null marshaller instead of dereferencing
                // coverImage.
                responseWriter.writeObject(responseField, coverImage != null ? coverImage.marshaller() : null);
            }
        };
    }

    /**
     * Compares every field: required strings directly, nullable ones with a null-equals-null
     * check, ints with == and rating by bit pattern.
     */
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof CollectionLightFragment)) {
            return false;
        }
        CollectionLightFragment collectionLightFragment = (CollectionLightFragment) object;
        if (!this.typename.equals(collectionLightFragment.typename) || !this.id.equals(collectionLightFragment.id)) {
            return false;
        }
        String str = this.title;
        if (str == null) {
            if (collectionLightFragment.title != null) {
                return false;
            }
        } else if (!str.equals(collectionLightFragment.title)) {
            return false;
        }
        Boolean bool = this.isFollowedByMe;
        if (bool == null) {
            if (collectionLightFragment.isFollowedByMe != null) {
                return false;
            }
        } else if (!bool.equals(collectionLightFragment.isFollowedByMe)) {
            return false;
        }
        if (this.booksCount != collectionLightFragment.booksCount || this.newBooksCount != collectionLightFragment.newBooksCount) {
            return false;
        }
        Integer num = this.mediaType;
        if (num == null) {
            if (collectionLightFragment.mediaType != null) {
                return false;
            }
        } else if (!num.equals(collectionLightFragment.mediaType)) {
            return false;
        }
        // doubleToLongBits makes NaN equal NaN and keeps 0.0 apart from -0.0, matching how
        // hashCode treats rating.
        if (Double.doubleToLongBits(this.rating) != Double.doubleToLongBits(collectionLightFragment.rating) || this.ratingCount != collectionLightFragment.ratingCount) {
            return false;
        }
        List<Author> list = this.authors;
        if (list == null) {
            if (collectionLightFragment.authors != null) {
                return false;
            }
        } else if (!list.equals(collectionLightFragment.authors)) {
            return false;
        }
        CoverImage coverImage = this.coverImage;
        CoverImage otherCoverImage = collectionLightFragment.coverImage;
        if (coverImage == null) {
            if (otherCoverImage != null) {
                return false;
            }
        } else if (!coverImage.equals(otherCoverImage)) {
            return false;
        }
        return true;
    }

    /**
     * Folds fields in the same order equals checks them, each step XOR then multiply by 1000003
     * with int overflow wrapping; a null optional field contributes 0, so equal objects get equal
     * hashes.
     */
    public int hashCode() {
        if (!this.hashCodeMemoized) {
            int result = (((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003;
            String str = this.title;
            result = (result ^ (str == null ? 0 : str.hashCode())) * 1000003;
            Boolean bool = this.isFollowedByMe;
            result = (((((result ^ (bool == null ? 0 : bool.hashCode())) * 1000003) ^ this.booksCount) * 1000003) ^ this.newBooksCount) * 1000003;
            Integer num = this.mediaType;
            // Double.valueOf(rating).hashCode() XORs the high and low halves of the 64-bit
            // pattern; for rating 1.0 the bits are 0x3FF0000000000000, giving 0x3FF00000.
            result = (((((result ^ (num == null ? 0 : num.hashCode())) * 1000003) ^ Double.valueOf(this.rating).hashCode()) * 1000003) ^ this.ratingCount) * 1000003;
            List<Author> list = this.authors;
            result = (result ^ (list == null ? 0 : list.hashCode())) * 1000003;
            CoverImage coverImage = this.coverImage;
            // The last field is XORed without a trailing multiply, and the flag is set only after
            // the hash is stored.
            this.cachedHashCode = result ^ (coverImage != null ? coverImage.hashCode() : 0);
            this.hashCodeMemoized = true;
        }
        return this.cachedHashCode;
    }
}
