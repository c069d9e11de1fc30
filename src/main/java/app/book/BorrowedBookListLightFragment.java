/*
 * Turns one GraphQL response object for a borrowed-book list into an immutable value whose books
 * carry the lighter BookLightFragment instead of a full book. BorrowedBookListLightFragmentMapper
 * reads the list's scalar fields and then each element through LightBook.LightBookMapper. That
 * mapper reuses the element's reader in LightFragmentsMapper to build the BookLightFragment.
 * marshaller() mirrors this path in the same field order, with each level delegating to the level
 * below it. Every level caches its toString and hashCode after first use.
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

public class BorrowedBookListLightFragment {
  /**
   * Descriptors for indices 0 to 5, shared by the mapper and the marshaller in this exact order.
   * Only books is marked optional, with true; all the other fields are declared required.
   */
  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()), ResponseField.forString("title", "title", null, false, Collections.emptyList()), ResponseField.forString("listIdentifier", "listIdentifier", null, false, Collections.emptyList()), ResponseField.forInt("booksCount", "booksCount", null, false, Collections.emptyList()), ResponseField.forList("books", "books", null, true, Collections.emptyList())};

  final String __typename;

  final String id;

  final String title;

  final String listIdentifier;

  final int booksCount;

  final List<LightBook> books;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * __typename, id, title and listIdentifier must be non-null, or checkNotNull throws with the
   * named message. books may be null, and booksCount is kept as given without being checked
   * against the length of books.
   */
  public BorrowedBookListLightFragment(String __typename, String id, String title, String listIdentifier, int booksCount, List<LightBook> books) {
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

  public List<LightBook> books() {
    return this.books;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeString($responseFields[0], __typename);
            // Entry 1 was built by forCustomType with CustomType.ID, which is why it is cast to
            // CustomTypeField and written with writeCustom.
            writer.writeCustom((ResponseField.CustomTypeField)$responseFields[1], id);
            writer.writeString($responseFields[2], title);
            writer.writeString($responseFields[3], listIdentifier);
            writer.writeInt($responseFields[4], booksCount);
            // Each LightBook supplies its own marshaller, so every element is emitted as a nested
            // object in list order.
            writer.writeList($responseFields[5], books, new ResponseWriter.ListWriter() {
                  @Override
                  public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                    for (LightBook $item : (List<LightBook>)items) {
                      listItemWriter.writeObject($item.marshaller());
                    }
                  }
                });
          }
        };
  }

  @Override
  public String toString() {
    // Cached on the first call; the text reflects books as it was then, not any later change to
    // the list's contents.
    if ($toString == null) {
      $toString = "BorrowedBookListLightFragment{"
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
    if (o instanceof BorrowedBookListLightFragment) {
      BorrowedBookListLightFragment that = (BorrowedBookListLightFragment) o;
      // Required strings are compared without null checks because the constructor guarantees them.
      // Only books is guarded, so null books match only null books.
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
    // Seeded with 1, each step multiplies by 1000003 and XORs in the next field's hash; a null
    // books XORs in 0. Once cached, the value stays fixed, so it stays consistent with equals only
    // while the books list is left unchanged.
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

  public static final class BorrowedBookListLightFragmentMapper implements ResponseFieldMapper<BorrowedBookListLightFragment> {
    /**
     * Although named bookMapper, this holds a LightBookMapper, which is created once and reused
     * for every list element.
     */
    final LightBook.LightBookMapper bookMapper = new LightBook.LightBookMapper();

    @Override
    public BorrowedBookListLightFragment map(ResponseReader reader) {
      // Reads use the same descriptor indices the marshaller writes with, so the two stay in step.
      final String __typename = reader.readString($responseFields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField)$responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String listIdentifier = reader.readString($responseFields[3]);
      final int booksCount = reader.readInt($responseFields[4]);
      // Each list item is opened as a nested object and handed to bookMapper to produce a
      // LightBook.
      final List<LightBook> books = reader.readList($responseFields[5], new ResponseReader.ListReader<LightBook>() {
        @Override
        public LightBook read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<LightBook>() {
                    @Override
                    public LightBook read(ResponseReader reader) {
                      return bookMapper.map(reader);
                    }
                  });
        }
      });
      return new BorrowedBookListLightFragment(__typename, id, title, listIdentifier, booksCount, books);
    }
  }

  public static class LightBook {
    /**
     * Index 0 carries the element's __typename; the fragment's own fields are read from and
     * written to this same object through LightFragments.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())};

    final String __typename;

    private final LightBook.LightFragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LightBook(String __typename, LightBook.LightFragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public LightBook.LightFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
              writer.writeString($responseFields[0], __typename);
              // The fragment marshaller writes into the same writer after __typename, merging the
              // fragment's fields into this element's output object.
              fragments.marshaller().marshal(writer);
            }
          };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        // The labels here and in LightFragments are Book and Fragments, the same labels the
        // BorrowedBookListFragment classes print, so the text alone does not show which variant
        // produced it.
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
      if (o instanceof LightBook) {
        LightBook that = (LightBook) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two fields fold in: the result is 1000003 times (1000003 XOR hash of __typename), then XOR
     * the hash of fragments, with int overflow wrapping.
     */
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

    public static final class LightBookMapper implements ResponseFieldMapper<LightBook> {
      final LightBook.LightFragments.LightFragmentsMapper fragmentsMapper = new LightBook.LightFragments.LightFragmentsMapper();

      @Override
      public LightBook map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The fragment data is read from the same response object
        final LightBook.LightFragments fragments = fragmentsMapper.map(reader);
        return new LightBook(__typename, fragments);
      }
    }

    /**
     * Wraps the BookLightFragment view of one book; null is rejected at construction, so every
     * LightBook has one.
     */
    public static class LightFragments {
      final BookLightFragment bookLightFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public LightFragments(BookLightFragment bookLightFragment) {
        this.bookLightFragment = Utils.checkNotNull(bookLightFragment, "bookLightFragment == null");
      }

      public BookLightFragment bookLightFragment() {
        return this.bookLightFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
              @Override
              public void marshal(ResponseWriter writer) {
                writer.writeFragment(bookLightFragment.marshaller());
              }
            };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "bookLightFragment=" + bookLightFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof LightFragments) {
          LightFragments that = (LightFragments) o;
          return this.bookLightFragment.equals(that.bookLightFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h$ = 1;
          h$ *= 1000003;
          // With one field the cached result is 1000003 XOR bookLightFragment.hashCode().
          h$ ^= bookLightFragment.hashCode();
          $hashCode = h$;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class LightFragmentsMapper implements ResponseFieldMapper<LightBook.LightFragments> {
        /**
         * A fragment descriptor on __typename with no conditions; readFragment gives the nested
         * reader the same object LightBookMapper is reading.
         */
        static final ResponseField[] $responseFields = {ResponseField.forFragment("__typename", "__typename", Collections.emptyList())};

        final BookLightFragment.BookLightFragmentMapper bookLightFragmentMapper = new BookLightFragment.BookLightFragmentMapper();

        @Override
        public LightBook.LightFragments map(ResponseReader reader) {
          final BookLightFragment bookLightFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<BookLightFragment>() {
                    @Override
                    public BookLightFragment read(ResponseReader reader) {
                      return bookLightFragmentMapper.map(reader);
                    }
                  });
          // A null result from bookLightFragmentMapper makes this constructor throw instead of
          // storing it.
          return new LightBook.LightFragments(bookLightFragment);
        }
      }
    }
  }
}
