/*
 * Holds one book-list response object and converts it to and from Apollo response readers and
 * writers. The object carries a typename, id, title, listIdentifier, booksCount and a list of
 * books. The FIELDS table drives both directions: BookListFragmentMapper reads its entries to
 * build an instance, and marshaller() writes the same entries back. Each book is a Book2 made of
 * its typename plus a BookFragments wrapper, whose mapper and marshaller delegate to
 * BookLightFragment. BookListFragment, Book2 and BookFragments each compute hashCode and toString
 * on first use and cache them in volatile fields.
 */
package app.book;

import java.util.Collections;
import java.util.List;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import type.CustomType;

public class BookListFragment {

     /**
      * FIELDS[1] is built with ResponseField.b and CustomType.ID. Both the writer and the mapper cast it to
      * ResponseField.CustomTypeField, so changing its factory breaks both with a ClassCastException. Only books has true
      * as its fourth argument, and it is the one field left without a null check.
      */
     static final ResponseField[] FIELDS = {
		    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
		    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
  ,
		    ResponseField.forString("title", "title", null, false, Collections.emptyList()),
		    ResponseField.forString("listIdentifier", "listIdentifier", null, false, Collections.emptyList()),
		    ResponseField.forInt("booksCount", "booksCount", null, false, Collections.emptyList()),
		    ResponseField.forList("books", "books", null, true, Collections.emptyList())
		  };

  final String typename;

  final String id;

  final String title;

  final String listIdentifier;

  final int booksCount;

  /**
   * May be null; equals, hashCode and toString each treat null separately, and toString prints it
   * as books=null.
   */
  final List<Book2> books;

  /**
   * Null means the string is not built yet; after the first toString call it holds the result, and
   * later calls return it without rebuilding.
   */
  private transient volatile String toStringCache;

  private transient volatile int hashCodeCache;

  /**
   * A separate flag, rather than a zero check on hashCodeCache, marks the cache as valid, so a
   * hash that really is 0 is still cached.
   */
  private transient volatile boolean hashCodeComputed;

  /**
   * Utils.checkNotNull rejects a null typename, id, title or listIdentifier, with a message naming
   * the field; booksCount is a primitive, and books is stored by reference as given, without a
   * check.
   */
  public BookListFragment(String typename, String id, String title, String listIdentifier,
            int booksCount, List<Book2> books) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.listIdentifier = Utils.checkNotNull(listIdentifier, "listIdentifier == null");
    this.booksCount = booksCount;
    this.books = books;
  }

  public List<Book2> books() {
    return this.books;
  }

  public int booksCount() {
    return this.booksCount;
  }

  public String id() {
    return this.id;
  }

  public String listIdentifier() {
    return this.listIdentifier;
  }

  /**
   * Returns a new marshaller on each call; it reads this instance's final fields when marshal
   * runs.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(final ResponseWriter writer) {
        // writes each field in the order of FIELDS
        writer.writeString(FIELDS[0], BookListFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], BookListFragment.this.id);
        writer.writeString(FIELDS[2], BookListFragment.this.title);
        writer.writeString(FIELDS[3], BookListFragment.this.listIdentifier);
        writer.writeInt(FIELDS[4], BookListFragment.this.booksCount);
        // Each Book2 is written as an object through its own marshaller, so the shape of each list
        // item follows Book2.marshaller.
        writer.writeList(FIELDS[5], BookListFragment.this.books, new ResponseWriter.ListWriter() {
          @Override
          public void write(final List items, final ResponseWriter.ListItemWriter listItemWriter) {
            // ListWriter hands the items over as a raw List, so they are cast back to Book2 here.
            for (final Book2 $item : (List<Book2>) items) {
              listItemWriter.writeObject($item.marshaller());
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
    if (o instanceof BookListFragment) {
      BookListFragment that = (BookListFragment) o;
      // Compares all six fields; the four strings cannot be null after construction and are
      // compared directly, while books uses a null-aware check, so two instances that both have
      // null books can be equal.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.title.equals(that.title)
       && this.listIdentifier.equals(that.listIdentifier)
       && this.booksCount == that.booksCount
       && ((this.books == null) ? (that.books == null) : this.books.equals(that.books));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field into h by multiplying by 1000003 and then XORing in that field's hash, in
    // the same order as equals, with int overflow wrapping silently. For example, the first step
    // turns h = 1 into 1000003, and typename.hashCode() is then XORed in. The cache is written
    // before the flag, so with volatile fields a thread that sees hashCodeComputed true also sees
    // hashCodeCache.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= listIdentifier.hashCode();
      h *= 1000003;
      // booksCount is an int, so its own value is XORed in with no hashCode call.
      h ^= booksCount;
      h *= 1000003;
      // A null list contributes 0, matching the null case in equals.
      h ^= (books == null) ? 0 : books.hashCode();
      hashCodeCache = h;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    if (toStringCache == null) {
      toStringCache = "BookListFragment{" + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "listIdentifier=" + listIdentifier + ", "
          + "booksCount=" + booksCount + ", "
          + "books=" + books
          + "}";
    }
    return toStringCache;
  }

  /**
   * One element of books: a __typename plus a required BookFragments wrapper that carries the
   * BookLightFragment.
   */
  public static class Book2 {
    /**
     * Inside Book2 and BookMapper, an unqualified FIELDS resolves to this array and not to
     * BookListFragment.FIELDS; marshaller() and BookMapper read only index 0.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
      };

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    final String typename;

    private final BookFragments fragments;

    /**
     * Both arguments are required; a null typename or fragments fails here with a message naming
     * the field.
     */
    public Book2(String typename, BookFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public BookFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(FIELDS[0], Book2.this.typename);
          // The fragments are written with the same writer, right after typename, so their fields
          // land in the same object as __typename and not under a separate field.
          Book2.this.fragments.marshaller().marshal(writer);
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
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Two steps give ((1000003 ^ typename.hashCode()) * 1000003) ^ fragments.hashCode(), with
        // int overflow wrapping.
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "Book{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    /**
     * Reads __typename first and then hands the same reader to BookFragmentsMapper, matching the
     * order that marshaller() writes. One nested mapper is created per BookMapper and reused for
     * every book it maps.
     */
    public static final class BookMapper implements ResponseFieldMapper<Book2> {
      final BookFragments.BookFragmentsMapper bookFragmentsFieldMapper = new BookFragments.BookFragmentsMapper();

      @Override
      public Book2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final BookFragments fragments = bookFragmentsFieldMapper.map(reader);
        return new Book2(typename, fragments);
      }
    }

    /**
     * Wraps the required BookLightFragment of a book and adds no data of its own, so its equals
     * and hashCode depend on that fragment alone.
     */
    public static class BookFragments {
      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      final BookLightFragment bookLightFragment;

      public BookFragments(BookLightFragment bookLightFragment) {
        this.bookLightFragment = Utils.checkNotNull(bookLightFragment, "bookLightFragment == null");
      }

      public BookLightFragment bookLightFragment() {
        return this.bookLightFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(final ResponseWriter writer) {
            // writeFragment gets the fragment's own marshaller, so this wrapper writes nothing
            // beyond what BookLightFragment writes.
            writer.writeFragment(BookFragments.this.bookLightFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof BookFragments) {
          BookFragments that = (BookFragments) o;
          return this.bookLightFragment.equals(that.bookLightFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // h is 1000003 XOR the fragment's hash; for a fragment hash of 3 this gives 1000000.
          h ^= bookLightFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "bookLightFragment=" + bookLightFragment
            + "}";
        }
        return toStringCache;
      }

      public static final class BookFragmentsMapper implements ResponseFieldMapper<BookFragments> {
        /**
         * A fragment field keyed on __typename; readFragment receives it together with the nested
         * reader below in order to read the BookLightFragment.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
          };

        final BookLightFragment.BookLightFragmentMapper bookLightFragmentFieldMapper = new BookLightFragment.BookLightFragmentMapper();

        @Override
        public BookFragments map(ResponseReader reader) {
          // The ObjectReader is a callback that runs bookLightFragmentFieldMapper against the
          // reader passed in; if readFragment returns null, the BookFragments constructor throws,
          // so a book cannot be mapped without this fragment.
          final BookLightFragment bookLightFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<BookLightFragment>() {
            @Override
            public BookLightFragment read(ResponseReader reader) {
              return bookLightFragmentFieldMapper.map(reader);
            }
          });
          return new BookFragments(bookLightFragment);
        }
      }
    }
  }

  /**
   * An unqualified FIELDS here is BookListFragment.FIELDS, because this mapper is not nested in
   * Book2. One BookMapper is created per mapper instance and reused for every list item.
   */
  public static final class BookListFragmentMapper implements ResponseFieldMapper<BookListFragment> {
    final Book2.BookMapper bookFieldMapper = new Book2.BookMapper();

    @Override
    public BookListFragment map(ResponseReader reader) {
      // reads each field in the order of FIELDS
      final String typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String title = reader.readString(FIELDS[2]);
      final String listIdentifier = reader.readString(FIELDS[3]);
      // If readInt yields null, unboxing it into the int local throws NullPointerException.
      final int booksCount = reader.readInt(FIELDS[4]);
      // Each list element is read as an object and built by bookFieldMapper; the list that
      // readList returns is passed to the constructor without a null check.
      final List<Book2> books = reader.readList(FIELDS[5], new ResponseReader.ListReader<Book2>() {
        @Override
        public Book2 read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Book2>() {
            @Override
            public Book2 read(ResponseReader reader) {
              return bookFieldMapper.map(reader);
            }
          });
        }
      });
      // The constructor rejects a null typename, id, title or listIdentifier, so a response that
      // lacks any of them fails here rather than producing an instance.
      return new BookListFragment(typename, id, title, listIdentifier, booksCount, books);
    }
  }
}
