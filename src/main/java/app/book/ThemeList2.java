/*
 * Models a theme list as a tree of immutable values read from a GraphQL response through the
 * Apollo runtime: a list with optional subcategories, each with an optional image and an optional
 * list of books, and each book carrying a BookThemeFragment. Reading starts at ThemeListMapper,
 * which reuses one SubcategoryMapper for every list item. That mapper delegates to ImageMapper and
 * BookMapper, and BookMapper hands its own reader to FragmentsMapper. Writing mirrors this path:
 * each toMarshaller writes its own scalars and then asks its children for their marshallers. Each
 * value class caches hashCode and toString after the first call and compares its nullable members
 * null-safely.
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

public class ThemeList2 {
  /**
   * The descriptor order must match the indices used by marshal and ThemeListMapper.map. The list
   * descriptor at index 3 is the only optional entry, so its value may be null.
   */
  static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("subcategories", "subcategories", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String typename;

  final String id;

  final String title;

  final List<Subcategory> subcategories;

  /**
   * The lazy caches are volatile so a filled value is visible across threads, and transient so
   * Java serialization skips them.
   */
  private transient volatile String stringCache;

  private transient volatile int hashCodeCache;

  private transient volatile boolean hashCodeComputed;

  public ThemeList2(
      String typename,
      String id,
      String title,
      List<Subcategory> subcategories) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    // The list may be null and is kept by reference. It must not be changed after construction, or
    // equals would disagree with the already cached hashCode.
    this.subcategories = subcategories;
  }

  /**
   * The ID of an object
   */
  public String id() {
    return this.id;
  }

  public ResponseFieldMarshaller toMarshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], ThemeList2.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], ThemeList2.this.id);
        writer.writeString(fields[2], ThemeList2.this.title);
        // The writer calls this ListWriter with the list's items. Each item is cast to
        // Subcategory, so an element of any other type throws ClassCastException.
        writer.writeList(fields[3], ThemeList2.this.subcategories, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              // Each element is written as a nested object through its own marshaller, which
              // recurses into its image and books.
              listItemWriter.writeObject(((Subcategory) item).toMarshaller());
            }
          }
        });
      }
    };
  }

  /**
   * Subcategories
   */
  public List<Subcategory> subcategories() {
    return this.subcategories;
  }

  /**
   * The title for the theme list
   */
  public String title() {
    return this.title;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ThemeList2) {
      ThemeList2 that = (ThemeList2) o;
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.title.equals(that.title)
       && ((this.subcategories == null) ? (that.subcategories == null) : this.subcategories.equals(that.subcategories));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      // A null list adds 0, while an empty list adds List.hashCode of no elements, which is 1.
      // Null and empty therefore hash differently, as equals also treats them.
      h ^= (subcategories == null) ? 0 : subcategories.hashCode();
      hashCodeCache = h;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    if (stringCache == null) {
      stringCache = "ThemeList{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "subcategories=" + subcategories
        + "}";
    }
    return stringCache;
  }

  public static final class ThemeListMapper implements ResponseFieldMapper<ThemeList2> {
    /**
     * One SubcategoryMapper is reused for every list element. It holds only final child mappers,
     * so reuse carries no state from one element to the next.
     */
    final Subcategory.SubcategoryMapper subcategoryMapper = new Subcategory.SubcategoryMapper();

    @Override
    public ThemeList2 map(ResponseReader reader) {
      final String typename = reader.readString(fields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final String title = reader.readString(fields[2]);
      // readList calls this ListReader once per element. readObject then supplies a reader scoped
      // to that element's object, which the subcategory mapper consumes.
      final List<Subcategory> subcategories = reader.readList(fields[3], new ResponseReader.ListReader<Subcategory>() {
        @Override
        public Subcategory read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Subcategory>() {
            @Override
            public Subcategory read(ResponseReader reader) {
              return subcategoryMapper.map(reader);
            }
          });
        }
      });
      return new ThemeList2(typename, id, title, subcategories);
    }
  }

  public static class Subcategory {
    /**
     * The image and books descriptors are optional, so those values may be null. The books
     * descriptor also carries an argument map, built once as an unmodifiable map.
     */
    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("books", "books", new UnmodifiableMapBuilder<String, Object>(2)
          .put("offset", 0)
          .put("limit", 3)
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    final String title;

    final Image2 image;

    final List<Book2> books;

    /**
     * These caches work as in the enclosing class: volatile for visibility across threads and
     * transient to skip Java serialization.
     */
    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Subcategory(
        String typename,
        String id,
        String title,
        Image2 image,
        List<Book2> books) {
      // The three strings are required and throw on null. The image and the books list are
      // optional and are stored as given.
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = Utils.checkNotNull(title, "title == null");
      this.image = image;
      this.books = books;
    }

    /**
     * Books of the subcategory, queried with offset 0 and limit 3
     */
    public List<Book2> books() {
      return this.books;
    }

    /**
     * The ID of an object
     */
    public String id() {
      return this.id;
    }

    public Image2 image() {
      return this.image;
    }

    public ResponseFieldMarshaller toMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], Subcategory.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], Subcategory.this.id);
          writer.writeString(fields[2], Subcategory.this.title);
          // When the image is null, a null marshaller is passed, so the optional field is written
          // without nested content.
          writer.writeObject(fields[3], Subcategory.this.image != null ? Subcategory.this.image.toMarshaller() : null);
          writer.writeList(fields[4], Subcategory.this.books, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                // Every element must be a Book2. Each one writes its type name and then its
                // fragment through its own marshaller.
                listItemWriter.writeObject(((Book2) item).toMarshaller());
              }
            }
          });
        }
      };
    }

    public String title() {
      return this.title;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Subcategory) {
        Subcategory that = (Subcategory) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.books == null) ? (that.books == null) : this.books.equals(that.books));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        // Each null optional member contributes 0 to the multiply-then-XOR chain.
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (books == null) ? 0 : books.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Subcategory{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "image=" + image + ", "
          + "books=" + books
          + "}";
      }
      return stringCache;
    }

    public static final class SubcategoryMapper implements ResponseFieldMapper<Subcategory> {
      /**
       * The child mappers are created once per SubcategoryMapper and reused for every image and
       * book it reads.
       */
      final Image2.ImageMapper imageMapper = new Image2.ImageMapper();

      final Book2.BookMapper bookMapper = new Book2.BookMapper();

      @Override
      public Subcategory map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String title = reader.readString(fields[2]);
        // The nested image object is read through its descriptor and handed to ImageMapper with a
        // reader scoped to that object.
        final Image2 image = reader.readObject(fields[3], new ResponseReader.ObjectReader<Image2>() {
          @Override
          public Image2 read(ResponseReader reader) {
            return imageMapper.map(reader);
          }
        });
        // The book list is read the same way as the subcategory list: each element's object reader
        // feeds BookMapper.
        final List<Book2> books = reader.readList(fields[4], new ResponseReader.ListReader<Book2>() {
          @Override
          public Book2 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Book2>() {
              @Override
              public Book2 read(ResponseReader reader) {
                return bookMapper.map(reader);
              }
            });
          }
        });
        return new Subcategory(typename, id, title, image, books);
      }
    }
  }

  public static class Book2 {
    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    /**
     * Both members are required: the constructor rejects a null typename or a null fragments
     * value.
     */
    private final Fragments fragments;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Book2(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller toMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], Book2.this.typename);
          // The fragments are marshalled into the same writer rather than under a nested field, so
          // their values land in the book's own object next to __typename.
          Book2.this.fragments.toMarshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Book2) {
        Book2 that = (Book2) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The hash folds in typename and then fragments, so two books are equal and hash alike only
      // when both match.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Book{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return stringCache;
    }

    public static final class BookMapper implements ResponseFieldMapper<Book2> {
      /**
       * One FragmentsMapper per BookMapper is reused for every book in the list.
       */
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Book2 map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        // The fragment is read from the same object as the type name
        final Fragments fragments = fragmentsMapper.map(reader);
        return new Book2(typename, fragments);
      }
    }

    /**
     * Wraps the one BookThemeFragment whose fields sit in the book object itself.
     */
    public static class Fragments {
      final BookThemeFragment bookThemeFragment;

      /**
       * These are lazy caches like those of the enclosing classes, visible across threads and
       * skipped by Java serialization.
       */
      private transient volatile String stringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      public Fragments(BookThemeFragment bookThemeFragment) {
        // The fragment is required, so Fragments always holds a non-null fragment for equals and
        // hashCode to call.
        this.bookThemeFragment = Utils.checkNotNull(bookThemeFragment, "bookThemeFragment == null");
      }

      public BookThemeFragment bookThemeFragment() {
        return this.bookThemeFragment;
      }

      public ResponseFieldMarshaller toMarshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment receives the fragment's own marshaller, which writes into the current
            // object.
            writer.writeFragment(Fragments.this.bookThemeFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.bookThemeFragment.equals(that.bookThemeFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          // A single field is folded in, so the cached value is (1 × 1000003) XOR the fragment's
          // hash.
          int h = 1;
          h *= 1000003;
          h ^= bookThemeFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (stringCache == null) {
          stringCache = "Fragments{"
            + "bookThemeFragment=" + bookThemeFragment
            + "}";
        }
        return stringCache;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * The single fragment descriptor is keyed on __typename and has no conditions.
         */
        static final ResponseField[] fields = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final BookThemeFragment.BookThemeFragmentMapper bookThemeFragmentMapper = new BookThemeFragment.BookThemeFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment hands an object reader to BookThemeFragmentMapper. If it returned null,
          // the Fragments constructor would throw.
          final BookThemeFragment bookThemeFragment = reader.readFragment(fields[0], new ResponseReader.ObjectReader<BookThemeFragment>() {
            @Override
            public BookThemeFragment read(ResponseReader reader) {
              return bookThemeFragmentMapper.map(reader);
            }
          });
          return new Fragments(bookThemeFragment);
        }
      }
    }
  }

  public static class Image2 {
    static final ResponseField[] fields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("aspectRatio", "aspectRatio", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String typename;

    final String id;

    final String url;

    /**
     * The value is a boxed Double so that an absent optional value can be held as null.
     */
    final Double aspectRatio;

    private transient volatile String stringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Image2(String typename, String id, String url, Double aspectRatio) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // The url is required alongside typename and id; only aspectRatio may be null.
      this.url = Utils.checkNotNull(url, "url == null");
      this.aspectRatio = aspectRatio;
    }

    public ResponseFieldMarshaller toMarshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(fields[0], Image2.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) fields[1], Image2.this.id);
          writer.writeString(fields[2], Image2.this.url);
          // writeDouble takes the boxed value, so a null aspectRatio is passed on as is.
          writer.writeDouble(fields[3], Image2.this.aspectRatio);
        }
      };
    }

    public String url() {
      return this.url;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Image2) {
        Image2 that = (Image2) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.url.equals(that.url)
         && ((this.aspectRatio == null) ? (that.aspectRatio == null) : this.aspectRatio.equals(that.aspectRatio));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        h *= 1000003;
        // A null aspectRatio contributes 0. Otherwise Double.hashCode, derived from the bit
        // pattern, is XORed in.
        h ^= (aspectRatio == null) ? 0 : aspectRatio.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (stringCache == null) {
        stringCache = "Image{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "url=" + url + ", "
          + "aspectRatio=" + aspectRatio
          + "}";
      }
      return stringCache;
    }

    public static final class ImageMapper implements ResponseFieldMapper<Image2> {
      @Override
      public Image2 map(ResponseReader reader) {
        final String typename = reader.readString(fields[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
        final String url = reader.readString(fields[2]);
        // readDouble returns a boxed value, so a missing optional value arrives as null.
        final Double aspectRatio = reader.readDouble(fields[3]);
        return new Image2(typename, id, url, aspectRatio);
      }
    }
  }
}
