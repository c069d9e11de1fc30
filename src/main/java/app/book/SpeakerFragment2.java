/*
 * Holds a speaker's type name, custom-typed id, first name and optional last name as an immutable
 * value. SpeakerFragmentMapper reads these from a ResponseReader and marshaller() writes them
 * back, both in FIELDS order. Equality, hashing and a cached toString cover all four fields, and
 * only lastName is treated as nullable.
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

public class SpeakerFragment2 {
  /**
   * Addressed by position in both the marshaller and the mapper. FIELDS[1] is a custom-scalar
   * descriptor for CustomType.ID, the only entry not read or written as a plain string; the last
   * entry is marked optional to match lastName.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      ResponseField.forString("firstName", "firstName", null, false, Collections.emptyList()),
      ResponseField.forString("lastName", "lastName", null, true, Collections.emptyList())
  };

  final String typename;

  final String id;

  final String firstName;

  final String lastName;

  private transient volatile String toStringCache;

  private transient volatile int hashCodeCache;

  private transient volatile boolean hashCodeComputed;

  public SpeakerFragment2(String typename, String id, String firstName,
      String lastName) {
    // typename, id and firstName are rejected when null. lastName is stored as given, which is why
    // equals and hashCode null-check only that field.
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.firstName = Utils.checkNotNull(firstName, "firstName == null");
    this.lastName = lastName;
  }

  public String firstName() {
    return this.firstName;
  }

  public String id() {
    return this.id;
  }

  public String lastName() {
    return this.lastName;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        // The cast relies on FIELDS[1] being the entry built with ResponseField.b and CustomType.ID. Any
        // other kind of entry at that index throws ClassCastException here and in the mapper.
        writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
        writer.writeString(FIELDS[2], firstName);
        writer.writeString(FIELDS[3], lastName);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SpeakerFragment2) {
      SpeakerFragment2 that = (SpeakerFragment2) o;
      return this.typename.equals(that.typename)
       && this.id.equals(that.id)
       && this.firstName.equals(that.firstName)
       && (this.lastName == null ? that.lastName == null : this.lastName.equals(that.lastName));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as the review classes: multiply by 1000003 and XOR in each field, with
    // a null lastName adding 0. The flag is set after the cache, so any thread that sees it also
    // sees the hash.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= id.hashCode();
      h *= 1000003;
      h ^= firstName.hashCode();
      h *= 1000003;
      h ^= (lastName == null) ? 0 : lastName.hashCode();
      hashCodeCache = h;
      hashCodeComputed = true;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    if (toStringCache == null) {
      // The prefix is SpeakerFragment rather than the class name, so logged text shows that label.
      StringBuilder builder = new StringBuilder("SpeakerFragment{");
      builder.append("__typename=").append(typename).append(", ");
      builder.append("id=").append(id).append(", ");
      builder.append("firstName=").append(firstName).append(", ");
      builder.append("lastName=").append(lastName);
      builder.append("}");
      toStringCache = builder.toString();
    }
    return toStringCache;
  }

  public static final class SpeakerFragmentMapper implements ResponseFieldMapper<SpeakerFragment2> {
    @Override
    public SpeakerFragment2 map(ResponseReader reader) {
      final String typename = reader.readString(FIELDS[0]);
      // The custom scalar is cast to String, so whatever the reader produces for CustomType.ID
      // must be a String or this line throws ClassCastException. The non-null check in the
      // constructor then rejects a missing id.
      final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
      final String firstName = reader.readString(FIELDS[2]);
      final String lastName = reader.readString(FIELDS[3]);
      return new SpeakerFragment2(typename, id, firstName, lastName);
    }
  }
}
