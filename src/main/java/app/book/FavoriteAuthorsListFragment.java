package app.book;

import java.util.Collections;
import java.util.List;

import e3.q_2;
import g3.m_2;
import g3.n_2;
import g3.o_2;
import g3.p_2;
import g3.s_2;
import g3.t_2;
import type.CustomType;

/**
 * A titled list of authors with a count. typename, id and title are dereferenced without null
 * checks in equals and hashCode and must be non-null. authors may be null, and null is never equal
 * to an empty list.
 */
public class FavoriteAuthorsListFragment {
  /**
   * Index order is shared by the marshaller and the mapper; entry 3 is read and written as an int,
   * entry 4 as a list of Author2.
   */
  static final q_2[] FIELDS = {
      q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      q_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      q_2.h("title", "title", null, false, Collections.emptyList()),
      q_2.e("authorsCount", "authorsCount", null, false,
          Collections.emptyList()),
      q_2.f("authors", "authors", null, true, Collections.emptyList())};

  final String typename;

  final String id;

  final String title;

  /**
   * Kept as an int, so unlike authors it has no null state; equals compares it with == and
   * hashCode mixes it in directly.
   */
  final int authorsCount;

  final List<Author2> authors;

  private transient volatile String toStringCache;

  private transient volatile int hashCodeCache;

  private transient volatile boolean hashCodeCalculated;

  public FavoriteAuthorsListFragment(String typename, String id, String title, int authorsCount,
      List<Author2> authors) {
    this.typename = t_2.b(typename, "__typename == null");
    this.id = t_2.b(id, "id == null");
    this.title = t_2.b(title, "title == null");
    this.authorsCount = authorsCount;
    this.authors = authors;
  }

  public int authorsCount() {
    return this.authorsCount;
  }

  public List<Author2> authors() {
    return this.authors;
  }

  public n_2 marshaller() {
    return new n_2() {
      @Override
      public void marshal(p_2 writer) {
        writer.b(FIELDS[0], FavoriteAuthorsListFragment.this.typename);
        writer.a((q_2.d_2) FIELDS[1], FavoriteAuthorsListFragment.this.id);
        writer.b(FIELDS[2], FavoriteAuthorsListFragment.this.title);
        writer.g(FIELDS[3], FavoriteAuthorsListFragment.this.authorsCount);
        // Each author is written through its own marshaller, in list order. The raw List is cast
        // back to Author2 elements, so the list must hold only Author2.
        writer.e(FIELDS[4], FavoriteAuthorsListFragment.this.authors, new p_2.b_2() {
          @Override
          public void write(List items, p_2.a_2 listItemWriter) {
            for (Author2 item : (List<Author2>) items) {
              listItemWriter.c(item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FavoriteAuthorsListFragment) {
      FavoriteAuthorsListFragment that = (FavoriteAuthorsListFragment) o;
      // List.equals compares element by element in order, so the same authors in a different order
      // are unequal.
      return this.typename.equals(that.typename)
          && this.id.equals(that.id)
          && this.title.equals(that.title)
          && this.authorsCount == that.authorsCount
          && ((this.authors == null) ? (that.authors == null) : this.authors.equals(that.authors));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeCalculated) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      // The int is mixed in as it is. For example, authorsCount 5 flips the low bits of the
      // running hash by 5 after the multiply.
      h ^= authorsCount;
      h *= 1000003;
      h ^= (authors == null) ? 0 : authors.hashCode();
      // The hash is stored before the volatile flag is set, so a reader that sees the flag also
      // sees the value.
      hashCodeCache = h;
      hashCodeCalculated = true;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    if (toStringCache == null) {
      StringBuilder builder = new StringBuilder("FavoriteAuthorsListFragment{");
      builder.append("__typename=").append(typename).append(", ");
      builder.append("id=").append(id).append(", ");
      builder.append("title=").append(title).append(", ");
      builder.append("authorsCount=").append(authorsCount).append(", ");
      builder.append("authors=").append(authors);
      builder.append("}");
      toStringCache = builder.toString();
    }
    return toStringCache;
  }

  public static final class FavoriteAuthorsListFragmentMapper implements m_2<FavoriteAuthorsListFragment> {
    /**
     * One child mapper is created per list mapper and reused for every author read through it.
     */
    final Author2.AuthorMapper authorFieldMapper = new Author2.AuthorMapper();

    @Override
    public FavoriteAuthorsListFragment map(o_2 reader) {
      final String typename = reader.e(FIELDS[0]);
      final String id = reader.h((q_2.d_2) FIELDS[1]);
      final String title = reader.e(FIELDS[2]);
      final int authorsCount = reader.f(FIELDS[3]);
      // Every list item is mapped by authorFieldMapper, so items come back as Author2 in the order
      // the reader yields them.
      final List<Author2> authors = reader.c(FIELDS[4], new o_2.b_2<Author2>() {
        @Override
        public Author2 read(o_2.a_2 listItemReader) {
          return listItemReader.a(new o_2.c_2<Author2>() {
            @Override
            public Author2 read(o_2 reader) {
              return authorFieldMapper.map(reader);
            }
          });
        }
      });
      return new FavoriteAuthorsListFragment(typename, id, title, authorsCount, authors);
    }
  }

  /**
   * One author in the list. typename, id, firstName and lastName are used without null checks and
   * must be non-null; isFollowedByMe, booksCount and books are boxed or nullable and may be null,
   * while newBooksCount is a plain int.
   */
  public static class Author2 {
    /**
     * books is declared with limit 1, offset 0 and sort MOST_READ; changing these arguments
     * changes which books the mapped list holds. Entry order must match the marshaller and the
     * mapper.
     */
    static final q_2[] FIELDS = {
        q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
        q_2.b("id", "id", null, false, CustomType.ID,
            Collections.emptyList()),
        q_2.h("firstName", "firstName", null, false, Collections.emptyList()),
        q_2.h("lastName", "lastName", null, false, Collections.emptyList()),
        q_2.a("isFollowedByMe", "isFollowedByMe", null, true,
            Collections.emptyList()),
        q_2.e("booksCount", "booksCount", null, true,
            Collections.emptyList()),
        q_2.e("newBooksCount", "newBooksCount", null, false,
            Collections.emptyList()),
        q_2.f("books", "books", new s_2<>(3).b("limit", 1).b("offset", 0).b("sort", "MOST_READ").a(), true, Collections.emptyList())};

    final String typename;

    final String id;

    final String firstName;

    final String lastName;

    final Boolean isFollowedByMe;

    final Integer booksCount;

    final int newBooksCount;

    final List<Book2> books;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeCalculated;

    public Author2(String typename, String id, String firstName, String lastName,
        Boolean isFollowedByMe, Integer booksCount, int newBooksCount, List<Book2> books) {
      this.typename = t_2.b(typename, "__typename == null");
      this.id = t_2.b(id, "id == null");
      this.firstName = t_2.b(firstName, "firstName == null");
      this.lastName = t_2.b(lastName, "lastName == null");
      this.isFollowedByMe = isFollowedByMe;
      this.booksCount = booksCount;
      this.newBooksCount = newBooksCount;
      this.books = books;
    }

    public String id() {
      return this.id;
    }

    public String firstName() {
      return this.firstName;
    }

    public String lastName() {
      return this.lastName;
    }

    public Boolean isFollowedByMe() {
      return this.isFollowedByMe;
    }

    public Integer booksCount() {
      return this.booksCount;
    }

    public int newBooksCount() {
      return this.newBooksCount;
    }

    public List<Book2> books() {
      return this.books;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void marshal(p_2 writer) {
          writer.b(FIELDS[0], Author2.this.typename);
          writer.a((q_2.d_2) FIELDS[1], Author2.this.id);
          writer.b(FIELDS[2], Author2.this.firstName);
          writer.b(FIELDS[3], Author2.this.lastName);
          writer.c(FIELDS[4], Author2.this.isFollowedByMe);
          writer.g(FIELDS[5], Author2.this.booksCount);
          writer.g(FIELDS[6], Author2.this.newBooksCount);
          // Each book is written through its own marshaller, in list order; the list must hold
          // only Book2.
          writer.e(FIELDS[7], Author2.this.books, new p_2.b_2() {
            @Override
            public void write(List items, p_2.a_2 listItemWriter) {
              for (Book2 item : (List<Book2>) items) {
                listItemWriter.c(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Author2) {
        Author2 that = (Author2) o;
        return this.typename.equals(that.typename)
            && this.id.equals(that.id)
            && this.firstName.equals(that.firstName)
            && this.lastName.equals(that.lastName)
            && ((this.isFollowedByMe == null) ? (that.isFollowedByMe == null) : this.isFollowedByMe.equals(that.isFollowedByMe))
            && ((this.booksCount == null) ? (that.booksCount == null) : this.booksCount.equals(that.booksCount))
            && this.newBooksCount == that.newBooksCount
            && ((this.books == null) ? (that.books == null) : this.books.equals(that.books));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eight fields are folded with the same multiply-then-xor step; null isFollowedByMe,
      // booksCount or books add 0, matching equals.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= firstName.hashCode();
        h *= 1000003;
        h ^= lastName.hashCode();
        h *= 1000003;
        h ^= (isFollowedByMe == null) ? 0 : isFollowedByMe.hashCode();
        h *= 1000003;
        h ^= (booksCount == null) ? 0 : booksCount.hashCode();
        h *= 1000003;
        h ^= newBooksCount;
        h *= 1000003;
        h ^= (books == null) ? 0 : books.hashCode();
        hashCodeCache = h;
        hashCodeCalculated = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        // The label reads "Author{", not the class name, so log searches must use that prefix.
        StringBuilder builder = new StringBuilder("Author{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("id=").append(id).append(", ");
        builder.append("firstName=").append(firstName).append(", ");
        builder.append("lastName=").append(lastName).append(", ");
        builder.append("isFollowedByMe=").append(isFollowedByMe).append(", ");
        builder.append("booksCount=").append(booksCount).append(", ");
        builder.append("newBooksCount=").append(newBooksCount).append(", ");
        builder.append("books=").append(books);
        builder.append("}");
        toStringCache = builder.toString();
      }
      return toStringCache;
    }

    public static final class AuthorMapper implements m_2<Author2> {
      /**
       * Reused for every book of every author mapped by this instance.
       */
      final Book2.BookMapper bookFieldMapper = new Book2.BookMapper();

      @Override
      public Author2 map(o_2 reader) {
        final String typename = reader.e(FIELDS[0]);
        final String id = reader.h((q_2.d_2) FIELDS[1]);
        final String firstName = reader.e(FIELDS[2]);
        final String lastName = reader.e(FIELDS[3]);
        final Boolean isFollowedByMe = reader.a(FIELDS[4]);
        final Integer booksCount = reader.f(FIELDS[5]);
        final int newBooksCount = reader.f(FIELDS[6]);
        final List<Book2> books = reader.c(FIELDS[7], new o_2.b_2<Book2>() {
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
        return new Author2(typename, id, firstName, lastName, isFollowedByMe, booksCount, newBooksCount, books);
      }
    }
  }

  /**
   * A book wrapper whose content lives in fragments. toString labels it "Book{".
   */
  public static class Book2 {
    /**
     * Only entry 0 is read or written by this class; the fragment reads its own typename entry
     * from FragmentsMapper.FIELDS.
     */
    static final q_2[] FIELDS = {
        q_2.h("__typename", "__typename", null, false,
            Collections.emptyList()), q_2.h("__typename", "__typename", null, false,
            Collections.emptyList())};

    final String typename;

    private final Fragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeCalculated;

    public Book2(String typename, Fragments fragments) {
      this.typename = t_2.b(typename, "__typename == null");
      this.fragments = t_2.b(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public n_2 marshaller() {
      return new n_2() {
        @Override
        public void marshal(p_2 writer) {
          writer.b(FIELDS[0], Book2.this.typename);
          // The fragment is marshalled into the same writer as the typename, not under a field of
          // its own, so its output sits at the book's level.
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
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeCalculated = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        StringBuilder builder = new StringBuilder("Book{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("fragments=").append(fragments);
        builder.append("}");
        toStringCache = builder.toString();
      }
      return toStringCache;
    }

    public static final class BookMapper implements m_2<Book2> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Book2 map(o_2 reader) {
        final String typename = reader.e(FIELDS[0]);
        // The same reader is passed on, so the fragment reads from the book's own object level;
        // this mirrors the marshaller writing into the same writer.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Book2(typename, fragments);
      }
    }

    /**
     * Holds the one fragment a book carries. bookCellFragment must be non-null, because equals and
     * hashCode dereference it.
     */
    public static class Fragments {
      final BookCellFragment bookCellFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeCalculated;

      public Fragments(BookCellFragment bookCellFragment) {
        this.bookCellFragment = t_2.b(bookCellFragment, "bookCellFragment == null");
      }

      public BookCellFragment bookCellFragment() {
        return this.bookCellFragment;
      }

      public n_2 marshaller() {
        return new n_2() {
          @Override
          public void marshal(p_2 writer) {
            writer.f(Fragments.this.bookCellFragment.marshaller());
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
          return this.bookCellFragment.equals(that.bookCellFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeCalculated) {
          int h = 1;
          h *= 1000003;
          h ^= bookCellFragment.hashCode();
          hashCodeCache = h;
          hashCodeCalculated = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          StringBuilder builder = new StringBuilder("Fragments{");
          builder.append("bookCellFragment=").append(bookCellFragment);
          builder.append("}");
          toStringCache = builder.toString();
        }
        return toStringCache;
      }

      public static final class FragmentsMapper implements m_2<Fragments> {
        /**
         * This array is separate from Book2.FIELDS; the mapper reads the fragment through its
         * single entry.
         */
        static final q_2[] FIELDS = {
            q_2.d("__typename", "__typename", Collections.emptyList())
        };

        /**
         * Created once per FragmentsMapper and reused for every book it maps.
         */
        final BookCellFragment.BookCellFragmentMapper bookCellFragmentFieldMapper = new BookCellFragment.BookCellFragmentMapper();

        @Override
        public Fragments map(o_2 reader) {
          final BookCellFragment bookCellFragment = reader.g(FIELDS[0], new o_2.c_2<BookCellFragment>() {
            @Override
            public BookCellFragment read(o_2 reader) {
              return bookCellFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(bookCellFragment);
        }
      }
    }
  }
}
