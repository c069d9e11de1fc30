/*
 * Holds one book entry from a GraphQL response and converts it both ways. BookLightFragmentMapper
 * pulls each field out of a ResponseReader by its position in FIELDS and builds an instance.
 * marshaller() writes the same fields back through a ResponseWriter using the same positions. The
 * nested author, collection, cover image and reading progress classes each have their own FIELDS,
 * mapper and marshaller, and the outer code delegates to them. Author, cover image and reading
 * progress wrap a further fragment object whose own mapper and marshaller are defined outside this
 * file. Each class fills its hash and string caches on first use and never clears them.
 */
package app.book;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import type.CustomType;
import java.util.Collections;
import java.util.List;

public class BookLightFragment {
    /**
     * Both marshal and map address this table by index, so fields[k] must describe the same
     * property in each; inserting or reordering an entry shifts every later index in both places.
     * The fourth argument says whether the field may be null, e.g. false for title and true for
     * subtitle. authors and collections carry the arguments offset 0 and limit 100. id and
     * releaseId are declared with CustomType.ID, so they are read and written through the
     * custom-type path rather than as plain strings.
     */
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()), ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()), ResponseField.forDouble("rating", "rating", null, true, Collections.emptyList()), ResponseField.forInt("ratingCount", "ratingCount", null, true, Collections.emptyList()), ResponseField.forString("softWithdrawDate", "softWithdrawDate", null, true, Collections.emptyList()), ResponseField.forBoolean("isProfessional", "isProfessional", null, false, Collections.emptyList()), ResponseField.forString("hardWithdrawDate", "hardWithdrawDate", null, true, Collections.emptyList()), ResponseField.forList("listTypeInclusion", "listTypeInclusion", null, true, Collections.emptyList()), ResponseField.forList("language", "language", null, true, Collections.emptyList()), ResponseField.forInt("seriesIndex", "seriesIndex", null, true, Collections.emptyList()), ResponseField.forInt("mediaType", "mediaType", null, false, Collections.emptyList()), ResponseField.forInt("audiobookLength", "audiobookLength", null, true, Collections.emptyList()), ResponseField.forCustomType("releaseId", "releaseId", null, true, CustomType.ID, Collections.emptyList()), ResponseField.forBoolean("isMarkedNew", "isMarkedNew", null, false, Collections.emptyList()), ResponseField.forObject("coverImage", "coverImage", null, true, Collections.emptyList()), ResponseField.forList("authors", "authors", new UnmodifiableMapBuilder<String, Object>(2).put("offset", 0).put("limit", 100).build(), true, Collections.emptyList()), ResponseField.forList("collections", "collections", new UnmodifiableMapBuilder<String, Object>(2).put("offset", 0).put("limit", 100).build(), true, Collections.emptyList()), ResponseField.forObject("readingProgress", "readingProgress", null, true, Collections.emptyList())};
    /**
     * Stays null until toString() first runs, then holds the built text.
     */
    private transient volatile String toStringCache;
    /**
     * Only meaningful once hashCodeComputed is true.
     */
    private transient volatile int hashCodeCache;
    /**
     * Separate flag so that a computed hash of exactly 0 still counts as cached; testing
     * hashCodeCache against 0 could not tell "unset" from "hash is 0".
     */
    private transient volatile boolean hashCodeComputed;
    /**
     * Boxed types (Integer, Double) hold the values FIELDS marks nullable; the primitives
     * isMarkedNew, isProfessional and mediaType match the entries marked non-null.
     */
    final Integer audiobookLength;
    final List<Author> authors;
    /**
     * Holds the response's "id" field; id() returns it and toString() labels it id=.
     */
    final String bookId;
    final List<Collection> collections;
    final CoverImage coverImage;
    final String hardWithdrawDate;
    final boolean isMarkedNew;
    final boolean isProfessional;
    final List<String> language;
    final List<String> listTypeInclusion;
    final int mediaType;
    final Double rating;
    final Integer ratingCount;
    final ReadingProgress readingProgress;
    final String releaseId;
    final Integer seriesIndex;
    final String softWithdrawDate;
    final String subtitle;
    final String title;

    /**
     * GraphQL __typename of this object, never null once constructed.
     */
    final String typename;

    /**
     * Only __typename, id and title go through Utils.checkNotNull, which rejects null with the
     * given message. Every other reference may be null and is stored as passed, and lists are kept
     * as the same references the caller gave.
     */
    public BookLightFragment(String typename, String id, String title, String subtitle, Double rating, Integer ratingCount, String softWithdrawDate, boolean isProfessional, String hardWithdrawDate, List<String> listTypeInclusion, List<String> language, Integer seriesIndex, int mediaType, Integer audiobookLength, String releaseId, boolean isMarkedNew, CoverImage coverImage, List<Author> authors, List<Collection> collections, ReadingProgress readingProgress) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.bookId = Utils.checkNotNull(id, "id == null");
        this.title = Utils.checkNotNull(title, "title == null");
        this.subtitle = subtitle;
        this.rating = rating;
        this.ratingCount = ratingCount;
        this.softWithdrawDate = softWithdrawDate;
        this.isProfessional = isProfessional;
        this.hardWithdrawDate = hardWithdrawDate;
        this.listTypeInclusion = listTypeInclusion;
        this.language = language;
        this.seriesIndex = seriesIndex;
        this.mediaType = mediaType;
        this.audiobookLength = audiobookLength;
        this.releaseId = releaseId;
        this.isMarkedNew = isMarkedNew;
        this.coverImage = coverImage;
        this.authors = authors;
        this.collections = collections;
        this.readingProgress = readingProgress;
    }

    public String id() {
        return this.bookId;
    }

    public String title() {
        return this.title;
    }

    public String subtitle() {
        return this.subtitle;
    }

    public Double rating() {
        return this.rating;
    }

    public Integer ratingCount() {
        return this.ratingCount;
    }

    public String softWithdrawDate() {
        return this.softWithdrawDate;
    }

    public boolean isProfessional() {
        return this.isProfessional;
    }

    public String hardWithdrawDate() {
        return this.hardWithdrawDate;
    }

    /**
     * Returns the stored list itself. Changing it afterwards is not reflected in an already cached
     * hashCode() or toString() result.
     */
    public List<String> listTypeInclusion() {
        return this.listTypeInclusion;
    }

    public List<String> language() {
        return this.language;
    }

    public Integer seriesIndex() {
        return this.seriesIndex;
    }

    public int mediaType() {
        return this.mediaType;
    }

    public Integer audiobookLength() {
        return this.audiobookLength;
    }

    public String releaseId() {
        return this.releaseId;
    }

    public boolean isMarkedNew() {
        return this.isMarkedNew;
    }

    public CoverImage coverImage() {
        return this.coverImage;
    }

    public List<Author> authors() {
        return this.authors;
    }

    public List<Collection> collections() {
        return this.collections;
    }

    public ReadingProgress readingProgress() {
        return this.readingProgress;
    }

    /**
     * Returns a new marshaller on each call. It reads this instance's fields only when marshal
     * runs, and writes them in the same index order the mapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                ResponseField[] fields = BookLightFragment.FIELDS;
                writer.writeString(fields[0], BookLightFragment.this.typename);
                writer.writeCustom((ResponseField.CustomTypeField) fields[1], BookLightFragment.this.bookId);
                writer.writeString(fields[2], BookLightFragment.this.title);
                writer.writeString(fields[3], BookLightFragment.this.subtitle);
                writer.writeDouble(fields[4], BookLightFragment.this.rating);
                writer.writeInt(fields[5], BookLightFragment.this.ratingCount);
                writer.writeString(fields[6], BookLightFragment.this.softWithdrawDate);
                // ResponseWriter takes object types, so the primitive flags and mediaType are
                // boxed before writing.
                writer.writeBoolean(fields[7], Boolean.valueOf(BookLightFragment.this.isProfessional));
                writer.writeString(fields[8], BookLightFragment.this.hardWithdrawDate);
                // The ListWriter callback receives the list and writes each entry as a string
                // item; casting a non-String element would throw ClassCastException.
                writer.writeList(fields[9], BookLightFragment.this.listTypeInclusion, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Object next : list) {
                            listItemWriter.writeString((String) next);
                        }
                    }
                });
                writer.writeList(fields[10], BookLightFragment.this.language, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Object next : list) {
                            listItemWriter.writeString((String) next);
                        }
                    }
                });
                writer.writeInt(fields[11], BookLightFragment.this.seriesIndex);
                writer.writeInt(fields[12], Integer.valueOf(BookLightFragment.this.mediaType));
                writer.writeInt(fields[13], BookLightFragment.this.audiobookLength);
                writer.writeCustom((ResponseField.CustomTypeField) fields[14], BookLightFragment.this.releaseId);
                writer.writeBoolean(fields[15], Boolean.valueOf(BookLightFragment.this.isMarkedNew));
                // A null cover image is written as a null marshaller; otherwise the nested object
                // writes its own fields.
                ResponseField coverImageField = fields[16];
                CoverImage coverImage = BookLightFragment.this.coverImage;
                writer.writeObject(coverImageField, coverImage != null ? coverImage.marshaller() : null);
                // Each author is written as an object through its own marshaller. A null element
                // would throw when marshaller() is called on it.
                writer.writeList(fields[17], BookLightFragment.this.authors, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Object next : list) {
                            listItemWriter.writeObject(((Author) next).marshaller());
                        }
                    }
                });
                // Collections are written the same way as authors, one nested object per element.
                writer.writeList(fields[18], BookLightFragment.this.collections, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Object next : list) {
                            listItemWriter.writeObject(((Collection) next).marshaller());
                        }
                    }
                });
                // readingProgress goes last, at index 19, with the same null handling as
                // coverImage.
                ResponseField readingProgressField = fields[19];
                ReadingProgress readingProgress = BookLightFragment.this.readingProgress;
                writer.writeObject(readingProgressField, readingProgress != null ? readingProgress.marshaller() : null);
            }
        };
    }

    /**
     * Two fragments are equal only when every field matches. Required strings use equals directly.
     * Nullable fields count two nulls as equal and one null as different, so subtitle null on both
     * sides passes but null against "x" fails. Primitives use ==, and lists and nested objects use
     * their own equals. The long condition stops at the first mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        String subtitle;
        Double rating;
        Integer ratingCount;
        Integer seriesIndex;
        String softWithdrawDate;
        String hardWithdrawDate;
        List<String> listTypeInclusion;
        List<String> language;
        Integer audiobookLength;
        String releaseId;
        boolean readingProgressEqual;
        CoverImage coverImage;
        List<Author> authors;
        List<Collection> collections;
        // Same instance short-cut, which also skips all field comparisons.
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(obj instanceof BookLightFragment)) {
            return false;
        }
        BookLightFragment other = (BookLightFragment) obj;
        if (!this.typename.equals(other.typename) || !this.bookId.equals(other.bookId) || !this.title.equals(other.title) || ((subtitle = this.subtitle) != null ? !subtitle.equals(other.subtitle) : other.subtitle != null) || ((rating = this.rating) != null ? !rating.equals(other.rating) : other.rating != null) || ((ratingCount = this.ratingCount) != null ? !ratingCount.equals(other.ratingCount) : other.ratingCount != null) || ((softWithdrawDate = this.softWithdrawDate) != null ? !softWithdrawDate.equals(other.softWithdrawDate) : other.softWithdrawDate != null) || this.isProfessional != other.isProfessional || ((hardWithdrawDate = this.hardWithdrawDate) != null ? !hardWithdrawDate.equals(other.hardWithdrawDate) : other.hardWithdrawDate != null) || ((listTypeInclusion = this.listTypeInclusion) != null ? !listTypeInclusion.equals(other.listTypeInclusion) : other.listTypeInclusion != null) || ((language = this.language) != null ? !language.equals(other.language) : other.language != null) || ((seriesIndex = this.seriesIndex) != null ? !seriesIndex.equals(other.seriesIndex) : other.seriesIndex != null) || this.mediaType != other.mediaType || ((audiobookLength = this.audiobookLength) != null ? !audiobookLength.equals(other.audiobookLength) : other.audiobookLength != null) || ((releaseId = this.releaseId) != null ? !releaseId.equals(other.releaseId) : other.releaseId != null) || this.isMarkedNew != other.isMarkedNew || ((coverImage = this.coverImage) != null ? !coverImage.equals(other.coverImage) : other.coverImage != null) || ((authors = this.authors) != null ? !authors.equals(other.authors) : other.authors != null) || ((collections = this.collections) != null ? !collections.equals(other.collections) : other.collections != null)) {
            return false;
        }
        // readingProgress is compared after the chained condition, with the same two-nulls-equal
        // rule.
        ReadingProgress readingProgress = this.readingProgress;
        ReadingProgress otherReadingProgress = other.readingProgress;
        if (readingProgress != null) {
            readingProgressEqual = readingProgress.equals(otherReadingProgress);
        } else if (otherReadingProgress == null) {
            readingProgressEqual = true;
        } else {
            readingProgressEqual = false;
        }
        if (readingProgressEqual) {
            return true;
        }
        return false;
    }

    /**
     * Folds the fields in declaration order. It starts from typename.hashCode() ^ 1000003, then
     * for each next field multiplies by 1000003 and XORs in that field's hash. Null counts as 0,
     * booleans use Boolean.hashCode, and int overflow simply wraps. For example, a typename hash
     * of 1 gives 1 ^ 1000003 = 1000002 before the first multiply. Equal fragments produce equal
     * results, as equals compares exactly these fields.
     */
    @Override
    public int hashCode() {
        int subtitleValue;
        // A concurrent first call may run the computation twice; each run writes the result
        // derived from the same fields.
        if (!this.hashCodeComputed) {
            // Covers typename, id and title; these three are non-null by construction, so no null
            // checks are needed.
            int titleHash = (((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.bookId.hashCode()) * 1000003) ^ this.title.hashCode()) * 1000003;
            String subtitle = this.subtitle;
            int coverImageValue = 0;
            if (subtitle == null) {
                subtitleValue = 0;
            } else {
                subtitleValue = subtitle.hashCode();
            }
            int subtitleHash = (titleHash ^ subtitleValue) * 1000003;
            Double rating = this.rating;
            int ratingHash = (subtitleHash ^ (rating == null ? 0 : rating.hashCode())) * 1000003;
            Integer ratingCount = this.ratingCount;
            int ratingCountHash = (ratingHash ^ (ratingCount == null ? 0 : ratingCount.hashCode())) * 1000003;
            String softWithdrawDate = this.softWithdrawDate;
            // Boolean.hashCode gives 1231 for true and 1237 for false, so isProfessional always
            // changes the hash.
            int isProfessionalHash = (((ratingCountHash ^ (softWithdrawDate == null ? 0 : softWithdrawDate.hashCode())) * 1000003) ^ Boolean.valueOf(this.isProfessional).hashCode()) * 1000003;
            String hardWithdrawDate = this.hardWithdrawDate;
            int hardWithdrawDateHash = (isProfessionalHash ^ (hardWithdrawDate == null ? 0 : hardWithdrawDate.hashCode())) * 1000003;
            List<String> listTypeInclusion = this.listTypeInclusion;
            int listTypeInclusionHash = (hardWithdrawDateHash ^ (listTypeInclusion == null ? 0 : listTypeInclusion.hashCode())) * 1000003;
            List<String> language = this.language;
            int languageHash = (listTypeInclusionHash ^ (language == null ? 0 : language.hashCode())) * 1000003;
            Integer seriesIndex = this.seriesIndex;
            // mediaType is a plain int XORed in directly, which matches Integer.hashCode of the
            // same value.
            int mediaTypeHash = ((languageHash ^ (seriesIndex == null ? 0 : seriesIndex.hashCode())) * 1000003) ^ this.mediaType;
            int mediaTypeStep = mediaTypeHash * 1000003;
            Integer audiobookLength = this.audiobookLength;
            int audiobookLengthHash = (mediaTypeStep ^ (audiobookLength == null ? 0 : audiobookLength.hashCode())) * 1000003;
            String releaseId = this.releaseId;
            // isMarkedNew is folded after releaseId, following the declaration order used by
            // equals.
            int isMarkedNewHash = ((audiobookLengthHash ^ (releaseId == null ? 0 : releaseId.hashCode())) * 1000003) ^ Boolean.valueOf(this.isMarkedNew).hashCode();
            CoverImage coverImage = this.coverImage;
            int isMarkedNewStep = isMarkedNewHash * 1000003;
            if (coverImage == null) {
                coverImageValue = 0;
            } else {
                coverImageValue = coverImage.hashCode();
            }
            int coverImageHash = (isMarkedNewStep ^ coverImageValue) * 1000003;
            List<Author> authors = this.authors;
            int authorsHash = (coverImageHash ^ (authors == null ? 0 : authors.hashCode())) * 1000003;
            List<Collection> collections = this.collections;
            int collectionsHash = (authorsHash ^ (collections == null ? 0 : collections.hashCode())) * 1000003;
            ReadingProgress readingProgress = this.readingProgress;
            // The last field is XORed without a trailing multiply. The cache is written before the
            // flag, and both are volatile, so a thread that reads the flag as true also sees the
            // stored hash.
            this.hashCodeCache = collectionsHash ^ (readingProgress != null ? readingProgress.hashCode() : 0);
            this.hashCodeComputed = true;
        }
        return this.hashCodeCache;
    }

    @Override
    public String toString() {
        // Built once on first call; lists and nested objects contribute their own toString(), so
        // the text reflects their state at that moment.
        if (this.toStringCache == null) {
            this.toStringCache = "BookLightFragment{__typename=" + this.typename + ", id=" + this.bookId + ", title=" + this.title + ", subtitle=" + this.subtitle + ", rating=" + this.rating + ", ratingCount=" + this.ratingCount + ", softWithdrawDate=" + this.softWithdrawDate + ", isProfessional=" + this.isProfessional + ", hardWithdrawDate=" + this.hardWithdrawDate + ", listTypeInclusion=" + this.listTypeInclusion + ", language=" + this.language + ", seriesIndex=" + this.seriesIndex + ", mediaType=" + this.mediaType + ", audiobookLength=" + this.audiobookLength + ", releaseId=" + this.releaseId + ", isMarkedNew=" + this.isMarkedNew + ", coverImage=" + this.coverImage + ", authors=" + this.authors + ", collections=" + this.collections + ", readingProgress=" + this.readingProgress + "}";
        }
        return this.toStringCache;
    }

    /**
     * Reads a fragment from a ResponseReader in FIELDS order and passes the values to the
     * constructor.
     */
    public static final class BookLightFragmentMapper implements ResponseFieldMapper<BookLightFragment> {
        /**
         * Child mappers are created once per BookLightFragmentMapper and reused for every nested
         * object it reads.
         */
        final Author.AuthorMapper authorMapper = new Author.AuthorMapper();
        final Collection.CollectionMapper collectionMapper = new Collection.CollectionMapper();
        final CoverImage.CoverImageMapper coverImageMapper = new CoverImage.CoverImageMapper();
        final ReadingProgress.ReadingProgressMapper readingProgressMapper = new ReadingProgress.ReadingProgressMapper();

        @Override
        public BookLightFragment map(ResponseReader reader) {
            ResponseField[] fields = BookLightFragment.FIELDS;
            // __typename, id and title come back as read; a null for any of them makes the
            // constructor throw.
            String typename = reader.readString(fields[0]);
            // The id is read through the custom-type path and cast to String.
            String id = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
            String title = reader.readString(fields[2]);
            String subtitle = reader.readString(fields[3]);
            Double rating = reader.readDouble(fields[4]);
            Integer ratingCount = reader.readInt(fields[5]);
            String softWithdrawDate = reader.readString(fields[6]);
            // Required booleans and ints are unboxed immediately with booleanValue()/intValue(),
            // so a null from the reader throws NullPointerException here, before the constructor
            // runs.
            boolean isProfessional = reader.readBoolean(fields[7]).booleanValue();
            String hardWithdrawDate = reader.readString(fields[8]);
            // Each list item is read as a string; whether a missing list comes back as null is up
            // to the reader.
            List listTypeInclusion = reader.readList(fields[9], new ResponseReader.ListReader<String>() {
                @Override
                public String read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readString();
                }
            });
            List language = reader.readList(fields[10], new ResponseReader.ListReader<String>() {
                @Override
                public String read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readString();
                }
            });
            Integer seriesIndex = reader.readInt(fields[11]);
            // mediaType is required, so it is unboxed like the flags above.
            int mediaType = reader.readInt(fields[12]).intValue();
            Integer audiobookLength = reader.readInt(fields[13]);
            String releaseId = (String) reader.readCustomType((ResponseField.CustomTypeField) fields[14]);
            boolean isMarkedNew = reader.readBoolean(fields[15]).booleanValue();
            CoverImage coverImage = reader.readObject(fields[16], new ResponseReader.ObjectReader<CoverImage>() {
                @Override
                public CoverImage read(ResponseReader objectReader) {
                    return BookLightFragmentMapper.this.coverImageMapper.map(objectReader);
                }
            });
            // Each author item is a nested object, built by the shared author mapper from a reader
            // scoped to that item.
            List authors = reader.readList(fields[17], new ResponseReader.ListReader<Author>() {
                @Override
                public Author read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Author>() {
                        @Override
                        public Author read(ResponseReader objectReader) {
                            return BookLightFragmentMapper.this.authorMapper.map(objectReader);
                        }
                    });
                }
            });
            List collections = reader.readList(fields[18], new ResponseReader.ListReader<Collection>() {
                @Override
                public Collection read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<Collection>() {
                        @Override
                        public Collection read(ResponseReader objectReader) {
                            return BookLightFragmentMapper.this.collectionMapper.map(objectReader);
                        }
                    });
                }
            });
            // Java evaluates arguments left to right, so readingProgress (index 19) is read last,
            // after collections, keeping every read in FIELDS order.
            return new BookLightFragment(typename, id, title, subtitle, rating, ratingCount, softWithdrawDate, isProfessional, hardWithdrawDate, listTypeInclusion, language, seriesIndex, mediaType, audiobookLength, releaseId, isMarkedNew, coverImage, authors, collections, reader.readObject(fields[19], new ResponseReader.ObjectReader<ReadingProgress>() {
                @Override
                public ReadingProgress read(ResponseReader objectReader) {
                    return BookLightFragmentMapper.this.readingProgressMapper.map(objectReader);
                }
            }));
        }
    }

    /**
     * An author entry whose data beyond __typename comes from a fragment. The author object writes
     * __typename first, then AuthorFragments writes the fragment's fields.
     */
    public static class Author {
        /**
         * marshaller() and the mapper only address index 0 here, for __typename.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        private transient volatile String toStringCache;
        final String typename;
        /**
         * Required; the constructor rejects null.
         */
        private final AuthorFragments fragments;

        /**
         * Both arguments are required and checked with Utils.checkNotNull.
         */
        public Author(String typename, AuthorFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public AuthorFragments fragments() {
            return this.fragments;
        }

        /**
         * __typename must be written before the fragment's fields, matching the order the mapper
         * reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = Author.FIELDS;
                    writer.writeString(fields[0], Author.this.typename);
                    // the fragment's fields are written into the same object
                    Author.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Equal when __typename and the wrapped fragments are equal; neither can be null, so no
         * null guards are needed.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Author)) {
                return false;
            }
            Author author = (Author) obj;
            if (!this.typename.equals(author.typename) || !this.fragments.equals(author.fragments)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Same fold as the outer class, applied to two fields: (typename hash ^ 1000003) *
                // 1000003, then XOR the fragments' hash.
                this.hashCodeCache = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "Author{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.toStringCache;
        }

        /**
         * Cache fields for hashCode(). Declaring them below the methods has no effect on when they
         * are initialised.
         */
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Holds one AuthorFragmentsMapper and reuses it for every author it maps.
         */
        public static final class AuthorMapper implements ResponseFieldMapper<Author> {
            final AuthorFragments.AuthorFragmentsMapper authorFragmentsMapper = new AuthorFragments.AuthorFragmentsMapper();

            @Override
            public Author map(ResponseReader reader) {
                // Reads __typename, then passes the same reader, not a sub-reader, to the
                // fragments mapper, so the fragment reads its fields from this same author object.
                return new Author(reader.readString(Author.FIELDS[0]), this.authorFragmentsMapper.map(reader));
            }
        }

        /**
         * Wraps the AuthorName fragment data for one author; the wrapper itself adds no fields of
         * its own.
         */
        public static class AuthorFragments {
            /**
             * A single fragment entry keyed on __typename, used by readFragment in the mapper.
             */
            static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
            private transient volatile String toStringCache;
            final AuthorName authorName;

            /**
             * authorName is required.
             */
            public AuthorFragments(AuthorName authorName) {
                this.authorName = Utils.checkNotNull(authorName, "authorName == null");
            }

            public AuthorName authorName() {
                return this.authorName;
            }

            /**
             * Writes nothing but the fragment itself; __typename is written by the enclosing
             * Author.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // AuthorName supplies its marshaller through toMarshaller(), whereas the
                        // other fragments in this file use marshaller().
                        writer.writeFragment(AuthorFragments.this.authorName.toMarshaller());
                    }
                };
            }

            /**
             * Equality rests only on the wrapped authorName.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof AuthorFragments)) {
                    return false;
                }
                return this.authorName.equals(((AuthorFragments) obj).authorName);
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // Single-field form of the fold: 1000003 XOR the fragment's hash.
                    this.hashCodeCache = 1000003 ^ this.authorName.hashCode();
                    this.hashCodeComputed = true;
                }
                return this.hashCodeCache;
            }

            @Override
            public String toString() {
                if (this.toStringCache == null) {
                    // Uses the label "Fragments{", shared by all three fragment wrappers, so the
                    // string form doesn't name which wrapper produced it.
                    this.toStringCache = "Fragments{authorName=" + this.authorName + "}";
                }
                return this.toStringCache;
            }

            private transient volatile int hashCodeCache;
            private transient volatile boolean hashCodeComputed;

            /**
             * Holds one AuthorNameMapper and reuses it for every fragment it reads.
             */
            public static final class AuthorFragmentsMapper implements ResponseFieldMapper<AuthorFragments> {
                final AuthorName.AuthorNameMapper authorNameMapper = new AuthorName.AuthorNameMapper();

                @Override
                public AuthorFragments map(ResponseReader reader) {
                    // readFragment uses the __typename fragment entry and delegates the object to
                    // AuthorNameMapper. If the reader yields null, the constructor's null check
                    // throws.
                    return new AuthorFragments(reader.readFragment(AuthorFragments.FIELDS[0], new ResponseReader.ObjectReader<AuthorName>() {
                        @Override
                        public AuthorName read(ResponseReader objectReader) {
                            return AuthorFragmentsMapper.this.authorNameMapper.map(objectReader);
                        }
                    }));
                }
            }
        }
    }

    /**
     * A flat nested object with __typename, id and an optional title; unlike the other nested
     * classes, there is no fragment wrapper.
     */
    public static class Collection {
        /**
         * The entries' order matches both marshal and map: __typename, id (custom ID type), then
         * the nullable title.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList())};
        private transient volatile String toStringCache;
        final String id;
        final String title;
        final String typename;

        /**
         * __typename and id are required; title may be null.
         */
        public Collection(String typename, String id, String title) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            this.title = title;
        }

        public String id() {
            return this.id;
        }

        /**
         * Writes the three fields by index, in the same order CollectionMapper reads them.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = Collection.FIELDS;
                    writer.writeString(fields[0], Collection.this.typename);
                    writer.writeCustom((ResponseField.CustomTypeField) fields[1], Collection.this.id);
                    writer.writeString(fields[2], Collection.this.title);
                }
            };
        }

        /**
         * Same-instance short-cut first; instanceof is false for null.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Collection)) {
                return false;
            }
            Collection collection = (Collection) obj;
            // typename and id must match first. Title then counts as equal when both are null or
            // both are equal strings; any other case falls through to false.
            if (this.typename.equals(collection.typename) && this.id.equals(collection.id)) {
                String title = this.title;
                String otherTitle = collection.title;
                if (title == null) {
                    if (otherTitle == null) {
                        return true;
                    }
                } else if (title.equals(otherTitle)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Same fold over three fields. A null title contributes 0, and no multiply follows
                // the last XOR.
                int hash = ((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.id.hashCode()) * 1000003) ^ (this.title == null ? 0 : this.title.hashCode());
                this.hashCodeCache = hash;
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "Collection{__typename=" + this.typename + ", id=" + this.id + ", title=" + this.title + "}";
            }
            return this.toStringCache;
        }

        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Stateless: reads the fields in index order and passes them straight to the constructor.
         */
        public static final class CollectionMapper implements ResponseFieldMapper<Collection> {
            @Override
            public Collection map(ResponseReader reader) {
                ResponseField[] fields = Collection.FIELDS;
                // Constructor arguments are evaluated left to right, so the fields are read in
                // FIELDS order.
                return new Collection(reader.readString(fields[0]), (String) reader.readCustomType((ResponseField.CustomTypeField) fields[1]), reader.readString(fields[2]));
            }
        }
    }

    /**
     * Same shape as Author: __typename, plus a fragment wrapper holding a CoverImageFragment.
     */
    public static class CoverImage {
        /**
         * Only index 0, __typename, is addressed by marshaller() and the mapper.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        private transient volatile String toStringCache;
        final String typename;
        private final CoverImageFragments fragments;

        /**
         * Both arguments are required; a null for either is rejected.
         */
        public CoverImage(String typename, CoverImageFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public CoverImageFragments fragments() {
            return this.fragments;
        }

        /**
         * Writes __typename and then has the fragment wrapper write into the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = CoverImage.FIELDS;
                    writer.writeString(fields[0], CoverImage.this.typename);
                    // the fragment's fields are written into the same object
                    CoverImage.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Equal when __typename and the fragment wrappers are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof CoverImage)) {
                return false;
            }
            CoverImage coverImage = (CoverImage) obj;
            if (!this.typename.equals(coverImage.typename) || !this.fragments.equals(coverImage.fragments)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Same two-field fold as Author.hashCode.
                this.hashCodeCache = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "CoverImage{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.toStringCache;
        }

        /**
         * Cache fields for hashCode(), filled on its first call.
         */
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Holds one fragments mapper and reuses it for every cover image it maps.
         */
        public static final class CoverImageMapper implements ResponseFieldMapper<CoverImage> {
            final CoverImageFragments.CoverImageFragmentsMapper coverImageFragmentsMapper = new CoverImageFragments.CoverImageFragmentsMapper();

            @Override
            public CoverImage map(ResponseReader reader) {
                // The same reader goes to the fragments mapper after __typename is read, so the
                // fragment's fields come from the cover image object itself.
                return new CoverImage(reader.readString(CoverImage.FIELDS[0]), this.coverImageFragmentsMapper.map(reader));
            }
        }

        /**
         * Wraps the CoverImageFragment data of one cover image.
         */
        public static class CoverImageFragments {
            /**
             * A fragment entry keyed on __typename, read by readFragment below.
             */
            static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
            private transient volatile String toStringCache;
            final CoverImageFragment coverImageFragment;

            /**
             * coverImageFragment is required.
             */
            public CoverImageFragments(CoverImageFragment coverImageFragment) {
                this.coverImageFragment = Utils.checkNotNull(coverImageFragment, "coverImageFragment == null");
            }

            public CoverImageFragment coverImageFragment() {
                return this.coverImageFragment;
            }

            /**
             * Writes only the fragment; the enclosing CoverImage writes __typename.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // The fragment's own marshaller writes its fields through writeFragment.
                        writer.writeFragment(CoverImageFragments.this.coverImageFragment.marshaller());
                    }
                };
            }

            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof CoverImageFragments)) {
                    return false;
                }
                // Equality rests only on the wrapped coverImageFragment.
                return this.coverImageFragment.equals(((CoverImageFragments) obj).coverImageFragment);
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // 1000003 XOR the fragment's hash, as in the other wrappers.
                    this.hashCodeCache = 1000003 ^ this.coverImageFragment.hashCode();
                    this.hashCodeComputed = true;
                }
                return this.hashCodeCache;
            }

            @Override
            public String toString() {
                if (this.toStringCache == null) {
                    // Built and cached on first call, like the other string forms.
                    this.toStringCache = "Fragments{coverImageFragment=" + this.coverImageFragment + "}";
                }
                return this.toStringCache;
            }

            private transient volatile int hashCodeCache;
            private transient volatile boolean hashCodeComputed;

            /**
             * Holds one CoverImageFragmentMapper and reuses it.
             */
            public static final class CoverImageFragmentsMapper implements ResponseFieldMapper<CoverImageFragments> {
                final CoverImageFragment.CoverImageFragmentMapper coverImageFragmentMapper = new CoverImageFragment.CoverImageFragmentMapper();

                @Override
                public CoverImageFragments map(ResponseReader reader) {
                    // Delegates the fragment object to CoverImageFragmentMapper; a null result
                    // fails the constructor's null check.
                    return new CoverImageFragments(reader.readFragment(CoverImageFragments.FIELDS[0], new ResponseReader.ObjectReader<CoverImageFragment>() {
                        @Override
                        public CoverImageFragment read(ResponseReader objectReader) {
                            return CoverImageFragmentsMapper.this.coverImageFragmentMapper.map(objectReader);
                        }
                    }));
                }
            }
        }
    }

    /**
     * Same shape as Author and CoverImage, wrapping a FullReadingProgress fragment.
     */
    public static class ReadingProgress {
        /**
         * Only index 0 is addressed, for __typename.
         */
        static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};
        private transient volatile String toStringCache;
        final String typename;
        private final ReadingProgressFragments fragments;

        /**
         * Both __typename and fragments are required.
         */
        public ReadingProgress(String typename, ReadingProgressFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        public ReadingProgressFragments fragments() {
            return this.fragments;
        }

        /**
         * __typename first, then the fragment's fields in the same object, matching the mapper's
         * read order.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    ResponseField[] fields = ReadingProgress.FIELDS;
                    writer.writeString(fields[0], ReadingProgress.this.typename);
                    // the fragment's fields are written into the same object
                    ReadingProgress.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Equal when __typename and the fragment wrappers are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ReadingProgress)) {
                return false;
            }
            ReadingProgress readingProgress = (ReadingProgress) obj;
            if (!this.typename.equals(readingProgress.typename) || !this.fragments.equals(readingProgress.fragments)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            if (!this.hashCodeComputed) {
                // Same two-field fold as the other nested objects.
                this.hashCodeCache = ((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.fragments.hashCode();
                this.hashCodeComputed = true;
            }
            return this.hashCodeCache;
        }

        @Override
        public String toString() {
            if (this.toStringCache == null) {
                this.toStringCache = "ReadingProgress{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            }
            return this.toStringCache;
        }

        /**
         * Cache fields for hashCode(), filled on its first call.
         */
        private transient volatile int hashCodeCache;
        private transient volatile boolean hashCodeComputed;

        /**
         * Holds one fragments mapper and reuses it for each reading progress it maps.
         */
        public static final class ReadingProgressMapper implements ResponseFieldMapper<ReadingProgress> {
            final ReadingProgressFragments.ReadingProgressFragmentsMapper readingProgressFragmentsMapper = new ReadingProgressFragments.ReadingProgressFragmentsMapper();

            @Override
            public ReadingProgress map(ResponseReader reader) {
                // Reads __typename, then passes the same reader to the fragments mapper.
                return new ReadingProgress(reader.readString(ReadingProgress.FIELDS[0]), this.readingProgressFragmentsMapper.map(reader));
            }
        }

        /**
         * Wraps the FullReadingProgress fragment data for one reading progress entry.
         */
        public static class ReadingProgressFragments {
            /**
             * A fragment entry keyed on __typename, used by the mapper's readFragment call.
             */
            static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};
            private transient volatile String toStringCache;
            final FullReadingProgress fullReadingProgress;

            /**
             * fullReadingProgress is required.
             */
            public ReadingProgressFragments(FullReadingProgress fullReadingProgress) {
                this.fullReadingProgress = Utils.checkNotNull(fullReadingProgress, "fullReadingProgress == null");
            }

            public FullReadingProgress fullReadingProgress() {
                return this.fullReadingProgress;
            }

            /**
             * Writes only the wrapped fragment through writeFragment.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        // FullReadingProgress writes its own fields through its marshaller.
                        writer.writeFragment(ReadingProgressFragments.this.fullReadingProgress.marshaller());
                    }
                };
            }

            /**
             * Equality rests only on the wrapped fullReadingProgress.
             */
            @Override
            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof ReadingProgressFragments)) {
                    return false;
                }
                return this.fullReadingProgress.equals(((ReadingProgressFragments) obj).fullReadingProgress);
            }

            @Override
            public int hashCode() {
                if (!this.hashCodeComputed) {
                    // 1000003 XOR the fragment's hash.
                    this.hashCodeCache = 1000003 ^ this.fullReadingProgress.hashCode();
                    this.hashCodeComputed = true;
                }
                return this.hashCodeCache;
            }

            @Override
            public String toString() {
                if (this.toStringCache == null) {
                    // Uses the shared "Fragments{" label, cached after the first call.
                    this.toStringCache = "Fragments{fullReadingProgress=" + this.fullReadingProgress + "}";
                }
                return this.toStringCache;
            }

            private transient volatile int hashCodeCache;
            private transient volatile boolean hashCodeComputed;

            /**
             * Holds one FullReadingProgressMapper and reuses it for every fragment it reads.
             */
            public static final class ReadingProgressFragmentsMapper implements ResponseFieldMapper<ReadingProgressFragments> {
                final FullReadingProgress.FullReadingProgressMapper fullReadingProgressMapper = new FullReadingProgress.FullReadingProgressMapper();

                @Override
                public ReadingProgressFragments map(ResponseReader reader) {
                    // Delegates the fragment object to FullReadingProgressMapper; a null result
                    // fails the constructor's null check.
                    return new ReadingProgressFragments(reader.readFragment(ReadingProgressFragments.FIELDS[0], new ResponseReader.ObjectReader<FullReadingProgress>() {
                        @Override
                        public FullReadingProgress read(ResponseReader objectReader) {
                            return ReadingProgressFragmentsMapper.this.fullReadingProgressMapper.map(objectReader);
                        }
                    }));
                }
            }
        }
    }
}
