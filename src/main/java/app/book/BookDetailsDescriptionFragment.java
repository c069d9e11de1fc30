/*
 * Holds the __typename of a GraphQL response object together with two optional text fields,
 * bioText and about. BookDetailsDescriptionFragmentMapper reads FIELDS[0] to FIELDS[2] in order
 * and passes them to the constructor. marshaller() writes the same three fields in the same order,
 * so a mapped instance is written back with the same field layout. equals, hashCode and toString
 * cover all three fields, and the hash and string are cached on first use.
 */
package app.book;

import java.util.Collections;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BookDetailsDescriptionFragment {
  /**
   * Index 0 is the required __typename. Indexes 1 and 2 are the nullable bioText and about
   * strings. Both the mapper and the marshaller address these by position.
   */
  static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("bioText", "bioText", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("about", "about", null, true, Collections.<ResponseField.Condition>emptyList()) };

  final String typename;

  final String bioText;

  final String about;

  private transient volatile String cachedString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  /**
   * Only typename is checked for null. bioText and about stay null when the response lacks them.
   */
  public BookDetailsDescriptionFragment(@NotNull String typename, @Nullable String bioText,
      @Nullable String about) {
    this.typename = Utils.checkNotNull(typename , "__typename == null");
    this.bioText = bioText;
    this.about = about;
  }

  @Nullable
  public String about() {
    return this.about;
  }

  @Nullable
  public String bioText() {
    return this.bioText;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // The write order matches the mapper's read order, and null strings are passed to the
        // writer as they are.
        writer.writeString(FIELDS[0], BookDetailsDescriptionFragment.this.typename);
        writer.writeString(FIELDS[1], BookDetailsDescriptionFragment.this.bioText);
        writer.writeString(FIELDS[2], BookDetailsDescriptionFragment.this.about);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BookDetailsDescriptionFragment) {
      BookDetailsDescriptionFragment that = (BookDetailsDescriptionFragment) o;
      // Each nullable string matches only if both are null or both are equal, so a null never
      // equals a non-null value.
      return this.typename.equals(that.typename)
       && ((this.bioText == null) ? (that.bioText == null) : this.bioText.equals(that.bioText)) && ((this.about == null) ? (that.about == null) : this.about.equals(that.about));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Applies the same multiply-by-1000003-and-XOR scheme over the three fields, with 0 standing
    // in for each null string.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= (this.bioText == null) ? 0 : this.bioText.hashCode();
      h *= 1000003;
      h ^= (this.about == null) ? 0 : this.about.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    if (cachedString == null) {
      cachedString = "BookDetailsDescriptionFragment{"
        + "__typename=" + this.typename + ", "
        + "bioText=" + this.bioText + ", "
        + "about=" + this.about
        + "}";
    }
    return cachedString;
  }

  /**
   * The mapper holds no state, because each field is read straight from the reader by its FIELDS
   * index.
   */
  public static final class BookDetailsDescriptionFragmentMapper implements ResponseFieldMapper<BookDetailsDescriptionFragment> {
    @Override
    public BookDetailsDescriptionFragment map(ResponseReader reader) {
      final String typename = reader.readString(FIELDS[0]);
      final String bioText = reader.readString(FIELDS[1]);
      final String about = reader.readString(FIELDS[2]);
      return new BookDetailsDescriptionFragment(typename, bioText, about);
    }
  }
}
