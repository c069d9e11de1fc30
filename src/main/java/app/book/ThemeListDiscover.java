/*
 * Holds a theme list's id and title as an immutable value read from a GraphQL response through the
 * Apollo runtime. ThemeListDiscoverMapper reads the three values from a ResponseReader by
 * descriptor index and passes them to the constructor. toMarshaller writes them back in the same
 * order. equals compares all three strings, and hashCode and toString are computed once and
 * cached.
 */
package app.book;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import type.CustomType;

import java.util.Collections;

public class ThemeListDiscover {
  /**
   * marshal and map both index into this array, so the order of the entries fixes what fields[0]
   * through fields[2] mean. All three are non-optional.
   */
  static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String typename;

  final String id;

  final String title;

  /**
   * These are lazy caches. volatile publishes a filled value to other threads, and transient keeps
   * it out of Java serialization.
   */
  private transient volatile String stringCache;

  private transient volatile int hashCodeCache;

  private transient volatile boolean hashCodeComputed;

  public ThemeListDiscover(
      String typename,
      String id,
      String title) {
    // Null for any value throws at construction, so every later method can use the fields without
    // null checks.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
  }

  /**
   * The ID of an object
   */
  public String id() {
    return this.id;
  }

  public ResponseFieldMarshaller toMarshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], ThemeListDiscover.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], ThemeListDiscover.this.id);
        writer.writeString(fields[2], ThemeListDiscover.this.title);
      }
    };
  }

  /**
   * The title for the theme list
   */
  public String title() {
    return this.title;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ThemeListDiscover) {
      ThemeListDiscover that = (ThemeListDiscover) o;
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.title.equals(that.title);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Three rounds of multiply-by-1000003-then-XOR run with wrapping int arithmetic. The flag is
    // set after the cache, so a thread seeing true reads the stored hash.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      hashCodeCache = h;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    if (stringCache == null) {
      // The string is built once and then reused. Every field is final, so the cached text cannot
      // go stale.
      stringCache = "ThemeListDiscover{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "title=" + title
        + "}";
    }
    return stringCache;
  }

  public static final class ThemeListDiscoverMapper implements ResponseFieldMapper<ThemeListDiscover> {
    @Override
    public ThemeListDiscover map(ResponseReader reader) {
      // Reads follow descriptor order, with the id coming through readCustomType on the ID
      // custom-type descriptor, matching the write in marshal.
      final String typename = reader.readString(fields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final String title = reader.readString(fields[2]);
      return new ThemeListDiscover(typename, id, title);
    }
  }
}
