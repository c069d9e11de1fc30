/*
 * Holds short book info from a GraphQL response, reads it from a ResponseReader and writes it to a
 * ResponseWriter. The data covers the imprint, the publishing year, an optional word count and an
 * optional list of speakers. BookDetailsShortInfoFragmentMapper reads the five FIELDS entries in
 * index order and maps each speaker through Speaker2.SpeakerMapper. SpeakerMapper reads the
 * element's __typename, then passes the same reader to SpeakerFragments.SpeakerFragmentsMapper for
 * the embedded SpeakerFragment2. marshaller() writes the same fields in the same order, with each
 * Speaker2 and its SpeakerFragments delegating to nested marshallers. Each type keeps final fields
 * and caches its hash code and string after the first call.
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

public class BookDetailsShortInfoFragment {
  /**
   * Index 0 (__typename) and index 1 (imprint) are required strings. Index 2 (publishingYear) is a
   * required int, index 3 (totalWordCount) is an optional int, and index 4 (speakers) is an
   * optional list sent with the arguments offset 0 and limit 1000.
   */
  static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("imprint", "imprint", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("publishingYear", "publishingYear", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("totalWordCount", "totalWordCount", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forList("speakers", "speakers", new UnmodifiableMapBuilder<String, Object>(2).put("offset", 0).put("limit", 1000).build(), true, Collections.<ResponseField.Condition>emptyList()) };

  final String typename;

  final String imprint;

  /**
   * A primitive int, because the field is declared non-null, so no absent value can be stored
   * here.
   */
  final int publishingYear;

  /**
   * Boxed, so that a missing word count stays null instead of turning into 0.
   */
  final Integer totalWordCount;

  /**
   * May be null when the response had no speakers list. An empty list and a null list are
   * different values for equals.
   */
  final List<Speaker2> speakers;

  private transient volatile String cachedString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  /**
   * typename and imprint are null-checked. publishingYear is primitive, so it is always present.
   * totalWordCount and speakers are stored as given.
   */
  public BookDetailsShortInfoFragment(@NotNull String typename, @NotNull String imprint, int publishingYear, @Nullable Integer totalWordCount, @Nullable List<Speaker2> speakers) {
    this.typename = Utils.checkNotNull(typename , "__typename == null");
    this.imprint = Utils.checkNotNull(imprint , "imprint == null");
    this.publishingYear = publishingYear;
    this.totalWordCount = totalWordCount;
    this.speakers = speakers;
  }

  @NotNull
  public String imprint() {
    return this.imprint;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], BookDetailsShortInfoFragment.this.typename);
        writer.writeString(FIELDS[1], BookDetailsShortInfoFragment.this.imprint);
        // writeInt takes an Integer, so publishingYear is autoboxed here, while totalWordCount may
        // pass null to the writer on the next line.
        writer.writeInt(FIELDS[2], BookDetailsShortInfoFragment.this.publishingYear);
        writer.writeInt(FIELDS[3], BookDetailsShortInfoFragment.this.totalWordCount);
        // Each Speaker2 is written as a nested object through its own marshaller, in list order.
        writer.writeList(FIELDS[4], BookDetailsShortInfoFragment.this.speakers, new ResponseWriter.ListWriter() {
          @Override
          public void write(List list, ResponseWriter.ListItemWriter listItemWriter) {
            for (BookDetailsShortInfoFragment.Speaker2 $item : (List<BookDetailsShortInfoFragment.Speaker2>) list) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  public int publishingYear() {
    return this.publishingYear;
  }

  @Nullable
  public List<Speaker2> speakers() {
    return this.speakers;
  }

  @Nullable
  public Integer totalWordCount() {
    return this.totalWordCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BookDetailsShortInfoFragment) {
      BookDetailsShortInfoFragment that = (BookDetailsShortInfoFragment) o;
      // publishingYear is compared with == as a primitive. The two nullable fields match only if
      // both are null or both are equal, and speakers is compared element by element in order.
      return this.typename.equals(that.typename)
       && this.imprint.equals(that.imprint)
       && this.publishingYear == that.publishingYear
       && ((this.totalWordCount == null) ? (that.totalWordCount == null) : this.totalWordCount.equals(that.totalWordCount))
       && ((this.speakers == null) ? (that.speakers == null) : this.speakers.equals(that.speakers));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Five multiply-and-XOR rounds in field order. publishingYear is XOR-ed in as its raw int
    // value, the same as Integer.hashCode would give. A null totalWordCount or speakers list
    // contributes 0.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.imprint.hashCode();
      h *= 1000003;
      h ^= this.publishingYear;
      h *= 1000003;
      h ^= (this.totalWordCount == null) ? 0 : this.totalWordCount.hashCode();
      h *= 1000003;
      h ^= (this.speakers == null) ? 0 : this.speakers.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Built on the first call and reused afterwards. The list is printed through its own toString.
    if (cachedString == null) {
      cachedString = "BookDetailsShortInfoFragment{"
        + "__typename=" + this.typename + ", "
        + "imprint=" + this.imprint + ", "
        + "publishingYear=" + this.publishingYear + ", "
        + "totalWordCount=" + this.totalWordCount + ", "
        + "speakers=" + this.speakers
        + "}";
    }
    return cachedString;
  }

  public static final class BookDetailsShortInfoFragmentMapper implements ResponseFieldMapper<BookDetailsShortInfoFragment> {
    /**
     * One SpeakerMapper is reused for every list element and every call.
     */
    final Speaker2.SpeakerMapper speakerMapper = new Speaker2.SpeakerMapper();

    @Override
    public BookDetailsShortInfoFragment map(ResponseReader reader) {
      final String typename = reader.readString(FIELDS[0]);
      final String imprint = reader.readString(FIELDS[1]);
      // readInt returns an Integer, which is unboxed into int here, so a null from the reader for
      // this non-null field throws NullPointerException before the constructor runs.
      final int publishingYear = reader.readInt(FIELDS[2]);
      // Kept boxed, so a missing word count passes through as null.
      final Integer totalWordCount = reader.readInt(FIELDS[3]);
      // Each list item is read as an object and turned into a Speaker2 by the shared
      // speakerMapper.
      final List<Speaker2> speakers = reader.readList(FIELDS[4], new ResponseReader.ListReader<Speaker2>() {
        @Override
        public Speaker2 read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Speaker2>() {
            @Override
            public Speaker2 read(ResponseReader reader) {
              return speakerMapper.map(reader);
            }
          });
        }
      });
      return new BookDetailsShortInfoFragment(typename, imprint, publishingYear, totalWordCount, speakers);
    }
  }

  /**
   * One element of the speakers list. It holds the element's __typename and a SpeakerFragments
   * wrapper read from the same JSON object.
   */
  public static class Speaker2 {
    static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()) };

    final String typename;

    private final SpeakerFragments fragments;

    private transient volatile String cachedString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments are required, and a null for either fails with a message naming it.
     */
    public Speaker2(@NotNull String typename, @NotNull SpeakerFragments fragments) {
      this.typename = Utils.checkNotNull(typename , "__typename == null");
      this.fragments = Utils.checkNotNull(fragments , "fragments == null");
    }

    @NotNull
    public SpeakerFragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], Speaker2.this.typename);
          // The fragment's fields go into the same writer as __typename, so they share this
          // element's JSON object.
          Speaker2.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Speaker2) {
        Speaker2 that = (Speaker2) o;
        // The constructor guarantees both fields are non-null, so they are compared without null
        // checks.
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
        // The printed label is "Speaker", not the class name Speaker2.
        cachedString = "Speaker{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return cachedString;
    }

    /**
     * Reads __typename first, then the fragment data from the same reader, the same order in which
     * Speaker2's marshaller writes them.
     */
    public static final class SpeakerMapper implements ResponseFieldMapper<Speaker2> {
      final SpeakerFragments.SpeakerFragmentsMapper fragmentsMapper = new SpeakerFragments.SpeakerFragmentsMapper();

      @Override
      public Speaker2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final SpeakerFragments fragments = fragmentsMapper.map(reader);
        return new Speaker2(typename, fragments);
      }
    }

    /**
     * Holds the SpeakerFragment2 read from the same response object as its enclosing Speaker2.
     */
    public static class SpeakerFragments {
      @NotNull
      final SpeakerFragment2 speakerFragment;

      private transient volatile String cachedString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public SpeakerFragments(@NotNull SpeakerFragment2 speakerFragment) {
        this.speakerFragment = Utils.checkNotNull(speakerFragment , "speakerFragment == null");
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's marshaller add its fields into the current object
            // instead of nesting them under a key.
            writer.writeFragment(SpeakerFragments.this.speakerFragment.marshaller());
          }
        };
      }

      @NotNull
      public SpeakerFragment2 speakerFragment() {
        return this.speakerFragment;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof SpeakerFragments) {
          SpeakerFragments that = (SpeakerFragments) o;
          return this.speakerFragment.equals(that.speakerFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.speakerFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedString == null) {
          cachedString = "Fragments{"
            + "speakerFragment=" + this.speakerFragment
            + "}";
        }
        return cachedString;
      }

      public static final class SpeakerFragmentsMapper implements ResponseFieldMapper<SpeakerFragments> {
        /**
         * The single fragment descriptor handed to readFragment when SpeakerFragment2 is read.
         */
        static final ResponseField[] FIELDS = {ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())};

        final SpeakerFragment2.SpeakerFragmentMapper speakerFragmentMapper = new SpeakerFragment2.SpeakerFragmentMapper();

        @Override
        public SpeakerFragments map(ResponseReader reader) {
          // readFragment calls back with a reader for the current object, and the callback
          // delegates to the SpeakerFragment2 mapper. A null result would be rejected by the
          // SpeakerFragments constructor.
          final SpeakerFragment2 speakerFragment = reader.readFragment(FIELDS[0], new ResponseReader.ObjectReader<SpeakerFragment2>() {
            @Override
            public SpeakerFragment2 read(ResponseReader reader) {
              return speakerFragmentMapper.map(reader);
            }
          });
          return new SpeakerFragments(speakerFragment);
        }
      }
    }
  }
}
