package app.book;

import java.util.Collections;
import java.util.List;

import e3.q_2;
import g3.m_2;
import g3.n_2;
import g3.o_2;
import g3.p_2;
import g3.t_2;
import type.CustomType;

/**
 * Immutable result of one list selection. FIELDS, marshaller() and BookListFragmentMapper all
 * address fields by index into FIELDS, so all three must keep the same field order.
 */
public class BookListFragment {

     /**
      * FIELDS[1] is built with q_2.b and CustomType.ID. Both the writer and the mapper cast it to
      * q_2.d_2, so changing its factory breaks both with a ClassCastException. Only books has true
      * as its fourth argument, and it is the one field left without a null check.
      */
     static final q_2[] FIELDS = {
		    q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
		    q_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList())
  ,
		    q_2.h("title", "title", null, false, Collections.emptyList()),
		    q_2.h("listIdentifier", "listIdentifier", null, false, Collections.emptyList()),
		    q_2.e("booksCount", "booksCount", null, false, Collections.emptyList()),
		    q_2.f("books", "books", null, true, Collections.emptyList())
		  };

  final String typename;

  final String id;

  final String title;

  final String listIdentifier;

  final int booksCount;

  final List<Book2> books;

  /**
   * These caches are filled on first use and never cleared. They stay correct only while books
   * keeps the content it had at that first call.
   */
  private transient volatile String toStringCache;

  private transient volatile int hashCodeCache;

  private transient volatile boolean hashCodeComputed;

  /**
   * The four strings are required because equals and hashCode call methods on them without a null
   * check. books may be null and is stored as given.
   */
  public BookListFragment(String typename, String id, String title, String listIdentifier,
            int booksCount, List<Book2> books) {
    this.typename = t_2.b(typename, "__typename == null");
    this.id = t_2.b(id, "id == null");
    this.title = t_2.b(title, "title == null");
    this.listIdentifier = t_2.b(listIdentifier, "listIdentifier == null");
    this.booksCount = booksCount;
    this.books = books;
  }

  public List<Book2> getBooks() {
    return this.books;
  }

  public int getBooksCount() {
    return this.booksCount;
  }

  public String getId() {
    return this.id;
  }

  public String getListIdentifier() {
    return this.listIdentifier;
  }

  public n_2 marshaller() {
    return new n_2() {
      @Override
      public void marshal(final p_2 writer) {
        // writes each field in the order of FIELDS
        writer.b(FIELDS[0], BookListFragment.this.typename);
        writer.a((q_2.d_2) FIELDS[1], BookListFragment.this.id);
        writer.b(FIELDS[2], BookListFragment.this.title);
        writer.b(FIELDS[3], BookListFragment.this.listIdentifier);
        writer.g(FIELDS[4], BookListFragment.this.booksCount);
        // Each Book2 is written through its own marshaller, in list order.
        writer.e(FIELDS[5], BookListFragment.this.books, new p_2.b_2() {
          @Override
          public void write(final List items, final p_2.a_2 listItemWriter) {
            for (final Book2 $item : (List<Book2>) items) {
              listItemWriter.c($item.marshaller());
            }
          }
        });
      }
    };
  }

  public String getTitle() {
    return this.title;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BookListFragment) {
      BookListFragment that = (BookListFragment) o;
      // books is the only field compared with a null check, because it is the only one allowed to
      // be null.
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
    // Two threads may both compute the hash. The result is identical, so the race only costs time.
    // hashCodeCache is written before the volatile flag, so a thread that sees the flag set also
    // sees the value.
    if (!hashCodeComputed) {
      int h = 1;
      // Each field is mixed in by a multiply and then an xor. Int overflow wraps silently, so
      // 1000003 * 1000003 becomes -721379959.
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= listIdentifier.hashCode();
      h *= 1000003;
      h ^= booksCount;
      h *= 1000003;
      // A null books hashes as 0, which matches equals treating two null lists as equal.
      h ^= (books == null) ? 0 : books.hashCode();
      hashCodeCache = h;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    // Concurrent first calls may each build the string, but every call builds the same text.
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
   * One list entry. Its typename is written and read here directly, and everything else comes from
   * BookFragments through the same writer and reader.
   */
  public static class Book2 {
    static final q_2[] FIELDS = {
        q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        q_2.h("__typename", "__typename", null, false, Collections.emptyList())
      };

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    final String typename;

    private final BookFragments fragments;

    public Book2(String typename, BookFragments fragments) {
      this.typename = t_2.b(typename, "__typename == null");
      this.fragments = t_2.b(fragments, "fragments == null");
    }

    public BookFragments getFragments() {
      return this.fragments;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void marshal(final p_2 writer) {
          writer.b(FIELDS[0], Book2.this.typename);
          // The fragment fields are written into the same writer right after __typename, not into
          // a nested object.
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

    public static final class BookMapper implements m_2<Book2> {
      final BookFragments.BookFragmentsMapper bookFragmentsFieldMapper = new BookFragments.BookFragmentsMapper();

      @Override
      public Book2 map(o_2 reader) {
        final String typename = reader.e(FIELDS[0]);
        // This reads from the same reader as the typename above, so the light fragment sees this
        // entry's own fields.
        final BookFragments fragments = bookFragmentsFieldMapper.map(reader);
        return new Book2(typename, fragments);
      }
    }

    /**
     * Holds the single required BookLightFragment of a Book2 entry. equals, hashCode and toString
     * dereference it directly.
     */
    public static class BookFragments {
      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      final BookLightFragment bookLightFragment;

      public BookFragments(BookLightFragment bookLightFragment) {
        this.bookLightFragment = t_2.b(bookLightFragment, "bookLightFragment == null");
      }

      public BookLightFragment getBookLightFragment() {
        return this.bookLightFragment;
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void marshal(final p_2 writer) {
            writer.f(BookFragments.this.bookLightFragment.toMarshaller());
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

      public static final class BookFragmentsMapper implements m_2<BookFragments> {
        static final q_2[] FIELDS = {
            q_2.d("__typename", "__typename", Collections.emptyList())
          };

        final BookLightFragment.BookLightFragmentMapper bookLightFragmentFieldMapper = new BookLightFragment.BookLightFragmentMapper();

        @Override
        public BookFragments map(o_2 reader) {
          final BookLightFragment bookLightFragment = reader.g(FIELDS[0], new o_2.c_2<BookLightFragment>() {
            @Override
            public BookLightFragment read(o_2 reader) {
              return bookLightFragmentFieldMapper.map(reader);
            }
          });
          return new BookFragments(bookLightFragment);
        }
      }
    }
  }

  public static final class BookListFragmentMapper implements m_2<BookListFragment> {
    /**
     * Created once per BookListFragmentMapper and reused for every list entry it maps.
     */
    final Book2.BookMapper bookFieldMapper = new Book2.BookMapper();

    @Override
    public BookListFragment map(o_2 reader) {
      // reads each field in the order of FIELDS
      final String typename = reader.e(FIELDS[0]);
      final String id = reader.h((q_2.d_2) FIELDS[1]);
      final String title = reader.e(FIELDS[2]);
      final String listIdentifier = reader.e(FIELDS[3]);
      final int booksCount = reader.f(FIELDS[4]);
      // Each list item is read as its own object through bookFieldMapper, giving one Book2 per
      // entry.
      final List<Book2> books = reader.c(FIELDS[5], new o_2.b_2<Book2>() {
        @Override
        public Book2 read(o_2.a_2 listItemReader) {
          return listItemReader.a(new o_2.c_2<Book2>() {
            @Override
            public Book2 read(o_2 reader) {
              return bookFieldMapper.map(reader);
            }
          });
        }
      });
      return new BookListFragment(typename, id, title, listIdentifier, booksCount, books);
    }
  }
}
