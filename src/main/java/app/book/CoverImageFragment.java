/*
 * Holds the immutable cover-image values of one GraphQL response object: typename, id, url, an
 * optional aspect ratio and an optional average color. The nested mapper reads the five FIELDS
 * entries in index order and passes them to the constructor, which rejects null for the first
 * three. marshaller() writes the same entries back in the same order. equals, hashCode and
 * toString use all five values, and the last two cache their result on first call, which works
 * because every value is final.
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

public class CoverImageFragment {
  /**
   * The marshaller and the mapper address these entries by index, so reordering or inserting an
   * entry shifts every read and write. Both cast entry 1 to ResponseField.CustomTypeField, which fails with
   * ClassCastException unless that entry is such an instance.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
          Collections.emptyList()),
      ResponseField.forString("url", "url", null, false, Collections.emptyList()),
      ResponseField.forDouble("aspectRatio", "aspectRatio", null, true,
          Collections.emptyList()),
      ResponseField.forString("averageColor", "averageColor", null, true,
          Collections.emptyList())};

  final String typename;

  final String id;

  final String url;

  final Double aspectRatio;

  final String averageColor;

  /**
   * Built on the first toString call; transient, so a deserialized copy starts at null and
   * rebuilds it, and volatile, so a string built by one thread is visible to others.
   */
  private transient volatile String toStringCache;

  private transient volatile int hashCodeCache;

  /**
   * A separate flag is needed because 0 is a legitimate hash and cannot mean "not computed yet";
   * hashCode writes hashCodeCache before setting this volatile flag, so a thread that sees true
   * also sees the cached value.
   */
  private transient volatile boolean hashCodeCalculated;

  public CoverImageFragment(String typename, String id, String url, Double aspectRatio,
      String averageColor) {
    // Only the first three values are required; aspectRatio and averageColor may be null, which is
    // why equals and hashCode test them for null.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.url = Utils.checkNotNull(url, "url == null");
    this.aspectRatio = aspectRatio;
    this.averageColor = averageColor;
  }

  public String id() {
    return this.id;
  }

  public String url() {
    return this.url;
  }

  public Double aspectRatio() {
    return this.aspectRatio;
  }

  public String averageColor() {
    return this.averageColor;
  }

  public ResponseFieldMarshaller marshaller() {
    // A new marshaller is created on each call and reads this instance's fields when marshal runs,
    // writing them in the index order the mapper reads them.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], CoverImageFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], CoverImageFragment.this.id);
        writer.writeString(FIELDS[2], CoverImageFragment.this.url);
        writer.writeDouble(FIELDS[3], CoverImageFragment.this.aspectRatio);
        writer.writeString(FIELDS[4], CoverImageFragment.this.averageColor);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CoverImageFragment) {
      CoverImageFragment that = (CoverImageFragment) o;
      // A nullable value matches only when both sides are null or both are equal.
      return this.typename.equals(that.typename)
          && this.id.equals(that.id)
          && this.url.equals(that.url)
          && ((this.aspectRatio == null) ? (that.aspectRatio == null) : this.aspectRatio.equals(that.aspectRatio))
          && ((this.averageColor == null) ? (that.averageColor == null) : this.averageColor.equals(that.averageColor));
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeCalculated) {
      // Each step multiplies by 1000003 and then XORs in the next hash, so field order affects the
      // result and a null contributes 0; the first step gives 1 * 1000003 = 1000003 before
      // typename's hash is mixed in.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= url.hashCode();
      h *= 1000003;
      h ^= (aspectRatio == null) ? 0 : aspectRatio.hashCode();
      h *= 1000003;
      h ^= (averageColor == null) ? 0 : averageColor.hashCode();
      hashCodeCache = h;
      hashCodeCalculated = true;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    if (toStringCache == null) {
      StringBuilder builder = new StringBuilder("CoverImageFragment{");
      builder.append("__typename=").append(typename).append(", ");
      builder.append("id=").append(id).append(", ");
      builder.append("url=").append(url).append(", ");
      builder.append("aspectRatio=").append(aspectRatio).append(", ");
      builder.append("averageColor=").append(averageColor);
      builder.append("}");
      toStringCache = builder.toString();
    }
    return toStringCache;
  }

  public static final class CoverImageFragmentMapper implements ResponseFieldMapper<CoverImageFragment> {
    @Override
    public CoverImageFragment map(ResponseReader reader) {
      // Reads follow FIELDS order; entries 3 and 4 may yield null, while a null for any of the
      // first three makes the constructor throw.
      final String typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String url = reader.readString(FIELDS[2]);
      final Double aspectRatio = reader.readDouble(FIELDS[3]);
      final String averageColor = reader.readString(FIELDS[4]);
      return new CoverImageFragment(typename, id, url, aspectRatio, averageColor);
    }
  }
}
