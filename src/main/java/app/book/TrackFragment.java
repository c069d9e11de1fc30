/*
 * Holds one track from a GraphQL response as an immutable value with seven required fields.
 * TrackFragmentMapper reads FIELDS in index order into the constructor, and marshaller() writes
 * them back in the same order. equals, hashCode and toString cover every field, and the last two
 * cache their result after the first call.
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

public class TrackFragment   {

  /**
   * All seven descriptors pass false as the optional flag, so every field is required; the mapper
   * and marshaller address them by index, so any reordering must be made in both.
   */
  static final ResponseField[] FIELDS = {
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, Collections.emptyList()),
          ResponseField.forString("trackId", "trackId", null, false, Collections.emptyList()),
          ResponseField.forString("title", "title", null, false, Collections.emptyList()),
          ResponseField.forInt("trackNumber", "trackNumber", null, false, Collections.emptyList()),
          ResponseField.forString("durationEnc", "durationEnc", null, false, Collections.emptyList()),
          ResponseField.forInt("duration", "duration", null, false, Collections.emptyList())
  };
  
  final String typename;
  
  final String id;
  
  final String trackId;
  
  final String title;
  
  final int trackNumber;
  
  final String durationEnc;
  
  final int duration;
  
  private transient volatile String cachedString;
  
  private transient volatile int cachedHashCode;
  
  private transient volatile boolean hashCodeComputed;
  
  /**
   * Each reference argument is null-checked; trackNumber and duration are primitives and cannot be
   * null.
   */
  public TrackFragment(String typename, String id, String trackId, String title, int trackNumber, String durationEnc, int duration) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.id = Utils.checkNotNull(id, "id == null");
    this.trackId = Utils.checkNotNull(trackId, "trackId == null");
    this.title = Utils.checkNotNull(title, "title == null");
    this.trackNumber = trackNumber;
    this.durationEnc = Utils.checkNotNull(durationEnc, "durationEnc == null");
    this.duration = duration;
  }
  
  public int duration() {
    return this.duration;
  }
  
  public String durationEnc() {
    return this.durationEnc;
  }
  
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], TrackFragment.this.typename);
        writer.writeCustom((ResponseField.CustomTypeField)FIELDS[1], TrackFragment.this.id);
        writer.writeString(FIELDS[2], TrackFragment.this.trackId);
        writer.writeString(FIELDS[3], TrackFragment.this.title);
        // The int fields are boxed because writeInt takes an Integer.
        writer.writeInt(FIELDS[4], Integer.valueOf(TrackFragment.this.trackNumber));
        writer.writeString(FIELDS[5], TrackFragment.this.durationEnc);
        writer.writeInt(FIELDS[6], Integer.valueOf(TrackFragment.this.duration));
      }
    };
  }
  
  public String title() {
    return this.title;
  }
  
  public String trackId() {
    return this.trackId;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof TrackFragment) {
      TrackFragment that = (TrackFragment)o;
      // Compares all seven fields directly; none needs a null check because the constructor
      // rejects nulls.
      return (this.typename.equals(that.typename) && this.id
        .equals(that.id) && this.trackId
        .equals(that.trackId) && this.title
        .equals(that.title) && this.trackNumber == that.trackNumber && this.durationEnc
        .equals(that.durationEnc) && this.duration == that.duration);
    } 
    return false;
  }
  
  public int trackNumber() {
    return this.trackNumber;
  }
  
  @Override
  public int hashCode() {
    // Start at 1, then for each field multiply by 1000003 and XOR its hash; ints are mixed in as
    // their own value, so a trackNumber of 3 contributes 3.
    if (!this.hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.id.hashCode();
      h *= 1000003;
      h ^= this.trackId.hashCode();
      h *= 1000003;
      h ^= this.title.hashCode();
      h *= 1000003;
      h ^= this.trackNumber;
      h *= 1000003;
      h ^= this.durationEnc.hashCode();
      h *= 1000003;
      h ^= this.duration;
      // Value before flag, so a caller that sees the flag reads the stored hash rather than the
      // default 0.
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    } 
    return this.cachedHashCode;
  }
  
  @Override
  public String toString() {
    if (this.cachedString == null)
      this.cachedString = "TrackFragment{__typename=" + this.typename + ", id=" + this.id + ", trackId=" + this.trackId + ", title=" + this.title + ", trackNumber=" + this.trackNumber + ", durationEnc=" + this.durationEnc + ", duration=" + this.duration + "}"; 
    return this.cachedString;
  }
  
  public static final class TrackFragmentMapper implements ResponseFieldMapper<TrackFragment> {
    @Override
    public TrackFragment map(ResponseReader reader) {
      // The two intValue() calls unbox the reader's results, so a null for trackNumber or duration
      // fails here rather than in the constructor.
      return new TrackFragment(reader
          
          .readString(TrackFragment.FIELDS[0]), (String)reader
          .readCustomType((ResponseField.CustomTypeField)TrackFragment.FIELDS[1]), reader
          .readString(TrackFragment.FIELDS[2]), reader
          .readString(TrackFragment.FIELDS[3]), reader
          .readInt(TrackFragment.FIELDS[4]).intValue(), reader
          .readString(TrackFragment.FIELDS[5]), reader
          .readInt(TrackFragment.FIELDS[6]).intValue());
    }
  }
}
