/*
 * Holds a small, immutable view of a collection list parsed from a GraphQL response: its type
 * name, id, title and two counts. The nested Mapper reads the five FIELDS entries from a
 * ResponseReader in index order and hands them to the constructor. marshaller() writes the same
 * five entries back in the same order, so FIELDS is the schema both directions share. toString and
 * hashCode are computed once and then cached in transient volatile fields.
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

public class CollectionListLightFragment {
  /**
   * The indices of this array are hard-coded in marshal and in Mapper.map, so reordering or
   * inserting an entry means updating both, or values end up under the wrong response name. Every
   * entry is non-optional (fourth argument false), and id uses the ID custom scalar, which is why
   * it goes through writeCustom and readCustomType.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newBooksCount", "newBooksCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("collectionsCount", "collectionsCount", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final String id;

  final String title;

  final int newBooksCount;

  final int collectionsCount;

  /**
   * The three strings are null-checked, so a response missing any of them fails at construction
   * rather than later; the two counts are primitives and need no check.
   */
  public CollectionListLightFragment(String __typename, String id, String title, int newBooksCount, int collectionsCount) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.newBooksCount = newBooksCount;
    this.collectionsCount = collectionsCount;
  }

  public String id() {
    return this.id;
  }

  public String title() {
    return this.title;
  }

  public int newBooksCount() {
    return this.newBooksCount;
  }

  public int collectionsCount() {
    return this.collectionsCount;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], CollectionListLightFragment.this.__typename);
        // The cast is needed because writeCustom takes a CustomTypeField, and forCustomType is
        // what built FIELDS[1].
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], CollectionListLightFragment.this.id);
        writer.writeString(FIELDS[2], CollectionListLightFragment.this.title);
        writer.writeInt(FIELDS[3], CollectionListLightFragment.this.newBooksCount);
        writer.writeInt(FIELDS[4], CollectionListLightFragment.this.collectionsCount);
      }
    };
  }

  @Override
  public String toString() {
    // Built lazily on first call. Because every field is final, the cached text never goes stale;
    // two threads racing here may both build it, but they build equal strings, so the duplicate
    // write does no harm.
    if (this.$toString == null) {
      this.$toString = "CollectionListLightFragment{"
        + "__typename=" + this.__typename + ", "
        + "id=" + this.id + ", "
        + "title=" + this.title + ", "
        + "newBooksCount=" + this.newBooksCount + ", "
        + "collectionsCount=" + this.collectionsCount
      + "}";
    }
    return this.$toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CollectionListLightFragment) {
      CollectionListLightFragment that = (CollectionListLightFragment) o;
      return this.__typename.equals(that.__typename)
       && this.id.equals(that.id)
       && this.title.equals(that.title)
       && this.newBooksCount == that.newBooksCount
       && this.collectionsCount == that.collectionsCount;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing, in declaration order: h
    // goes 1 → 1000003 → 1000003 ^ __typename.hashCode(), and so on. $hash is written before the
    // volatile flag, so a thread that reads the flag as true also sees the stored hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= this.__typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      h ^= this.newBooksCount;
      h *= 1000003;
      h ^= this.collectionsCount;
      $hash = h;
      $hashCodeMemoized = true;
    }
    return $hash;
  }

  private transient volatile String $toString;

  private transient volatile int $hash;

  private transient volatile boolean $hashCodeMemoized;

  public static final class Mapper implements ResponseFieldMapper<CollectionListLightFragment> {
    @Override
    public CollectionListLightFragment map(ResponseReader reader) {
      // These reads use the same indices as marshal, so marshalling an instance and mapping it
      // back yields an equal object.
      final String __typename = reader.readString(FIELDS[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String title = reader.readString(FIELDS[2]);
      final int newBooksCount = reader.readInt(FIELDS[3]);
      final int collectionsCount = reader.readInt(FIELDS[4]);
      return new CollectionListLightFragment(__typename, id, title, newBooksCount, collectionsCount);
    }
  }
}
