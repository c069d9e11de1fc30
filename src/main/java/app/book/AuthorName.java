/*
 * Holds an author's id, first name and last name as an immutable value read from a GraphQL
 * response through the Apollo runtime. AuthorNameMapper reads the four values from a
 * ResponseReader by descriptor index and builds the object. toMarshaller writes them back through
 * a ResponseWriter in the same index order. equals compares all four strings, and hashCode and
 * toString are cached after their first call.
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

public class AuthorName {
  /**
   * Reading and writing both address these descriptors by position, so their order must match the
   * indices used in marshal and map. All four are non-optional.
   */
  static final ResponseField[] fields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstName", "firstName", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("lastName", "lastName", null, false, Collections.<ResponseField.Condition>emptyList())
  };

  final String typename;

  final String id;

  final String firstName;

  final String lastName;

  /**
   * The lazy caches are volatile so that other threads see a filled value, and transient so Java
   * serialization skips them. Every input is final, so a race between threads only repeats the
   * same computation.
   */
  private transient volatile String stringCache;

  private transient volatile int hashCodeCache;

  private transient volatile boolean hashCodeComputed;

  public AuthorName(
      String typename,
      String id,
      String firstName,
      String lastName) {
    // Each value is required: null throws here, so equals and hashCode never null-check.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.firstName = Utils.checkNotNull(firstName, "firstName == null");
    this.lastName = Utils.checkNotNull(lastName, "lastName == null");
  }

  /**
   * First Name of the Author
   */
  public String firstName() {
    return this.firstName;
  }

  /**
   * The ID of an object
   */
  public String id() {
    return this.id;
  }

  /**
   * Last Name of the Author
   */
  public String lastName() {
    return this.lastName;
  }

  public ResponseFieldMarshaller toMarshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(fields[0], AuthorName.this.typename);
        // The id is written as the ID custom scalar, and map reads it back with readCustomType on
        // the same descriptor.
        writer.writeCustom((ResponseField.CustomTypeField) fields[1], AuthorName.this.id);
        writer.writeString(fields[2], AuthorName.this.firstName);
        writer.writeString(fields[3], AuthorName.this.lastName);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AuthorName) {
      AuthorName that = (AuthorName) o;
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.firstName.equals(that.firstName)
       && this.lastName.equals(that.lastName);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Setting the flag after the cache, with both fields volatile, means a reader that sees the
    // flag true also sees the stored hash.
    if (!hashCodeComputed) {
      // The hash starts at 1, and each field is folded in by multiply-then-XOR. For example, after
      // the first step h is 1 × 1000003 = 1000003, before typename's hash is XORed in. Overflow
      // simply wraps.
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= firstName.hashCode();
      h *= 1000003;
      h ^= lastName.hashCode();
      hashCodeCache = h;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    if (stringCache == null) {
      // This concatenation runs once, and later calls return the stored string.
      stringCache = "AuthorName{"
        + "__typename=" + typename + ", "
        + "id=" + id + ", "
        + "firstName=" + firstName + ", "
        + "lastName=" + lastName
        + "}";
    }
    return stringCache;
  }

  public static final class AuthorNameMapper implements ResponseFieldMapper<AuthorName> {
    @Override
    public AuthorName map(ResponseReader reader) {
      // The reader is consulted in descriptor order, from fields[0] to fields[3], mirroring
      // marshal.
      final String typename = reader.readString(fields[0]);
      final String id = reader.readCustomType((ResponseField.CustomTypeField) fields[1]);
      final String firstName = reader.readString(fields[2]);
      final String lastName = reader.readString(fields[3]);
      return new AuthorName(typename, id, firstName, lastName);
    }
  }
}
