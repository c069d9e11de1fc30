/*
 * Holds one book record decoded from a GraphQL response and writes it back as response fields,
 * with nested reading-progress, author, cover-image and collection values.
 * BookDetailsTopFragmentMapper reads each entry of FIELDS in order from a ResponseReader. It hands
 * nested objects and list items to the mappers of the nested types and passes the values to the
 * constructor, which rejects null for the required ones. marshaller() walks the same FIELDS order
 * to write the values to a ResponseWriter, handing nested objects to their own marshallers. Each
 * type caches its toString and hashCode after the first call, so its state, including the lists it
 * holds, must stay unchanged after construction.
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
 * Value type whose fields are all final and set once by the constructor. Accessors return the
 * stored references, so list values are shared with the caller. __typename and id have no accessor
 * and are reached only through the package-private fields or the output of marshaller().
 */
public class BookDetailsTopFragment {
  // Response fields in the order they are read and written
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), 
    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), 
    ResponseField.forString("title", "title", null, false, Collections.emptyList()), 
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()), 
    ResponseField.forInt("seriesIndex", "seriesIndex", null, true, Collections.emptyList()), 
    ResponseField.forDouble("rating", "rating", null, true, Collections.emptyList()), 
    ResponseField.forList("listTypeInclusion", "listTypeInclusion", null, true, Collections.emptyList()), 
    ResponseField.forString("softWithdrawDate", "softWithdrawDate", null, true, Collections.emptyList()), 
    ResponseField.forString("hardWithdrawDate", "hardWithdrawDate", null, true, Collections.emptyList()), 
    ResponseField.forBoolean("isProfessional", "isProfessional", null, false, Collections.emptyList()), 
    ResponseField.forInt("ratingCount", "ratingCount", null, true, Collections.emptyList()), 
    ResponseField.forList("language", "language", null, true, Collections.emptyList()), 
    ResponseField.forString("publicUrl", "publicUrl", null, false, Collections.emptyList()), 
    ResponseField.forInt("mediaType", "mediaType", null, false, Collections.emptyList()), 
    ResponseField.forCustomType("releaseId", "releaseId", null, true, CustomType.ID, Collections.emptyList()), 
    ResponseField.forBoolean("isMarkedNew", "isMarkedNew", null, false, Collections.emptyList()), 
    ResponseField.forInt("audiobookLength", "audiobookLength", null, true, Collections.emptyList()), 
    ResponseField.forObject("readingProgress", "readingProgress", null, true, Collections.emptyList()), 
    ResponseField.forList("authors", "authors", new UnmodifiableMapBuilder<String, Object>(2)
                                      .put("offset", 0)
                                      .put("limit", 1000)
                                      .build(), true, Collections.emptyList()), 
    ResponseField.forObject("coverImage", "coverImage", null, true, Collections.emptyList()), 
    ResponseField.forList("collections", "collections", new UnmodifiableMapBuilder<String, Object>(2)
                                      .put("offset", 0)
                                      .put("limit", 1000)
                                      .build(), true, Collections.emptyList())
  };

  /**
   * Required: copied from the response's __typename and checked non-null by the constructor.
   */
  final String typename;

  /**
   * Required: read through the ID custom type and cast to String by the mapper.
   */
  final String id;

  final String title;

  /**
   * Nullable, like every boxed and list field below; equals, hashCode and toString each handle
   * null explicitly.
   */
  final String subtitle;

  final Integer seriesIndex;

  final Double rating;

  /**
   * Kept by reference as passed in, so later changes to the list would not be reflected in the
   * cached toString or hashCode.
   */
  final List<String> listTypeInclusion;

  final String softWithdrawDate;

  final String hardWithdrawDate;

  /**
   * Primitive because the field is declared non-null; the mapper unboxes the read value straight
   * into it.
   */
  final boolean isProfessional;

  final Integer ratingCount;

  final List<String> language;

  /**
   * Required: the constructor rejects null, which is why equals and hashCode call its methods
   * without a null check.
   */
  final String publicUrl;

  /**
   * Primitive int for a non-null field; the mapper unboxes it, and hashCode XORs it in directly.
   */
  final int mediaType;

  final String releaseId;

  final boolean isMarkedNew;

  final Integer audiobookLength;

  final ReadingProgress readingProgress;

  final List<Author2> authors;

  final CoverImage2 coverImage;

  final List<Collection2> collections;

  /**
   * Filled on the first toString call. Transient keeps it out of serialized form, and volatile
   * makes a value written by one thread visible to others.
   */
  private transient volatile String cachedToString;

  /**
   * Holds the hash once computed; only meaningful after hashCodeComputed is true.
   */
  private transient volatile int cachedHashCode;

  /**
   * Separate flag because 0 is a legal hash value and could not by itself mark "not yet computed".
   */
  private transient volatile boolean hashCodeComputed;

  /**
   * Stores each argument as given. Only __typename, id, title and publicUrl are checked, and a
   * null one throws with the quoted message before the object exists. Lists and nested objects are
   * kept by reference, not copied.
   */
  public BookDetailsTopFragment(String typename, String id, String title, String subtitle, Integer seriesIndex, Double rating, List<String> listTypeInclusion, String softWithdrawDate, String hardWithdrawDate, boolean isProfessional, Integer ratingCount, List<String> language, String publicUrl, int mediaType, String releaseId, boolean isMarkedNew, Integer audiobookLength, ReadingProgress readingProgress, List<Author2> authors, CoverImage2 coverImage, List<Collection2> collections) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.subtitle = subtitle;
    this.seriesIndex = seriesIndex;
    this.rating = rating;
    this.listTypeInclusion = listTypeInclusion;
    this.softWithdrawDate = softWithdrawDate;
    this.hardWithdrawDate = hardWithdrawDate;
    this.isProfessional = isProfessional;
    this.ratingCount = ratingCount;
    this.language = language;
    this.publicUrl = Utils.checkNotNull(publicUrl, "publicUrl == null");
    this.mediaType = mediaType;
    this.releaseId = releaseId;
    this.isMarkedNew = isMarkedNew;
    this.audiobookLength = audiobookLength;
    this.readingProgress = readingProgress;
    this.authors = authors;
    this.coverImage = coverImage;
    this.collections = collections;
  }

  public String title() {
    return this.title;
  }

  public String subtitle() {
    return this.subtitle;
  }

  public Integer seriesIndex() {
    return this.seriesIndex;
  }

  public Double rating() {
    return this.rating;
  }

  /**
   * Returns the stored list itself, not a copy; changing it would leave the cached toString and
   * hashCode stale.
   */
  public List<String> listTypeInclusion() {
    return this.listTypeInclusion;
  }

  public String softWithdrawDate() {
    return this.softWithdrawDate;
  }

  public String hardWithdrawDate() {
    return this.hardWithdrawDate;
  }

  public boolean isProfessional() {
    return this.isProfessional;
  }

  public Integer ratingCount() {
    return this.ratingCount;
  }

  public List<String> language() {
    return this.language;
  }

  public String publicUrl() {
    return this.publicUrl;
  }

  public int mediaType() {
    return this.mediaType;
  }

  public String releaseId() {
    return this.releaseId;
  }

  public boolean isMarkedNew() {
    return this.isMarkedNew;
  }

  public Integer audiobookLength() {
    return this.audiobookLength;
  }

  public ReadingProgress readingProgress() {
    return this.readingProgress;
  }

  public List<Author2> authors() {
    return this.authors;
  }

  public CoverImage2 coverImage() {
    return this.coverImage;
  }

  public List<Collection2> collections() {
    return this.collections;
  }

  /**
   * Returns a new callback on each call. Nothing is written until marshal runs, and it reads this
   * object's fields at that moment, in FIELDS order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], BookDetailsTopFragment.this.typename);
        // id goes through writeCustom with the ID custom-type field so it is encoded as that
        // scalar type rather than as a plain string.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], BookDetailsTopFragment.this.id);
        writer.writeString(FIELDS[2], BookDetailsTopFragment.this.title);
        writer.writeString(FIELDS[3], BookDetailsTopFragment.this.subtitle);
        writer.writeInt(FIELDS[4], BookDetailsTopFragment.this.seriesIndex);
        writer.writeDouble(FIELDS[5], BookDetailsTopFragment.this.rating);
        // The list callback receives the raw list and writes each element as a string, keeping
        // list order.
        writer.writeList(FIELDS[6], BookDetailsTopFragment.this.listTypeInclusion, new ResponseWriter.ListWriter() {
              @Override
              public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                // The raw List is cast to List<String>; elements of another type would fail with
                // ClassCastException here.
                for (String $item : (List<String>) items)
                  listItemWriter.writeString($item); 
              }
            });
        writer.writeString(FIELDS[7], BookDetailsTopFragment.this.softWithdrawDate);
        writer.writeString(FIELDS[8], BookDetailsTopFragment.this.hardWithdrawDate);
        // Primitive booleans and ints are boxed because the writer takes boxed values; these
        // fields can never be written as null.
        writer.writeBoolean(FIELDS[9], Boolean.valueOf(BookDetailsTopFragment.this.isProfessional));
        writer.writeInt(FIELDS[10], BookDetailsTopFragment.this.ratingCount);
        writer.writeList(FIELDS[11], BookDetailsTopFragment.this.language, new ResponseWriter.ListWriter() {
              @Override
              public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (String $item : (List<String>) items)
                  listItemWriter.writeString($item); 
              }
            });
        writer.writeString(FIELDS[12], BookDetailsTopFragment.this.publicUrl);
        writer.writeInt(FIELDS[13], Integer.valueOf(BookDetailsTopFragment.this.mediaType));
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[14], BookDetailsTopFragment.this.releaseId);
        writer.writeBoolean(FIELDS[15], Boolean.valueOf(BookDetailsTopFragment.this.isMarkedNew));
        writer.writeInt(FIELDS[16], BookDetailsTopFragment.this.audiobookLength);
        // readingProgress is optional: a null value passes a null marshaller, otherwise its own
        // marshaller writes the nested object.
        ResponseField responseField = FIELDS[17];
        BookDetailsTopFragment.ReadingProgress readingProgress = BookDetailsTopFragment.this.readingProgress;
        writer.writeObject(responseField, (readingProgress != null) ? readingProgress.marshaller() : null);
        // Each author is written as an object through that author's marshaller; a null element
        // would throw at $item.marshaller().
        writer.writeList(FIELDS[18], BookDetailsTopFragment.this.authors, new ResponseWriter.ListWriter() {
              @Override
              public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (BookDetailsTopFragment.Author2 $item : (List<BookDetailsTopFragment.Author2>) items)
                  listItemWriter.writeObject($item.marshaller()); 
              }
            });
        // Same null handling as readingProgress: no cover image means a null marshaller for this
        // field.
        ResponseField responseField1 = FIELDS[19];
        BookDetailsTopFragment.CoverImage2 coverImage = BookDetailsTopFragment.this.coverImage;
        writer.writeObject(responseField1, (coverImage != null) ? coverImage.marshaller() : null);
        // Collections follow the authors pattern, each element writing its own __typename, id and
        // title.
        writer.writeList(FIELDS[20], BookDetailsTopFragment.this.collections, new ResponseWriter.ListWriter() {
              @Override
              public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                for (BookDetailsTopFragment.Collection2 $item : (List<BookDetailsTopFragment.Collection2>) items)
                  listItemWriter.writeObject($item.marshaller()); 
              }
            });
      }
    };
  }

  @Override
  public String toString() {
    // Built once and reused. Concurrent first calls may each build it, with equal text as long as
    // the held lists are unchanged.
    if (this.cachedToString == null) {
      this.cachedToString = "BookDetailsTopFragment{__typename=" + this.typename + ", id=" + this.id + ", title=" + this.title + ", subtitle=" + this.subtitle + ", seriesIndex=" + this.seriesIndex + ", rating=" + this.rating + ", listTypeInclusion=" + this.listTypeInclusion + ", softWithdrawDate=" + this.softWithdrawDate + ", hardWithdrawDate=" + this.hardWithdrawDate + ", isProfessional=" + this.isProfessional + ", ratingCount=" + this.ratingCount + ", language=" + this.language + ", publicUrl=" + this.publicUrl + ", mediaType=" + this.mediaType + ", releaseId=" + this.releaseId + ", isMarkedNew=" + this.isMarkedNew + ", audiobookLength=" + this.audiobookLength + ", readingProgress=" + this.readingProgress + ", authors=" + this.authors + ", coverImage=" + this.coverImage + ", collections=" + this.collections + "}";
    } 
    return this.cachedToString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    // Anything that is not a BookDetailsTopFragment, including null, falls through to false.
    if (o instanceof BookDetailsTopFragment) {
      BookDetailsTopFragment that = (BookDetailsTopFragment)o;
      // Required fields are compared directly, since the constructor rules out null; nullable ones
      // match when both are null or equals holds. Double.equals treats two NaN ratings as equal
      // and 0.0 and -0.0 as different. Nested objects and lists compare through their own equals,
      // lists element by element in order.
      return (this.typename.equals(that.typename) && this.id
        .equals(that.id) && this.title
        .equals(that.title) && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle
        .equals(that.subtitle)) && ((this.seriesIndex == null) ? (that.seriesIndex == null) : this.seriesIndex
        .equals(that.seriesIndex)) && ((this.rating == null) ? (that.rating == null) : this.rating
        .equals(that.rating)) && ((this.listTypeInclusion == null) ? (that.listTypeInclusion == null) : this.listTypeInclusion
        .equals(that.listTypeInclusion)) && ((this.softWithdrawDate == null) ? (that.softWithdrawDate == null) : this.softWithdrawDate
        .equals(that.softWithdrawDate)) && ((this.hardWithdrawDate == null) ? (that.hardWithdrawDate == null) : this.hardWithdrawDate
        .equals(that.hardWithdrawDate)) && this.isProfessional == that.isProfessional && ((this.ratingCount == null) ? (that.ratingCount == null) : this.ratingCount
        .equals(that.ratingCount)) && ((this.language == null) ? (that.language == null) : this.language
        .equals(that.language)) && this.publicUrl
        .equals(that.publicUrl) && this.mediaType == that.mediaType && ((this.releaseId == null) ? (that.releaseId == null) : this.releaseId
        .equals(that.releaseId)) && this.isMarkedNew == that.isMarkedNew && ((this.audiobookLength == null) ? (that.audiobookLength == null) : this.audiobookLength
        .equals(that.audiobookLength)) && ((this.readingProgress == null) ? (that.readingProgress == null) : this.readingProgress
        .equals(that.readingProgress)) && ((this.authors == null) ? (that.authors == null) : this.authors
        .equals(that.authors)) && ((this.coverImage == null) ? (that.coverImage == null) : this.coverImage
        .equals(that.coverImage)) && ((this.collections == null) ? (that.collections == null) : this.collections
        .equals(that.collections)));
    } 
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in the same order as equals: multiply h by 1000003, then XOR in the field's
    // hash, with 0 for null. Int arithmetic wraps: 1000003 times 1000003 is 1000006000009, which
    // becomes -721379959 as an int.
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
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
      // Boolean.hashCode yields 1231 for true and 1237 for false, so the two flag values change h
      // differently.
      h ^= Boolean.valueOf(this.isProfessional).hashCode();
      h *= 1000003;
      h ^= (this.ratingCount == null) ? 0 : this.ratingCount.hashCode();
      h *= 1000003;
      h ^= (this.language == null) ? 0 : this.language.hashCode();
      h *= 1000003;
      h ^= this.publicUrl.hashCode();
      h *= 1000003;
      // The raw int is XORed in, so mediaType 0 leaves h unchanged at this step and mediaType 2
      // flips only bit 1.
      h ^= this.mediaType;
      h *= 1000003;
      h ^= (this.releaseId == null) ? 0 : this.releaseId.hashCode();
      h *= 1000003;
      h ^= Boolean.valueOf(this.isMarkedNew).hashCode();
      h *= 1000003;
      h ^= (this.audiobookLength == null) ? 0 : this.audiobookLength.hashCode();
      h *= 1000003;
      h ^= (this.readingProgress == null) ? 0 : this.readingProgress.hashCode();
      h *= 1000003;
      h ^= (this.authors == null) ? 0 : this.authors.hashCode();
      h *= 1000003;
      h ^= (this.coverImage == null) ? 0 : this.coverImage.hashCode();
      h *= 1000003;
      h ^= (this.collections == null) ? 0 : this.collections.hashCode();
      // The value is stored before the flag. Both are volatile, so a thread that sees the flag set
      // also sees the stored hash rather than a default 0.
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    } 
    return this.cachedHashCode;
  }

  /**
   * Holds no state besides the four nested mappers, which are created once per instance and reused
   * for every nested object and list element it reads.
   */
  public static final class BookDetailsTopFragmentMapper implements ResponseFieldMapper<BookDetailsTopFragment> {
    final BookDetailsTopFragment.ReadingProgress.ReadingProgressMapper readingProgressFieldMapper = new BookDetailsTopFragment.ReadingProgress.ReadingProgressMapper();

    final BookDetailsTopFragment.Author2.AuthorMapper authorFieldMapper = new BookDetailsTopFragment.Author2.AuthorMapper();

    final BookDetailsTopFragment.CoverImage2.CoverImageMapper coverImageFieldMapper = new BookDetailsTopFragment.CoverImage2.CoverImageMapper();

    final BookDetailsTopFragment.Collection2.CollectionMapper collectionFieldMapper = new BookDetailsTopFragment.Collection2.CollectionMapper();

    @Override
    public BookDetailsTopFragment map(ResponseReader reader) {
      // Reads values in FIELDS order. Required ones are passed on unchecked, so a null from the
      // reader surfaces as the constructor's exception.
      String __typename = reader.readString(FIELDS[0]);
      // The custom ID value is cast to String, so whatever the reader returns for the ID type must
      // be a String or this throws ClassCastException.
      String id = (String)reader.readCustomType((ResponseField.CustomTypeField)FIELDS[1]);
      String title = reader.readString(FIELDS[2]);
      final String subtitle = reader.readString(FIELDS[3]);
      final Integer seriesIndex = reader.readInt(FIELDS[4]);
      final Double rating = reader.readDouble(FIELDS[5]);
      final List<String> listTypeInclusion = reader.readList(FIELDS[6], new ResponseReader.ListReader<String>() {
            @Override
            public String read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readString();
            }
          });
      final String softWithdrawDate = reader.readString(FIELDS[7]);
      final String hardWithdrawDate = reader.readString(FIELDS[8]);
      // Auto-unboxing: a null returned for isProfessional or isMarkedNew throws
      // NullPointerException here, before construction.
      boolean isProfessional = reader.readBoolean(FIELDS[9]);
      final Integer ratingCount = reader.readInt(FIELDS[10]);
      final List<String> language = reader.readList(FIELDS[11], new ResponseReader.ListReader<String>() {
            @Override
            public String read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readString();
            }
          });
      final String publicUrl = reader.readString(FIELDS[12]);
      // mediaType is unboxed at once with intValue(); a null read throws NullPointerException
      // here.
      int mediaType = reader.readInt(FIELDS[13]).intValue();
      final String releaseId = (String)reader.readCustomType((ResponseField.CustomTypeField)FIELDS[14]);
      boolean isMarkedNew = reader.readBoolean(FIELDS[15]);
      final Integer audiobookLength = reader.readInt(FIELDS[16]);
      // readObject hands the callback a reader for the nested object, and the callback delegates
      // to the mapper shared across calls.
      final BookDetailsTopFragment.ReadingProgress readingProgress = reader.readObject(FIELDS[17], new ResponseReader.ObjectReader<ReadingProgress>() {
            @Override
            public BookDetailsTopFragment.ReadingProgress read(ResponseReader reader) {
              return BookDetailsTopFragment.BookDetailsTopFragmentMapper.this.readingProgressFieldMapper.map(reader);
            }
          });
      // Each list element is read as an object through the shared author mapper, so the resulting
      // list keeps the response's element order.
      final List<Author2> authors = reader.readList(FIELDS[18], new ResponseReader.ListReader<Author2>() {
            @Override
            public BookDetailsTopFragment.Author2 read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readObject(new ResponseReader.ObjectReader<Author2>() {
                    @Override
                    public BookDetailsTopFragment.Author2 read(ResponseReader reader) {
                      return BookDetailsTopFragment.BookDetailsTopFragmentMapper.this.authorFieldMapper.map(reader);
                    }
                  });
            }
          });
      // Optional cover image, decoded like readingProgress through its own shared mapper.
      final BookDetailsTopFragment.CoverImage2 coverImage = reader.readObject(FIELDS[19], new ResponseReader.ObjectReader<CoverImage2>() {
            @Override
            public BookDetailsTopFragment.CoverImage2 read(ResponseReader reader) {
              return BookDetailsTopFragment.BookDetailsTopFragmentMapper.this.coverImageFieldMapper.map(reader);
            }
          });
      // Collections are read like authors, one Collection2 per list element through the shared
      // collection mapper.
      final List<Collection2> collections = reader.readList(FIELDS[20], new ResponseReader.ListReader<Collection2>() {
            @Override
            public BookDetailsTopFragment.Collection2 read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readObject(new ResponseReader.ObjectReader<Collection2>() {
                    @Override
                    public BookDetailsTopFragment.Collection2 read(ResponseReader reader) {
                      return BookDetailsTopFragment.BookDetailsTopFragmentMapper.this.collectionFieldMapper.map(reader);
                    }
                  });
            }
          });
      // Several neighbouring parameters share a type, such as the two date strings and the two
      // string lists, so a swapped argument would still compile; keep this order aligned with the
      // constructor.
      return new BookDetailsTopFragment(__typename, id, title, subtitle, seriesIndex, rating, listTypeInclusion, softWithdrawDate, hardWithdrawDate, isProfessional, ratingCount, language, publicUrl, mediaType, releaseId, isMarkedNew, audiobookLength, readingProgress, authors, coverImage, collections);
    }
  }

  /**
   * Carries __typename plus one required fragment holder; the remaining reading-progress values
   * are reached through fragments().
   */
  public static class ReadingProgress {
    /**
     * Inside this class and its members, FIELDS resolves to this array, not the outer one; only
     * FIELDS[0] is read and written.
     */
    static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()) };

    final String typename;

    private final BookDetailsTopFragment.ReadingProgress.ReadingProgressFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required, so a decoded reading-progress object always has a fragment
     * holder.
     */
    public ReadingProgress(String typename, BookDetailsTopFragment.ReadingProgress.ReadingProgressFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public BookDetailsTopFragment.ReadingProgress.ReadingProgressFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then runs the fragments marshaller against the same writer, so fragment
     * values land in this object rather than in a nested one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], BookDetailsTopFragment.ReadingProgress.this.typename);
          BookDetailsTopFragment.ReadingProgress.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // The text labels the type as ReadingProgress, and the fragment part comes from the holder's
      // own cached toString.
      if (this.cachedToString == null)
        this.cachedToString = "ReadingProgress{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; 
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof ReadingProgress) {
        ReadingProgress that = (ReadingProgress)o;
        // Both fields are non-null by construction, so they are compared without null checks.
        return (this.typename.equals(that.typename) && this.fragments
          .equals(that.fragments));
      } 
      return false;
    }

    @Override
    public int hashCode() {
      // With two fields the result is ((1000003 ^ typename hash) * 1000003) ^ fragments hash,
      // wrapping in int.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      } 
      return this.cachedHashCode;
    }

    /**
     * Wraps exactly one required FullReadingProgress; equality and hash depend on it alone.
     */
    public static class ReadingProgressFragments {
      final FullReadingProgress fullReadingProgress;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public ReadingProgressFragments(FullReadingProgress fullReadingProgress) {
        this.fullReadingProgress = Utils.checkNotNull(fullReadingProgress, "fullReadingProgress == null");
      }

      public FullReadingProgress fullReadingProgress() {
        return this.fullReadingProgress;
      }

      /**
       * Writes the held value as a fragment using its own marshaller, with no field key of its
       * own.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(BookDetailsTopFragment.ReadingProgress.ReadingProgressFragments.this.fullReadingProgress.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedToString == null)
          this.cachedToString = "Fragments{fullReadingProgress=" + this.fullReadingProgress + "}"; 
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof ReadingProgressFragments) {
          ReadingProgressFragments that = (ReadingProgressFragments)o;
          return this.fullReadingProgress.equals(that.fullReadingProgress);
        } 
        return false;
      }

      @Override
      public int hashCode() {
        // One step only: h = 1000003 ^ child hash, so a child hash of 3 gives 1000000 and a child
        // hash of 0 gives 1000003.
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.fullReadingProgress.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        } 
        return this.cachedHashCode;
      }

      /**
       * Uses its own single fragment entry keyed by __typename, distinct from
       * ReadingProgress.FIELDS.
       */
      public static final class ReadingProgressFragmentsMapper implements ResponseFieldMapper<ReadingProgressFragments> {
        static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };

        final FullReadingProgress.FullReadingProgressMapper fullReadingProgressFieldMapper = new FullReadingProgress.FullReadingProgressMapper();

        @Override
        public BookDetailsTopFragment.ReadingProgress.ReadingProgressFragments map(ResponseReader reader) {
          // readFragment reads from the same reader the parent mapper was given and passes it to
          // the shared FullReadingProgress mapper; a null result makes the holder's constructor
          // throw.
          FullReadingProgress fullReadingProgress = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<FullReadingProgress>() {
                @Override
                public FullReadingProgress read(ResponseReader reader) {
                  return BookDetailsTopFragment.ReadingProgress.ReadingProgressFragments.ReadingProgressFragmentsMapper.this.fullReadingProgressFieldMapper.map(reader);
                }
              });
          return new BookDetailsTopFragment.ReadingProgress.ReadingProgressFragments(fullReadingProgress);
        }
      }
    }

    /**
     * Builds ReadingProgress values for the outer mapper's readObject callback.
     */
    public static final class ReadingProgressMapper implements ResponseFieldMapper<ReadingProgress> {
      final BookDetailsTopFragment.ReadingProgress.ReadingProgressFragments.ReadingProgressFragmentsMapper readingProgressFragmentsFieldMapper = new BookDetailsTopFragment.ReadingProgress.ReadingProgressFragments.ReadingProgressFragmentsMapper();

      @Override
      public BookDetailsTopFragment.ReadingProgress map(ResponseReader reader) {
        // FIELDS here is ReadingProgress.FIELDS. The same reader is then handed to the fragments
        // mapper, because fragment values sit at this object's level.
        String __typename = reader.readString(FIELDS[0]);
        BookDetailsTopFragment.ReadingProgress.ReadingProgressFragments fragments = this.readingProgressFragmentsFieldMapper.map(reader);
        return new BookDetailsTopFragment.ReadingProgress(__typename, fragments);
      }
    }
  }

  /**
   * Same shape as ReadingProgress: a required __typename and a required fragment holder, here
   * wrapping AuthorName.
   */
  public static class Author2 {
    /**
     * Code inside Author2 refers to this array as FIELDS; only its first entry is read and
     * written.
     */
    static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()) };

    final String typename;

    private final BookDetailsTopFragment.Author2.AuthorFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Author2(String typename, BookDetailsTopFragment.Author2.AuthorFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public BookDetailsTopFragment.Author2.AuthorFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first, then the fragment values into the same writer.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], BookDetailsTopFragment.Author2.this.typename);
          BookDetailsTopFragment.Author2.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // The text is labelled Author, not Author2.
      if (this.cachedToString == null)
        this.cachedToString = "Author{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; 
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Author2) {
        Author2 that = (Author2)o;
        return (this.typename.equals(that.typename) && this.fragments
          .equals(that.fragments));
      } 
      return false;
    }

    @Override
    public int hashCode() {
      // Same two-step fold as ReadingProgress: ((1000003 ^ typename hash) * 1000003) ^ fragments
      // hash.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      } 
      return this.cachedHashCode;
    }

    /**
     * Holds one required AuthorName; equals and hashCode depend only on it.
     */
    public static class AuthorFragments {
      final AuthorName authorName;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public AuthorFragments(AuthorName authorName) {
        this.authorName = Utils.checkNotNull(authorName, "authorName == null");
      }

      public AuthorName authorName() {
        return this.authorName;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // AuthorName supplies its writer through toMarshaller(), unlike the marshaller()
            // called on the other fragment types.
            writer.writeFragment(BookDetailsTopFragment.Author2.AuthorFragments.this.authorName.toMarshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedToString == null)
          this.cachedToString = "Fragments{authorName=" + this.authorName + "}"; 
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof AuthorFragments) {
          AuthorFragments that = (AuthorFragments)o;
          return this.authorName.equals(that.authorName);
        } 
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.authorName.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        } 
        return this.cachedHashCode;
      }

      public static final class AuthorFragmentsMapper implements ResponseFieldMapper<AuthorFragments> {
        /**
         * Single fragment entry keyed by __typename, separate from Author2.FIELDS.
         */
        static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };

        final AuthorName.AuthorNameMapper authorNameFieldMapper = new AuthorName.AuthorNameMapper();

        @Override
        public BookDetailsTopFragment.Author2.AuthorFragments map(ResponseReader reader) {
          // Reads the author-name fragment from the reader the parent mapper was given, through
          // the mapper held by this instance.
          AuthorName authorName = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AuthorName>() {
                @Override
                public AuthorName read(ResponseReader reader) {
                  return BookDetailsTopFragment.Author2.AuthorFragments.AuthorFragmentsMapper.this.authorNameFieldMapper.map(reader);
                }
              });
          return new BookDetailsTopFragment.Author2.AuthorFragments(authorName);
        }
      }
    }

    /**
     * Used once per authors list element by the outer mapper.
     */
    public static final class AuthorMapper implements ResponseFieldMapper<Author2> {
      final BookDetailsTopFragment.Author2.AuthorFragments.AuthorFragmentsMapper authorFragmentsFieldMapper = new BookDetailsTopFragment.Author2.AuthorFragments.AuthorFragmentsMapper();

      @Override
      public BookDetailsTopFragment.Author2 map(ResponseReader reader) {
        // FIELDS resolves to Author2.FIELDS. Reading __typename before the fragments keeps the
        // read order matching the write order in marshaller().
        String __typename = reader.readString(FIELDS[0]);
        BookDetailsTopFragment.Author2.AuthorFragments fragments = this.authorFragmentsFieldMapper.map(reader);
        return new BookDetailsTopFragment.Author2(__typename, fragments);
      }
    }
  }

  /**
   * Same shape again: required __typename and a holder wrapping CoverImageFragment.
   */
  public static class CoverImage2 {
    static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()) };

    final String typename;

    private final BookDetailsTopFragment.CoverImage2.CoverImageFragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public CoverImage2(String typename, BookDetailsTopFragment.CoverImage2.CoverImageFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public BookDetailsTopFragment.CoverImage2.CoverImageFragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then the cover-image fragment values into the same object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], BookDetailsTopFragment.CoverImage2.this.typename);
          BookDetailsTopFragment.CoverImage2.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Labelled CoverImage; the fragments part comes from the holder's cached text.
      if (this.cachedToString == null)
        this.cachedToString = "CoverImage{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; 
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof CoverImage2) {
        CoverImage2 that = (CoverImage2)o;
        return (this.typename.equals(that.typename) && this.fragments
          .equals(that.fragments));
      } 
      return false;
    }

    @Override
    public int hashCode() {
      // Two-step fold as in the other wrappers, so equal typename and fragments always give equal
      // hashes.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      } 
      return this.cachedHashCode;
    }

    /**
     * Holds one required CoverImageFragment and delegates writing, equality and hashing to it.
     */
    public static class CoverImageFragments {
      final CoverImageFragment coverImageFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public CoverImageFragments(CoverImageFragment coverImageFragment) {
        this.coverImageFragment = Utils.checkNotNull(coverImageFragment, "coverImageFragment == null");
      }

      public CoverImageFragment coverImageFragment() {
        return this.coverImageFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Writes the held value as a fragment through its marshaller() rather than under a
            // field key.
            writer.writeFragment(BookDetailsTopFragment.CoverImage2.CoverImageFragments.this.coverImageFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.cachedToString == null)
          this.cachedToString = "Fragments{coverImageFragment=" + this.coverImageFragment + "}"; 
        return this.cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof CoverImageFragments) {
          CoverImageFragments that = (CoverImageFragments)o;
          return this.coverImageFragment.equals(that.coverImageFragment);
        } 
        return false;
      }

      @Override
      public int hashCode() {
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.coverImageFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        } 
        return this.cachedHashCode;
      }

      public static final class CoverImageFragmentsMapper implements ResponseFieldMapper<CoverImageFragments> {
        /**
         * One fragment entry keyed by __typename, independent of CoverImage2.FIELDS.
         */
        static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forFragment("__typename", "__typename", Collections.emptyList()) };

        final CoverImageFragment.CoverImageFragmentMapper coverImageFragmentFieldMapper = new CoverImageFragment.CoverImageFragmentMapper();

        @Override
        public BookDetailsTopFragment.CoverImage2.CoverImageFragments map(ResponseReader reader) {
          // Reads the cover-image fragment from the reader passed in and hands it to the mapper
          // held by this instance; a null result makes the constructor throw.
          CoverImageFragment coverImageFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<CoverImageFragment>() {
                @Override
                public CoverImageFragment read(ResponseReader reader) {
                  return BookDetailsTopFragment.CoverImage2.CoverImageFragments.CoverImageFragmentsMapper.this.coverImageFragmentFieldMapper.map(reader);
                }
              });
          return new BookDetailsTopFragment.CoverImage2.CoverImageFragments(coverImageFragment);
        }
      }
    }

    /**
     * Used by the outer mapper's readObject for the optional coverImage field.
     */
    public static final class CoverImageMapper implements ResponseFieldMapper<CoverImage2> {
      final BookDetailsTopFragment.CoverImage2.CoverImageFragments.CoverImageFragmentsMapper coverImageFragmentsFieldMapper = new BookDetailsTopFragment.CoverImage2.CoverImageFragments.CoverImageFragmentsMapper();

      @Override
      public BookDetailsTopFragment.CoverImage2 map(ResponseReader reader) {
        // Reads __typename from CoverImage2.FIELDS, then builds the fragment holder from the same
        // reader.
        String __typename = reader.readString(FIELDS[0]);
        BookDetailsTopFragment.CoverImage2.CoverImageFragments fragments = this.coverImageFragmentsFieldMapper.map(reader);
        return new BookDetailsTopFragment.CoverImage2(__typename, fragments);
      }
    }
  }

  /**
   * Plain nested object with no fragments: __typename and id are required, title is optional.
   */
  public static class Collection2 {
    /**
     * Three entries used by index in both the marshaller and the mapper; title's entry is the only
     * one marked optional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] { ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("title", "title", null, true, Collections.emptyList()) };

    final String typename;

    final String id;

    final String title;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null __typename or id; title may be null.
     */
    public Collection2(String typename, String id, String title) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
    }

    /**
     * Only id has an accessor; title is reachable through the package-private field or toString.
     */
    public String id() {
      return this.id;
    }

    /**
     * Writes the three values in FIELDS order, id through the ID custom type as in the outer
     * class.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], BookDetailsTopFragment.Collection2.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], BookDetailsTopFragment.Collection2.this.id);
          writer.writeString(FIELDS[2], BookDetailsTopFragment.Collection2.this.title);
        }
      };
    }

    @Override
    public String toString() {
      if (this.cachedToString == null)
        this.cachedToString = "Collection{__typename=" + this.typename + ", id=" + this.id + ", title=" + this.title + "}"; 
      return this.cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Collection2) {
        Collection2 that = (Collection2)o;
        // title is compared null-safely; the required fields are compared directly.
        return (this.typename.equals(that.typename) && this.id
          .equals(that.id) && ((this.title == null) ? (that.title == null) : this.title
          .equals(that.title)));
      } 
      return false;
    }

    @Override
    public int hashCode() {
      // A null title XORs in 0, so the result is just the previous h times 1000003, wrapped to
      // int.
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (this.title == null) ? 0 : this.title.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      } 
      return this.cachedHashCode;
    }

    /**
     * Stateless: reads three values directly, with no nested mapper.
     */
    public static final class CollectionMapper implements ResponseFieldMapper<Collection2> {
      @Override
      public BookDetailsTopFragment.Collection2 map(ResponseReader reader) {
        String __typename = reader.readString(FIELDS[0]);
        // Cast to String as in the outer mapper, so the ID type must read as a String.
        String id = (String)reader.readCustomType((ResponseField.CustomTypeField)FIELDS[1]);
        String title = reader.readString(FIELDS[2]);
        return new BookDetailsTopFragment.Collection2(__typename, id, title);
      }
    }
  }
}
