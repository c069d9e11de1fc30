/*
 * Holds a fixed table of public int constants, one per property name such as click listeners,
 * counts, flags and view models, giving each name a distinct id. The entry _all takes 0 and the
 * other 101 names follow in alphabetical order from 1 to 101 with no gaps, so the table has 102
 * ids. The class has no methods or state beyond these values. Being static final compile-time
 * constants, they are copied into any class that reads them, so a changed value only takes effect
 * once those readers are recompiled.
 */
package net.privevo.reader;

public class BR {
  /**
   * Id 0 sits outside the alphabetical run; every named property starts at 1, so 0 can't collide
   * with any of them.
   */
  public static final int _all = 0;

  public static final int aboutClickListener = 1;

  public static final int aboutViewModel = 2;

  public static final int adjustClickListener = 3;

  public static final int appBarVisibility = 4;

  public static final int audiobook = 5;

  public static final int author = 6;

  public static final int authorsClickListener = 7;

  public static final int authorsCount = 8;

  public static final int book = 9;

  public static final int bookCount = 10;

  public static final int bookInfoViewModel = 11;

  public static final int bookPersonalList = 12;

  public static final int booksCount = 13;

  public static final int cancelClickListener = 14;

  public static final int category = 15;

  public static final int categoryId = 16;

  public static final int categoryIdentifier = 17;

  public static final int categorySelectionClickListener = 18;

  public static final int clickListener = 19;

  public static final int collection = 20;

  public static final int collectionCount = 21;

  public static final int commentTextError = 22;

  public static final int commentTextLimit = 23;

  public static final int contactSupportClickListener = 24;

  public static final int corelibLrpClickListener = 25;

  public static final int coverImage = 26;

  public static final int coverUrl = 27;

  public static final int editLanguageClickListener = 28;

  public static final int editedComment = 29;

  public static final int editedRate = 30;

  /**
   * Near-duplicate names stay separate: editedRate is 30 and editedRating is 31, so each one
   * refers to its own property and swapping them changes which property a caller targets.
   */
  public static final int editedRating = 31;

  public static final int emptyListMessage = 32;

  public static final int feature = 33;

  public static final int firebaseClickListener = 34;

  public static final int firebaseCrashlyticsClickListener = 35;

  public static final int getMemberClickListener = 36;

  public static final int gridSpanCount = 37;

  public static final int hasContent = 38;

  public static final int hasSorting = 39;

  public static final int headerTitle = 40;

  public static final int helpClickListener = 41;

  public static final int imageIsLoaded = 42;

  public static final int isHorizontal = 43;

  public static final int isInternetAvailable = 44;

  public static final int isNewBook = 45;

  public static final int isPinSet = 46;

  public static final int isSearchEmpty = 47;

  /**
   * isSearchEmptyAudiobooks gets 48, right after isSearchEmpty at 47, because alphabetical order
   * puts a longer name that shares a prefix directly after the shorter one.
   */
  public static final int isSearchEmptyAudiobooks = 48;

  public static final int isSelected = 49;

  public static final int list = 50;

  public static final int loadingItemRes = 51;

  public static final int logoutClickListener = 52;

  public static final int longClickListener = 53;

  public static final int mediaType = 54;

  public static final int mediaTypeId = 55;

  public static final int nameError = 56;

  public static final int networkLogModeClickListener = 57;

  public static final int newBooksHeaderTitle = 58;

  public static final int nickname = 59;

  public static final int nicknameTextLimit = 60;

  public static final int offlineExpireSeconds = 61;

  public static final int offlineMode = 62;

  public static final int okClickListener = 63;

  public static final int onCheckChanged = 64;

  public static final int ownReview = 65;

  public static final int personalList = 66;

  public static final int pinError = 67;

  public static final int playerSettingsClickListener = 68;

  public static final int privacyClickListener = 69;

  public static final int rateIsEdited = 70;

  public static final int rating = 71;

  public static final int ratingError = 72;

  public static final int ratings = 73;

  public static final int readingLanguage = 74;

  public static final int requestState = 75;

  public static final int review = 76;

  public static final int saveRequestState = 77;

  public static final int searchQuery = 78;

  public static final int searchResult = 79;

  public static final int searchResultAudiobooks = 80;

  public static final int seriesClickListener = 81;

  public static final int showLanguageTag = 82;

  public static final int showPromo = 83;

  public static final int sorting = 84;

  public static final int speaker = 85;

  public static final int suggestion = 86;

  public static final int syncClickListener = 87;

  public static final int text = 88;

  public static final int theme = 89;

  public static final int themeClicked = 90;

  public static final int themes = 91;

  public static final int title = 92;

  public static final int toggleChildModeClickListener = 93;

  public static final int toggleDarkModeClickListener = 94;

  public static final int toggleDownloadWifiOnlyClickListener = 95;

  public static final int toggleOfflineClickListener = 96;

  public static final int user = 97;

  public static final int userAccountClickListener = 98;

  public static final int viewFormatId = 99;

  /**
   * viewModel at 100 and vm at 101 are distinct ids, so anything keyed by one of them is not
   * reached through the other.
   */
  public static final int viewModel = 100;

  /**
   * Highest id, 101, so an array indexed directly by these constants needs length 102.
   */
  public static final int vm = 101;
}
