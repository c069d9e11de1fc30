/*
 * Models a collection list whose child collections carry their own metadata, authors and cover
 * image, read from and written to GraphQL responses. Each level has a FIELDS array, a Mapper that
 * reads those fields in order from a ResponseReader, and a marshaller() that writes them back in
 * the same order. Collection lists nest Collection objects, and each Collection nests Author and
 * CoverImage objects. Author and CoverImage read their type name directly, then hand the same
 * reader to a fragments wrapper that reads a named fragment (AuthorName or CoverImageFragment).
 * Every class is immutable and caches its toString and hashCode after first use.
 */
package app.book;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import java.util.List;
import type.CustomType;

public class CollectionListNoBooks {
  /**
   * marshal and Mapper.map both address these entries by position, so the order here fixes the
   * order of reads and writes. Only collections is optional (fourth argument true), which is why
   * it is the only field compared and hashed with null checks.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("collectionsCount", "collectionsCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newBooksCount", "newBooksCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("collections", "collections", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final String title;

  final int collectionsCount;

  final int newBooksCount;

  final List<Collection> collections;

  /**
   * Only the three strings are null-checked; collections may be null because its field is
   * optional, and the list is stored as passed in, not copied.
   */
  public CollectionListNoBooks(String __typename, String id, String title, int collectionsCount, int newBooksCount, List<Collection> collections) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.collectionsCount = collectionsCount;
    this.newBooksCount = newBooksCount;
    this.collections = collections;
  }

  public String id() {
    return this.id;
  }

  public String title() {
    return this.title;
  }

  public int collectionsCount() {
    return this.collectionsCount;
  }

  public List<Collection> collections() {
    return this.collections;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], CollectionListNoBooks.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], CollectionListNoBooks.this.id);
        writer.writeString(FIELDS[2], CollectionListNoBooks.this.title);
        writer.writeInt(FIELDS[3], CollectionListNoBooks.this.collectionsCount);
        writer.writeInt(FIELDS[4], CollectionListNoBooks.this.newBooksCount);
        // The ListWriter receives the list and writes each element as a nested object through that
        // Collection's own marshaller, so each child writes its fields in its own FIELDS order.
        writer.writeList(FIELDS[5], CollectionListNoBooks.this.collections, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // The raw List parameter is cast to List<Collection>, which relies on writeList
            // passing back the list given as its second argument.
            for (Collection item : (List<Collection>) items) {
              listItemWriter.writeObject(item.marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Cached on first call; the collections list's own toString is embedded, so the text reflects
    // the list contents at the moment of that first call.
    if (this.$toString == null) {
      this.$toString = "CollectionListNoBooks{"
        + "__typename=" + this.__typename + ", "
        + "id=" + this.id + ", "
        + "title=" + this.title + ", "
        + "collectionsCount=" + this.collectionsCount + ", "
        + "newBooksCount=" + this.newBooksCount + ", "
        + "collections=" + this.collections
      + "}";
    }
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CollectionListNoBooks) {
      CollectionListNoBooks that = (CollectionListNoBooks) o;
      // The ints are compared with ==, and the nullable list with a null-safe equals, so two
      // instances whose collections are both null are equal.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.title.equals(that.title)
       && this.collectionsCount == that.collectionsCount
       && this.newBooksCount == that.newBooksCount
       && (this.collections == null ? that.collections == null : this.collections.equals(that.collections));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-by-1000003 and XOR scheme as the equals field order; a null collections list
    // contributes 0, matching equals treating two nulls as equal.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      h ^= this.collectionsCount;
      h *= 1000003;
      h ^= this.newBooksCount;
      h *= 1000003;
      h ^= (collections == null) ? 0 : collections.hashCode();
      $hash = h;
      $hashCodeMemoized = true;
    }
    return $hash;
  }

  private transient volatile String $toString;

  private transient volatile int $hash;

  private transient volatile boolean $hashCodeMemoized;

  public static final class Mapper implements ResponseFieldMapper<CollectionListNoBooks> {
    /**
     * Created once per Mapper and reused for every list element, so mapping a list of many
     * collections does not allocate a new child mapper per item.
     */
    final Collection.Mapper collectionFieldMapper = new Collection.Mapper();

    @Override
    public CollectionListNoBooks map(ResponseReader reader) {
      final String __typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String title = reader.readString(FIELDS[2]);
      final int collectionsCount = reader.readInt(FIELDS[3]);
      final int newBooksCount = reader.readInt(FIELDS[4]);
      // Each list item is read as an object, and its nested reader is passed to
      // collectionFieldMapper, so each element is mapped with Collection's own FIELDS.
      final List<Collection> collections = reader.readList(FIELDS[5], new ResponseReader.ListReader<Collection>() {
        @Override
        public Collection read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Collection>() {
            @Override
            public Collection read(ResponseReader reader) {
              return collectionFieldMapper.map(reader);
            }
          });
        }
      });
      return new CollectionListNoBooks(__typename, id, title, collectionsCount, newBooksCount, collections);
    }
  }

  /**
   * A single collection inside the list, with counts, rating and two nested child types. Its
   * FIELDS, marshaller and Mapper follow the same index-aligned pattern as the outer class.
   */
  public static class Collection {
    /**
     * Optional entries (fourth argument true) are title, isFollowedByMe, authors and coverImage;
     * these are the ones stored as reference types and handled null-safely in equals and hashCode.
     * isFollowedByMe is a Boolean rather than a boolean so it can hold an absent value.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("booksCount", "booksCount", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("newBooksCount", "newBooksCount", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isFollowedByMe", "isFollowedByMe", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forDouble("rating", "rating", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("ratingCount", "ratingCount", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forList("authors", "authors", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forObject("coverImage", "coverImage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String id;

    final String title;

    final int booksCount;

    final int newBooksCount;

    final Boolean isFollowedByMe;

    final double rating;

    final int ratingCount;

    final List<Author> authors;

    final CoverImage coverImage;

    /**
     * Only __typename and id are null-checked; the other reference fields correspond to optional
     * response fields and may be null.
     */
    public Collection(String __typename, String id, String title, int booksCount,
        int newBooksCount, Boolean isFollowedByMe, double rating, int ratingCount,
        List<Author> authors, CoverImage coverImage) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      this.title = title;
      this.booksCount = booksCount;
      this.newBooksCount = newBooksCount;
      this.isFollowedByMe = isFollowedByMe;
      this.rating = rating;
      this.ratingCount = ratingCount;
      this.authors = authors;
      this.coverImage = coverImage;
    }

    public String id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public int booksCount() {
      return this.booksCount;
    }

    public int newBooksCount() {
      return this.newBooksCount;
    }

    public Boolean isFollowedByMe() {
      return this.isFollowedByMe;
    }

    public double rating() {
      return this.rating;
    }

    public int ratingCount() {
      return this.ratingCount;
    }

    public List<Author> authors() {
      return this.authors;
    }

    public CoverImage coverImage() {
      return this.coverImage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Collection.this.__typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], Collection.this.id);
          writer.writeString(FIELDS[2], Collection.this.title);
          writer.writeInt(FIELDS[3], Collection.this.booksCount);
          writer.writeInt(FIELDS[4], Collection.this.newBooksCount);
          writer.writeBoolean(FIELDS[5], Collection.this.isFollowedByMe);
          writer.writeDouble(FIELDS[6], Collection.this.rating);
          writer.writeInt(FIELDS[7], Collection.this.ratingCount);
          // Each Author writes itself through its own marshaller, which also writes its fragment
          // data.
          writer.writeList(FIELDS[8], Collection.this.authors, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Author item : (List<Author>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // coverImage is optional, so a null cover is written as a null marshaller instead of
          // dereferencing it.
          writer.writeObject(FIELDS[9], Collection.this.coverImage != null ? Collection.this.coverImage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Collection{"
          + "__typename=" + this.__typename + ", "
          + "id=" + this.id + ", "
          + "title=" + this.title + ", "
          + "booksCount=" + this.booksCount + ", "
          + "newBooksCount=" + this.newBooksCount + ", "
          + "isFollowedByMe=" + this.isFollowedByMe + ", "
          + "rating=" + this.rating + ", "
          + "ratingCount=" + this.ratingCount + ", "
          + "authors=" + this.authors + ", "
          + "coverImage=" + this.coverImage
        + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Collection) {
        Collection that = (Collection) o;
        // rating is compared by its bit pattern, so NaN equals NaN while 0.0 and -0.0 count as
        // different, matching Double.equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && this.booksCount == that.booksCount
         && this.newBooksCount == that.newBooksCount
         && (this.isFollowedByMe == null ? that.isFollowedByMe == null : this.isFollowedByMe.equals(that.isFollowedByMe))
         && Double.doubleToLongBits(this.rating) == Double.doubleToLongBits(that.rating)
         && this.ratingCount == that.ratingCount
         && (this.authors == null ? that.authors == null : this.authors.equals(that.authors))
         && (this.coverImage == null ? that.coverImage == null : this.coverImage.equals(that.coverImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= this.booksCount;
        h *= 1000003;
        h ^= this.newBooksCount;
        h *= 1000003;
        h ^= (isFollowedByMe == null) ? 0 : isFollowedByMe.hashCode();
        h *= 1000003;
        // Double.valueOf(rating).hashCode() is derived from the same bit pattern used in equals,
        // so equal ratings always hash alike. For example, 0.0 and -0.0 are unequal here and may
        // hash differently.
        h ^= Double.valueOf(rating).hashCode();
        h *= 1000003;
        h ^= this.ratingCount;
        h *= 1000003;
        h ^= (authors == null) ? 0 : authors.hashCode();
        h *= 1000003;
        h ^= (coverImage == null) ? 0 : coverImage.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Collection> {
      /**
       * Both child mappers are built once per Collection.Mapper and reused for every author and
       * cover this mapper reads.
       */
      final Author.Mapper authorFieldMapper = new Author.Mapper();

      final CoverImage.Mapper coverImageFieldMapper = new CoverImage.Mapper();

      @Override
      public Collection map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String title = reader.readString(FIELDS[2]);
        final int booksCount = reader.readInt(FIELDS[3]);
        final int newBooksCount = reader.readInt(FIELDS[4]);
        final Boolean isFollowedByMe = reader.readBoolean(FIELDS[5]);
        final double rating = reader.readDouble(FIELDS[6]);
        final int ratingCount = reader.readInt(FIELDS[7]);
        // Authors are read as a list of objects, with each item passed to authorFieldMapper;
        // readList is what turns the raw array into a List<Author>.
        final List<Author> authors = reader.readList(FIELDS[8], new ResponseReader.ListReader<Author>() {
          @Override
          public Author read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Author>() {
              @Override
              public Author read(ResponseReader reader) {
                return authorFieldMapper.map(reader);
              }
            });
          }
        });
        // The cover image is read through readObject with coverImageFieldMapper, so the nested
        // object is mapped with CoverImage's own fields.
        final CoverImage coverImage = reader.readObject(FIELDS[9], new ResponseReader.ObjectReader<CoverImage>() {
          @Override
          public CoverImage read(ResponseReader reader) {
            return coverImageFieldMapper.map(reader);
          }
        });
        return new Collection(__typename, id, title, booksCount, newBooksCount, isFollowedByMe, rating, ratingCount, authors, coverImage);
      }
    }
  }

  /**
   * An author entry whose data, apart from the type name, comes entirely from the AuthorName
   * fragment held in fragments.
   */
  public static class Author {
    /**
     * Only FIELDS[0] is read and written; the remaining author data comes through the fragments
     * wrapper, not through this array.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final AuthorFragments fragments;

    /**
     * Both arguments are required, so an Author always has fragment data to marshal and compare.
     */
    public Author(String __typename, AuthorFragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public AuthorFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The type name is written first, then the fragment marshaller writes into the same
          // writer, so the fragment's fields appear at the same object level as __typename.
          writer.writeString(FIELDS[0], Author.this.__typename);
          final ResponseFieldMarshaller $marshaller = Author.this.fragments.marshaller();
          $marshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Author{"
          + "__typename=" + this.__typename + ", "
          + "fragments=" + this.fragments
        + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Author) {
        Author that = (Author) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<Author> {
      final AuthorFragments.Mapper authorFragmentsFieldMapper = new AuthorFragments.Mapper();

      @Override
      public Author map(ResponseReader reader) {
        // The type name is read first, then the same reader is handed to the fragments mapper, so
        // the fragment reads from this author's object rather than from a nested one.
        final String __typename = reader.readString(FIELDS[0]);
        final AuthorFragments fragments = authorFragmentsFieldMapper.map(reader);
        return new Author(__typename, fragments);
      }
    }

    /**
     * Wraps the AuthorName fragment so Author can marshal, compare and hash its fragment data as a
     * single value.
     */
    public static class AuthorFragments {
      final AuthorName authorName;

      public AuthorFragments(AuthorName authorName) {
        this.authorName = Utils.checkNotNull(authorName, "authorName == null");
      }

      public AuthorName authorName() {
        return this.authorName;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Uses AuthorName's toMarshaller, which writeFragment writes into the enclosing author
            // object.
            writer.writeFragment(AuthorFragments.this.authorName.toMarshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{"
            + "authorName=" + this.authorName
          + "}";
        }
        return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof AuthorFragments) {
          AuthorFragments that = (AuthorFragments) o;
          return this.authorName.equals(that.authorName);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.authorName.hashCode();
          $hash = h;
          $hashCodeMemoized = true;
        }
        return $hash;
      }

      private transient volatile String $toString;

      private transient volatile int $hash;

      private transient volatile boolean $hashCodeMemoized;

      public static final class Mapper implements ResponseFieldMapper<AuthorFragments> {
        /**
         * The fragment entry is keyed on __typename; readFragment uses it to read the fragment
         * from the same object.
         */
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final AuthorName.AuthorNameMapper authorNameFieldMapper = new AuthorName.AuthorNameMapper();

        @Override
        public AuthorFragments map(ResponseReader reader) {
          // The ObjectReader delegates to a mapper built once per AuthorFragments.Mapper; its
          // result must be non-null, or the constructor's null check rejects it.
          final AuthorName authorName = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<AuthorName>() {
            @Override
            public AuthorName read(ResponseReader reader) {
              return authorNameFieldMapper.map(reader);
            }
          });
          return new AuthorFragments(authorName);
        }
      }
    }
  }

  /**
   * A cover image whose data, apart from the type name, comes from the CoverImageFragment held in
   * fragments, mirroring Author's structure.
   */
  public static class CoverImage {
    /**
     * Only FIELDS[0] is used; the image's other data arrives through the fragments wrapper.
     */
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final CoverImageFragments fragments;

    public CoverImage(String __typename, CoverImageFragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public CoverImageFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The type name is written before the fragment's fields, and both go to the same writer,
          // so they form a single cover-image object.
          writer.writeString(FIELDS[0], CoverImage.this.__typename);
          final ResponseFieldMarshaller $marshaller = CoverImage.this.fragments.marshaller();
          $marshaller.marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "CoverImage{"
          + "__typename=" + this.__typename + ", "
          + "fragments=" + this.fragments
        + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof CoverImage) {
        CoverImage that = (CoverImage) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    public static final class Mapper implements ResponseFieldMapper<CoverImage> {
      final CoverImageFragments.Mapper coverImageFragmentsFieldMapper = new CoverImageFragments.Mapper();

      @Override
      public CoverImage map(ResponseReader reader) {
        // Reads the type name, then lets the fragments mapper read CoverImageFragment's fields
        // from this same reader.
        final String __typename = reader.readString(FIELDS[0]);
        final CoverImageFragments fragments = coverImageFragmentsFieldMapper.map(reader);
        return new CoverImage(__typename, fragments);
      }
    }

    /**
     * Wraps CoverImageFragment so CoverImage can treat its fragment data as a single value in
     * equals, hashCode and marshalling.
     */
    public static class CoverImageFragments {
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
          public void marshal(ResponseWriter writer) {
            // Unlike the author wrapper, this calls the fragment's marshaller(), and writeFragment
            // writes its fields into the enclosing cover-image object.
            writer.writeFragment(CoverImageFragments.this.coverImageFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.$toString == null) {
          this.$toString = "Fragments{"
            + "coverImageFragment=" + this.coverImageFragment
          + "}";
        }
        return this.$toString;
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
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= this.coverImageFragment.hashCode();
          $hash = h;
          $hashCodeMemoized = true;
        }
        return $hash;
      }

      private transient volatile String $toString;

      private transient volatile int $hash;

      private transient volatile boolean $hashCodeMemoized;

      public static final class Mapper implements ResponseFieldMapper<CoverImageFragments> {
        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final CoverImageFragment.CoverImageFragmentMapper coverImageFragmentFieldMapper = new CoverImageFragment.CoverImageFragmentMapper();

        @Override
        public CoverImageFragments map(ResponseReader reader) {
          // The mapped fragment must be non-null, since the constructor below rejects null.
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
}
