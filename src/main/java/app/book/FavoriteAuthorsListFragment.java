/*
 * Models a favorite-authors list from a GraphQL response as three levels of immutable values: the
 * list (typename, id, title, a count and an optional list of Author2), each Author2 (names, follow
 * flag, counts and an optional list of Book2), and each Book2, whose content is a BookCellFragment
 * wrapped in Fragments. Mapping runs top-down: each mapper reads its own FIELDS in index order and
 * hands every list element to a child mapper it keeps as a field, down to BookCellFragment's
 * mapper. Marshalling mirrors this, with each object writing its fields and then asking each child
 * for a marshaller. equals, hashCode and toString recurse through the same tree, and each object
 * caches its hash and string.
 */
package app.book;

import java.util.Collections;
import java.util.List;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import type.CustomType;

public class FavoriteAuthorsListFragment {
  /**
   * The mapper and marshaller address entries by position; entry 1 is cast to
   * ResponseField.CustomTypeField in both, and entry 4, the authors list, is the only entry
   * declared optional.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      ResponseField.forInt("authorsCount", "authorsCount", null, false,
          Collections.emptyList()),
      ResponseField.forList("authors", "authors", null, true, Collections.emptyList())};

  final String typename;

  final String id;

  final String title;

  /**
   * Read as its own field; nothing here ties it to authors.size().
   */
  final int authorsCount;

  /**
   * May be null because its field is optional; when present, each element was built by
   * Author2.AuthorMapper.
   */
  final List<Author2> authors;

  private transient volatile String toStringCache;

  private transient volatile int hashCodeCache;

  private transient volatile boolean hashCodeCalculated;

  public FavoriteAuthorsListFragment(String typename, String id, String title, int authorsCount,
      List<Author2> authors) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.authorsCount = authorsCount;
    // The list reference is stored exactly as passed in, so equality and hashing depend on its
    // contents staying unchanged.
    this.authors = authors;
  }

  public int authorsCount() {
    return this.authorsCount;
  }

  public List<Author2> authors() {
    return this.authors;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], FavoriteAuthorsListFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], FavoriteAuthorsListFragment.this.id);
        writer.writeString(FIELDS[2], FavoriteAuthorsListFragment.this.title);
        writer.writeInt(FIELDS[3], FavoriteAuthorsListFragment.this.authorsCount);
        // Each author writes itself through its own marshaller, which in turn writes that author's
        // books, so one marshal call writes the whole tree.
        writer.writeList(FIELDS[4], FavoriteAuthorsListFragment.this.authors, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The raw list is iterated as Author2 elements; an element of any other type throws
            // ClassCastException at this loop.
            for (Author2 item : (List<Author2>) items) {
              listItemWriter.writeObject(item.marshaller());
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
      // List equality is ordered and element-wise, so this recurses into Author2.equals and from
      // there into Book2 and Fragments.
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
      // authorsCount is a primitive, so its int value is XORed in directly without a null check.
      h ^= authorsCount;
      h *= 1000003;
      // List.hashCode combines the element hashes in order; each Author2 computes its own hash
      // once and then returns the cached value.
      h ^= (authors == null) ? 0 : authors.hashCode();
      hashCodeCache = h;
      hashCodeCalculated = true;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    // The result includes every nested author's and book's toString output, so it is built only
    // once and then reused.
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

  public static final class FavoriteAuthorsListFragmentMapper implements ResponseFieldMapper<FavoriteAuthorsListFragment> {
    /**
     * Created once per mapper instance and reused for every author element read by map.
     */
    final Author2.AuthorMapper authorFieldMapper = new Author2.AuthorMapper();

    @Override
    public FavoriteAuthorsListFragment map(ResponseReader reader) {
      final String typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String title = reader.readString(FIELDS[2]);
      final int authorsCount = reader.readInt(FIELDS[3]);
      // readList calls this ListReader once per element; each element is read as an object and
      // converted by the shared author mapper.
      final List<Author2> authors = reader.readList(FIELDS[4], new ResponseReader.ListReader<Author2>() {
        @Override
        public Author2 read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Author2>() {
            @Override
            public Author2 read(ResponseReader reader) {
              return authorFieldMapper.map(reader);
            }
          });
        }
      });
      return new FavoriteAuthorsListFragment(typename, id, title, authorsCount, authors);
    }
  }

  /**
   * One author entry: four required strings, an optional follow flag, an optional total book
   * count, a required new-book count and an optional list of Book2.
   */
  public static class Author2 {
    /**
     * Positions here are independent of the outer FIELDS array; entry 7 carries three request
     * arguments in an unmodifiable map whose builder is sized for those three entries, and no
     * other entry has arguments.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
            Collections.emptyList()),
        ResponseField.forString("firstName", "firstName", null, false, Collections.emptyList()),
        ResponseField.forString("lastName", "lastName", null, false, Collections.emptyList()),
        ResponseField.forBoolean("isFollowedByMe", "isFollowedByMe", null, true,
            Collections.emptyList()),
        ResponseField.forInt("booksCount", "booksCount", null, true,
            Collections.emptyList()),
        ResponseField.forInt("newBooksCount", "newBooksCount", null, false,
            Collections.emptyList()),
        ResponseField.forList("books", "books", new UnmodifiableMapBuilder<String, Object>(3).put("limit", 1).put("offset", 0).put("sort", "MOST_READ").build(), true, Collections.emptyList())};

    final String typename;

    final String id;

    final String firstName;

    final String lastName;

    /**
     * Boxed types mark the two optional fields, which may hold null; newBooksCount is a primitive
     * because its field is non-optional.
     */
    final Boolean isFollowedByMe;

    final Integer booksCount;

    final int newBooksCount;

    final List<Book2> books;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeCalculated;

    /**
     * Only the four required strings are null-checked; the other values are stored as passed.
     */
    public Author2(String typename, String id, String firstName, String lastName,
        Boolean isFollowedByMe, Integer booksCount, int newBooksCount, List<Book2> books) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.firstName = Utils.checkNotNull(firstName, "firstName == null");
      this.lastName = Utils.checkNotNull(lastName, "lastName == null");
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Author2.this.typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], Author2.this.id);
          writer.writeString(FIELDS[2], Author2.this.firstName);
          writer.writeString(FIELDS[3], Author2.this.lastName);
          // The boxed values are passed as they are, so a null follow flag or book count reaches
          // the writer as null, while newBooksCount is boxed from its int.
          writer.writeBoolean(FIELDS[4], Author2.this.isFollowedByMe);
          writer.writeInt(FIELDS[5], Author2.this.booksCount);
          writer.writeInt(FIELDS[6], Author2.this.newBooksCount);
          writer.writeList(FIELDS[7], Author2.this.books, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Book2 item : (List<Book2>) items) {
                listItemWriter.writeObject(item.marshaller());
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
        // Nullable values match only when both are null or equal; books is compared element by
        // element through Book2.equals.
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
        // The label reads "Author{", not "Author2{".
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

    public static final class AuthorMapper implements ResponseFieldMapper<Author2> {
      /**
       * Created once per author mapper and shared by every book element of every author it maps.
       */
      final Book2.BookMapper bookFieldMapper = new Book2.BookMapper();

      @Override
      public Author2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String firstName = reader.readString(FIELDS[2]);
        final String lastName = reader.readString(FIELDS[3]);
        final Boolean isFollowedByMe = reader.readBoolean(FIELDS[4]);
        // booksCount stays boxed and may be null, but the next line unboxes into an int, so a null
        // there throws NullPointerException.
        final Integer booksCount = reader.readInt(FIELDS[5]);
        final int newBooksCount = reader.readInt(FIELDS[6]);
        final List<Book2> books = reader.readList(FIELDS[7], new ResponseReader.ListReader<Book2>() {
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
        return new Author2(typename, id, firstName, lastName, isFollowedByMe, booksCount, newBooksCount, books);
      }
    }
  }

  /**
   * A book entry whose only own value is its typename; the rest of its content is the
   * BookCellFragment held in fragments.
   */
  public static class Book2 {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false,
            Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false,
            Collections.emptyList())};

    final String typename;

    private final Fragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeCalculated;

    public Book2(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      // fragments is required, so every Book2 carries a BookCellFragment.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The typename goes first; the fragment's fields are then written into the same writer
          // rather than as a nested object.
          writer.writeString(FIELDS[0], Book2.this.typename);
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
        // Delegates to Fragments.hashCode, which is itself cached after the first call.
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

    public static final class BookMapper implements ResponseFieldMapper<Book2> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Book2 map(ResponseReader reader) {
        // The typename is read first, then the same reader goes to the fragments mapper, which
        // reads the fragment's fields from the same response object.
        final String typename = reader.readString(FIELDS[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new Book2(typename, fragments);
      }
    }

    /**
     * Wraps the BookCellFragment of a book so it can be compared, hashed, printed and marshalled
     * as one value.
     */
    public static class Fragments {
      final BookCellFragment bookCellFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeCalculated;

      public Fragments(BookCellFragment bookCellFragment) {
        this.bookCellFragment = Utils.checkNotNull(bookCellFragment, "bookCellFragment == null");
      }

      public BookCellFragment bookCellFragment() {
        return this.bookCellFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment takes the BookCellFragment's own marshaller, so that class decides
            // which of its fields are written.
            writer.writeFragment(Fragments.this.bookCellFragment.marshaller());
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
          // With a bookCellFragment hash of 0 this yields 1000003; any other hash is XORed into
          // that constant.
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

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        /**
         * Belongs to the mapper rather than to Fragments, and its single entry is passed to
         * readFragment instead of a scalar read.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        final BookCellFragment.BookCellFragmentMapper bookCellFragmentFieldMapper = new BookCellFragment.BookCellFragmentMapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // readFragment hands a reader to this ObjectReader, which delegates to the
          // BookCellFragment mapper; a null result makes the Fragments constructor throw.
          final BookCellFragment bookCellFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<BookCellFragment>() {
            @Override
            public BookCellFragment read(ResponseReader reader) {
              return bookCellFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(bookCellFragment);
        }
      }
    }
  }
}
