/*
 * Holds a book list's scalar data, with no books, and converts it to and from Apollo response
 * readers and writers. The data is the typename, id, title, listIdentifier and booksCount.
 * marshaller() writes FIELDS indexes 0 to 4 in order, and BookListLightFragmentMapper reads the
 * same indexes and passes them to the constructor. hashCode and toString are built on first use
 * and cached in volatile fields, with a flag marking the hash as computed.
 */
package app.book;

import java.util.Collections;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import type.CustomType;

public class BookListLightFragment {

     /**
      * FIELDS[1] must stay a ResponseField.b entry, because both marshaller() and the mapper cast it to
      * ResponseField.CustomTypeField.
      */
     static final ResponseField[] FIELDS = {
		    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
		    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
  ,
		    ResponseField.forString("title", "title", null, false, Collections.emptyList()),
		    ResponseField.forString("listIdentifier", "listIdentifier", null, false, Collections.emptyList()),
		    ResponseField.forInt("booksCount", "booksCount", null, false, Collections.emptyList())
		  };

  final String typename;

  final String id;

  final String title;

  final String listIdentifier;

  final int booksCount;

  private transient volatile String toStringCache;

  private transient volatile int hashCodeCache;

  private transient volatile boolean hashCodeComputed;

  /**
   * The four strings are checked for null with messages naming each field, and booksCount is a
   * primitive, so no field of an instance is ever null.
   */
  public BookListLightFragment(String typename, String id, String title, String listIdentifier,
            int booksCount) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.listIdentifier = Utils.checkNotNull(listIdentifier, "listIdentifier == null");
    this.booksCount = booksCount;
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
        writer.writeString(FIELDS[0], BookListLightFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], BookListLightFragment.this.id);
        writer.writeString(FIELDS[2], BookListLightFragment.this.title);
        writer.writeString(FIELDS[3], BookListLightFragment.this.listIdentifier);
        writer.writeInt(FIELDS[4], BookListLightFragment.this.booksCount);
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
    if (o instanceof BookListLightFragment) {
      BookListLightFragment that = (BookListLightFragment) o;
      // Compares all five fields directly; no null-aware checks are needed because the constructor
      // rejects null strings.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.title.equals(that.title)
       && this.listIdentifier.equals(that.listIdentifier)
       && this.booksCount == that.booksCount;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR fold as BookListFragment, over five fields. For
    // example, after two steps h is ((1000003 ^ typename.hashCode()) * 1000003) ^ id.hashCode(),
    // wrapping on int overflow; booksCount is XORed in as its own value.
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
      h ^= booksCount;
      hashCodeCache = h;
      // The flag is set only after the cache is written, so a thread that reads hashCodeComputed
      // as true also reads the stored hash.
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    // Null means the string is not built yet; once built it is reused by every later call.
    if (toStringCache == null) {
      toStringCache = "BookListLightFragment{" + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "listIdentifier=" + listIdentifier + ", "
          + "booksCount=" + booksCount
          + "}";
    }
    return toStringCache;
  }

  public static final class BookListLightFragmentMapper implements ResponseFieldMapper<BookListLightFragment> {
    @Override
    public BookListLightFragment map(ResponseReader reader) {
      // reads each field in the order of FIELDS
      final String typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String title = reader.readString(FIELDS[2]);
      final String listIdentifier = reader.readString(FIELDS[3]);
      // If readInt yields null, unboxing it into the int local throws NullPointerException.
      final int booksCount = reader.readInt(FIELDS[4]);
      // A null typename, id, title or listIdentifier from the reader makes the constructor throw
      // here.
      return new BookListLightFragment(typename, id, title, listIdentifier, booksCount);
    }
  }
}
