/*
 * Holds one author list's id, title, new-book count and author count as an immutable value taken
 * from a GraphQL response through the Apollo runtime. AuthorListFragmentMapper reads each value
 * from a ResponseReader using the static descriptors and passes them to the constructor.
 * toMarshaller writes the same values back through a ResponseWriter using the same descriptors in
 * the same order. equals, hashCode and toString each use all five values, and the last two cache
 * their result after the first call.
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

public class AuthorListFragment {
  /**
   * map and marshal address these descriptors by position, fields[0] through fields[4]. Reordering
   * or inserting an entry therefore changes what each index means for both reading and writing.
   * Every entry is non-optional and has no arguments and no conditions.
   */
  static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("newBooksCount", "newBooksCount", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("authorsCount", "authorsCount", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String typename;

  final String id;

  final String title;

  final int newBooksCount;

  final int authorsCount;

  /**
   * These three fields are lazy caches. transient keeps them out of Java serialization, and
   * volatile makes a value written by one thread visible to other threads. Two threads racing here
   * can only compute the same result twice, because every input is final.
   */
  private transient volatile String stringCache;

  private transient volatile int hashCodeCache;

  private transient volatile boolean hashCodeComputed;

  public AuthorListFragment(
      String typename,
      String id,
      String title,
      int newBooksCount,
      int authorsCount) {
    // Passing null for any of the three strings throws at construction. That lets equals and
    // hashCode call methods on these fields without null checks. The counts are primitives and
    // need no check.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.newBooksCount = newBooksCount;
    this.authorsCount = authorsCount;
  }

  /**
   * Amount of all Authors in the specific list
   */
  public int authorsCount() {
    return this.authorsCount;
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
        writer.writeString(fields[0], AuthorListFragment.this.typename);
        // The id goes through writeCustom with the ID custom-type descriptor, so the writer's
        // scalar handling for that type decides its encoding.
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], AuthorListFragment.this.id);
        writer.writeString(fields[2], AuthorListFragment.this.title);
        writer.writeInt(fields[3], AuthorListFragment.this.newBooksCount);
        writer.writeInt(fields[4], AuthorListFragment.this.authorsCount);
      }
    };
  }

  /**
   * Amount of all new Books in the specific list
   */
  public int newBooksCount() {
    return this.newBooksCount;
  }

  /**
   * The title for the Author List
   */
  public String title() {
    return this.title;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AuthorListFragment) {
      AuthorListFragment that = (AuthorListFragment) o;
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.title.equals(that.title)
       && this.newBooksCount == that.newBooksCount
       && this.authorsCount == that.authorsCount;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // hashCodeCache is written before the flag. Because both fields are volatile, a thread that
    // sees the flag true also sees the cached value.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= title.hashCode();
      h *= 1000003;
      h ^= newBooksCount;
      // Each step multiplies by 1000003, with int overflow wrapping, and then XORs in one field,
      // so the result depends on field order. For example, if h is 1000003 before the last XOR and
      // authorsCount is 5, the low bits 0011 XOR 0101 give 0110, so h becomes 1000006.
      h *= 1000003;
      h ^= authorsCount;
      hashCodeCache = h;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    if (stringCache == null) {
      // The string is built once from the final fields and reused on every later call.
      stringCache = "AuthorListFragment{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "newBooksCount=" + newBooksCount + ", "
        + "authorsCount=" + authorsCount
        + "}";
    }
    return stringCache;
  }

  public static final class AuthorListFragmentMapper implements ResponseFieldMapper<AuthorListFragment> {
    @Override
    public AuthorListFragment map(ResponseReader reader) {
      // The reads use the same descriptor indices that marshal writes, so a map of marshalled
      // output gives back an equal object.
      final String typename = reader.readString(fields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final String title = reader.readString(fields[2]);
      final int newBooksCount = reader.readInt(fields[3]);
      final int authorsCount = reader.readInt(fields[4]);
      return new AuthorListFragment(typename, id, title, newBooksCount, authorsCount);
    }
  }
}
