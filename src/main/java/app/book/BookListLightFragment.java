package app.book;

import java.util.Collections;

import e3.q_2;
import g3.m_2;
import g3.n_2;
import g3.o_2;
import g3.p_2;
import g3.t_2;
import type.CustomType;

/**
 * Same shape as BookListFragment but without the books list. FIELDS, marshaller() and the mapper
 * read and write fields by index, so their order must match.
 */
public class BookListLightFragment {

     /**
      * FIELDS[1] must stay a q_2.b entry, because both marshaller() and the mapper cast it to
      * q_2.d_2.
      */
     static final q_2[] FIELDS = {
		    q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
		    q_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList())
  ,
		    q_2.h("title", "title", null, false, Collections.emptyList()),
		    q_2.h("listIdentifier", "listIdentifier", null, false, Collections.emptyList()),
		    q_2.e("booksCount", "booksCount", null, false, Collections.emptyList())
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
   * All four strings are required, since equals and hashCode dereference them without a check.
   * booksCount is stored as given, with no range check, so zero and negative counts pass through.
   */
  public BookListLightFragment(String typename, String id, String title, String listIdentifier,
            int booksCount) {
    this.typename = t_2.b(typename, "__typename == null");
    this.id = t_2.b(id, "id == null");
    this.title = t_2.b(title, "title == null");
    this.listIdentifier = t_2.b(listIdentifier, "listIdentifier == null");
    this.booksCount = booksCount;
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
        writer.b(FIELDS[0], BookListLightFragment.this.typename);
        writer.a((q_2.d_2) FIELDS[1], BookListLightFragment.this.id);
        writer.b(FIELDS[2], BookListLightFragment.this.title);
        writer.b(FIELDS[3], BookListLightFragment.this.listIdentifier);
        writer.g(FIELDS[4], BookListLightFragment.this.booksCount);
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
    if (o instanceof BookListLightFragment) {
      BookListLightFragment that = (BookListLightFragment) o;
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
    // If two threads compute the hash at once, both get the same value. The volatile flag is set
    // only after the cache is written, so a reader never sees the flag without the value.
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
      // booksCount is xored in directly, so two lists that differ only in count (3 versus 4) still
      // end with different hashes.
      h ^= booksCount;
      hashCodeCache = h;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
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

  public static final class BookListLightFragmentMapper implements m_2<BookListLightFragment> {
    @Override
    public BookListLightFragment map(o_2 reader) {
      // reads each field in the order of FIELDS
      final String typename = reader.e(FIELDS[0]);
      final String id = reader.h((q_2.d_2) FIELDS[1]);
      final String title = reader.e(FIELDS[2]);
      final String listIdentifier = reader.e(FIELDS[3]);
      final int booksCount = reader.f(FIELDS[4]);
      return new BookListLightFragment(typename, id, title, listIdentifier, booksCount);
    }
  }
}
