/*
 * Turns one GraphQL response object for a borrowed-book list into an immutable value, and writes
 * it back out. BorrowedBookListFragmentMapper reads the list's scalar fields and then each element
 * of books through Book2.BookMapper. That mapper hands the same element reader to
 * Fragments.FragmentsMapper, which builds the BookFullFragment. marshaller() walks the same tree
 * in the same field order, and each level delegates to the marshaller of the level below it.
 * toString and hashCode are computed once and cached in volatile fields, so every level relies on
 * its fields not changing after construction.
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

public class BorrowedBookListFragment {
  /**
   * Field descriptors shared by the mapper and the marshaller, indexed 0 to 5 in the order both
   * read and write them. The first argument is the response key, the second is the schema field
   * name, and the boolean marks the field optional, so only books may be absent.
   */
  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()), ResponseField.forString("listIdentifier", "listIdentifier", null, false, Collections.emptyList()), ResponseField.forInt("booksCount", "booksCount", null, false, Collections.emptyList()), ResponseField.forList("books", "books", null, true, Collections.emptyList())};

  final String __typename;

  final String id;

  final String title;

  final String listIdentifier;

  final int booksCount;

  final List<Book2> books;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Every field except booksCount and books is required. checkNotNull throws with the given
   * message when one is null, which lets equals and hashCode call methods on these fields without
   * null checks. books is kept as passed, null included, and booksCount is stored without being
   * compared to the size of books.
   */
  public BorrowedBookListFragment(String __typename, String id, String title, String listIdentifier, int booksCount, List<Book2> books) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.listIdentifier = Utils.checkNotNull(listIdentifier, "listIdentifier == null");
    this.booksCount = booksCount;
    this.books = books;
  }

  public String title() {
    return this.title;
  }

  public String listIdentifier() {
    return this.listIdentifier;
  }

  public int booksCount() {
    return this.booksCount;
  }

  public List<Book2> books() {
    return this.books;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            // id is declared with CustomType.ID, so it goes through the custom-type writer rather
            // than writeString; the cast matches the CustomTypeField that forCustomType built for
            // entry 1.
            writer.writeCustom((ResponseField.CustomTypeField)$responseFields[1], id);
            writer.writeString($responseFields[2], title);
            writer.writeString($responseFields[3], listIdentifier);
            writer.writeInt($responseFields[4], booksCount);
            // Each book is written as a nested object by its own marshaller, in the order the list
            // holds them.
            writer.writeList($responseFields[5], books, new ResponseWriter.ListWriter() {
                  @Override
                  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                    for (Book2 $item : (List<Book2>)items) {
                      listItemWriter.writeObject($item.marshaller());
                    }
                  }
                });
          }
        };
  }

  @Override
  public String toString() {
    // Built on the first call and reused afterwards, so a later change to the contents of books
    // would not show up in the cached text.
    if ($toString == null) {
      $toString = "BorrowedBookListFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "listIdentifier=" + listIdentifier + ", "
        + "booksCount=" + booksCount + ", "
        + "books=" + books
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BorrowedBookListFragment) {
      BorrowedBookListFragment that = (BorrowedBookListFragment) o;
      // The four required strings are compared directly because the constructor rules out null.
      // books is the one nullable field and needs the explicit check, so two instances whose books
      // are both null compare equal.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.title.equals(that.title)
       && this.listIdentifier.equals(that.listIdentifier)
       && this.booksCount == that.booksCount
       && (this.books == null ? that.books == null : this.books.equals(that.books));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field is folded in by multiplying the running value by 1000003 and
    // XOR-ing the field's hash, with int overflow wrapping; a null books contributes 0. The result
    // is cached, so it agrees with equals only while books is not mutated.
    if (!$hashCodeMemoized) {
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= __typename.hashCode();
      h$ *= 1000003;
      h$ ^= id.hashCode();
      h$ *= 1000003;
      h$ ^= title.hashCode();
      h$ *= 1000003;
      h$ ^= listIdentifier.hashCode();
      h$ *= 1000003;
      h$ ^= booksCount;
      h$ *= 1000003;
      h$ ^= (books == null) ? 0 : books.hashCode();
      $hashCode = h$;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class BorrowedBookListFragmentMapper implements ResponseFieldMapper<BorrowedBookListFragment> {
    /**
     * One BookMapper instance is reused for every element of books on every map call.
     */
    final Book2.BookMapper bookMapper = new Book2.BookMapper();

    @Override
    public BorrowedBookListFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField)$responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String listIdentifier = reader.readString($responseFields[3]);
      final int booksCount = reader.readInt($responseFields[4]);
      // Each list item is read as a nested object and turned into a Book2 by bookMapper.
      final List<Book2> books = reader.readList($responseFields[5], new ResponseReader.ListReader<Book2>() {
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
      return new BorrowedBookListFragment(__typename, id, title, listIdentifier, booksCount, books);
    }
  }

  public static class Book2 {
    /**
     * Only entry 0 is read or written here, for the element's __typename; the fragment's fields
     * come from the same object through Fragments.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    private final Book2.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Book2(String __typename, Book2.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Book2.Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename and then lets the fragment marshaller write into the same writer, so the
     * fragment's fields land in this element's output object rather than in a nested one.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              writer.writeString($responseFields[0], __typename);
              fragments.marshaller().marshal(writer);
            }
          };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Book{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Book2) {
        Book2 that = (Book2) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= __typename.hashCode();
        h$ *= 1000003;
        h$ ^= fragments.hashCode();
        $hashCode = h$;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class BookMapper implements ResponseFieldMapper<Book2> {
      final Book2.Fragments.FragmentsMapper fragmentsMapper = new Book2.Fragments.FragmentsMapper();

      @Override
      public Book2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment data is read from the same response object
        final Book2.Fragments fragments = fragmentsMapper.map(reader);
        return new Book2(__typename, fragments);
      }
    }

    /**
     * Holds the BookFullFragment view of one book element; the constructor rejects null, so every
     * Book2 carries one.
     */
    public static class Fragments {
      final BookFullFragment bookFullFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(BookFullFragment bookFullFragment) {
        this.bookFullFragment = Utils.checkNotNull(bookFullFragment, "bookFullFragment == null");
      }

      public BookFullFragment bookFullFragment() {
        return this.bookFullFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
              @Override
              public void marshal(ResponseWriter writer) {
                writer.writeFragment(bookFullFragment.marshaller());
              }
            };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "bookFullFragment=" + bookFullFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.bookFullFragment.equals(that.bookFullFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h$ = 1;
          h$ *= 1000003;
          // With a single field the cached value works out to 1000003 XOR
          // bookFullFragment.hashCode().
          h$ ^= bookFullFragment.hashCode();
          $hashCode = h$;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Book2.Fragments> {
        /**
         * A fragment descriptor keyed on __typename with no conditions; the nested reader passed
         * to readFragment works on the same response object that BookMapper is reading.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final BookFullFragment.BookFullFragmentMapper bookFullFragmentMapper = new BookFullFragment.BookFullFragmentMapper();

        @Override
        public Book2.Fragments map(ResponseReader reader) {
          final BookFullFragment bookFullFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BookFullFragment>() {
                    @Override
                    public BookFullFragment read(ResponseReader reader) {
                      return bookFullFragmentMapper.map(reader);
                    }
                  });
          // If bookFullFragmentMapper yields null, the Fragments constructor throws rather than
          // storing it.
          return new Book2.Fragments(bookFullFragment);
        }
      }
    }
  }
}
