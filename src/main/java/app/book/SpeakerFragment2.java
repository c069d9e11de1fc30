package app.book;

import e3.q_2;
import g3.m_2;
import g3.n_2;
import g3.o_2;
import g3.p_2;
import g3.t_2;
import java.util.Collections;
import type.CustomType;

/**
 * Speaker data where id and firstName are required and only lastName may be absent.
 */
public class SpeakerFragment2 {
  static final q_2[] FIELDS = {
      q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
      q_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
      q_2.h("firstName", "firstName", null, false, Collections.emptyList()),
      q_2.h("lastName", "lastName", null, true, Collections.emptyList())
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
    this.typename = t_2.b(typename, "__typename == null");
    this.id = t_2.b(id, "id == null");
    this.firstName = t_2.b(firstName, "firstName == null");
    // lastName is stored as given, and null is allowed. equals and hashCode map a null to a
    // null-safe comparison and to 0.
    this.lastName = lastName;
  }

  public String getFirstName() {
    return this.firstName;
  }

  public String getId() {
    return this.id;
  }

  public String getLastName() {
    return this.lastName;
  }

  public n_2 marshaller() {
    return new n_2() {
      @Override
      public void marshal(p_2 writer) {
        writer.b(FIELDS[0], typename);
        // The cast relies on FIELDS[1] being the entry built with q_2.b and CustomType.ID. Any
        // other kind of entry at that index throws ClassCastException here and in the mapper.
        writer.a((q_2.d_2) FIELDS[1], id);
        writer.b(FIELDS[2], firstName);
        writer.b(FIELDS[3], lastName);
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

  /**
   * Reads the fields in the order the marshaller writes them. The id value is cast to String, so a
   * reader returning another type throws ClassCastException.
   */
  public static final class SpeakerFragmentMapper implements m_2<SpeakerFragment2> {
    @Override
    public SpeakerFragment2 map(o_2 reader) {
      final String typename = reader.e(FIELDS[0]);
      final String id = (String) reader.h((q_2.d_2) FIELDS[1]);
      final String firstName = reader.e(FIELDS[2]);
      final String lastName = reader.e(FIELDS[3]);
      return new SpeakerFragment2(typename, id, firstName, lastName);
    }
  }
}
