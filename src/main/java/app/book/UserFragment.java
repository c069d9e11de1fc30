/*
 * Holds a user's profile and settings from a GraphQL response: the id, user and nick names, shelf
 * space figures, subscription name, offline limit, country code, book language and two child-mode
 * flags. UserFragmentMapper reads the twelve FIELDS entries in index order and passes them to the
 * constructor. marshaller() writes the same twelve back in that order, so each FIELDS index must
 * stay aligned with both sides. Required fields are primitives or null-checked strings, and
 * optional ones are boxed or plain references that may be null. equals, hashCode and toString
 * cover every field, and the hash and string are cached on first use.
 */
package app.book;

import java.util.Collections;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UserFragment {
  /**
   * Indexes 0 to 3 (__typename, userId, userName, nickName) are required. Indexes 4 to 9
   * (shelfSpace, shelfSpaceUsed, subscriptionName, the double offlineLimit, countryCode,
   * bookLanguage) are optional. Indexes 10 and 11 (childModeEnabled and childModePinSet) are
   * required booleans.
   */
  static final ResponseField[] FIELDS = {ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("userId", "userId", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("userName", "userName", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("nickName", "nickName", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("shelfSpace", "shelfSpace", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forInt("shelfSpaceUsed", "shelfSpaceUsed", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("subscriptionName", "subscriptionName", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forDouble("offlineLimit", "offlineLimit", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("countryCode", "countryCode", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forString("bookLanguage", "bookLanguage", null, true, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("childModeEnabled", "childModeEnabled", null, false, Collections.<ResponseField.Condition>emptyList()), ResponseField.forBoolean("childModePinSet", "childModePinSet", null, false, Collections.<ResponseField.Condition>emptyList()) };

  final String typename;

  /**
   * A primitive int, because the field is non-null. The mapper unboxes it from the reader.
   */
  final int userId;

  final String userName;

  final String nickName;

  /**
   * This field and shelfSpaceUsed are boxed so that a missing value stays null instead of becoming
   * 0.
   */
  final Integer shelfSpace;

  final Integer shelfSpaceUsed;

  final String subscriptionName;

  /**
   * A boxed Double, so a missing offline limit is null rather than 0.0.
   */
  final Double offlineLimit;

  final String countryCode;

  final String bookLanguage;

  /**
   * This flag and childModePinSet are primitive booleans, because both fields are declared
   * non-null.
   */
  final boolean childModeEnabled;

  final boolean childModePinSet;

  private transient volatile String cachedString;

  private transient volatile int cachedHashCode;

  private transient volatile boolean hashCodeComputed;

  /**
   * Only typename, userName and nickName are checked for null. Primitives cannot be null, and the
   * six nullable references are stored as given.
   */
  public UserFragment(@NotNull String typename, int userId, @NotNull String userName, @NotNull String nickName, @Nullable Integer shelfSpace, @Nullable Integer shelfSpaceUsed, @Nullable String subscriptionName, @Nullable Double offlineLimit, @Nullable String countryCode, @Nullable String bookLanguage, boolean childModeEnabled, boolean childModePinSet) {
    this.typename = Utils.checkNotNull(typename , "__typename == null");
    this.userId = userId;
    this.userName = Utils.checkNotNull(userName , "userName == null");
    this.nickName = Utils.checkNotNull(nickName , "nickName == null");
    this.shelfSpace = shelfSpace;
    this.shelfSpaceUsed = shelfSpaceUsed;
    this.subscriptionName = subscriptionName;
    this.offlineLimit = offlineLimit;
    this.countryCode = countryCode;
    this.bookLanguage = bookLanguage;
    this.childModeEnabled = childModeEnabled;
    this.childModePinSet = childModePinSet;
  }

  @Nullable
  public String bookLanguage() {
    return this.bookLanguage;
  }

  public boolean childModeEnabled() {
    return this.childModeEnabled;
  }

  public boolean childModePinSet() {
    return this.childModePinSet;
  }

  @Nullable
  public String countryCode() {
    return this.countryCode;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        // Writes the fields in the same index order the mapper reads them. The boxed fields may
        // pass null to the writer.
        writer.writeString(FIELDS[0], UserFragment.this.typename);
        writer.writeInt(FIELDS[1], UserFragment.this.userId);
        writer.writeString(FIELDS[2], UserFragment.this.userName);
        writer.writeString(FIELDS[3], UserFragment.this.nickName);
        writer.writeInt(FIELDS[4], UserFragment.this.shelfSpace);
        writer.writeInt(FIELDS[5], UserFragment.this.shelfSpaceUsed);
        writer.writeString(FIELDS[6], UserFragment.this.subscriptionName);
        writer.writeDouble(FIELDS[7], UserFragment.this.offlineLimit);
        writer.writeString(FIELDS[8], UserFragment.this.countryCode);
        writer.writeString(FIELDS[9], UserFragment.this.bookLanguage);
        writer.writeBoolean(FIELDS[10], UserFragment.this.childModeEnabled);
        writer.writeBoolean(FIELDS[11], UserFragment.this.childModePinSet);
      }
    };
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserFragment) {
      UserFragment that = (UserFragment) o;
      // offlineLimit uses Double.equals, which treats NaN as equal to NaN and 0.0 as different
      // from -0.0, unlike ==. The other nullable fields match only if both are null or both are
      // equal.
      return this.typename.equals(that.typename)
       && this.userId == that.userId
       && this.userName.equals(that.userName)
       && this.nickName.equals(that.nickName)
       && ((this.shelfSpace == null) ? (that.shelfSpace == null) : this.shelfSpace.equals(that.shelfSpace))
       && ((this.shelfSpaceUsed == null) ? (that.shelfSpaceUsed == null) : this.shelfSpaceUsed.equals(that.shelfSpaceUsed))
       && ((this.subscriptionName == null) ? (that.subscriptionName == null) : this.subscriptionName.equals(that.subscriptionName))
       && ((this.offlineLimit == null) ? (that.offlineLimit == null) : this.offlineLimit.equals(that.offlineLimit))
       && ((this.countryCode == null) ? (that.countryCode == null) : this.countryCode.equals(that.countryCode))
       && ((this.bookLanguage == null) ? (that.bookLanguage == null) : this.bookLanguage.equals(that.bookLanguage))
       && this.childModeEnabled == that.childModeEnabled
       && this.childModePinSet == that.childModePinSet;
    }
    return false;
  }

  @NotNull
  public String nickName() {
    return this.nickName;
  }

  @Nullable
  public Double offlineLimit() {
    return this.offlineLimit;
  }

  @Nullable
  public Integer shelfSpace() {
    return this.shelfSpace;
  }

  @Nullable
  public Integer shelfSpaceUsed() {
    return this.shelfSpaceUsed;
  }

  @Nullable
  public String subscriptionName() {
    return this.subscriptionName;
  }

  public int userId() {
    return this.userId;
  }

  @NotNull
  public String userName() {
    return this.userName;
  }

  @Override
  public int hashCode() {
    // Twelve multiply-by-1000003-and-XOR rounds in declaration order, with 0 for each null field.
    if (!hashCodeComputed) {
      int h = 1;
      h *= 1000003;
      h ^= this.typename.hashCode();
      h *= 1000003;
      h ^= this.userId;
      h *= 1000003;
      h ^= this.userName.hashCode();
      h *= 1000003;
      h ^= this.nickName.hashCode();
      h *= 1000003;
      h ^= (this.shelfSpace == null) ? 0 : this.shelfSpace.hashCode();
      h *= 1000003;
      h ^= (this.shelfSpaceUsed == null) ? 0 : this.shelfSpaceUsed.hashCode();
      h *= 1000003;
      h ^= (this.subscriptionName == null) ? 0 : this.subscriptionName.hashCode();
      h *= 1000003;
      h ^= (this.offlineLimit == null) ? 0 : this.offlineLimit.hashCode();
      h *= 1000003;
      h ^= (this.countryCode == null) ? 0 : this.countryCode.hashCode();
      h *= 1000003;
      h ^= (this.bookLanguage == null) ? 0 : this.bookLanguage.hashCode();
      h *= 1000003;
      // Each boolean contributes Boolean's hash, 1231 for true and 1237 for false, so a flag
      // always changes h.
      h ^= this.childModeEnabled ? Boolean.TRUE.hashCode() : Boolean.FALSE.hashCode();
      h *= 1000003;
      h ^= this.childModePinSet ? Boolean.TRUE.hashCode() : Boolean.FALSE.hashCode();
      cachedHashCode = h;
      hashCodeComputed = true;
    }
    return cachedHashCode;
  }

  @Override
  public String toString() {
    // Built on the first call and reused afterwards. It includes every field, the nullable ones
    // printed as "null" when absent.
    if (cachedString == null) {
      cachedString = "UserFragment{"
        + "__typename=" + this.typename + ", "
        + "userId=" + this.userId + ", "
        + "userName=" + this.userName + ", "
        + "nickName=" + this.nickName + ", "
        + "shelfSpace=" + this.shelfSpace + ", "
        + "shelfSpaceUsed=" + this.shelfSpaceUsed + ", "
        + "subscriptionName=" + this.subscriptionName + ", "
        + "offlineLimit=" + this.offlineLimit + ", "
        + "countryCode=" + this.countryCode + ", "
        + "bookLanguage=" + this.bookLanguage + ", "
        + "childModeEnabled=" + this.childModeEnabled + ", "
        + "childModePinSet=" + this.childModePinSet
        + "}";
    }
    return cachedString;
  }

  public static final class UserFragmentMapper implements ResponseFieldMapper<UserFragment> {
    @Override
    public UserFragment map(ResponseReader reader) {
      final String typename = reader.readString(FIELDS[0]);
      // readInt returns an Integer that is unboxed here, so a null from the reader for this
      // required field throws NullPointerException.
      final int userId = reader.readInt(FIELDS[1]);
      final String userName = reader.readString(FIELDS[2]);
      final String nickName = reader.readString(FIELDS[3]);
      // This field and shelfSpaceUsed stay boxed, so a missing value passes through as null.
      final Integer shelfSpace = reader.readInt(FIELDS[4]);
      final Integer shelfSpaceUsed = reader.readInt(FIELDS[5]);
      final String subscriptionName = reader.readString(FIELDS[6]);
      // readDouble's boxed result is kept as a Double, so null is allowed.
      final Double offlineLimit = reader.readDouble(FIELDS[7]);
      final String countryCode = reader.readString(FIELDS[8]);
      final String bookLanguage = reader.readString(FIELDS[9]);
      // This flag and childModePinSet are unboxed from readBoolean, so a null for either required
      // flag throws NullPointerException.
      final boolean childModeEnabled = reader.readBoolean(FIELDS[10]);
      final boolean childModePinSet = reader.readBoolean(FIELDS[11]);
      // The constructor then rejects a null typename, userName or nickName.
      return new UserFragment(typename, userId, userName, nickName, shelfSpace, shelfSpaceUsed, subscriptionName, offlineLimit, countryCode, bookLanguage, childModeEnabled, childModePinSet);
    }
  }
}
