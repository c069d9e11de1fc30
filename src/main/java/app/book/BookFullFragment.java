/*
 * Holds one book record from a GraphQL response and converts it in both directions.
 * BookFullFragmentMapper pulls each field out of a ResponseReader and builds a BookFullFragment,
 * and marshaller() pushes the same fields back into a ResponseWriter. Both directions index the
 * shared static FIELDS array, so the order of FIELDS, the constructor's parameter order and the
 * read and write sequences must stay in step. Authors, speakers, tracks, reading progress and
 * cover image are wrappers that pair a __typename with one fragment read from the same object,
 * while collections are flat records. Each model class caches its hash code and string form after
 * first use.
 */
package app.book;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.List;
import type.CustomType;

/**
 * Carries a book's scalar values, string lists and nested objects as the mapper read them. Every
 * field is final and set once in the constructor, but list fields keep the same list instance the
 * caller passed in. equals and hashCode both cover all 28 fields, so two instances built from
 * identical responses compare equal.
 */
public class BookFullFragment  {
    /**
     * Lists the 28 response fields in the exact order the marshaller writes them and the mapper
     * reads them, so FIELDS[i] pairs with the i-th constructor parameter. Each entry gives the
     * response name, the schema field name, an argument map, an optional flag and an empty
     * condition list. The nine non-optional entries match the constructor's null checks or its
     * primitive parameters. The argument maps for speakers, authors and collections hold offset 0
     * and limit 1000; tracks uses offset 0 and limit 10000.
     */
    static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("seriesIndex", "seriesIndex", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("rating", "rating", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("listTypeInclusion", "listTypeInclusion", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("softWithdrawDate", "softWithdrawDate", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("hardWithdrawDate", "hardWithdrawDate", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("isProfessional", "isProfessional", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("ratingCount", "ratingCount", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("imprint", "imprint", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("publishingYear", "publishingYear", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("language", "language", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("bioText", "bioText", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("about", "about", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("publicUrl", "publicUrl", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("mediaType", "mediaType", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("releaseId", "releaseId", null, true, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("audiobookLength", "audiobookLength", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("totalWordCount", "totalWordCount", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("isMarkedNew", "isMarkedNew", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("speakers", "speakers", new UnmodifiableMapBuilder<String, Object>(2).put("offset", 0).put("limit", 1000).build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("tracks", "tracks", new UnmodifiableMapBuilder<String, Object>(2).put("offset", 0).put("limit", 10000).build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("readingProgress", "readingProgress", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("authors", "authors", new UnmodifiableMapBuilder<String, Object>(2).put("offset", 0).put("limit", 1000).build(), true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forObject("coverImage", "coverImage", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("collections", "collections", new UnmodifiableMapBuilder<String, Object>(2).put("offset", 0).put("limit", 1000).build(), true, Collections.<ResponseField.Condition>emptyList())};

    /**
     * Schema type name taken from __typename; required, so the constructor rejects null.
     */
    final String typename;

    /**
     * Read through the CustomType.ID scalar entry at FIELDS[1], then cast to String by the mapper;
     * required.
     */
    final String id;

    final String title;

    /**
     * Optional; null when the response had no subtitle, and equals, hashCode and toString all
     * handle that null.
     */
    final String subtitle;

    /**
     * Boxed so that a missing series index stays null rather than turning into 0.
     */
    final Integer seriesIndex;

    /**
     * Boxed Double compared with Double.equals, so two NaN ratings are equal while 0.0 and -0.0
     * are not.
     */
    final Double rating;

    /**
     * Nullable list of strings; the marshaller writes it one string item at a time and the mapper
     * reads it back the same way.
     */
    final List<String> listTypeInclusion;

    final String softWithdrawDate;

    final String hardWithdrawDate;

    /**
     * Primitive because FIELDS[9] is non-optional. The mapper unboxes the Boolean it reads, so a
     * null from the reader throws NullPointerException before the constructor runs.
     */
    final boolean isProfessional;

    final Integer ratingCount;

    final String imprint;

    /**
     * Primitive int unboxed by the mapper from FIELDS[12]; a null from the reader throws during
     * mapping rather than being stored as 0.
     */
    final int publishingYear;

    final List<String> language;

    final String bioText;

    final String about;

    final String publicUrl;

    /**
     * Required primitive int; in hashCode it contributes its own value, so a mediaType of 2 XORs
     * in 2.
     */
    final int mediaType;

    /**
     * Optional ID scalar read through CustomType.ID like id, but allowed to be null.
     */
    final String releaseId;

    final Integer audiobookLength;

    final Integer totalWordCount;

    final boolean isMarkedNew;

    /**
     * Nullable list of speaker wrappers in response order; each element writes itself as a nested
     * object.
     */
    final List<Speaker2> speakers;

    /**
     * Tracks list; its FIELDS entry asks for a limit of 10000, ten times the other paged lists.
     */
    final List<Track2> tracks;

    /**
     * Single optional nested object; the marshaller writes null for it when this is null.
     */
    final ReadingProgress readingProgress;

    final List<Author2> authors;

    /**
     * Optional single nested object, handled exactly like readingProgress when null.
     */
    final CoverImage2 coverImage;

    /**
     * Flat collection records holding typename, id and an optional title, with no fragment layer
     * unlike the other nested lists.
     */
    final List<CollectionFragment> collections;

    /**
     * Lazily built toString text; volatile so a value stored by one thread is seen by others. Two
     * threads may both build it, and they produce equal strings from the same final fields.
     */
    private volatile String $toString;

    /**
     * Cached hash value; meaningful only once $hashCodeMemoized is true.
     */
    private volatile int $hashCode;

    /**
     * A separate flag instead of testing $hashCode against 0, so a hash that really is 0 is still
     * cached rather than recomputed on every call.
     */
    private volatile boolean $hashCodeMemoized;

    /**
     * Takes every value in FIELDS order. The required references typename, id, title, imprint and
     * publicUrl are null-checked; every other reference is stored as given, null included, and
     * lists are kept by reference.
     */
    public BookFullFragment(String typename, String id, String title, String subtitle, Integer seriesIndex, Double rating, List<String> listTypeInclusion, String softWithdrawDate, String hardWithdrawDate, boolean isProfessional, Integer ratingCount, String imprint, int publishingYear, List<String> language, String bioText, String about, String publicUrl, int mediaType, String releaseId, Integer audiobookLength, Integer totalWordCount, boolean isMarkedNew, List<Speaker2> speakers, List<Track2> tracks, ReadingProgress readingProgress, List<Author2> authors, CoverImage2 coverImage, List<CollectionFragment> collections) {
        // Utils.checkNotNull returns its argument or throws NullPointerException with the given
        // message, so a bad input fails here and no partly filled instance is returned.
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.id = Utils.checkNotNull(id, "id == null");
        this.title = Utils.checkNotNull(title, "title == null");
        // Optional fields from here on are assigned without checks; null stands for a value the
        // response did not carry.
        this.subtitle = subtitle;
        this.seriesIndex = seriesIndex;
        this.rating = rating;
        this.listTypeInclusion = listTypeInclusion;
        this.softWithdrawDate = softWithdrawDate;
        this.hardWithdrawDate = hardWithdrawDate;
        this.isProfessional = isProfessional;
        this.ratingCount = ratingCount;
        // imprint sits among optional fields yet is required, matching its non-optional entry at
        // FIELDS[11].
        this.imprint = Utils.checkNotNull(imprint, "imprint == null");
        this.publishingYear = publishingYear;
        this.language = language;
        this.bioText = bioText;
        this.about = about;
        // publicUrl is required too, matching the non-optional FIELDS[16].
        this.publicUrl = Utils.checkNotNull(publicUrl, "publicUrl == null");
        this.mediaType = mediaType;
        this.releaseId = releaseId;
        this.audiobookLength = audiobookLength;
        this.totalWordCount = totalWordCount;
        this.isMarkedNew = isMarkedNew;
        this.speakers = speakers;
        this.tracks = tracks;
        this.readingProgress = readingProgress;
        this.authors = authors;
        this.coverImage = coverImage;
        this.collections = collections;
    }

    /**
     * Returns a new marshaller bound to this instance; nothing is written until its marshal method
     * runs. It writes all 28 fields in FIELDS order, so adding, removing or moving a field means
     * changing FIELDS, this method, the constructor and the mapper together.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            public void marshal(ResponseWriter writer) {
                // __typename goes first, matching the mapper's first read.
                writer.writeString(BookFullFragment.FIELDS[0], BookFullFragment.this.typename);
                // writeCustom needs the CustomTypeField subtype; the cast holds because FIELDS[1]
                // was built with forCustomType.
                writer.writeCustom((ResponseField.CustomTypeField)BookFullFragment.FIELDS[1], BookFullFragment.this.id);
                writer.writeString(BookFullFragment.FIELDS[2], BookFullFragment.this.title);
                // Optional values such as subtitle and seriesIndex are passed straight through,
                // null included.
                writer.writeString(BookFullFragment.FIELDS[3], BookFullFragment.this.subtitle);
                writer.writeInt(BookFullFragment.FIELDS[4], BookFullFragment.this.seriesIndex);
                writer.writeDouble(BookFullFragment.FIELDS[5], BookFullFragment.this.rating);
                // The ListWriter callback receives the list and emits each element as its own
                // string item.
                writer.writeList(BookFullFragment.FIELDS[6], BookFullFragment.this.listTypeInclusion, new ResponseWriter.ListWriter() {
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        // The raw List is cast back to List<String>; the element type is fixed by
                        // this field's declaration.
                        for (String $item : (List<String>) items)
                            listItemWriter.writeString($item);
                    }
                });
                writer.writeString(BookFullFragment.FIELDS[7], BookFullFragment.this.softWithdrawDate);
                writer.writeString(BookFullFragment.FIELDS[8], BookFullFragment.this.hardWithdrawDate);
                // writeBoolean takes a Boolean, so the primitive is boxed; it is never null here.
                writer.writeBoolean(BookFullFragment.FIELDS[9], Boolean.valueOf(BookFullFragment.this.isProfessional));
                writer.writeInt(BookFullFragment.FIELDS[10], BookFullFragment.this.ratingCount);
                writer.writeString(BookFullFragment.FIELDS[11], BookFullFragment.this.imprint);
                writer.writeInt(BookFullFragment.FIELDS[12], BookFullFragment.this.publishingYear);
                // Same per-item string writing for the language list.
                writer.writeList(BookFullFragment.FIELDS[13], BookFullFragment.this.language, new ResponseWriter.ListWriter() {
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (String $item : (List<String>) items)
                            listItemWriter.writeString($item);
                    }
                });
                writer.writeString(BookFullFragment.FIELDS[14], BookFullFragment.this.bioText);
                writer.writeString(BookFullFragment.FIELDS[15], BookFullFragment.this.about);
                writer.writeString(BookFullFragment.FIELDS[16], BookFullFragment.this.publicUrl);
                // mediaType is a primitive, so writeInt always receives a non-null boxed value
                // here.
                writer.writeInt(BookFullFragment.FIELDS[17], BookFullFragment.this.mediaType);
                // Second custom scalar; the cast is valid for the same reason as for id, since
                // FIELDS[18] came from forCustomType.
                writer.writeCustom((ResponseField.CustomTypeField)BookFullFragment.FIELDS[18], BookFullFragment.this.releaseId);
                writer.writeInt(BookFullFragment.FIELDS[19], BookFullFragment.this.audiobookLength);
                writer.writeInt(BookFullFragment.FIELDS[20], BookFullFragment.this.totalWordCount);
                writer.writeBoolean(BookFullFragment.FIELDS[21], Boolean.valueOf(BookFullFragment.this.isMarkedNew));
                // Each speaker is written as a nested object by handing that element's own
                // marshaller to the list item writer, which writes its __typename and then its
                // fragment.
                writer.writeList(BookFullFragment.FIELDS[22], BookFullFragment.this.speakers, new ResponseWriter.ListWriter() {
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Speaker2 $item : (List<Speaker2>) items)
                            listItemWriter.writeObject($item.marshaller());
                    }
                });
                // Tracks are written element by element through each Track2 marshaller, like
                // speakers.
                writer.writeList(BookFullFragment.FIELDS[23], BookFullFragment.this.tracks, new ResponseWriter.ListWriter() {
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Track2 $item : (List<Track2>) items)
                            listItemWriter.writeObject($item.marshaller());
                    }
                });
                // Guards the nested call: with no reading progress a null marshaller is passed,
                // because calling marshaller() on null would throw.
                writer.writeObject(BookFullFragment.FIELDS[24], (BookFullFragment.this.readingProgress != null) ? BookFullFragment.this.readingProgress.marshaller() : null);
                // Authors follow the same per-element nested-object pattern through Author2
                // marshallers.
                writer.writeList(BookFullFragment.FIELDS[25], BookFullFragment.this.authors, new ResponseWriter.ListWriter() {
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        for (Author2 $item : (List<Author2>) items)
                            listItemWriter.writeObject($item.marshaller());
                    }
                });
                // Same null guard for the optional cover image.
                writer.writeObject(BookFullFragment.FIELDS[26], (BookFullFragment.this.coverImage != null) ? BookFullFragment.this.coverImage.marshaller() : null);
                // Collections are written last, matching FIELDS[27] as the final entry.
                writer.writeList(BookFullFragment.FIELDS[27], BookFullFragment.this.collections, new ResponseWriter.ListWriter() {
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        // Each collection writes its three flat fields through its own marshaller.
                        for (CollectionFragment $item : (List<CollectionFragment>) items)
                            listItemWriter.writeObject($item.marshaller());
                    }
                });
            }
        };
    }

    public Integer totalWordCount() {
        return this.totalWordCount;
    }

    /**
     * Returns the stored list itself; changes made through it alter what equals sees, while a
     * hashCode or toString already cached keeps its earlier value.
     */
    public List<Track2> tracks() {
        return this.tracks;
    }

    public String about() {
        return this.about;
    }

    /**
     * Boxed; null when the response carried no length.
     */
    public Integer audiobookLength() {
        return this.audiobookLength;
    }

    public List<Author2> authors() {
        return this.authors;
    }

    public String bioText() {
        return this.bioText;
    }

    public List<CollectionFragment> collections() {
        return this.collections;
    }

    /**
     * Null when the response carried no cover image.
     */
    public CoverImage2 coverImage() {
        return this.coverImage;
    }

    public String hardWithdrawDate() {
        return this.hardWithdrawDate;
    }

    /**
     * Never null, since the constructor checks it.
     */
    public String id() {
        return this.id;
    }

    public String imprint() {
        return this.imprint;
    }

    /**
     * Plain boolean; the mapper would have thrown if the response value were null.
     */
    public boolean isMarkedNew() {
        return this.isMarkedNew;
    }

    public boolean isProfessional() {
        return this.isProfessional;
    }

    public List<String> language() {
        return this.language;
    }

    public List<String> listTypeInclusion() {
        return this.listTypeInclusion;
    }

    /**
     * Plain int; never null.
     */
    public int mediaType() {
        return this.mediaType;
    }

    public String publicUrl() {
        return this.publicUrl;
    }

    public int publishingYear() {
        return this.publishingYear;
    }

    public Double rating() {
        return this.rating;
    }

    public Integer ratingCount() {
        return this.ratingCount;
    }

    /**
     * Null when the response carried no reading progress.
     */
    public ReadingProgress readingProgress() {
        return this.readingProgress;
    }

    public String releaseId() {
        return this.releaseId;
    }

    public Integer seriesIndex() {
        return this.seriesIndex;
    }

    public String softWithdrawDate() {
        return this.softWithdrawDate;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<Speaker2> speakers() {
        return this.speakers;
    }

    public String subtitle() {
        return this.subtitle;
    }

    public String title() {
        return this.title;
    }

    /**
     * Compares every field. Required references use equals directly because the constructor
     * guarantees they are non-null, nullable ones first check whether both sides are null, and
     * primitives use ==. Lists compare with List.equals, so the same items in a different order
     * are not equal.
     */
    public boolean equals(Object o) {
        return (o == this || (o instanceof BookFullFragment && this.typename.equals(((BookFullFragment)o).typename) && this.id.equals(((BookFullFragment)o).id) && this.title.equals(((BookFullFragment)o).title) && ((this.subtitle == null) ? (((BookFullFragment)o).subtitle == null) : this.subtitle.equals(((BookFullFragment)o).subtitle)) && ((this.seriesIndex == null) ? (((BookFullFragment)o).seriesIndex == null) : this.seriesIndex.equals(((BookFullFragment)o).seriesIndex)) && ((this.rating == null) ? (((BookFullFragment)o).rating == null) : this.rating.equals(((BookFullFragment)o).rating)) && ((this.listTypeInclusion == null) ? (((BookFullFragment)o).listTypeInclusion == null) : this.listTypeInclusion.equals(((BookFullFragment)o).listTypeInclusion)) && ((this.softWithdrawDate == null) ? (((BookFullFragment)o).softWithdrawDate == null) : this.softWithdrawDate.equals(((BookFullFragment)o).softWithdrawDate)) && ((this.hardWithdrawDate == null) ? (((BookFullFragment)o).hardWithdrawDate == null) : this.hardWithdrawDate.equals(((BookFullFragment)o).hardWithdrawDate)) && this.isProfessional == ((BookFullFragment)o).isProfessional && ((this.ratingCount == null) ? (((BookFullFragment)o).ratingCount == null) : this.ratingCount.equals(((BookFullFragment)o).ratingCount)) && this.imprint.equals(((BookFullFragment)o).imprint) && this.publishingYear == ((BookFullFragment)o).publishingYear && ((this.language == null) ? (((BookFullFragment)o).language == null) : this.language.equals(((BookFullFragment)o).language)) && ((this.bioText == null) ? (((BookFullFragment)o).bioText == null) : this.bioText.equals(((BookFullFragment)o).bioText)) && ((this.about == null) ? (((BookFullFragment)o).about == null) : this.about.equals(((BookFullFragment)o).about)) && this.publicUrl.equals(((BookFullFragment)o).publicUrl) && this.mediaType == ((BookFullFragment)o).mediaType && ((this.releaseId == null) ? (((BookFullFragment)o).releaseId == null) : this.releaseId.equals(((BookFullFragment)o).releaseId)) && ((this.audiobookLength == null) ? (((BookFullFragment)o).audiobookLength == null) : this.audiobookLength.equals(((BookFullFragment)o).audiobookLength)) && ((this.totalWordCount == null) ? (((BookFullFragment)o).totalWordCount == null) : this.totalWordCount.equals(((BookFullFragment)o).totalWordCount)) && this.isMarkedNew == ((BookFullFragment)o).isMarkedNew && ((this.speakers == null) ? (((BookFullFragment)o).speakers == null) : this.speakers.equals(((BookFullFragment)o).speakers)) && ((this.tracks == null) ? (((BookFullFragment)o).tracks == null) : this.tracks.equals(((BookFullFragment)o).tracks)) && ((this.readingProgress == null) ? (((BookFullFragment)o).readingProgress == null) : this.readingProgress.equals(((BookFullFragment)o).readingProgress)) && ((this.authors == null) ? (((BookFullFragment)o).authors == null) : this.authors.equals(((BookFullFragment)o).authors)) && ((this.coverImage == null) ? (((BookFullFragment)o).coverImage == null) : this.coverImage.equals(((BookFullFragment)o).coverImage)) && ((this.collections == null) ? (((BookFullFragment)o).collections == null) : this.collections.equals(((BookFullFragment)o).collections))));
    }

    /**
     * Computes the hash once and then returns the cached value. Starting from 1, each field
     * multiplies the running value by 1000003 and XORs in that field's hash, in int arithmetic
     * that wraps on overflow. The field order here must stay the same for the result to stay the
     * same.
     */
    public int hashCode() {
        // Without this memo flag the 28-field mix would run on every call.
        if (!this.$hashCodeMemoized) {
            // Seed 1 times 1000003 gives 1000003 before the first XOR.
            int h = 1;
            h *= 1000003;
            // Required fields are hashed directly since they cannot be null.
            h ^= this.typename.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.title.hashCode();
            h *= 1000003;
            // Nullable fields contribute 0 when absent; equals still tells a null field apart from
            // an object whose hash happens to be 0.
            h ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
            h *= 1000003;
            h ^= (this.seriesIndex == null) ? 0 : this.seriesIndex.hashCode();
            h *= 1000003;
            h ^= (this.rating == null) ? 0 : this.rating.hashCode();
            h *= 1000003;
            h ^= (this.listTypeInclusion == null) ? 0 : this.listTypeInclusion.hashCode();
            h *= 1000003;
            h ^= (this.softWithdrawDate == null) ? 0 : this.softWithdrawDate.hashCode();
            h *= 1000003;
            h ^= (this.hardWithdrawDate == null) ? 0 : this.hardWithdrawDate.hashCode();
            h *= 1000003;
            // Boolean.hashCode is 1231 for true and 1237 for false.
            h ^= Boolean.valueOf(this.isProfessional).hashCode();
            h *= 1000003;
            h ^= (this.ratingCount == null) ? 0 : this.ratingCount.hashCode();
            h *= 1000003;
            h ^= this.imprint.hashCode();
            h *= 1000003;
            // Integer.hashCode is the value itself, so an int field XORs in its own number.
            h ^= Integer.valueOf(this.publishingYear).hashCode();
            h *= 1000003;
            h ^= (this.language == null) ? 0 : this.language.hashCode();
            h *= 1000003;
            h ^= (this.bioText == null) ? 0 : this.bioText.hashCode();
            h *= 1000003;
            h ^= (this.about == null) ? 0 : this.about.hashCode();
            h *= 1000003;
            h ^= this.publicUrl.hashCode();
            h *= 1000003;
            h ^= Integer.valueOf(this.mediaType).hashCode();
            h *= 1000003;
            h ^= (this.releaseId == null) ? 0 : this.releaseId.hashCode();
            h *= 1000003;
            h ^= (this.audiobookLength == null) ? 0 : this.audiobookLength.hashCode();
            h *= 1000003;
            h ^= (this.totalWordCount == null) ? 0 : this.totalWordCount.hashCode();
            h *= 1000003;
            h ^= Boolean.valueOf(this.isMarkedNew).hashCode();
            h *= 1000003;
            h ^= (this.speakers == null) ? 0 : this.speakers.hashCode();
            h *= 1000003;
            h ^= (this.tracks == null) ? 0 : this.tracks.hashCode();
            h *= 1000003;
            h ^= (this.readingProgress == null) ? 0 : this.readingProgress.hashCode();
            h *= 1000003;
            h ^= (this.authors == null) ? 0 : this.authors.hashCode();
            h *= 1000003;
            h ^= (this.coverImage == null) ? 0 : this.coverImage.hashCode();
            h *= 1000003;
            h ^= (this.collections == null) ? 0 : this.collections.hashCode();
            // The value is stored before the flag is set; both are volatile, so a thread that sees
            // the flag as true also sees the stored hash.
            this.$hashCode = h;
            this.$hashCodeMemoized = true;
        }
        return this.$hashCode;
    }

    /**
     * Builds the text once from every field, using each list's and nested object's own toString,
     * and returns the cached string on later calls.
     */
    public String toString() {
        if (this.$toString == null)
            this.$toString = "BookFullFragment{__typename=" + this.typename + ", id=" + this.id + ", title=" + this.title + ", subtitle=" + this.subtitle + ", seriesIndex=" + this.seriesIndex + ", rating=" + this.rating + ", listTypeInclusion=" + this.listTypeInclusion + ", softWithdrawDate=" + this.softWithdrawDate + ", hardWithdrawDate=" + this.hardWithdrawDate + ", isProfessional=" + this.isProfessional + ", ratingCount=" + this.ratingCount + ", imprint=" + this.imprint + ", publishingYear=" + this.publishingYear + ", language=" + this.language + ", bioText=" + this.bioText + ", about=" + this.about + ", publicUrl=" + this.publicUrl + ", mediaType=" + this.mediaType + ", releaseId=" + this.releaseId + ", audiobookLength=" + this.audiobookLength + ", totalWordCount=" + this.totalWordCount + ", isMarkedNew=" + this.isMarkedNew + ", speakers=" + this.speakers + ", tracks=" + this.tracks + ", readingProgress=" + this.readingProgress + ", authors=" + this.authors + ", coverImage=" + this.coverImage + ", collections=" + this.collections + "}";
        return this.$toString;
    }

    /**
     * Turns one response object into a BookFullFragment. Holds one child mapper per nested type,
     * created once with this mapper and reused for every element and every call.
     */
    public static final class BookFullFragmentMapper implements ResponseFieldMapper<BookFullFragment> {
        /**
         * Shared by every speaker element read through this mapper.
         */
        final BookFullFragment.Speaker2.SpeakerMapper speakerMapper = new BookFullFragment.Speaker2.SpeakerMapper();

        final BookFullFragment.Track2.TrackMapper trackMapper = new BookFullFragment.Track2.TrackMapper();

        final BookFullFragment.ReadingProgress.ReadingProgressMapper readingProgressMapper = new BookFullFragment.ReadingProgress.ReadingProgressMapper();

        final BookFullFragment.Author2.AuthorMapper authorMapper = new BookFullFragment.Author2.AuthorMapper();

        final BookFullFragment.CoverImage2.CoverImageMapper coverImageMapper = new BookFullFragment.CoverImage2.CoverImageMapper();

        /**
         * Flat mapper for collection items; it keeps no state of its own.
         */
        final BookFullFragment.CollectionFragment.CollectionMapper collectionMapper = new BookFullFragment.CollectionFragment.CollectionMapper();

        /**
         * Reads all 28 fields through FIELDS and passes them straight into the constructor. Java
         * evaluates arguments left to right, so reads happen in FIELDS order, the same order
         * marshaller() writes them.
         */
        public BookFullFragment map(ResponseReader reader) {
            // The four required primitives isProfessional, publishingYear, mediaType and
            // isMarkedNew are unboxed with booleanValue or intValue inside this call; if the
            // reader returns null for any of them a NullPointerException is thrown and nothing is
            // built. Required references that come back null fail afterwards in the constructor's
            // checks.
            return new BookFullFragment(reader.readString(BookFullFragment.FIELDS[0]), (String)reader.readCustomType((ResponseField.CustomTypeField)BookFullFragment.FIELDS[1]), reader.readString(BookFullFragment.FIELDS[2]), reader.readString(BookFullFragment.FIELDS[3]), reader.readInt(BookFullFragment.FIELDS[4]), reader.readDouble(BookFullFragment.FIELDS[5]), reader.readList(BookFullFragment.FIELDS[6], new ResponseReader.ListReader<String>() {
                // Each element of listTypeInclusion is read as a plain string.
                public String read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readString();
                }
            }), reader.readString(BookFullFragment.FIELDS[7]), reader.readString(BookFullFragment.FIELDS[8]), reader.readBoolean(BookFullFragment.FIELDS[9]).booleanValue(), reader.readInt(BookFullFragment.FIELDS[10]), reader.readString(BookFullFragment.FIELDS[11]), reader.readInt(BookFullFragment.FIELDS[12]).intValue(), reader.readList(BookFullFragment.FIELDS[13], new ResponseReader.ListReader<String>() {
                // Same per-element string read for the language list.
                public String read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readString();
                }
            }), reader.readString(BookFullFragment.FIELDS[14]), reader.readString(BookFullFragment.FIELDS[15]), reader.readString(BookFullFragment.FIELDS[16]), reader.readInt(BookFullFragment.FIELDS[17]).intValue(), (String)reader.readCustomType((ResponseField.CustomTypeField)BookFullFragment.FIELDS[18]), reader.readInt(BookFullFragment.FIELDS[19]), reader.readInt(BookFullFragment.FIELDS[20]), reader.readBoolean(BookFullFragment.FIELDS[21]).booleanValue(), reader.readList(BookFullFragment.FIELDS[22], new ResponseReader.ListReader<Speaker2>() {
                // Each speaker element is read as a nested object and handed to the shared
                // speakerMapper, which builds the Speaker2 wrapper and its fragment.
                public BookFullFragment.Speaker2 read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<BookFullFragment.Speaker2>() {
                        public BookFullFragment.Speaker2 read(ResponseReader reader) {
                            // The qualified this reaches the enclosing mapper's field from inside
                            // the anonymous reader.
                            return BookFullFragment.BookFullFragmentMapper.this.speakerMapper.map(reader);
                        }
                    });
                }
            }), reader.readList(BookFullFragment.FIELDS[23], new ResponseReader.ListReader<Track2>() {
                // Tracks follow the same element-as-object pattern through trackMapper.
                public BookFullFragment.Track2 read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<BookFullFragment.Track2>() {
                        public BookFullFragment.Track2 read(ResponseReader reader) {
                            return BookFullFragment.BookFullFragmentMapper.this.trackMapper.map(reader);
                        }
                    });
                }
            }), reader.readObject(BookFullFragment.FIELDS[24], new ResponseReader.ObjectReader<ReadingProgress>() {
                // Reads the optional reading progress as one nested object rather than as a list
                // item.
                public BookFullFragment.ReadingProgress read(ResponseReader reader) {
                    return BookFullFragment.BookFullFragmentMapper.this.readingProgressMapper.map(reader);
                }
            }), reader.readList(BookFullFragment.FIELDS[25], new ResponseReader.ListReader<Author2>() {
                // Authors are read element by element through authorMapper.
                public BookFullFragment.Author2 read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<BookFullFragment.Author2>() {
                        public BookFullFragment.Author2 read(ResponseReader reader) {
                            return BookFullFragment.BookFullFragmentMapper.this.authorMapper.map(reader);
                        }
                    });
                }
            }), reader.readObject(BookFullFragment.FIELDS[26], new ResponseReader.ObjectReader<CoverImage2>() {
                // The optional cover image is read as one nested object through coverImageMapper.
                public BookFullFragment.CoverImage2 read(ResponseReader reader) {
                    return BookFullFragment.BookFullFragmentMapper.this.coverImageMapper.map(reader);
                }
            }), reader.readList(BookFullFragment.FIELDS[27], new ResponseReader.ListReader<CollectionFragment>() {
                // Collections go through the flat CollectionMapper, with no fragment layer.
                public BookFullFragment.CollectionFragment read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readObject(new ResponseReader.ObjectReader<BookFullFragment.CollectionFragment>() {
                        public BookFullFragment.CollectionFragment read(ResponseReader reader) {
                            return BookFullFragment.BookFullFragmentMapper.this.collectionMapper.map(reader);
                        }
                    });
                }
            }));
        }
    }

    /**
     * Wraps one author entry: its __typename plus an AuthorFragments holder carrying the author
     * data read from the same response object. Marshalling and mapping both handle the typename
     * first and the fragment second.
     */
    public static class Author2 {
        /**
         * FIELDS[0] describes the __typename string this wrapper reads and writes.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        final String typename;

        /**
         * Required; the constructor rejects null, so fragments() never returns null.
         */
        private final BookFullFragment.Author2.AuthorFragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both arguments are required; a null typename or fragments holder throws at construction.
         */
        public Author2(String typename, BookFullFragment.Author2.AuthorFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Writes the typename, then lets the fragments holder write into the same writer, not
         * under a separate field entry.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(BookFullFragment.Author2.FIELDS[0], BookFullFragment.Author2.this.typename);
                    // The holder's marshaller is created and run at once against the writer passed
                    // in.
                    BookFullFragment.Author2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        /**
         * Access to the author data goes through this holder.
         */
        public BookFullFragment.Author2.AuthorFragments fragments() {
            return this.fragments;
        }

        /**
         * Equal when typename and fragments are equal; both are non-null, so no null checks are
         * needed.
         */
        public boolean equals(Object o) {
            return (o == this || (o instanceof Author2 && this.typename.equals(((Author2)o).typename) && this.fragments.equals(((Author2)o).fragments)));
        }

        /**
         * Same memoized mix as the outer class over two fields: h = ((1000003 ^ typename hash) *
         * 1000003) ^ fragments hash, wrapping on overflow.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * The text uses the label Author and embeds the holder's own string.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Author{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Builds Author2 from one response object with a single AuthorFragmentsMapper reused on
         * every call.
         */
        public static final class AuthorMapper implements ResponseFieldMapper<Author2> {
            final BookFullFragment.Author2.AuthorFragments.AuthorFragmentsMapper authorFragmentsMapper = new BookFullFragment.Author2.AuthorFragments.AuthorFragmentsMapper();

            public BookFullFragment.Author2 map(ResponseReader reader) {
                // Reads __typename, then passes the same reader to the fragments mapper, so both
                // parts come from one response object.
                return new BookFullFragment.Author2(reader.readString(BookFullFragment.Author2.FIELDS[0]), this.authorFragmentsMapper.map(reader));
            }
        }

        /**
         * Holds the AuthorName fragment for one author; that one required reference is its only
         * data.
         */
        public static class AuthorFragments {
            final AuthorName authorName;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            /**
             * Null-checked, so authorName() never returns null.
             */
            public AuthorFragments(AuthorName authorName) {
                this.authorName = Utils.checkNotNull(authorName, "authorName == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // Gets AuthorName's marshaller through its toMarshaller method and writes
                        // it with writeFragment.
                        writer.writeFragment(BookFullFragment.Author2.AuthorFragments.this.authorName.toMarshaller());
                    }
                };
            }

            public AuthorName authorName() {
                return this.authorName;
            }

            /**
             * Equality rests only on authorName.
             */
            public boolean equals(Object o) {
                return (o == this || (o instanceof AuthorFragments && this.authorName.equals(((AuthorFragments)o).authorName)));
            }

            /**
             * One-field mix; with an authorName hash of 5, h = 1 * 1000003 ^ 5 = 1000006.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.authorName.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * The text uses the label Fragments around the author name's string.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{authorName=" + this.authorName + "}";
                return this.$toString;
            }

            /**
             * Reads the AuthorName fragment from the current response object.
             */
            public static final class AuthorFragmentsMapper implements ResponseFieldMapper<BookFullFragment.Author2.AuthorFragments> {
                /**
                 * The single forFragment entry handed to readFragment; it carries no conditions.
                 */
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                /**
                 * Created once per fragments mapper and reused for every author.
                 */
                final AuthorName.AuthorNameMapper authorNameMapper = new AuthorName.AuthorNameMapper();

                public BookFullFragment.Author2.AuthorFragments map(ResponseReader reader) {
                    // The anonymous ObjectReader delegates to the shared authorNameMapper when
                    // readFragment invokes it.
                    AuthorName authorName = reader.readFragment(BookFullFragment.Author2.AuthorFragments.AuthorFragmentsMapper.FIELDS[0], new ResponseReader.ObjectReader<AuthorName>() {
                        public AuthorName read(ResponseReader reader) {
                            return BookFullFragment.Author2.AuthorFragments.AuthorFragmentsMapper.this.authorNameMapper.map(reader);
                        }
                    });
                    // If readFragment yielded null, the AuthorFragments constructor throws, so a
                    // missing fragment stops mapping of this author.
                    return new BookFullFragment.Author2.AuthorFragments(authorName);
                }
            }
        }
    }

    /**
     * Same wrapper shape as Author2, here around the FullReadingProgress fragment for the book's
     * optional reading progress object.
     */
    public static class ReadingProgress {
        /**
         * FIELDS[0] is the __typename entry used by this wrapper's marshaller and mapper.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        final String typename;

        /**
         * Required holder of the reading-progress fragment.
         */
        private final BookFullFragment.ReadingProgress.ReadingProgressFragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Rejects null for both parts; the book itself may still have no reading progress, since
         * that field is nullable there.
         */
        public ReadingProgress(String typename, BookFullFragment.ReadingProgress.ReadingProgressFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Writes __typename and then the fragment's fields into the same writer.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(BookFullFragment.ReadingProgress.FIELDS[0], BookFullFragment.ReadingProgress.this.typename);
                    BookFullFragment.ReadingProgress.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public BookFullFragment.ReadingProgress.ReadingProgressFragments fragments() {
            return this.fragments;
        }

        public boolean equals(Object o) {
            // Equal when both typename and fragment holder are equal.
            return (o == this || (o instanceof ReadingProgress && this.typename.equals(((ReadingProgress)o).typename) && this.fragments.equals(((ReadingProgress)o).fragments)));
        }

        /**
         * Two-field memoized mix, computed the same way as in Author2.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * The text uses the label ReadingProgress around the holder's string.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "ReadingProgress{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Maps one reading-progress object: typename first, then the fragment through a reused
         * fragments mapper.
         */
        public static final class ReadingProgressMapper implements ResponseFieldMapper<BookFullFragment.ReadingProgress> {
            final BookFullFragment.ReadingProgress.ReadingProgressFragments.ReadingProgressFragmentsMapper readingProgressFragmentsMapper = new BookFullFragment.ReadingProgress.ReadingProgressFragments.ReadingProgressFragmentsMapper();

            public BookFullFragment.ReadingProgress map(ResponseReader reader) {
                // Both reads share one reader, so they see the same response object.
                return new BookFullFragment.ReadingProgress(reader.readString(BookFullFragment.ReadingProgress.FIELDS[0]), this.readingProgressFragmentsMapper.map(reader));
            }
        }

        /**
         * Holds the required FullReadingProgress fragment.
         */
        public static class ReadingProgressFragments {
            final FullReadingProgress fullReadingProgress;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            /**
             * Null-checked, so fullReadingProgress() never returns null.
             */
            public ReadingProgressFragments(FullReadingProgress fullReadingProgress) {
                this.fullReadingProgress = Utils.checkNotNull(fullReadingProgress, "fullReadingProgress == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // Writes the fragment through writeFragment using its own marshaller.
                        writer.writeFragment(BookFullFragment.ReadingProgress.ReadingProgressFragments.this.fullReadingProgress.marshaller());
                    }
                };
            }

            public FullReadingProgress fullReadingProgress() {
                return this.fullReadingProgress;
            }

            public boolean equals(Object o) {
                return (o == this || (o instanceof ReadingProgressFragments && this.fullReadingProgress.equals(((ReadingProgressFragments)o).fullReadingProgress)));
            }

            /**
             * Hash is 1000003 XOR the fragment's hash, computed once and cached.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.fullReadingProgress.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{fullReadingProgress=" + this.fullReadingProgress + "}";
                return this.$toString;
            }

            /**
             * Extracts FullReadingProgress from the current object with a reused
             * FullReadingProgressMapper.
             */
            public static final class ReadingProgressFragmentsMapper implements ResponseFieldMapper<BookFullFragment.ReadingProgress.ReadingProgressFragments> {
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                final FullReadingProgress.FullReadingProgressMapper fullReadingProgressMapper = new FullReadingProgress.FullReadingProgressMapper();

                public BookFullFragment.ReadingProgress.ReadingProgressFragments map(ResponseReader reader) {
                    // The ObjectReader forwards to fullReadingProgressMapper when readFragment
                    // calls it.
                    FullReadingProgress fullReadingProgress = reader.readFragment(BookFullFragment.ReadingProgress.ReadingProgressFragments.ReadingProgressFragmentsMapper.FIELDS[0], new ResponseReader.ObjectReader<FullReadingProgress>() {
                        public FullReadingProgress read(ResponseReader reader) {
                            return BookFullFragment.ReadingProgress.ReadingProgressFragments.ReadingProgressFragmentsMapper.this.fullReadingProgressMapper.map(reader);
                        }
                    });
                    // A null fragment result makes the constructor throw.
                    return new BookFullFragment.ReadingProgress.ReadingProgressFragments(fullReadingProgress);
                }
            }
        }
    }

    /**
     * Same typename-plus-fragment wrapper, used for each element of the speakers list.
     */
    public static class Speaker2 {
        /**
         * FIELDS[0] is the __typename entry written and read here.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        final String typename;

        /**
         * Required holder of the speaker fragment.
         */
        private final BookFullFragment.Speaker2.SpeakerFragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both parts are required and null-checked.
         */
        public Speaker2(String typename, BookFullFragment.Speaker2.SpeakerFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Writes __typename and then hands the same writer to the speaker fragment holder.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(BookFullFragment.Speaker2.FIELDS[0], BookFullFragment.Speaker2.this.typename);
                    BookFullFragment.Speaker2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public BookFullFragment.Speaker2.SpeakerFragments fragments() {
            return this.fragments;
        }

        public boolean equals(Object o) {
            // Equal when typename and fragment holder match.
            return (o == this || (o instanceof Speaker2 && this.typename.equals(((Speaker2)o).typename) && this.fragments.equals(((Speaker2)o).fragments)));
        }

        /**
         * Two-field memoized mix, so equal speakers hash equally inside the outer list's hash.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * The text uses the label Speaker around the holder's string.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Speaker{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Builds one Speaker2 per list element, reusing a single fragments mapper.
         */
        public static final class SpeakerMapper implements ResponseFieldMapper<BookFullFragment.Speaker2> {
            final BookFullFragment.Speaker2.SpeakerFragments.SpeakerFragmentsMapper speakerFragmentsMapper = new BookFullFragment.Speaker2.SpeakerFragments.SpeakerFragmentsMapper();

            public BookFullFragment.Speaker2 map(ResponseReader reader) {
                // Typename first, then the fragment from the same reader.
                return new BookFullFragment.Speaker2(reader.readString(BookFullFragment.Speaker2.FIELDS[0]), this.speakerFragmentsMapper.map(reader));
            }
        }

        /**
         * Holds the required SpeakerFragment2 for one speaker.
         */
        public static class SpeakerFragments {
            final SpeakerFragment2 speakerFragment;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            /**
             * Null-checked, so speakerFragment() never returns null.
             */
            public SpeakerFragments(SpeakerFragment2 speakerFragment) {
                this.speakerFragment = Utils.checkNotNull(speakerFragment, "speakerFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // The fragment writes its own fields through writeFragment.
                        writer.writeFragment(BookFullFragment.Speaker2.SpeakerFragments.this.speakerFragment.marshaller());
                    }
                };
            }

            public SpeakerFragment2 speakerFragment() {
                return this.speakerFragment;
            }

            public boolean equals(Object o) {
                return (o == this || (o instanceof SpeakerFragments && this.speakerFragment.equals(((SpeakerFragments)o).speakerFragment)));
            }

            /**
             * One-field mix of 1000003 and the fragment's hash, cached after the first call.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.speakerFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * The text uses the label Fragments around the speaker fragment's string.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{speakerFragment=" + this.speakerFragment + "}";
                return this.$toString;
            }

            /**
             * Reads the speaker fragment from the current object.
             */
            public static final class SpeakerFragmentsMapper implements ResponseFieldMapper<BookFullFragment.Speaker2.SpeakerFragments> {
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                final SpeakerFragment2.SpeakerFragmentMapper speakerFragmentMapper = new SpeakerFragment2.SpeakerFragmentMapper();

                /**
                 * Reads the fragment, then wraps it in a new holder.
                 */
                public BookFullFragment.Speaker2.SpeakerFragments map(ResponseReader reader) {
                    // The ObjectReader forwards to the reused speakerFragmentMapper when
                    // readFragment calls it.
                    SpeakerFragment2 speakerFragment = reader.readFragment(BookFullFragment.Speaker2.SpeakerFragments.SpeakerFragmentsMapper.FIELDS[0], new ResponseReader.ObjectReader<SpeakerFragment2>() {
                        public SpeakerFragment2 read(ResponseReader reader) {
                            return BookFullFragment.Speaker2.SpeakerFragments.SpeakerFragmentsMapper.this.speakerFragmentMapper.map(reader);
                        }
                    });
                    // A null fragment makes the holder's constructor throw.
                    return new BookFullFragment.Speaker2.SpeakerFragments(speakerFragment);
                }
            }
        }
    }

    /**
     * Same wrapper shape, used for each element of the tracks list around a TrackFragment.
     */
    public static class Track2 {
        /**
         * FIELDS[0] is the __typename entry used by this wrapper.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        final String typename;

        /**
         * Required holder of the track fragment.
         */
        private final BookFullFragment.Track2.TrackFragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Typename and holder are both required.
         */
        public Track2(String typename, BookFullFragment.Track2.TrackFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Writes __typename, then passes the same writer to the track fragment holder.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(BookFullFragment.Track2.FIELDS[0], BookFullFragment.Track2.this.typename);
                    BookFullFragment.Track2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public BookFullFragment.Track2.TrackFragments fragments() {
            return this.fragments;
        }

        /**
         * Equal when typename and fragment holder match.
         */
        public boolean equals(Object o) {
            return (o == this || (o instanceof Track2 && this.typename.equals(((Track2)o).typename) && this.fragments.equals(((Track2)o).fragments)));
        }

        /**
         * Two-field memoized mix as in the other wrappers.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * The text uses the label Track around the holder's string.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Track{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Builds one Track2 per list element, reusing a single fragments mapper.
         */
        public static final class TrackMapper implements ResponseFieldMapper<BookFullFragment.Track2> {
            final BookFullFragment.Track2.TrackFragments.TrackFragmentsMapper trackFragmentsMapper = new BookFullFragment.Track2.TrackFragments.TrackFragmentsMapper();

            public BookFullFragment.Track2 map(ResponseReader reader) {
                // Typename first, then the fragment from the same reader.
                return new BookFullFragment.Track2(reader.readString(BookFullFragment.Track2.FIELDS[0]), this.trackFragmentsMapper.map(reader));
            }
        }

        /**
         * Holds the required TrackFragment for one track.
         */
        public static class TrackFragments {
            final TrackFragment trackFragment;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            /**
             * Null-checked, so trackFragment() never returns null.
             */
            public TrackFragments(TrackFragment trackFragment) {
                this.trackFragment = Utils.checkNotNull(trackFragment, "trackFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // Writes the track fragment through writeFragment using its own
                        // marshaller.
                        writer.writeFragment(BookFullFragment.Track2.TrackFragments.this.trackFragment.marshaller());
                    }
                };
            }

            public TrackFragment trackFragment() {
                return this.trackFragment;
            }

            /**
             * Equality rests only on the track fragment.
             */
            public boolean equals(Object o) {
                return (o == this || (o instanceof TrackFragments && this.trackFragment.equals(((TrackFragments)o).trackFragment)));
            }

            /**
             * One-field mix of 1000003 and the fragment's hash, cached after the first call.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.trackFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * The text uses the label Fragments around the track fragment's string.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{trackFragment=" + this.trackFragment + "}";
                return this.$toString;
            }

            /**
             * Reads the track fragment from the current object.
             */
            public static final class TrackFragmentsMapper implements ResponseFieldMapper<BookFullFragment.Track2.TrackFragments> {
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                final TrackFragment.TrackFragmentMapper trackFragmentMapper = new TrackFragment.TrackFragmentMapper();

                /**
                 * Reads the fragment, then wraps it in a new holder.
                 */
                public BookFullFragment.Track2.TrackFragments map(ResponseReader reader) {
                    // The ObjectReader forwards to trackFragmentMapper when readFragment calls it.
                    TrackFragment trackFragment = reader.readFragment(BookFullFragment.Track2.TrackFragments.TrackFragmentsMapper.FIELDS[0], new ResponseReader.ObjectReader<TrackFragment>() {
                        public TrackFragment read(ResponseReader reader) {
                            return BookFullFragment.Track2.TrackFragments.TrackFragmentsMapper.this.trackFragmentMapper.map(reader);
                        }
                    });
                    // A null fragment makes the holder's constructor throw.
                    return new BookFullFragment.Track2.TrackFragments(trackFragment);
                }
            }
        }
    }

    /**
     * Same wrapper shape, here around a CoverImageFragment for the book's optional cover image.
     */
    public static class CoverImage2 {
        /**
         * FIELDS[0] is the __typename entry used by this wrapper.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())};

        final String typename;

        /**
         * Required holder of the cover image fragment.
         */
        private final BookFullFragment.CoverImage2.CoverImageFragments fragments;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * Both parts are required; the book's coverImage field itself may still be null.
         */
        public CoverImage2(String typename, BookFullFragment.CoverImage2.CoverImageFragments fragments) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.fragments = Utils.checkNotNull(fragments, "fragments == null");
        }

        /**
         * Writes __typename, then passes the same writer to the cover image fragment holder.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(BookFullFragment.CoverImage2.FIELDS[0], BookFullFragment.CoverImage2.this.typename);
                    BookFullFragment.CoverImage2.this.fragments.marshaller().marshal(writer);
                }
            };
        }

        public BookFullFragment.CoverImage2.CoverImageFragments fragments() {
            return this.fragments;
        }

        public boolean equals(Object o) {
            // Equal when typename and fragment holder match.
            return (o == this || (o instanceof CoverImage2 && this.typename.equals(((CoverImage2)o).typename) && this.fragments.equals(((CoverImage2)o).fragments)));
        }

        /**
         * Two-field memoized mix as in the other wrappers.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * The text uses the label CoverImage around the holder's string.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "CoverImage{__typename=" + this.typename + ", fragments=" + this.fragments + "}";
            return this.$toString;
        }

        /**
         * Maps one cover image object with a reused fragments mapper.
         */
        public static final class CoverImageMapper implements ResponseFieldMapper<BookFullFragment.CoverImage2> {
            final BookFullFragment.CoverImage2.CoverImageFragments.CoverImageFragmentsMapper coverImageFragmentsMapper = new BookFullFragment.CoverImage2.CoverImageFragments.CoverImageFragmentsMapper();

            public BookFullFragment.CoverImage2 map(ResponseReader reader) {
                // Typename first, then the fragment from the same reader.
                return new BookFullFragment.CoverImage2(reader.readString(BookFullFragment.CoverImage2.FIELDS[0]), this.coverImageFragmentsMapper.map(reader));
            }
        }

        /**
         * Holds the required CoverImageFragment.
         */
        public static class CoverImageFragments {
            final CoverImageFragment coverImageFragment;

            private volatile String $toString;

            private volatile int $hashCode;

            private volatile boolean $hashCodeMemoized;

            /**
             * Null-checked, so coverImageFragment() never returns null.
             */
            public CoverImageFragments(CoverImageFragment coverImageFragment) {
                this.coverImageFragment = Utils.checkNotNull(coverImageFragment, "coverImageFragment == null");
            }

            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    public void marshal(ResponseWriter writer) {
                        // Writes the cover image fragment through writeFragment.
                        writer.writeFragment(BookFullFragment.CoverImage2.CoverImageFragments.this.coverImageFragment.marshaller());
                    }
                };
            }

            public CoverImageFragment coverImageFragment() {
                return this.coverImageFragment;
            }

            /**
             * Equality rests only on the cover image fragment.
             */
            public boolean equals(Object o) {
                return (o == this || (o instanceof CoverImageFragments && this.coverImageFragment.equals(((CoverImageFragments)o).coverImageFragment)));
            }

            /**
             * One-field mix of 1000003 and the fragment's hash, cached after the first call.
             */
            public int hashCode() {
                if (!this.$hashCodeMemoized) {
                    int h = 1;
                    h *= 1000003;
                    h ^= this.coverImageFragment.hashCode();
                    this.$hashCode = h;
                    this.$hashCodeMemoized = true;
                }
                return this.$hashCode;
            }

            /**
             * The text uses the label Fragments around the cover image fragment's string.
             */
            public String toString() {
                if (this.$toString == null)
                    this.$toString = "Fragments{coverImageFragment=" + this.coverImageFragment + "}";
                return this.$toString;
            }

            /**
             * Reads the cover image fragment from the current object.
             */
            public static final class CoverImageFragmentsMapper implements ResponseFieldMapper<BookFullFragment.CoverImage2.CoverImageFragments> {
                static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

                final CoverImageFragment.CoverImageFragmentMapper coverImageFragmentMapper = new CoverImageFragment.CoverImageFragmentMapper();

                /**
                 * Reads the fragment, then wraps it in a new holder.
                 */
                public BookFullFragment.CoverImage2.CoverImageFragments map(ResponseReader reader) {
                    // The ObjectReader forwards to coverImageFragmentMapper when readFragment
                    // calls it.
                    CoverImageFragment coverImageFragment = reader.readFragment(BookFullFragment.CoverImage2.CoverImageFragments.CoverImageFragmentsMapper.FIELDS[0], new ResponseReader.ObjectReader<CoverImageFragment>() {
                        public CoverImageFragment read(ResponseReader reader) {
                            return BookFullFragment.CoverImage2.CoverImageFragments.CoverImageFragmentsMapper.this.coverImageFragmentMapper.map(reader);
                        }
                    });
                    // A null fragment makes the holder's constructor throw.
                    return new BookFullFragment.CoverImage2.CoverImageFragments(coverImageFragment);
                }
            }
        }
    }

    /**
     * Flat record for one collection: required typename and ID plus an optional title. It has no
     * fragment layer, so its own FIELDS drive both marshalling and mapping directly.
     */
    public static class CollectionFragment {
        /**
         * Three entries in write and read order; only title is optional, and id uses the
         * CustomType.ID scalar.
         */
        static final ResponseField[] FIELDS = new ResponseField[]{ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())};

        final String typename;

        final String id;

        /**
         * May be null; equals, hashCode and toString all allow for that.
         */
        final String title;

        private volatile String $toString;

        private volatile int $hashCode;

        private volatile boolean $hashCodeMemoized;

        /**
         * typename and id must be non-null; title may be null.
         */
        public CollectionFragment(String typename, String id, String title) {
            this.typename = Utils.checkNotNull(typename, "__typename == null");
            this.id = Utils.checkNotNull(id, "id == null");
            // Stored unchecked, matching the optional title entry at FIELDS[2].
            this.title = title;
        }

        /**
         * Writes the three fields in FIELDS order into the writer for this list item.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                public void marshal(ResponseWriter writer) {
                    writer.writeString(BookFullFragment.CollectionFragment.FIELDS[0], BookFullFragment.CollectionFragment.this.typename);
                    // The cast to CustomTypeField holds because FIELDS[1] was built with
                    // forCustomType.
                    writer.writeCustom((ResponseField.CustomTypeField)BookFullFragment.CollectionFragment.FIELDS[1], BookFullFragment.CollectionFragment.this.id);
                    writer.writeString(BookFullFragment.CollectionFragment.FIELDS[2], BookFullFragment.CollectionFragment.this.title);
                }
            };
        }

        /**
         * Never null, since the constructor checks it.
         */
        public String id() {
            return this.id;
        }

        /**
         * title is compared with a null check on both sides; typename and id are compared
         * directly.
         */
        public boolean equals(Object o) {
            return (o == this || (o instanceof CollectionFragment && this.typename.equals(((CollectionFragment)o).typename) && this.id.equals(((CollectionFragment)o).id) && ((this.title == null) ? (((CollectionFragment)o).title == null) : this.title.equals(((CollectionFragment)o).title))));
        }

        /**
         * Three-field mix; with t and i the hashes of typename and id and a null title
         * contributing 0, the result is (((1000003 ^ t) * 1000003) ^ i) * 1000003 in wrapping int
         * arithmetic.
         */
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.typename.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                h *= 1000003;
                // A null title XORs in 0, leaving the last product unchanged.
                h ^= (this.title == null) ? 0 : this.title.hashCode();
                this.$hashCode = h;
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }

        /**
         * The text uses the label Collection and shows a null title as the word null.
         */
        public String toString() {
            if (this.$toString == null)
                this.$toString = "Collection{__typename=" + this.typename + ", id=" + this.id + ", title=" + this.title + "}";
            return this.$toString;
        }

        /**
         * Stateless mapper that reads the three FIELDS entries in order and builds the record.
         */
        public static final class CollectionMapper implements ResponseFieldMapper<CollectionFragment> {
            public BookFullFragment.CollectionFragment map(ResponseReader reader) {
                // id arrives through readCustomType and is cast to String; a null typename or id
                // from the reader makes the constructor throw.
                return new BookFullFragment.CollectionFragment(reader.readString(BookFullFragment.CollectionFragment.FIELDS[0]), (String)reader.readCustomType((ResponseField.CustomTypeField)BookFullFragment.CollectionFragment.FIELDS[1]), reader.readString(BookFullFragment.CollectionFragment.FIELDS[2]));
            }
        }
    }
}
