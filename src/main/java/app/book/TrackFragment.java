package app.book;

import java.util.Collections;
import type.CustomType;

/**
 * All seven fields are final and all are required. equals, hashCode and toString each cover every
 * field, so a new field must be added to all three.
 */
public class TrackFragment   {

  /**
   * marshaller() and the mapper pick these entries by index. Reordering or inserting an entry
   * changes which descriptor each value is paired with.
   */
  static final e3.q_2[] FIELDS = {
          e3.q_2.h("__typename", "__typename", null, false, Collections.emptyList()),
          e3.q_2.b("id", "id", null, false, CustomType.ID, Collections.emptyList()),
          e3.q_2.h("trackId", "trackId", null, false, Collections.emptyList()),
          e3.q_2.h("title", "title", null, false, Collections.emptyList()),
          e3.q_2.e("trackNumber", "trackNumber", null, false, Collections.emptyList()),
          e3.q_2.h("durationEnc", "durationEnc", null, false, Collections.emptyList()),
          e3.q_2.e("duration", "duration", null, false, Collections.emptyList())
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
  
  public TrackFragment(String typename, String id, String trackId, String title, int trackNumber, String durationEnc, int duration) {
    this.typename = g3.t_2.b(typename, "__typename == null");
    this.id = g3.t_2.b(id, "id == null");
    this.trackId = g3.t_2.b(trackId, "trackId == null");
    this.title = g3.t_2.b(title, "title == null");
    this.trackNumber = trackNumber;
    this.durationEnc = g3.t_2.b(durationEnc, "durationEnc == null");
    this.duration = duration;
  }
  
  public int getDuration() {
    return this.duration;
  }
  
  public String getDurationEnc() {
    return this.durationEnc;
  }
  
  public g3.n_2 marshaller() {
    return new g3.n_2() {
      @Override
      public void marshal(g3.p_2 writer) {
        writer.b(FIELDS[0], TrackFragment.this.typename);
        writer.a((e3.q_2.d_2)FIELDS[1], TrackFragment.this.id);
        writer.b(FIELDS[2], TrackFragment.this.trackId);
        writer.b(FIELDS[3], TrackFragment.this.title);
        writer.g(FIELDS[4], Integer.valueOf(TrackFragment.this.trackNumber));
        writer.b(FIELDS[5], TrackFragment.this.durationEnc);
        writer.g(FIELDS[6], Integer.valueOf(TrackFragment.this.duration));
      }
    };
  }
  
  public String getTitle() {
    return this.title;
  }
  
  public String getTrackId() {
    return this.trackId;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == this)
      return true; 
    if (o instanceof TrackFragment) {
      TrackFragment that = (TrackFragment)o;
      return (this.typename.equals(that.typename) && this.id
        .equals(that.id) && this.trackId
        .equals(that.trackId) && this.title
        .equals(that.title) && this.trackNumber == that.trackNumber && this.durationEnc
        .equals(that.durationEnc) && this.duration == that.duration);
    } 
    return false;
  }
  
  public int getTrackNumber() {
    return this.trackNumber;
  }
  
  @Override
  public int hashCode() {
    if (!this.hashCodeComputed) {
      // Each step multiplies by 1000003 and XORs in the next field, wrapping in int arithmetic.
      // After the first step h is 1000003, before the typename hash is mixed in.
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
      // The hash is stored before the flag is set. Both are volatile, so a thread that sees
      // hashCodeComputed as true also sees the finished value. Two threads may both compute it,
      // which does no harm because every input is final.
      this.cachedHashCode = h;
      this.hashCodeComputed = true;
    } 
    return this.cachedHashCode;
  }
  
  @Override
  public String toString() {
    // Racing threads may each build the string. They build equal strings, so whichever write lands
    // last leaves the same result.
    if (this.cachedString == null)
      this.cachedString = "TrackFragment{__typename=" + this.typename + ", id=" + this.id + ", trackId=" + this.trackId + ", title=" + this.title + ", trackNumber=" + this.trackNumber + ", durationEnc=" + this.durationEnc + ", duration=" + this.duration + "}"; 
    return this.cachedString;
  }
  
  public static final class TrackFragmentMapper implements g3.m_2<TrackFragment> {
    @Override
    public TrackFragment map(g3.o_2 reader) {
      // Arguments follow the constructor's parameter order. The two intValue() calls unbox, so a
      // null trackNumber or duration from the reader throws NullPointerException here.
      return new TrackFragment(reader
          
          .e(TrackFragment.FIELDS[0]), (String)reader
          .h((e3.q_2.d_2)TrackFragment.FIELDS[1]), reader
          .e(TrackFragment.FIELDS[2]), reader
          .e(TrackFragment.FIELDS[3]), reader
          .f(TrackFragment.FIELDS[4]).intValue(), reader
          .e(TrackFragment.FIELDS[5]), reader
          .f(TrackFragment.FIELDS[6]).intValue());
    }
  }
}
