/*
 * Holds one book entry from a GraphQL response as an immutable value and converts it in both
 * directions between the response and Java objects. BookCellFragmentMapper reads each entry of
 * FIELDS in index order from a ResponseReader and passes the values to the constructor. It hands
 * the nested cover image and collection objects to their own mappers. marshaller() walks the same
 * FIELDS in the same order to write the values back out. The nested Collection2 and CoverImage2
 * types follow the same read, write and cache pattern, with CoverImage2 wrapping a
 * CoverImageFragment through its Fragments holder.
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

public class BookCellFragment   {

  /**
   * Field descriptors shared by the mapper and the marshaller, which both address them by array
   * index, so reordering or inserting an entry must be matched in both places. The fourth argument
   * is the optional flag: entries passing false (__typename, id, title, isProfessional, mediaType,
   * isMarkedNew) are non-null in the response, which the constructor's null checks and the
   * primitive field types mirror. The collections entry sends offset 0 and limit 10 as arguments
   * with the field.
   */
  static final ResponseField[] FIELDS = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
          ResponseField.forString("title", "title", null, false, Collections.emptyList()),
          ResponseField.forString("subtitle", "subtitle", null, true, Collections.emptyList()),
          ResponseField.forDouble("rating", "rating", null, true, Collections.emptyList()),
          ResponseField.forString("softWithdrawDate", "softWithdrawDate", null, true, Collections.emptyList()),
          ResponseField.forString("hardWithdrawDate", "hardWithdrawDate", null, true, Collections.emptyList()),
          ResponseField.forBoolean("isProfessional", "isProfessional", null, false, Collections.emptyList()),
          ResponseField.forList("language", "language", null, true, Collections.emptyList()),
          ResponseField.forInt("seriesIndex", "seriesIndex", null, true, Collections.emptyList()),
          ResponseField.forList("listTypeInclusion", "listTypeInclusion", null, true, Collections.emptyList()),
          ResponseField.forInt("mediaType", "mediaType", null, false, Collections.emptyList()),
          ResponseField.forBoolean("isMarkedNew", "isMarkedNew", null, false, Collections.emptyList()),
          ResponseField.forObject("coverImage", "coverImage", null, true, Collections.emptyList()),
          ResponseField.forList("collections", "collections", new UnmodifiableMapBuilder<String, Object>(2)
          .put("offset", Integer.valueOf(0)).put("limit", Integer.valueOf(10)).build(), true, Collections.emptyList())
  };
  
  final String typename;
  
  final String id;
  
  final String title;
  
  final String subtitle;
  
  final Double rating;
  
  final String softWithdrawDate;
  
  final String hardWithdrawDate;
  
  /**
   * Primitive rather than boxed because the field is non-optional in FIELDS; the mapper unboxes
   * the value it reads, so a null from the reader fails there instead of reaching this field.
   */
  final boolean isProfessional;
  
  final List<String> language;
  
  final Integer seriesIndex;
  
  final List<String> listTypeInclusion;
  
  final int mediaType;
  
  final boolean isMarkedNew;
  
  /**
   * Null when the response has no cover image; marshalling then writes a null object for
   * FIELDS[13].
   */
  final CoverImage2 coverImage;
  
  final List<Collection2> collections;
  
  /**
   * Built on the first toString() call and reused afterwards; transient keeps it out of Java
   * serialization.
   */
  private transient volatile String cachedString;
  
  /**
   * Meaningful only once hashCodeComputed is true; both are volatile, so a thread that sees the
   * flag also sees the value written before it.
   */
  private transient volatile int cachedHashCode;
  
  private transient volatile boolean hashCodeComputed;
  
  /**
   * Only typename, id and title are checked for null, matching the three non-optional reference
   * fields in FIELDS; every other reference argument may be null and is stored as given.
   */
  public BookCellFragment(String typename, String id, String title, String subtitle, Double rating, String softWithdrawDate, String hardWithdrawDate, boolean isProfessional, List<String> language, Integer seriesIndex, List<String> listTypeInclusion, int mediaType, boolean isMarkedNew, CoverImage2 coverImage, List<Collection2> collections) {
    // Utils.checkNotNull throws with the given message when the argument is null, so no instance
    // can exist with a required field missing.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.subtitle = subtitle;
    this.rating = rating;
    this.softWithdrawDate = softWithdrawDate;
    this.hardWithdrawDate = hardWithdrawDate;
    this.isProfessional = isProfessional;
    this.language = language;
    this.seriesIndex = seriesIndex;
    this.listTypeInclusion = listTypeInclusion;
    this.mediaType = mediaType;
    this.isMarkedNew = isMarkedNew;
    this.coverImage = coverImage;
    this.collections = collections;
  }
  
  public List<Collection2> collections() {
    return this.collections;
  }
  
  public CoverImage2 coverImage() {
    return this.coverImage;
  }
  
  public String hardWithdrawDate() {
    return this.hardWithdrawDate;
  }
  
  public String id() {
    return this.id;
  }
  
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
  
  @Override
  public int hashCode() {
    // The hash is computed once and cached; every field is final, so later calls return the stored
    // value without recomputing.
    if (!this.hashCodeComputed) {
      // Each step multiplies the running value by 1000003 and XORs in the next field's hash, so
      // field order changes the result; the first step turns 1 into 1 * 1000003 = 1000003 before
      // typename is mixed in.
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      // Null optional fields contribute 0, which keeps hashCode consistent with equals treating
      // two nulls as equal.
      h ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
      h *= 1000003;
      h ^= (this.rating == null) ? 0 : this.rating.hashCode();
      h *= 1000003;
      h ^= (this.softWithdrawDate == null) ? 0 : this.softWithdrawDate.hashCode();
      h *= 1000003;
      h ^= (this.hardWithdrawDate == null) ? 0 : this.hardWithdrawDate.hashCode();
      h *= 1000003;
      // Boolean.hashCode() is 1231 for true and 1237 for false, so the flag mixes in one of those
      // two values.
      h ^= Boolean.valueOf(this.isProfessional).hashCode();
      h *= 1000003;
      h ^= (this.language == null) ? 0 : this.language.hashCode();
      h *= 1000003;
      h ^= (this.seriesIndex == null) ? 0 : this.seriesIndex.hashCode();
      h *= 1000003;
      h ^= (this.listTypeInclusion == null) ? 0 : this.listTypeInclusion.hashCode();
      h *= 1000003;
      // The int is XORed in as its own value, so a mediaType of 2 contributes 2.
      h ^= this.mediaType;
      h *= 1000003;
      h ^= Boolean.valueOf(this.isMarkedNew).hashCode();
      h *= 1000003;
      h ^= (this.coverImage == null) ? 0 : this.coverImage.hashCode();
      h *= 1000003;
      h ^= (this.collections == null) ? 0 : this.collections.hashCode();
      // The value is stored before the flag is raised; in the other order a concurrent caller
      // could see the flag and return the default 0.
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    } 
    return this.cachedHashCode;
  }
  
  /**
   * Returns a callback instead of writing at once; each call to marshal writes every field in
   * FIELDS order, pairing each value with the descriptor at the same index.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], BookCellFragment.this.typename);
        // FIELDS[1] was built by forCustomType, so the cast to CustomTypeField holds and the id is
        // written through the CustomType.ID scalar.
        writer.writeCustom((ResponseField.CustomTypeField)FIELDS[1], BookCellFragment.this.id);
        writer.writeString(FIELDS[2], BookCellFragment.this.title);
        writer.writeString(FIELDS[3], BookCellFragment.this.subtitle);
        writer.writeDouble(FIELDS[4], BookCellFragment.this.rating);
        writer.writeString(FIELDS[5], BookCellFragment.this.softWithdrawDate);
        writer.writeString(FIELDS[6], BookCellFragment.this.hardWithdrawDate);
        writer.writeBoolean(FIELDS[7], Boolean.valueOf(BookCellFragment.this.isProfessional));
        // The ListWriter receives the list itself and writes each element as a string item.
        writer.writeList(FIELDS[8], BookCellFragment.this.language, new ResponseWriter.ListWriter() {
              @Override
              public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                for (String str : (List<String>) list)
                  listItemWriter.writeString(str); 
              }
            });
        writer.writeInt(FIELDS[9], BookCellFragment.this.seriesIndex);
        writer.writeList(FIELDS[10], BookCellFragment.this.listTypeInclusion, new ResponseWriter.ListWriter() {
              @Override
              public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                for (String str : (List<String>) list)
                  listItemWriter.writeString(str); 
              }
            });
        writer.writeInt(FIELDS[11], Integer.valueOf(BookCellFragment.this.mediaType));
        writer.writeBoolean(FIELDS[12], Boolean.valueOf(BookCellFragment.this.isMarkedNew));
        // A missing cover image is written as a null object rather than calling a nested
        // marshaller.
        writer.writeObject(FIELDS[13], (BookCellFragment.this.coverImage != null) ? BookCellFragment.this.coverImage.marshaller() : null);
        writer.writeList(FIELDS[14], BookCellFragment.this.collections, new ResponseWriter.ListWriter() {
              @Override
              public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
                // Each collection entry writes itself as a nested object through its own
                // marshaller.
                for (BookCellFragment.Collection2 collection2 : (List<BookCellFragment.Collection2>) list)
                  listItemWriter.writeObject(collection2.marshaller()); 
              }
            });
      }
    };
  }
  
  public int mediaType() {
    return this.mediaType;
  }
  
  public Double rating() {
    return this.rating;
  }
  
  public Integer seriesIndex() {
    return this.seriesIndex;
  }
  
  public String softWithdrawDate() {
    return this.softWithdrawDate;
  }
  
  public String subtitle() {
    return this.subtitle;
  }
  
  public String title() {
    return this.title;
  }
  
  @Override
  public boolean equals(Object o) {
    // Same-instance shortcut; a null argument fails the instanceof test below and yields false.
    if (o == this)
      return true; 
    if (o instanceof BookCellFragment) {
      BookCellFragment that = (BookCellFragment)o;
      // Required fields are compared directly and optional ones null-aware; the compared set
      // matches the one hashed in hashCode, so equal instances hash alike.
      return (this.typename.equals(that.typename) && this.id
        .equals(that.id) && this.title
        .equals(that.title) && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle
        .equals(that.subtitle)) && ((this.rating == null) ? (that.rating == null) : this.rating
        .equals(that.rating)) && ((this.softWithdrawDate == null) ? (that.softWithdrawDate == null) : this.softWithdrawDate
        .equals(that.softWithdrawDate)) && ((this.hardWithdrawDate == null) ? (that.hardWithdrawDate == null) : this.hardWithdrawDate
        .equals(that.hardWithdrawDate)) && this.isProfessional == that.isProfessional && ((this.language == null) ? (that.language == null) : this.language
        .equals(that.language)) && ((this.seriesIndex == null) ? (that.seriesIndex == null) : this.seriesIndex
        .equals(that.seriesIndex)) && ((this.listTypeInclusion == null) ? (that.listTypeInclusion == null) : this.listTypeInclusion
        .equals(that.listTypeInclusion)) && this.mediaType == that.mediaType && this.isMarkedNew == that.isMarkedNew && ((this.coverImage == null) ? (that.coverImage == null) : this.coverImage
        .equals(that.coverImage)) && ((this.collections == null) ? (that.collections == null) : this.collections
        .equals(that.collections)));
    } 
    return false;
  }
  
  @Override
  public String toString() {
    // Built once from all fields; because the fields are final the cached text stays in step with
    // the object.
    if (this.cachedString == null)
      this.cachedString = "BookCellFragment{__typename=" + this.typename + ", id=" + this.id + ", title=" + this.title + ", subtitle=" + this.subtitle + ", rating=" + this.rating + ", softWithdrawDate=" + this.softWithdrawDate + ", hardWithdrawDate=" + this.hardWithdrawDate + ", isProfessional=" + this.isProfessional + ", language=" + this.language + ", seriesIndex=" + this.seriesIndex + ", listTypeInclusion=" + this.listTypeInclusion + ", mediaType=" + this.mediaType + ", isMarkedNew=" + this.isMarkedNew + ", coverImage=" + this.coverImage + ", collections=" + this.collections + "}"; 
    return this.cachedString;
  }
  
  /**
   * Turns one response object into a BookCellFragment; it keeps one nested mapper per object type
   * and reuses them for every entry it maps.
   */
  public static final class BookCellFragmentMapper implements ResponseFieldMapper<BookCellFragment> {
    final BookCellFragment.CoverImage2.CoverImageMapper coverImageMapper = new BookCellFragment.CoverImage2.CoverImageMapper();
    
    final BookCellFragment.Collection2.CollectionMapper collectionMapper = new BookCellFragment.Collection2.CollectionMapper();
    
    @Override
    public BookCellFragment map(ResponseReader reader) {
      // Arguments are read in constructor-parameter order, which is also FIELDS index order; the
      // booleanValue and intValue calls on indexes 7, 11 and 12 need the reader to return non-null
      // for those non-optional fields.
      return new BookCellFragment(reader
          
          .readString(BookCellFragment.FIELDS[0]), (String)reader
          
          .readCustomType((ResponseField.CustomTypeField)BookCellFragment.FIELDS[1]), reader
          
          .readString(BookCellFragment.FIELDS[2]), reader
          
          .readString(BookCellFragment.FIELDS[3]), reader
          
          .readDouble(BookCellFragment.FIELDS[4]), reader
          
          .readString(BookCellFragment.FIELDS[5]), reader
          
          .readString(BookCellFragment.FIELDS[6]), reader
          
          .readBoolean(BookCellFragment.FIELDS[7]).booleanValue(), reader
          
          .readList(BookCellFragment.FIELDS[8], new ResponseReader.ListReader<String>() {
              // Each element of the language list is read as a plain string; listTypeInclusion
              // below is read the same way.
              @Override
              public String read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readString();
              }
            }), reader
          
          .readInt(BookCellFragment.FIELDS[9]), reader
          
          .readList(BookCellFragment.FIELDS[10], new ResponseReader.ListReader<String>() {
              @Override
              public String read(ResponseReader.ListItemReader listItemReader) {
                return listItemReader.readString();
              }
            }), reader
          
          .readInt(BookCellFragment.FIELDS[11]).intValue(), reader
          
          .readBoolean(BookCellFragment.FIELDS[12]).booleanValue(), reader
          
          .readObject(BookCellFragment.FIELDS[13], new ResponseReader.ObjectReader<BookCellFragment.CoverImage2>() {
              @Override
              public BookCellFragment.CoverImage2 read(ResponseReader reader) {
                // The cover image object is handed to the shared CoverImageMapper with the reader
                // given for that nested object.
                return BookCellFragment.BookCellFragmentMapper.this.coverImageMapper.map(reader);
              }
            }), reader
          
          .readList(BookCellFragment.FIELDS[14], new ResponseReader.ListReader<BookCellFragment.Collection2>() {
              @Override
              public BookCellFragment.Collection2 read(ResponseReader.ListItemReader listItemReader) {
                // Each collection list item is an object, so it is read through an ObjectReader
                // that delegates to the shared CollectionMapper.
                return listItemReader.readObject(new ResponseReader.ObjectReader<BookCellFragment.Collection2>() {
                      @Override
                      public BookCellFragment.Collection2 read(ResponseReader reader) {
                        return BookCellFragment.BookCellFragmentMapper.this.collectionMapper.map(reader);
                      }
                    });
              }
            }));
    }
  }
  
  /**
   * A collection entry nested in the book: typename and id are required, title is optional, and it
   * reads, writes and caches the same way as the outer class.
   */
  public static class Collection2 {
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            ResponseField.forString("title", "title", null, true, Collections.emptyList())
    };
    
    final String typename;
    
    final String id;
    
    final String title;
    
    private transient volatile String cachedString;
    
    private transient volatile int cachedHashCode;
    
    private transient volatile boolean hashCodeComputed;
    
    /**
     * Only title may be null, matching the optional flag on FIELDS[2].
     */
    public Collection2(String typename, String id, String title) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
    }
    
    /**
     * Writes typename, id and title in FIELDS order, the same order CollectionMapper reads them.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(BookCellFragment.Collection2.FIELDS[0], BookCellFragment.Collection2.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField)BookCellFragment.Collection2.FIELDS[1], BookCellFragment.Collection2.this.id);
          writer.writeString(BookCellFragment.Collection2.FIELDS[2], BookCellFragment.Collection2.this.title);
        }
      };
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Collection2) {
        Collection2 that = (Collection2)o;
        // title is compared null-aware because it is optional; typename and id are never null
        // after construction.
        return (this.typename.equals(that.typename) && this.id
          .equals(that.id) && ((this.title == null) ? (that.title == null) : this.title
          .equals(that.title)));
      } 
      return false;
    }
    
    @Override
    public int hashCode() {
      // Same multiply-by-1000003-then-XOR scheme as the outer class over three fields; a null
      // title contributes 0.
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
    
    @Override
    public String toString() {
      // The text prints the type as Collection, not Collection2.
      if (this.cachedString == null)
        this.cachedString = "Collection{__typename=" + this.typename + ", id=" + this.id + ", title=" + this.title + "}"; 
      return this.cachedString;
    }
    
    public static final class CollectionMapper implements ResponseFieldMapper<Collection2> {
      @Override
      public BookCellFragment.Collection2 map(ResponseReader reader) {
        // Reads the three fields by index from the reader positioned on one collection object.
        return new BookCellFragment.Collection2(reader
            .readString(BookCellFragment.Collection2.FIELDS[0]), (String)reader
            .readCustomType((ResponseField.CustomTypeField)BookCellFragment.Collection2.FIELDS[1]), reader
            .readString(BookCellFragment.Collection2.FIELDS[2]));
      }
    }
  }
  
  /**
   * The cover image object carries only its typename and a Fragments wrapper; the image data
   * itself sits in the wrapped CoverImageFragment.
   */
  public static class CoverImage2 {
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };
    
    final String typename;
    
    private final Fragments fragments;
    
    private transient volatile String cachedString;
    
    private transient volatile int cachedHashCode;
    
    private transient volatile boolean hashCodeComputed;
    
    /**
     * Both arguments must be non-null, so a CoverImage2 always carries its fragments even though
     * the outer coverImage field may be null.
     */
    public CoverImage2(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }
    
    public Fragments fragments() {
      return this.fragments;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(BookCellFragment.CoverImage2.FIELDS[0], BookCellFragment.CoverImage2.this.typename);
          // The fragment fields go through the same writer right after typename rather than under
          // a field of their own.
          BookCellFragment.CoverImage2.this.fragments.marshaller().marshal(writer);
        }
      };
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof CoverImage2) {
        CoverImage2 that = (CoverImage2)o;
        // Equality covers typename and fragments, and Fragments in turn compares by its
        // CoverImageFragment.
        return (this.typename.equals(that.typename) && this.fragments
          .equals(that.fragments));
      } 
      return false;
    }
    
    @Override
    public int hashCode() {
      // Hash over typename then fragments, using the same 1000003 multiply-and-XOR steps and the
      // same value-then-flag caching order.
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
    
    @Override
    public String toString() {
      if (this.cachedString == null)
        this.cachedString = "CoverImage{__typename=" + this.typename + ", fragments=" + this.fragments + "}"; 
      return this.cachedString;
    }
    
    public static final class CoverImageMapper implements ResponseFieldMapper<BookCellFragment.CoverImage2> {
      final BookCellFragment.CoverImage2.Fragments.FragmentsMapper fragmentsMapper = new BookCellFragment.CoverImage2.Fragments.FragmentsMapper();
      
      @Override
      public BookCellFragment.CoverImage2 map(ResponseReader reader) {
        // typename is read first; the same reader is then passed to FragmentsMapper instead of a
        // nested one.
        return new BookCellFragment.CoverImage2(reader
            
            .readString(BookCellFragment.CoverImage2.FIELDS[0]), this.fragmentsMapper
            
            .map(reader));
      }
    }
    
    /**
     * Wraps the single fragment that makes up the cover image; equals, hashCode and toString
     * depend only on coverImageFragment.
     */
    public static class Fragments {
      final CoverImageFragment coverImageFragment;
      
      private transient volatile String cachedString;
      
      private transient volatile int cachedHashCode;
      
      private transient volatile boolean hashCodeComputed;
      
      public Fragments(CoverImageFragment coverImageFragment) {
        // Required, so marshal can call its marshaller without a null check.
        this.coverImageFragment = Utils.checkNotNull(coverImageFragment, "coverImageFragment == null");
      }
      
      public CoverImageFragment coverImageFragment() {
        return this.coverImageFragment;
      }
      
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // The fragment writes its own fields through its marshaller, inline with the enclosing
            // object.
            writer.writeFragment(BookCellFragment.CoverImage2.Fragments.this.coverImageFragment.marshaller());
          }
        };
      }
      
      @Override
      public boolean equals(Object o) {
        if (o == this)
          return true; 
        if (o instanceof Fragments) {
          Fragments that = (Fragments)o;
          return this.coverImageFragment.equals(that.coverImageFragment);
        } 
        return false;
      }
      
      @Override
      public int hashCode() {
        // With one field the hash is 1000003 XOR coverImageFragment.hashCode(); a fragment hash of
        // 0 would give 1000003.
        if (!this.hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.coverImageFragment.hashCode();
          this.cachedHashCode = h;
          this.hashCodeComputed = true;
        } 
        return this.cachedHashCode;
      }
      
      @Override
      public String toString() {
        if (this.cachedString == null)
          this.cachedString = "Fragments{coverImageFragment=" + this.coverImageFragment + "}"; 
        return this.cachedString;
      }
      
      public static final class FragmentsMapper implements ResponseFieldMapper<BookCellFragment.CoverImage2.Fragments> {
        /**
         * Fragment descriptor keyed on __typename, used by map to read the inline fragment.
         */
        static final ResponseField[] FIELDS = {
                ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };
        
        final CoverImageFragment.CoverImageFragmentMapper coverImageFragmentMapper = new CoverImageFragment.CoverImageFragmentMapper();
        
        @Override
        public BookCellFragment.CoverImage2.Fragments map(ResponseReader reader) {
          // the cover image fields are read as an inline fragment of the same object
          CoverImageFragment coverImageFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<CoverImageFragment>() {
                @Override
                public CoverImageFragment read(ResponseReader reader) {
                  return BookCellFragment.CoverImage2.Fragments.FragmentsMapper.this.coverImageFragmentMapper.map(reader);
                }
              });
          // The constructor throws if the reader returned null for the fragment.
          return new BookCellFragment.CoverImage2.Fragments(coverImageFragment);
        }
      }
    }
  }
}
