package app.book;

import java.util.Collections;
import java.util.List;
import type.CustomType;

/**
 * Only typename, id and title are required. All other reference fields may be null, and equals,
 * hashCode and toString handle each null field without throwing.
 */
public class BookCellFragment   {

  /**
   * marshaller() and the mapper pick these entries by index, so the order here fixes which value
   * goes with which descriptor. The collections entry is declared with the arguments offset 0 and
   * limit 10.
   */
  static final e3.q_2[] FIELDS = {
          e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
          e3.q_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
          e3.q_2.h("title", "title", null, false, Collections.emptyList()),
          e3.q_2.h("subtitle", "subtitle", null, true, Collections.emptyList()),
          e3.q_2.c("rating", "rating", null, true, Collections.emptyList()),
          e3.q_2.h("softWithdrawDate", "softWithdrawDate", null, true, Collections.emptyList()),
          e3.q_2.h("hardWithdrawDate", "hardWithdrawDate", null, true, Collections.emptyList()),
          e3.q_2.a("isProfessional", "isProfessional", null, false, Collections.emptyList()),
          e3.q_2.f("language", "language", null, true, Collections.emptyList()),
          e3.q_2.e("seriesIndex", "seriesIndex", null, true, Collections.emptyList()),
          e3.q_2.f("listTypeInclusion", "listTypeInclusion", null, true, Collections.emptyList()),
          e3.q_2.e("mediaType", "mediaType", null, false, Collections.emptyList()),
          e3.q_2.a("isMarkedNew", "isMarkedNew", null, false, Collections.emptyList()),
          e3.q_2.g("coverImage", "coverImage", null, true, Collections.emptyList()),
          e3.q_2.f("collections", "collections", new g3.s_2<String, Object>(2)
          .b("offset", Integer.valueOf(0)).b("limit", Integer.valueOf(10)).a(), true, Collections.emptyList())
  };
  
  final String typename;
  
  final String id;
  
  final String title;
  
  final String subtitle;
  
  final Double rating;
  
  final String softWithdrawDate;
  
  final String hardWithdrawDate;
  
  final boolean isProfessional;
  
  final List<String> language;
  
  final Integer seriesIndex;
  
  final List<String> listTypeInclusion;
  
  final int mediaType;
  
  final boolean isMarkedNew;
  
  final CoverImage2 coverImage;
  
  final List<Collection2> collections;
  
  private transient volatile String cachedString;
  
  private transient volatile int cachedHashCode;
  
  private transient volatile boolean hashCodeComputed;
  
  public BookCellFragment(String typename, String id, String title, String subtitle, Double rating, String softWithdrawDate, String hardWithdrawDate, boolean isProfessional, List<String> language, Integer seriesIndex, List<String> listTypeInclusion, int mediaType, boolean isMarkedNew, CoverImage2 coverImage, List<Collection2> collections) {
    this.typename = g3.t_2.b(typename, "__typename == null");
    this.id = g3.t_2.b(id, "id == null");
    this.title = g3.t_2.b(title, "title == null");
    this.subtitle = subtitle;
    this.rating = rating;
    this.softWithdrawDate = softWithdrawDate;
    this.hardWithdrawDate = hardWithdrawDate;
    this.isProfessional = isProfessional;
    // Lists are kept as passed. hashCode and toString are cached on first use, so changing a list
    // afterwards lets equals see the new contents while the cached hash and string keep the old
    // ones. Keep lists unchanged once the object is built.
    this.language = language;
    this.seriesIndex = seriesIndex;
    this.listTypeInclusion = listTypeInclusion;
    this.mediaType = mediaType;
    this.isMarkedNew = isMarkedNew;
    this.coverImage = coverImage;
    this.collections = collections;
  }
  
  public List<Collection2> getCollections() {
    return this.collections;
  }
  
  public CoverImage2 getCoverImage() {
    return this.coverImage;
  }
  
  public String getHardWithdrawDate() {
    return this.hardWithdrawDate;
  }
  
  public String getId() {
    return this.id;
  }
  
  public boolean isMarkedNew() {
    return this.isMarkedNew;
  }
  
  public boolean isProfessional() {
    return this.isProfessional;
  }
  
  public List<String> getLanguage() {
    return this.language;
  }
  
  public List<String> getListTypeInclusion() {
    return this.listTypeInclusion;
  }
  
  @Override
  public int hashCode() {
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      // A null field contributes 0 instead of throwing. This matches equals, which treats two
      // nulls as equal, so equal objects still hash alike.
      h ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
      h *= 1000003;
      h ^= (this.rating == null) ? 0 : this.rating.hashCode();
      h *= 1000003;
      h ^= (this.softWithdrawDate == null) ? 0 : this.softWithdrawDate.hashCode();
      h *= 1000003;
      h ^= (this.hardWithdrawDate == null) ? 0 : this.hardWithdrawDate.hashCode();
      h *= 1000003;
      // Booleans are hashed through Boolean, so true and false each add a fixed, distinct value.
      h ^= Boolean.valueOf(this.isProfessional).hashCode();
      h *= 1000003;
      h ^= (this.language == null) ? 0 : this.language.hashCode();
      h *= 1000003;
      h ^= (this.seriesIndex == null) ? 0 : this.seriesIndex.hashCode();
      h *= 1000003;
      h ^= (this.listTypeInclusion == null) ? 0 : this.listTypeInclusion.hashCode();
      h *= 1000003;
      h ^= this.mediaType;
      h *= 1000003;
      h ^= Boolean.valueOf(this.isMarkedNew).hashCode();
      h *= 1000003;
      h ^= (this.coverImage == null) ? 0 : this.coverImage.hashCode();
      h *= 1000003;
      h ^= (this.collections == null) ? 0 : this.collections.hashCode();
      // The hash is written before the flag. Both are volatile, so a reader that sees the flag set
      // also sees the value. A duplicate computation by another thread yields the same number.
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    } 
    return this.cachedHashCode;
  }
  
  public g3.n_2 marshaller() {
    return new g3.n_2() {
      @Override
      public void marshal(g3.p_2 writer) {
        writer.b(FIELDS[0], BookCellFragment.this.typename);
        writer.a((e3.q_2.d_2)FIELDS[1], BookCellFragment.this.id);
        writer.b(FIELDS[2], BookCellFragment.this.title);
        writer.b(FIELDS[3], BookCellFragment.this.subtitle);
        writer.d(FIELDS[4], BookCellFragment.this.rating);
        writer.b(FIELDS[5], BookCellFragment.this.softWithdrawDate);
        writer.b(FIELDS[6], BookCellFragment.this.hardWithdrawDate);
        writer.c(FIELDS[7], Boolean.valueOf(BookCellFragment.this.isProfessional));
        // List items are written one at a time as strings, in list order.
        writer.e(FIELDS[8], BookCellFragment.this.language, new g3.p_2.b_2() {
              @Override
              public void write(List list, g3.p_2.a_2 listItemWriter) {
                for (String str : (List<String>) list)
                  listItemWriter.b(str); 
              }
            });
        // seriesIndex is passed boxed, so a missing index reaches the writer as null. mediaType,
        // by contrast, is always boxed from an int.
        writer.g(FIELDS[9], BookCellFragment.this.seriesIndex);
        writer.e(FIELDS[10], BookCellFragment.this.listTypeInclusion, new g3.p_2.b_2() {
              @Override
              public void write(List list, g3.p_2.a_2 listItemWriter) {
                for (String str : (List<String>) list)
                  listItemWriter.b(str); 
              }
            });
        writer.g(FIELDS[11], Integer.valueOf(BookCellFragment.this.mediaType));
        writer.c(FIELDS[12], Boolean.valueOf(BookCellFragment.this.isMarkedNew));
        // coverImage may be null, so it is checked before marshaller() is called. Without the
        // check, marshalling a cell with no cover would throw NullPointerException.
        writer.h(FIELDS[13], (BookCellFragment.this.coverImage != null) ? BookCellFragment.this.coverImage.marshaller() : null);
        writer.e(FIELDS[14], BookCellFragment.this.collections, new g3.p_2.b_2() {
              @Override
              public void write(List list, g3.p_2.a_2 listItemWriter) {
                for (BookCellFragment.Collection2 collection2 : (List<BookCellFragment.Collection2>) list)
                  listItemWriter.c(collection2.marshaller()); 
              }
            });
      }
    };
  }
  
  public int getMediaType() {
    return this.mediaType;
  }
  
  public Double getRating() {
    return this.rating;
  }
  
  public Integer getSeriesIndex() {
    return this.seriesIndex;
  }
  
  public String getSoftWithdrawDate() {
    return this.softWithdrawDate;
  }
  
  public String getSubtitle() {
    return this.subtitle;
  }
  
  public String getTitle() {
    return this.title;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof BookCellFragment) {
      BookCellFragment that = (BookCellFragment)o;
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
    if (this.cachedString == null)
      this.cachedString = "BookCellFragment{__typename=" + this.typename + ", id=" + this.id + ", title=" + this.title + ", subtitle=" + this.subtitle + ", rating=" + this.rating + ", softWithdrawDate=" + this.softWithdrawDate + ", hardWithdrawDate=" + this.hardWithdrawDate + ", isProfessional=" + this.isProfessional + ", language=" + this.language + ", seriesIndex=" + this.seriesIndex + ", listTypeInclusion=" + this.listTypeInclusion + ", mediaType=" + this.mediaType + ", isMarkedNew=" + this.isMarkedNew + ", coverImage=" + this.coverImage + ", collections=" + this.collections + "}"; 
    return this.cachedString;
  }
  
  public static final class BookCellFragmentMapper implements g3.m_2<BookCellFragment> {
    /**
     * Child mappers are created once per mapper instance and reused for every cover image and
     * collection item it reads.
     */
    final BookCellFragment.CoverImage2.CoverImageMapper coverImageMapper = new BookCellFragment.CoverImage2.CoverImageMapper();
    
    final BookCellFragment.Collection2.CollectionMapper collectionMapper = new BookCellFragment.Collection2.CollectionMapper();
    
    @Override
    public BookCellFragment map(g3.o_2 reader) {
      // Arguments must follow the constructor's fifteen parameters in order. isProfessional,
      // mediaType and isMarkedNew are unboxed with booleanValue() or intValue(), so a null for any
      // of them throws NullPointerException. seriesIndex and rating stay boxed and may be null.
      return new BookCellFragment(reader
          
          .e(BookCellFragment.FIELDS[0]), (String)reader
          
          .h((e3.q_2.d_2)BookCellFragment.FIELDS[1]), reader
          
          .e(BookCellFragment.FIELDS[2]), reader
          
          .e(BookCellFragment.FIELDS[3]), reader
          
          .b(BookCellFragment.FIELDS[4]), reader
          
          .e(BookCellFragment.FIELDS[5]), reader
          
          .e(BookCellFragment.FIELDS[6]), reader
          
          .a(BookCellFragment.FIELDS[7]).booleanValue(), reader
          
          .c(BookCellFragment.FIELDS[8], new g3.o_2.b_2<String>() {
              @Override
              public String read(g3.o_2.a_2 listItemReader) {
                return listItemReader.b();
              }
            }), reader
          
          .f(BookCellFragment.FIELDS[9]), reader
          
          .c(BookCellFragment.FIELDS[10], new g3.o_2.b_2<String>() {
              @Override
              public String read(g3.o_2.a_2 listItemReader) {
                return listItemReader.b();
              }
            }), reader
          
          .f(BookCellFragment.FIELDS[11]).intValue(), reader
          
          .a(BookCellFragment.FIELDS[12]).booleanValue(), reader
          
          .d(BookCellFragment.FIELDS[13], new g3.o_2.c_2<BookCellFragment.CoverImage2>() {
              @Override
              public BookCellFragment.CoverImage2 read(g3.o_2 reader) {
                return BookCellFragment.BookCellFragmentMapper.this.coverImageMapper.map(reader);
              }
            }), reader
          
          .c(BookCellFragment.FIELDS[14], new g3.o_2.b_2<BookCellFragment.Collection2>() {
              @Override
              public BookCellFragment.Collection2 read(g3.o_2.a_2 listItemReader) {
                // Each list element is read as a nested object and then mapped by the shared
                // collectionMapper.
                return listItemReader.a(new g3.o_2.c_2<BookCellFragment.Collection2>() {
                      @Override
                      public BookCellFragment.Collection2 read(g3.o_2 reader) {
                        return BookCellFragment.BookCellFragmentMapper.this.collectionMapper.map(reader);
                      }
                    });
              }
            }));
    }
  }
  
  /**
   * Only typename and id are required here. title may be null and is compared and hashed
   * null-safely.
   */
  public static class Collection2 {
    static final e3.q_2[] FIELDS = {
            e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
            e3.q_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
            e3.q_2.h("title", "title", null, true, Collections.emptyList())
    };
    
    final String typename;
    
    final String id;
    
    final String title;
    
    private transient volatile String cachedString;
    
    private transient volatile int cachedHashCode;
    
    private transient volatile boolean hashCodeComputed;
    
    public Collection2(String typename, String id, String title) {
      this.typename = g3.t_2.b(typename, "__typename == null");
      this.id = g3.t_2.b(id, "id == null");
      this.title = title;
    }
    
    public g3.n_2 marshaller() {
      return new g3.n_2() {
        @Override
        public void marshal(g3.p_2 writer) {
          writer.b(BookCellFragment.Collection2.FIELDS[0], BookCellFragment.Collection2.this.typename);
          writer.a((e3.q_2.d_2)BookCellFragment.Collection2.FIELDS[1], BookCellFragment.Collection2.this.id);
          writer.b(BookCellFragment.Collection2.FIELDS[2], BookCellFragment.Collection2.this.title);
        }
      };
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this)
        return true; 
      if (o instanceof Collection2) {
        Collection2 that = (Collection2)o;
        return (this.typename.equals(that.typename) && this.id
          .equals(that.id) && ((this.title == null) ? (that.title == null) : this.title
          .equals(that.title)));
      } 
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!this.hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        // A null title contributes 0, consistent with equals treating two null titles as equal.
        h ^= (this.title == null) ? 0 : this.title.hashCode();
        this.cachedHashCode = h;
        this.hashCodeComputed = true;
      } 
      return this.cachedHashCode;
    }
    
    @Override
    public String toString() {
      if (this.cachedString == null)
        this.cachedString = "Collection{__typename=" + this.typename + ", id=" + this.id + ", title=" + this.title + "}"; 
      return this.cachedString;
    }
    
    public static final class CollectionMapper implements g3.m_2<Collection2> {
      @Override
      public BookCellFragment.Collection2 map(g3.o_2 reader) {
        return new BookCellFragment.Collection2(reader
            .e(BookCellFragment.Collection2.FIELDS[0]), (String)reader
            .h((e3.q_2.d_2)BookCellFragment.Collection2.FIELDS[1]), reader
            .e(BookCellFragment.Collection2.FIELDS[2]));
      }
    }
  }
  
  /**
   * typename and fragments are both required, so equals and hashCode dereference them without null
   * checks.
   */
  public static class CoverImage2 {
    static final e3.q_2[] FIELDS = {
            e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
            e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList())
    };
    
    final String typename;
    
    private final Fragments fragments;
    
    private transient volatile String cachedString;
    
    private transient volatile int cachedHashCode;
    
    private transient volatile boolean hashCodeComputed;
    
    public CoverImage2(String typename, Fragments fragments) {
      this.typename = g3.t_2.b(typename, "__typename == null");
      this.fragments = g3.t_2.b(fragments, "fragments == null");
    }
    
    public Fragments getFragments() {
      return this.fragments;
    }
    
    public g3.n_2 marshaller() {
      return new g3.n_2() {
        @Override
        public void marshal(g3.p_2 writer) {
          writer.b(BookCellFragment.CoverImage2.FIELDS[0], BookCellFragment.CoverImage2.this.typename);
          // The fragment writes into the same writer right after typename, so its fields sit
          // beside typename rather than in a nested object.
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
        return (this.typename.equals(that.typename) && this.fragments
          .equals(that.fragments));
      } 
      return false;
    }
    
    @Override
    public int hashCode() {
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
    
    public static final class CoverImageMapper implements g3.m_2<BookCellFragment.CoverImage2> {
      final BookCellFragment.CoverImage2.Fragments.FragmentsMapper fragmentsMapper = new BookCellFragment.CoverImage2.Fragments.FragmentsMapper();
      
      @Override
      public BookCellFragment.CoverImage2 map(g3.o_2 reader) {
        // The reader that yields typename is passed on unchanged to fragmentsMapper, so both are
        // read from the same object.
        return new BookCellFragment.CoverImage2(reader
            
            .e(BookCellFragment.CoverImage2.FIELDS[0]), this.fragmentsMapper
            
            .map(reader));
      }
    }
    
    /**
     * This holds a single required CoverImageFragment, and equals and hashCode depend on it alone.
     */
    public static class Fragments {
      final CoverImageFragment coverImageFragment;
      
      private transient volatile String cachedString;
      
      private transient volatile int cachedHashCode;
      
      private transient volatile boolean hashCodeComputed;
      
      public Fragments(CoverImageFragment coverImageFragment) {
        this.coverImageFragment = g3.t_2.b(coverImageFragment, "coverImageFragment == null");
      }
      
      public CoverImageFragment getCoverImageFragment() {
        return this.coverImageFragment;
      }
      
      public g3.n_2 marshaller() {
        return new g3.n_2() {
          @Override
          public void marshal(g3.p_2 writer) {
            // The whole fragment marshaller is handed to the writer rather than writing its fields
            // one by one here.
            writer.f(BookCellFragment.CoverImage2.Fragments.this.coverImageFragment.marshaller());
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
      
      public static final class FragmentsMapper implements g3.m_2<BookCellFragment.CoverImage2.Fragments> {
        static final e3.q_2[] FIELDS = {
                e3.q_2.d("__typename", "__typename", Collections.emptyList())
        };
        
        final CoverImageFragment.CoverImageFragmentMapper coverImageFragmentMapper = new CoverImageFragment.CoverImageFragmentMapper();
        
        @Override
        public BookCellFragment.CoverImage2.Fragments map(g3.o_2 reader) {
          // the cover image fields are read as an inline fragment of the same object
          CoverImageFragment coverImageFragment = reader.g(FIELDS[0], new g3.o_2.c_2<CoverImageFragment>() {
                @Override
                public CoverImageFragment read(g3.o_2 reader) {
                  return BookCellFragment.CoverImage2.Fragments.FragmentsMapper.this.coverImageFragmentMapper.map(reader);
                }
              });
          return new BookCellFragment.CoverImage2.Fragments(coverImageFragment);
        }
      }
    }
  }
}
