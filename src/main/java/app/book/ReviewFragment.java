/*
 * Holds one review payload of a GraphQL response as an immutable value: a type name, an optional
 * list of ratings, two counts and an optional list of comments. ReviewFragmentMapper reads these
 * through a ResponseReader in FIELDS order, handing each list item to RatingMapper or
 * CommentMapper, and marshaller() writes them back through a ResponseWriter in the same order.
 * Each comment wraps a CommentFragment through Fragments, so comment parsing passes down to
 * CommentFragment.Mapper. Every class here caches its hashCode and toString, which holds up only
 * because all their fields are final.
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

public class ReviewFragment {
  /**
   * Field descriptors addressed by position. marshaller() and ReviewFragmentMapper both use
   * FIELDS[0] through FIELDS[4], so reordering entries changes which value is read or written
   * under which key. The boolean argument marks a field as optional, which matches ratings and
   * comments being allowed to be null while the counts are primitive ints.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forList("ratings", "ratings", null, true, Collections.emptyList()),
      ResponseField.forInt("ratingsCount", "ratingsCount", null, false, Collections.emptyList()),
      ResponseField.forInt("commentsCount", "commentsCount", null, false, Collections.emptyList()),
      ResponseField.forList("comments", "comments", null, true, Collections.emptyList())
  };

  final String typename;

  final List<Rating> ratings;

  final int ratingsCount;

  final int commentsCount;

  final List<Comment> comments;

  /**
   * Filled lazily by toString(). Being volatile, a string built by one thread is seen by others,
   * and a race only builds the same text twice.
   */
  private transient volatile String toStringCache;

  /**
   * Valid only once hashCodeComputed is true. A separate flag is needed because 0 is itself a
   * possible hash value.
   */
  private transient volatile int hashCodeCache;

  private transient volatile boolean hashCodeComputed;

  public ReviewFragment(String typename, List<Rating> ratings,
      int ratingsCount, int commentsCount, List<Comment> comments) {
    // Only typename is checked. The ratings and comments lists may be null and are stored as
    // given, without copying, so the cached hash and text assume the caller does not change those
    // lists afterwards.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.ratings = ratings;
    this.ratingsCount = ratingsCount;
    this.commentsCount = commentsCount;
    this.comments = comments;
  }

  public List<Comment> comments() {
    return this.comments;
  }

  public int commentsCount() {
    return this.commentsCount;
  }

  /**
   * Writes the fields in FIELDS order. Each rating or comment is written as a nested object
   * through its own marshaller, so the output nests the same way the mapper reads it.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeList(FIELDS[1], ratings, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            // ListWriter hands over a raw List, so the cast restores the element type of the
            // ratings list passed in above.
            for (Rating rating : (List<Rating>) items) {
              listItemWriter.writeObject(rating.marshaller());
            }
          }
        });
        writer.writeInt(FIELDS[2], ratingsCount);
        writer.writeInt(FIELDS[3], commentsCount);
        writer.writeList(FIELDS[4], comments, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Comment comment : (List<Comment>) items) {
              listItemWriter.writeObject(comment.marshaller());
            }
          }
        });
      }
    };
  }

  public List<Rating> ratings() {
    return this.ratings;
  }

  public int ratingsCount() {
    return this.ratingsCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReviewFragment) {
      ReviewFragment that = (ReviewFragment) o;
      // typename is non-null by the constructor, so it is compared directly. Both lists use a
      // null-aware check because either may be null, and two null lists count as equal.
      return this.typename.equals(that.typename)
       && (this.ratings == null ? that.ratings == null : this.ratings.equals(that.ratings))
       && this.ratingsCount == that.ratingsCount
       && this.commentsCount == that.commentsCount
       && (this.comments == null ? that.comments == null : this.comments.equals(that.comments));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Order matters here: hashCodeCache is written before the volatile flag is set, so a thread
    // that sees the flag also sees the stored hash. Concurrent first calls may both compute, which
    // is harmless because the final fields give the same result.
    if (!hashCodeComputed) {
      int h = 1;
      // Each step multiplies the running value by 1000003 and XORs in the next field, with a null
      // list adding 0. Int overflow simply wraps, which is acceptable for a hash.
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= (ratings == null) ? 0 : ratings.hashCode();
      h *= 1000003;
      h ^= ratingsCount;
      h *= 1000003;
      h ^= commentsCount;
      h *= 1000003;
      h ^= (comments == null) ? 0 : comments.hashCode();
      hashCodeCache = h;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    // Null stands for "not built yet", since the built string is never null.
    if (toStringCache == null) {
      StringBuilder builder = new StringBuilder("ReviewFragment{");
      builder.append("__typename=").append(typename).append(", ");
      builder.append("ratings=").append(ratings).append(", ");
      builder.append("ratingsCount=").append(ratingsCount).append(", ");
      builder.append("commentsCount=").append(commentsCount).append(", ");
      builder.append("comments=").append(comments);
      builder.append("}");
      toStringCache = builder.toString();
    }
    return toStringCache;
  }

  /**
   * One comment item: a type name plus a Fragments holder. The constructor requires both, so
   * equals and hashCode dereference them without null checks.
   */
  public static class Comment {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList())
    };

    final String typename;

    private final Fragments fragments;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Comment(String typename, Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes the type name first, then lets the Fragments marshaller write the CommentFragment
     * into the same writer. The comment's own key and the fragment's keys therefore end up in one
     * object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Comment) {
        Comment that = (Comment) o;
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
        StringBuilder builder = new StringBuilder("Comment{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("fragments=").append(fragments);
        builder.append("}");
        toStringCache = builder.toString();
      }
      return toStringCache;
    }

    /**
     * Reads the type name first, then hands the same reader to the fragments mapper, so both read
     * from the one comment object.
     */
    public static final class CommentMapper implements ResponseFieldMapper<Comment> {
      /**
       * Created once per CommentMapper and reused for every comment in a list.
       */
      final Fragments.FragmentsMapper fragmentsMapper = new Fragments.FragmentsMapper();

      @Override
      public Comment map(ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        Fragments fragments = fragmentsMapper.map(reader);
        return new Comment(typename, fragments);
      }
    }

    /**
     * Holds the CommentFragment carried by a comment. It adds no keys of its own; its marshaller
     * writes the fragment through writeFragment.
     */
    public static class Fragments {
      final CommentFragment commentFragment;

      private transient volatile String toStringCache;

      private transient volatile int hashCodeCache;

      private transient volatile boolean hashCodeComputed;

      public Fragments(CommentFragment commentFragment) {
        this.commentFragment = Utils.checkNotNull(commentFragment, "commentFragment == null");
      }

      public CommentFragment commentFragment() {
        return this.commentFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(commentFragment.marshaller());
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
          return this.commentFragment.equals(that.commentFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          // With commentFragment.hashCode() equal to 0, the result is 1 * 1000003 ^ 0 = 1000003.
          h *= 1000003;
          h ^= commentFragment.hashCode();
          hashCodeCache = h;
          hashCodeComputed = true;
        }
        return hashCodeCache;
      }

      @Override
      public String toString() {
        if (toStringCache == null) {
          StringBuilder builder = new StringBuilder("Fragments{");
          builder.append("commentFragment=").append(commentFragment);
          builder.append("}");
          toStringCache = builder.toString();
        }
        return toStringCache;
      }

      public static final class FragmentsMapper implements ResponseFieldMapper<Fragments> {
        final CommentFragment.Mapper commentFragmentMapper = new CommentFragment.Mapper();

        @Override
        public Fragments map(ResponseReader reader) {
          // Uses the fragment-kind descriptor declared below, not the string descriptors in
          // Comment.FIELDS. The returned CommentFragment is then required to be non-null by the
          // Fragments constructor.
          CommentFragment commentFragment = reader.readFragment(FragmentsMapper.FIELDS[0], new ResponseReader.ObjectReader<CommentFragment>() {
            @Override
            public CommentFragment read(ResponseReader reader) {
              return commentFragmentMapper.map(reader);
            }
          });
          return new Fragments(commentFragment);
        }

        static final ResponseField[] FIELDS = {
            ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };
      }
    }
  }

  /**
   * One rating bucket: an optional rating value and a required count, read and written in FIELDS
   * order.
   */
  public static class Rating {
    static final ResponseField[] FIELDS = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forInt("rating", "rating", null, true, Collections.emptyList()),
        ResponseField.forInt("count", "count", null, false, Collections.emptyList())
    };

    final String typename;

    /**
     * Boxed because the rating may be absent. count stays primitive since its field is not
     * optional.
     */
    final Integer rating;

    final int count;

    private transient volatile String toStringCache;

    private transient volatile int hashCodeCache;

    private transient volatile boolean hashCodeComputed;

    public Rating(String typename, Integer rating, int count) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.rating = rating;
      this.count = count;
    }

    public int count() {
      return this.count;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeInt(FIELDS[1], rating);
          writer.writeInt(FIELDS[2], count);
        }
      };
    }

    public Integer rating() {
      return this.rating;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Rating) {
        Rating that = (Rating) o;
        return this.typename.equals(that.typename)
         && (this.rating == null ? that.rating == null : this.rating.equals(that.rating))
         && this.count == that.count;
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
        h ^= (rating == null) ? 0 : rating.hashCode();
        h *= 1000003;
        // count is XORed in as its raw int value, so a count of 0 leaves the multiplied value
        // unchanged.
        h ^= count;
        hashCodeCache = h;
        hashCodeComputed = true;
      }
      return hashCodeCache;
    }

    @Override
    public String toString() {
      if (toStringCache == null) {
        StringBuilder builder = new StringBuilder("Rating{");
        builder.append("__typename=").append(typename).append(", ");
        builder.append("rating=").append(rating).append(", ");
        builder.append("count=").append(count);
        builder.append("}");
        toStringCache = builder.toString();
      }
      return toStringCache;
    }

    public static final class RatingMapper implements ResponseFieldMapper<Rating> {
      @Override
      public Rating map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final Integer rating = reader.readInt(FIELDS[1]);
        // The value read here is stored in an int, so this depends on count being present, as its
        // non-optional descriptor declares. A null would throw NullPointerException on unboxing.
        final int count = reader.readInt(FIELDS[2]);
        return new Rating(typename, rating, count);
      }
    }
  }

  /**
   * Keeps one RatingMapper and one CommentMapper for reuse across all list items. It reads the
   * fields in exactly the order marshaller() writes them.
   */
  public static final class ReviewFragmentMapper implements ResponseFieldMapper<ReviewFragment> {
    final Rating.RatingMapper ratingMapper = new Rating.RatingMapper();

    final Comment.CommentMapper commentMapper = new Comment.CommentMapper();

    @Override
    public ReviewFragment map(ResponseReader reader) {
      final String typename = reader.readString(FIELDS[0]);
      // Each element is read as an object and parsed by ratingMapper. The field is optional, and
      // whatever the reader returns, including null, is passed to the constructor unchanged.
      final List<Rating> ratings = reader.readList(FIELDS[1], new ResponseReader.ListReader<Rating>() {
        @Override
        public Rating read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Rating>() {
            @Override
            public Rating read(ResponseReader reader) {
              return ratingMapper.map(reader);
            }
          });
        }
      });
      // The counts are read independently of the lists. Nothing here checks that ratingsCount or
      // commentsCount matches the size of the list read beside it.
      final int ratingsCount = reader.readInt(FIELDS[2]);
      final int commentsCount = reader.readInt(FIELDS[3]);
      final List<Comment> comments = reader.readList(FIELDS[4], new ResponseReader.ListReader<Comment>() {
        @Override
        public Comment read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Comment>() {
            @Override
            public Comment read(ResponseReader reader) {
              return commentMapper.map(reader);
            }
          });
        }
      });
      return new ReviewFragment(typename, ratings, ratingsCount, commentsCount, comments);
    }
  }
}
