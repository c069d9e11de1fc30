/*
 * Holds one reading-progress record from a GraphQL response: a typename, an optional progress
 * percentage, and required chapter and position integers. The nested mapper reads the four FIELDS
 * entries in index order and passes them to the constructor, and marshaller() writes them back in
 * the same order. equals and hashCode use all four values, and hashCode and toString cache their
 * results because every value is final.
 */
package app.book;

import java.util.Collections;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

public class FullReadingProgress {
  /**
   * Both the mapper and the marshaller address entries by index; only entry 1 is optional, which
   * is why progressPercentage is a boxed Double while chapter and position are ints.
   */
  static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forDouble("progressPercentage", "progressPercentage", null, true,
          Collections.emptyList()),
      ResponseField.forInt("chapter", "chapter", null, false, Collections.emptyList()),
      ResponseField.forInt("position", "position", null, false, Collections.emptyList())};

  final String typename;

  final Double progressPercentage;

  final int chapter;

  final int position;

  private transient volatile String toStringCache;

  private transient volatile int hashCodeCache;

  /**
   * Needed because a computed hash of 0 cannot double as "not computed"; it is set after
   * hashCodeCache, so a thread that sees true also sees the stored hash.
   */
  private transient volatile boolean hashCodeCalculated;

  public FullReadingProgress(String typename, Double progressPercentage, int chapter, int position) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.progressPercentage = progressPercentage;
    this.chapter = chapter;
    this.position = position;
  }

  public Double progressPercentage() {
    return this.progressPercentage;
  }

  public int chapter() {
    return this.chapter;
  }

  public int position() {
    return this.position;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], FullReadingProgress.this.typename);
        writer.writeDouble(FIELDS[1], FullReadingProgress.this.progressPercentage);
        writer.writeInt(FIELDS[2], FullReadingProgress.this.chapter);
        writer.writeInt(FIELDS[3], FullReadingProgress.this.position);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FullReadingProgress) {
      FullReadingProgress that = (FullReadingProgress) o;
      // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal and NaN equals NaN; a
      // null percentage matches only another null.
      return this.typename.equals(that.typename)
          && ((this.progressPercentage == null) ? (that.progressPercentage == null) : this.progressPercentage.equals(that.progressPercentage))
          && this.chapter == that.chapter
          && this.position == that.position;
    }
    return false;
  }

  @Override
  public int hashCode() {
    if (!hashCodeCalculated) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= (progressPercentage == null) ? 0 : progressPercentage.hashCode();
      h *= 1000003;
      // chapter and position are XORed in as raw ints; because each is multiplied by 1000003 a
      // different number of times, swapping their values generally changes the hash.
      h ^= chapter;
      h *= 1000003;
      h ^= position;
      hashCodeCache = h;
      hashCodeCalculated = true;
    }
    return hashCodeCache;
  }

  @Override
  public String toString() {
    if (toStringCache == null) {
      StringBuilder builder = new StringBuilder("FullReadingProgress{");
      builder.append("__typename=").append(typename).append(", ");
      builder.append("progressPercentage=").append(progressPercentage).append(", ");
      builder.append("chapter=").append(chapter).append(", ");
      builder.append("position=").append(position);
      builder.append("}");
      toStringCache = builder.toString();
    }
    return toStringCache;
  }

  public static final class FullReadingProgressMapper implements ResponseFieldMapper<FullReadingProgress> {
    @Override
    public FullReadingProgress map(ResponseReader reader) {
      final String typename = reader.readString(FIELDS[0]);
      final Double progressPercentage = reader.readDouble(FIELDS[1]);
      // readInt's boxed result is unboxed into an int, so a null for chapter or position throws
      // NullPointerException here.
      final int chapter = reader.readInt(FIELDS[2]);
      final int position = reader.readInt(FIELDS[3]);
      return new FullReadingProgress(typename, progressPercentage, chapter, position);
    }
  }
}
