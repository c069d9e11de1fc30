/*
 * Holds one comment read from a GraphQL response: type name, id, timestamp, rating, author name
 * and text. The nested Mapper reads the six FIELDS entries in index order and builds an instance,
 * and marshaller() writes the same entries back in the same order. The id and date are custom
 * scalars, so they pass through readCustomType and writeCustom. Instances are immutable, with
 * toString and hashCode cached after first use.
 */
package app.book;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import java.util.Collections;
import type.CustomType;

public class CommentFragment {
  /**
   * date uses the DATETIME custom scalar, so its Java type depends on the adapter registered for
   * it; that is why the field is an Object. name and comment are the only optional entries.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("date", "date", null, false, CustomType.DATETIME, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("rating", "rating", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("comment", "comment", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  @Deprecated
  final String id;

  final Object date;

  final double rating;

  final String name;

  final String comment;

  /**
   * __typename, id and date are required and null-checked; name and comment may be null, matching
   * their optional response fields.
   */
  public CommentFragment(String __typename, @Deprecated String id, Object date, double rating,
      String name, String comment) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.date = Utils.checkNotNull(date, "date == null");
    this.rating = rating;
    this.name = name;
    this.comment = comment;
  }

  @Deprecated
  public String id() {
    return this.id;
  }

  /**
   * The comment's date.
   */
  public Object date() {
    return this.date;
  }

  /**
   * The commentator's rating.
   */
  public double rating() {
    return this.rating;
  }

  public String name() {
    return this.name;
  }

  /**
   * The comment's content.
   */
  public String comment() {
    return this.comment;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], CommentFragment.this.__typename);
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], CommentFragment.this.id);
        // date is written back as the same Object the mapper produced, so it round-trips through
        // the same custom-scalar adapter.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], CommentFragment.this.date);
        writer.writeDouble(FIELDS[3], CommentFragment.this.rating);
        writer.writeString(FIELDS[4], CommentFragment.this.name);
        writer.writeString(FIELDS[5], CommentFragment.this.comment);
      }
    };
  }

  @Override
  public String toString() {
    if (this.$toString == null) {
      this.$toString = "CommentFragment{"
        + "__typename=" + this.__typename + ", "
        + "id=" + this.id + ", "
        + "date=" + this.date + ", "
        + "rating=" + this.rating + ", "
        + "name=" + this.name + ", "
        + "comment=" + this.comment
      + "}";
    }
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CommentFragment) {
      CommentFragment that = (CommentFragment) o;
      // date relies on its runtime type's equals. rating is compared by bit pattern, so NaN equals
      // NaN, while 0.0 and -0.0 count as different.
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.date.equals(that.date)
       && Double.doubleToLongBits(this.rating) == Double.doubleToLongBits(that.rating)
       && (this.name == null ? that.name == null : this.name.equals(that.name))
       && (this.comment == null ? that.comment == null : this.comment.equals(that.comment));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are folded with multiply-by-1000003 then XOR, the same order as equals; a null name
    // or comment contributes 0, consistent with equals treating two nulls as equal.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.date.hashCode();
      h *= 1000003;
      h ^= Double.valueOf(rating).hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (comment == null) ? 0 : comment.hashCode();
      $hash = h;
      $hashCodeMemoized = true;
    }
    return $hash;
  }

  private transient volatile String $toString;

  private transient volatile int $hash;

  private transient volatile boolean $hashCodeMemoized;

  public static final class Mapper implements ResponseFieldMapper<CommentFragment> {
    @Override
    public CommentFragment map(ResponseReader reader) {
      // Reads in FIELDS index order; the two custom reads return whatever the registered adapters
      // produce, and a null id or date makes the constructor throw.
      final String __typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final Object date = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
      final double rating = reader.readDouble(FIELDS[3]);
      final String name = reader.readString(FIELDS[4]);
      final String comment = reader.readString(FIELDS[5]);
      return new CommentFragment(__typename, id, date, rating, name, comment);
    }
  }
}
