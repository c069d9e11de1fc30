/*
 * Holds the list of categories from a GraphQL response object, reads it in through Apollo's
 * ResponseReader and writes it back out through a ResponseWriter.
 * BookDetailsCategoriesFragmentMapper reads __typename, then the categories list, and hands each
 * element to Category2.CategoryMapper. That mapper reads the element's own __typename and passes
 * the same reader on to CategoryFragments.CategoryFragmentsMapper, which reads the embedded
 * CategoryLightFragment. marshaller() walks the same tree in the same order: the outer typename,
 * then each Category2, whose marshaller writes its typename and delegates to its fragments'
 * marshaller. Every type here holds final fields, compares and prints all of them, and caches its
 * hash code and string on first use.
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
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BookDetailsCategoriesFragment {
  /**
   * Field descriptors shared by the mapper and the marshaller and addressed by index. Index 0 is
   * the required __typename string. Index 1 is the optional categories list, sent with the
   * arguments offset 0 and limit 1000. Reordering this array changes which value each read or
   * write slot handles on both sides.
   */
  static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("categories", "categories", new UnmodifiableMapBuilder<String, Object>(2).put("offset", 0).put("limit", 1000).build(), true, Collections.<ResponseField.Condition>emptyList()) };

  final String typename;

  final List<Category2> categories;

  /**
   * Lazily built toString result. It is transient so it is left out of Java serialization, and
   * volatile so a value stored by one thread is seen by others.
   */
  private transient volatile String cachedString;

  private transient volatile int cachedHashCode;

  /**
   * Marks whether cachedHashCode holds a real value. A separate flag is needed because 0 is a
   * legitimate hash result, so a zero check could not tell "not computed" from "computed as 0".
   */
  private transient volatile boolean hashCodeComputed;

  /**
   * A null typename fails at once through Utils.checkNotNull with the message "__typename ==
   * null". categories is stored as given and stays null when the response had no list.
   */
  public BookDetailsCategoriesFragment(@NotNull String typename, @Nullable List<Category2> categories) {
    this.typename = Utils.checkNotNull(typename , "__typename == null");
    this.categories = categories;
  }

  @Nullable
  public List<Category2> categories() {
    return this.categories;
  }

  /**
   * Returns a fresh marshaller that reads this instance's fields when marshal runs. It writes
   * FIELDS[0] and then FIELDS[1], matching the order in which the mapper reads them.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], BookDetailsCategoriesFragment.this.typename);
        // The ListWriter callback writes each Category2 as a nested object through that element's
        // own marshaller, so each element's fields go inside their own JSON object within the
        // list.
        writer.writeList(FIELDS[1], BookDetailsCategoriesFragment.this.categories, new ResponseWriter.ListWriter() {
          @Override
          public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
            // Unchecked cast of the raw List back to Category2 elements, which holds because the
            // list passed to writeList is this.categories.
            for (BookDetailsCategoriesFragment.Category2 $item : (List<BookDetailsCategoriesFragment.Category2>) list) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  /**
   * Equal when the typenames match and the categories are either both null or equal as lists. List
   * equality is order-sensitive and compares each Category2 element through its own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BookDetailsCategoriesFragment) {
      BookDetailsCategoriesFragment that = (BookDetailsCategoriesFragment) o;
      return this.typename.equals(that.typename)
       && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts from 1, then for each field multiplies by 1000003 and XORs in that field's hash, with
    // a null list contributing 0. With both field hashes 0, h becomes 1000003 after the first
    // round. The second multiply overflows int and wraps silently, which is harmless for a hash.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= (this.categories == null) ? 0 : this.categories.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Built on the first call and reused on every later call.
    if (cachedString == null) {
      cachedString = "BookDetailsCategoriesFragment{"
        + "__typename=" + this.typename + ", "
        + "categories=" + this.categories
        + "}";
    }
    return cachedString;
  }

  /**
   * One element of the categories list. It holds the element's __typename plus a CategoryFragments
   * wrapper with the fragment data read from the same JSON object.
   */
  public static class Category2 {
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

    final String typename;

    /**
     * Never null after construction, so equals and hashCode use it without null checks.
     */
    private final CategoryFragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required, and a null for either fails immediately with a message naming
     * that argument.
     */
    public Category2(@NotNull String typename, @NotNull CategoryFragments fragments) {
      this.typename = Utils.checkNotNull(typename , "__typename == null");
      this.fragments = Utils.checkNotNull(fragments , "fragments == null");
    }

    @NotNull
    public CategoryFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Category2.this.typename);
          // The fragment's fields are written into this same writer, not into a nested object, so
          // they sit alongside __typename in this element's JSON object.
          Category2.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Both fields are guaranteed non-null by the constructor, so they are compared directly.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Category2) {
        Category2 that = (Category2) o;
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
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedString == null) {
        // The printed label is "Category", not the class name Category2.
        cachedString = "Category{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return cachedString;
    }

    /**
     * Reads one list element: __typename first, then the fragment data from the same reader. This
     * mirrors the order in which Category2's marshaller writes them.
     */
    public static final class CategoryMapper implements ResponseFieldMapper<Category2> {
      /**
       * One fragments mapper is created with this mapper and reused for every element it maps.
       */
      final CategoryFragments.CategoryFragmentsMapper fragmentsMapper = new CategoryFragments.CategoryFragmentsMapper();

      @Override
      public Category2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final CategoryFragments fragments = fragmentsMapper.map(reader);
        return new Category2(typename, fragments);
      }
    }

    /**
     * Holds the CategoryLightFragment read from the same response object as its enclosing
     * Category2.
     */
    public static class CategoryFragments {
      @NotNull
      final CategoryLightFragment categoryLightFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public CategoryFragments(@NotNull CategoryLightFragment categoryLightFragment) {
        this.categoryLightFragment = Utils.checkNotNull(categoryLightFragment , "categoryLightFragment == null");
      }

      @NotNull
      public CategoryLightFragment categoryLightFragment() {
        return this.categoryLightFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's marshaller put its fields into the current object,
            // so they are not nested under a key of their own.
            writer.writeFragment(CategoryFragments.this.categoryLightFragment.marshaller());
          }
        };
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof CategoryFragments) {
          CategoryFragments that = (CategoryFragments) o;
          return this.categoryLightFragment.equals(that.categoryLightFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.categoryLightFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "categoryLightFragment=" + this.categoryLightFragment
            + "}";
        }
        return cachedString;
      }

      public static final class CategoryFragmentsMapper implements ResponseFieldMapper<CategoryFragments> {
        /**
         * The single fragment descriptor that readFragment receives when CategoryLightFragment is
         * read from the current object.
         */
        static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

        final CategoryLightFragment.CategoryLightFragmentMapper categoryLightFragmentMapper = new CategoryLightFragment.CategoryLightFragmentMapper();

        @Override
        public CategoryFragments map(ResponseReader reader) {
          // readFragment calls back with a reader for the current object, and the callback
          // delegates to the CategoryLightFragment mapper. A null result would be rejected by the
          // CategoryFragments constructor.
          final CategoryLightFragment categoryLightFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<CategoryLightFragment>() {
            @Override
            public CategoryLightFragment read(ResponseReader reader) {
              return categoryLightFragmentMapper.map(reader);
            }
          });
          return new CategoryFragments(categoryLightFragment);
        }
      }
    }
  }

  /**
   * Reads __typename and then the categories list. Each list item is read as an object and mapped
   * by the shared categoryMapper.
   */
  public static final class BookDetailsCategoriesFragmentMapper implements ResponseFieldMapper<BookDetailsCategoriesFragment> {
    /**
     * One CategoryMapper serves every element in every call. Its only field is its own fragments
     * mapper.
     */
    final Category2.CategoryMapper categoryMapper = new Category2.CategoryMapper();

    @Override
    public BookDetailsCategoriesFragment map(ResponseReader reader) {
      final String typename = reader.readString(FIELDS[0]);
      final List<Category2> categories = reader.readList(FIELDS[1], new ResponseReader.ListReader<Category2>() {
        @Override
        public Category2 read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Category2>() {
            @Override
            public Category2 read(ResponseReader reader) {
              return categoryMapper.map(reader);
            }
          });
        }
      });
      // A null typename from the reader is rejected here by the constructor's null check.
      return new BookDetailsCategoriesFragment(typename, categories);
    }
  }
}
