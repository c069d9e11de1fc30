/*
 * Holds a book's theme data and converts it to and from Apollo response readers and writers. The
 * data is a typename, id, title and an optional cover image. marshaller() and
 * BookThemeFragmentMapper walk the FIELDS table by the same indexes. The cover image is a
 * CoverImage2 carrying its typename and a CoverImageFragments wrapper, whose marshaller and mapper
 * delegate to CoverImageFragment. BookThemeFragment, CoverImage2 and CoverImageFragments each
 * build hashCode and toString once and cache them in volatile fields.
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

public class BookThemeFragment {

     /**
      * marshaller() and BookThemeFragmentMapper share this index order. FIELDS[1] is cast to
      * ResponseField.CustomTypeField in both, so it must stay a ResponseField.b entry. coverImage is the only entry with true as
      * its fourth argument.
      */
     static final ResponseField[] FIELDS = {
		    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
		    ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList())
  ,
		    ResponseField.forString("title", "title", null, false, Collections.emptyList()),
		    ResponseField.forObject("coverImage", "coverImage", null, true, Collections.emptyList())
		  };

  final String typename;

  final String id;

  final String title;

  /**
   * May be null; the constructor stores it unchecked, and equals, hashCode and toString each
   * handle the null case.
   */
  final CoverImage2 coverImage;

  private transient volatile String toStringCache;

  private transient volatile int hashCodeCache;

  private transient volatile boolean hashCodeComputed;

  /**
   * typename, id and title must be non-null and fail with a message naming the field; coverImage
   * is stored as given.
   */
  public BookThemeFragment(String typename, String id, String title,
            CoverImage2 coverImage) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.coverImage = coverImage;
  }

  public CoverImage2 coverImage() {
    return this.coverImage;
  }

  public String id() {
    return this.id;
  }

  /**
   * Returns a new marshaller on each call, which reads the final fields when marshal runs.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(final ResponseWriter writer) {
        // writes each field in the order of FIELDS; a missing cover image is written as null
        writer.writeString(FIELDS[0], BookThemeFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], BookThemeFragment.this.id);
        writer.writeString(FIELDS[2], BookThemeFragment.this.title);
        writer.writeObject(FIELDS[3], BookThemeFragment.this.coverImage != null ? BookThemeFragment.this.coverImage.marshaller() : null);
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
    if (o instanceof BookThemeFragment) {
      BookThemeFragment that = (BookThemeFragment) o;
      // The three strings are compared directly, and coverImage uses a null-aware check, so two
      // instances that both lack a cover image can be equal.
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.title.equals(that.title)
       && ((this.coverImage == null) ? (that.coverImage == null) : this.coverImage.equals(that.coverImage));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields as h = h * 1000003 ^ fieldHash, in the same order as equals, with int
    // overflow wrapping. For example, the first step gives 1000003 ^ typename.hashCode(). A null
    // coverImage contributes 0.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= (coverImage == null) ? 0 : coverImage.hashCode();
      hashCodeCache = h;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    // Built once and cached; a missing cover image prints as coverImage=null.
    if (toStringCache == null) {
      toStringCache = "BookThemeFragment{" + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "coverImage=" + coverImage
          + "}";
    }
    return toStringCache;
  }

  /**
   * The cover image object: a __typename plus a required CoverImageFragments wrapper that carries
   * the CoverImageFragment.
   */
  public static class CoverImage2 {
    /**
     * Inside CoverImage2 and CoverImageMapper, an unqualified FIELDS means this array, not
     * BookThemeFragment.FIELDS; only index 0 is read.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
      };

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    final String typename;

    private final CoverImageFragments fragments;

    /**
     * Both arguments are required; null fails here with a message naming the argument.
     */
    public CoverImage2(String typename, CoverImageFragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public CoverImageFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(final ResponseWriter writer) {
          writer.writeString(FIELDS[0], CoverImage2.this.typename);
          // The fragments are written with the same writer right after typename, so their fields
          // go into the same object rather than under a field of their own.
          CoverImage2.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CoverImage2) {
        CoverImage2 that = (CoverImage2) o;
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
        // Two steps give ((1000003 ^ typename.hashCode()) * 1000003) ^ fragments.hashCode(),
        // wrapping on int overflow.
        h ^= fragments.hashCode();
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        toStringCache = "CoverImage{"
          + "__typename=" + typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return toStringCache;
    }

    /**
     * Reads __typename and then passes the same reader to the fragments mapper, in the same order
     * that marshaller() writes. The nested mapper is created once and reused for every call.
     */
    public static final class CoverImageMapper implements ResponseFieldMapper<CoverImage2> {
      final CoverImageFragments.CoverImageFragmentsMapper coverImageFragmentsFieldMapper = new CoverImageFragments.CoverImageFragmentsMapper();

      @Override
      public CoverImage2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final CoverImageFragments fragments = coverImageFragmentsFieldMapper.map(reader);
        return new CoverImage2(typename, fragments);
      }
    }

    /**
     * Wraps the required CoverImageFragment and has no data of its own, so equality and hash
     * depend on that fragment alone.
     */
    public static class CoverImageFragments {
      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      final CoverImageFragment coverImageFragment;

      public CoverImageFragments(CoverImageFragment coverImageFragment) {
        this.coverImageFragment = Utils.checkNotNull(coverImageFragment, "coverImageFragment == null");
      }

      public CoverImageFragment coverImageFragment() {
        return this.coverImageFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(final ResponseWriter writer) {
            // The fragment's own marshaller does all the writing; this wrapper adds nothing.
            writer.writeFragment(CoverImageFragments.this.coverImageFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CoverImageFragments) {
          CoverImageFragments that = (CoverImageFragments) o;
          return this.coverImageFragment.equals(that.coverImageFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          // h is 1000003 XOR the fragment's hash; for a fragment hash of 3 this gives 1000000.
          h ^= coverImageFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          toStringCache = "Fragments{"
            + "coverImageFragment=" + coverImageFragment
            + "}";
        }
        return toStringCache;
      }

      public static final class CoverImageFragmentsMapper implements ResponseFieldMapper<CoverImageFragments> {
        /**
         * A fragment field keyed on __typename; this mapper's FIELDS shadows CoverImage2.FIELDS
         * inside this class.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
          };

        final CoverImageFragment.CoverImageFragmentMapper coverImageFragmentFieldMapper = new CoverImageFragment.CoverImageFragmentMapper();

        @Override
        public CoverImageFragments map(ResponseReader reader) {
          // The callback maps the fragment with coverImageFragmentFieldMapper; if readFragment
          // returns null, the CoverImageFragments constructor throws, so a cover image cannot be
          // mapped without the fragment.
          final CoverImageFragment coverImageFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<CoverImageFragment>() {
            @Override
            public CoverImageFragment read(ResponseReader reader) {
              return coverImageFragmentFieldMapper.map(reader);
            }
          });
          return new CoverImageFragments(coverImageFragment);
        }
      }
    }
  }

  /**
   * One CoverImageMapper is created per mapper instance and reused; an unqualified FIELDS here
   * resolves to BookThemeFragment.FIELDS.
   */
  public static final class BookThemeFragmentMapper implements ResponseFieldMapper<BookThemeFragment> {
    final CoverImage2.CoverImageMapper coverImageFieldMapper = new CoverImage2.CoverImageMapper();

    @Override
    public BookThemeFragment map(ResponseReader reader) {
      // reads each field in the order of FIELDS
      final String typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String title = reader.readString(FIELDS[2]);
      // coverImageFieldMapper runs only when the reader calls this ObjectReader's read, and
      // whatever readObject returns, null included, is stored as coverImage.
      final CoverImage2 coverImage = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<CoverImage2>() {
        @Override
        public CoverImage2 read(ResponseReader reader) {
          return coverImageFieldMapper.map(reader);
        }
      });
      // A null typename, id or title from the reader makes the constructor throw, while a null
      // coverImage is accepted.
      return new BookThemeFragment(typename, id, title, coverImage);
    }
  }
}
