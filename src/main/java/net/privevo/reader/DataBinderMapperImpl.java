/*
 * Turns an Android layout resource id and the tag on an inflated root view into a concrete
 * data-binding object, and answers the reverse lookups the data-binding runtime asks for.
 * getDataBinder first converts the R.layout id into a dense local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of three switch methods from that number, and the
 * chosen case compares the view's tag string before it constructs the binding. getLayoutId goes
 * the other way, from a tag to an R.layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString turns a BR number into its property name through InnerBrLookup. All lookup
 * tables are static and filled once in static initializers, so instances hold no state of their
 * own.
 */
package net.privevo.reader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.privevo.reader.databinding.ActivityCommentBindingImpl;
import net.privevo.reader.databinding.ActivityDeveloperBindingImpl;
import net.privevo.reader.databinding.ActivityNewListBindingImpl;
import net.privevo.reader.databinding.ActivityPlayerBindingImpl;
import net.privevo.reader.databinding.ActivityPlayerSettingsBindingImpl;
import net.privevo.reader.databinding.ActivityShowLargeBookCoverBindingImpl;
import net.privevo.reader.databinding.ActivityPrivevoBindingImpl;
import net.privevo.reader.databinding.BookCountBindingImpl;
import net.privevo.reader.databinding.BookInfoTopBindingImpl;
import net.privevo.reader.databinding.BookInfoTopBindingSw600dpImpl;
import net.privevo.reader.databinding.BookListHorizontalBindingImpl;
import net.privevo.reader.databinding.BookNoZeroCountBindingImpl;
import net.privevo.reader.databinding.BookShortInfoBlockBindingImpl;
import net.privevo.reader.databinding.BottomSheetCategorySelectionInfoBindingImpl;
import net.privevo.reader.databinding.BottomSheetAuthorsBindingImpl;
import net.privevo.reader.databinding.BottomSheetBookMenuBindingImpl;
import net.privevo.reader.databinding.BottomSheetCustomListOptionsBindingImpl;
import net.privevo.reader.databinding.BottomSheetFormatBindingImpl;
import net.privevo.reader.databinding.BottomSheetNewFeaturesBindingImpl;
import net.privevo.reader.databinding.BottomSheetPlaybackSpeedBindingImpl;
import net.privevo.reader.databinding.BottomSheetRewindFastForwardTimeBindingImpl;
import net.privevo.reader.databinding.BottomSheetSleepTimerBindingImpl;
import net.privevo.reader.databinding.BottomSheetSortBindingImpl;
import net.privevo.reader.databinding.BottomSheetSpeakersBindingImpl;
import net.privevo.reader.databinding.CustomOptionsMediaTypeFilterBindingImpl;
import net.privevo.reader.databinding.EmailConfirmationBarBindingImpl;
import net.privevo.reader.databinding.FooterInspirationBindingImpl;
import net.privevo.reader.databinding.FooterInspirationBindingSw600dpImpl;
import net.privevo.reader.databinding.FragmentAboutBindingImpl;
import net.privevo.reader.databinding.FragmentAuthorBindingImpl;
import net.privevo.reader.databinding.FragmentBookDetailsBindingImpl;
import net.privevo.reader.databinding.FragmentBookToListsBindingImpl;
import net.privevo.reader.databinding.FragmentCategoriesBindingImpl;
import net.privevo.reader.databinding.FragmentChildModePinSetupBindingImpl;
import net.privevo.reader.databinding.FragmentFavoriteAuthorsBindingImpl;
import net.privevo.reader.databinding.FragmentFavoriteSeriesBindingImpl;
import net.privevo.reader.databinding.FragmentInspirationBindingImpl;
import net.privevo.reader.databinding.FragmentInterestsSelectionBindingImpl;
import net.privevo.reader.databinding.FragmentLibraryBindingImpl;
import net.privevo.reader.databinding.FragmentLoginBindingImpl;
import net.privevo.reader.databinding.FragmentMemberGetsMemberBindingImpl;
import net.privevo.reader.databinding.FragmentMyPrivevoBindingImpl;
import net.privevo.reader.databinding.FragmentPersonalListBindingImpl;
import net.privevo.reader.databinding.FragmentPlayerBindingImpl;
import net.privevo.reader.databinding.FragmentPlayerBindingSw600dpImpl;
import net.privevo.reader.databinding.FragmentPlayerTableOfContentsBindingImpl;
import net.privevo.reader.databinding.FragmentPlayerTracksBindingImpl;
import net.privevo.reader.databinding.FragmentPrivacyBindingImpl;
import net.privevo.reader.databinding.FragmentReadingLanguageBindingImpl;
import net.privevo.reader.databinding.FragmentReengagementBindingImpl;
import net.privevo.reader.databinding.FragmentRegisterBindingImpl;
import net.privevo.reader.databinding.FragmentReturnBooksDialogBindingImpl;
import net.privevo.reader.databinding.FragmentReviewsBindingImpl;
import net.privevo.reader.databinding.FragmentSearchAuthorsBindingImpl;
import net.privevo.reader.databinding.FragmentSearchBindingImpl;
import net.privevo.reader.databinding.FragmentSearchBooksBindingImpl;
import net.privevo.reader.databinding.FragmentSearchCategoriesBindingImpl;
import net.privevo.reader.databinding.FragmentSeriesBindingImpl;
import net.privevo.reader.databinding.FragmentSeriesListBindingImpl;
import net.privevo.reader.databinding.FragmentSettingsBindingImpl;
import net.privevo.reader.databinding.FragmentSimilarBindingImpl;
import net.privevo.reader.databinding.FragmentSpeakerBindingImpl;
import net.privevo.reader.databinding.FragmentStartBindingImpl;
import net.privevo.reader.databinding.FragmentSwitchEnvBindingImpl;
import net.privevo.reader.databinding.FragmentThemeBindingImpl;
import net.privevo.reader.databinding.FragmentThemeListHorizontalBindingImpl;
import net.privevo.reader.databinding.FragmentUserAccountBindingImpl;
import net.privevo.reader.databinding.FragmentUserDataDeleteInfoBindingImpl;
import net.privevo.reader.databinding.FragmentVerticalListBindingImpl;
import net.privevo.reader.databinding.FragmentVerticalThemeListBindingImpl;
import net.privevo.reader.databinding.HeaderUpsellBindingImpl;
import net.privevo.reader.databinding.HeaderUpsellBindingSw600dpImpl;
import net.privevo.reader.databinding.ItemBookDetailsCategoriesBindingImpl;
import net.privevo.reader.databinding.ItemBookDetailsDescriptionBindingImpl;
import net.privevo.reader.databinding.ItemBookDetailsReviewsBindingImpl;
import net.privevo.reader.databinding.ItemBookDetailsSeriesBindingImpl;
import net.privevo.reader.databinding.ItemBookDetailsShortInfoBindingImpl;
import net.privevo.reader.databinding.ItemBookDetailsSimilarTitlesBindingImpl;
import net.privevo.reader.databinding.ItemBookDetailsTopBindingImpl;
import net.privevo.reader.databinding.ItemReviewsTopBindingImpl;
import net.privevo.reader.databinding.ListItemAddPersonalListBindingImpl;
import net.privevo.reader.databinding.ListItemAuthorBindingImpl;
import net.privevo.reader.databinding.ListItemAuthorBottomMenuBindingImpl;
import net.privevo.reader.databinding.ListItemAuthorGridBindingImpl;
import net.privevo.reader.databinding.ListItemAuthorSearchBindingImpl;
import net.privevo.reader.databinding.ListItemBookBindingImpl;
import net.privevo.reader.databinding.ListItemBookCoverBindingImpl;
import net.privevo.reader.databinding.ListItemBookDetailsCommentBindingImpl;
import net.privevo.reader.databinding.ListItemBookGridBindingImpl;
import net.privevo.reader.databinding.ListItemBookHorizontalBindingImpl;
import net.privevo.reader.databinding.ListItemBookInfoCategoryBindingImpl;
import net.privevo.reader.databinding.ListItemBookVerticalBindingImpl;
import net.privevo.reader.databinding.ListItemCategoryBindingImpl;
import net.privevo.reader.databinding.ListItemCategorySearchBindingImpl;
import net.privevo.reader.databinding.ListItemCommentBindingImpl;
import net.privevo.reader.databinding.ListItemFollowedAuthorsBindingImpl;
import net.privevo.reader.databinding.ListItemFollowedSeriesBindingImpl;
import net.privevo.reader.databinding.ListItemHorizontalBooksBindingImpl;
import net.privevo.reader.databinding.ListItemHorizontalBooksInspirationBindingImpl;
import net.privevo.reader.databinding.ListItemHorizontalCategoryInspirationBindingImpl;
import net.privevo.reader.databinding.ListItemHorizontalPersonalListBindingImpl;
import net.privevo.reader.databinding.ListItemInspirationTopSeriesBindingImpl;
import net.privevo.reader.databinding.ListItemLoadingStateBindingImpl;
import net.privevo.reader.databinding.ListItemLoadingStateHorizontalBindingImpl;
import net.privevo.reader.databinding.ListItemNewFeatureBindingImpl;
import net.privevo.reader.databinding.ListItemPersonalListBindingImpl;
import net.privevo.reader.databinding.ListItemReadingLanguageBindingImpl;
import net.privevo.reader.databinding.ListItemReadingPreferenceBindingImpl;
import net.privevo.reader.databinding.ListItemSearchResultBookBindingImpl;
import net.privevo.reader.databinding.ListItemSelectablePersonalListBindingImpl;
import net.privevo.reader.databinding.ListItemSeriesBindingImpl;
import net.privevo.reader.databinding.ListItemSeriesFullWidthBindingImpl;
import net.privevo.reader.databinding.ListItemSeriesGridBindingImpl;
import net.privevo.reader.databinding.ListItemSeriesHorizontalBindingImpl;
import net.privevo.reader.databinding.ListItemSeriesListViewBindingImpl;
import net.privevo.reader.databinding.ListItemSpeakerBottomMenuBindingImpl;
import net.privevo.reader.databinding.ListItemThemeBindingImpl;
import net.privevo.reader.databinding.ListItemThemeFullWidthBindingImpl;
import net.privevo.reader.databinding.ListItemTopTrendSearchBindingImpl;
import net.privevo.reader.databinding.ListItemTrackBindingImpl;
import net.privevo.reader.databinding.ListNameBindingImpl;
import net.privevo.reader.databinding.ListViewOptionsBarBindingImpl;
import net.privevo.reader.databinding.LoadingItemCategoriesBindingImpl;
import net.privevo.reader.databinding.LoadingItemDescriptionBindingImpl;
import net.privevo.reader.databinding.LoadingItemShortInfoBindingImpl;
import net.privevo.reader.databinding.LoadingListBooksHorizontalBindingImpl;
import net.privevo.reader.databinding.LoadingListReviewsHorizontalBindingImpl;
import net.privevo.reader.databinding.LoadingStateBindingImpl;
import net.privevo.reader.databinding.OfflineBarBindingImpl;
import net.privevo.reader.databinding.PagerStartPageBindingImpl;
import net.privevo.reader.databinding.PlaceholderBookLoadingHorizontalBindingImpl;
import net.privevo.reader.databinding.PlaceholderListBooksHorizontalBindingImpl;
import net.privevo.reader.databinding.PlaceholderListReviewsHorizontalBindingImpl;
import net.privevo.reader.databinding.PlaceholderReviewLoadingHorizontalBindingImpl;
import net.privevo.reader.databinding.PlayerItemTracksBarBindingImpl;
import net.privevo.reader.databinding.PlayerStickyBindingImpl;
import net.privevo.reader.databinding.RateDialogBindingImpl;
import net.privevo.reader.databinding.RatingButtonsBindingImpl;
import net.privevo.reader.databinding.SeparatorNewBooksBindingImpl;
import net.privevo.reader.databinding.SortBindingImpl;
import net.privevo.reader.databinding.TitleHorizontalListBindingImpl;

/**
 * Maps this module's layout resource ids and view tags to binding classes. Three tables must stay
 * in step. The LAYOUT_ constants run from 1 to 137 with no gaps. INTERNAL_LAYOUT_ID_LOOKUP maps
 * each R.layout id to one of those constants. Each constant has a case in the
 * internalGetViewDataBinding method chosen by (constant - 1) / 50. A layout added to only one of
 * these tables either yields null from getDataBinder or throws for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are consecutive integers starting at 1 and do not depend on the R.layout values they
   * stand for. The floor of 1 matters. SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats any result not above 0 as an unknown layout, so a constant of 0 could
   * never be dispatched. With ACTIVITYCOMMENT at 1, (1 - 1) / 50 gives 0, which makes it the first
   * id served by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYCOMMENT = 1;

  private static final int LAYOUT_ACTIVITYDEVELOPER = 2;

  private static final int LAYOUT_ACTIVITYNEWLIST = 3;

  private static final int LAYOUT_ACTIVITYPLAYER = 4;

  private static final int LAYOUT_ACTIVITYPLAYERSETTINGS = 5;

  private static final int LAYOUT_ACTIVITYSHOWLARGEBOOKCOVER = 6;

  /**
   * This is the constant paired with R.layout.activity_privevo in the static block. Its case
   * checks the tag layout/activity_privevo_0 and builds ActivityPrivevoBindingImpl. When you trace
   * the activity_privevo layout through the three tables, follow the value 7, because no constant
   * here is spelled after that layout file.
   */
  private static final int LAYOUT_ACTIVITYSKOOBE = 7;

  private static final int LAYOUT_BOOKCOUNT = 8;

  /**
   * Local id 9 stands for both the default file and the sw600dp file of book_info_top. Files in
   * qualified resource directories share one R.layout id, so the two files share one key in
   * INTERNAL_LAYOUT_ID_LOOKUP and one case in the switch. Only the tag on the root view tells the
   * two bindings apart. footer_inspiration, fragment_player and header_upsell follow the same
   * pattern, and these four are the only ids with two accepted tags.
   */
  private static final int LAYOUT_BOOKINFOTOP = 9;

  private static final int LAYOUT_BOOKLISTHORIZONTAL = 10;

  private static final int LAYOUT_BOOKNOZEROCOUNT = 11;

  private static final int LAYOUT_BOOKSHORTINFOBLOCK = 12;

  private static final int LAYOUT_BOTTOMSHEETAUTHORS = 13;

  private static final int LAYOUT_BOTTOMSHEETBOOKMENU = 14;

  private static final int LAYOUT_BOTTOMSHEETCUSTOMLISTOPTIONS = 15;

  private static final int LAYOUT_BOTTOMSHEETFORMAT = 16;

  private static final int LAYOUT_BOTTOMSHEETNEWFEATURES = 17;

  private static final int LAYOUT_BOTTOMSHEETPLAYBACKSPEED = 18;

  private static final int LAYOUT_BOTTOMSHEETREWINDFASTFORWARDTIME = 19;

  private static final int LAYOUT_BOTTOMSHEETSLEEPTIMER = 20;

  private static final int LAYOUT_BOTTOMSHEETSORT = 21;

  private static final int LAYOUT_BOTTOMSHEETSPEAKERS = 22;

  private static final int LAYOUT_CUSTOMOPTIONSMEDIATYPEFILTER = 23;

  private static final int LAYOUT_EMAILCONFIRMATIONBAR = 24;

  /**
   * Id 25 is another id with two variants. Its case accepts layout/footer_inspiration_0 and
   * layout-sw600dp/footer_inspiration_0 and returns a different binding class for each, both
   * through the one ViewDataBinding return type. (25 - 1) / 50 = 0, so both variants are built in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FOOTERINSPIRATION = 25;

  private static final int LAYOUT_FRAGMENTABOUT = 26;

  private static final int LAYOUT_FRAGMENTAUTHOR = 27;

  private static final int LAYOUT_FRAGMENTBOOKDETAILS = 28;

  private static final int LAYOUT_FRAGMENTBOOKTOLISTS = 29;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 30;

  private static final int LAYOUT_FRAGMENTCHILDMODEPINSETUP = 31;

  private static final int LAYOUT_FRAGMENTFAVORITEAUTHORS = 32;

  private static final int LAYOUT_FRAGMENTFAVORITESERIES = 33;

  private static final int LAYOUT_FRAGMENTINSPIRATION = 34;

  private static final int LAYOUT_FRAGMENTINTERESTSSELECTION = 35;

  private static final int LAYOUT_FRAGMENTLIBRARY = 36;

  private static final int LAYOUT_FRAGMENTLOGIN = 37;

  private static final int LAYOUT_FRAGMENTMEMBERGETSMEMBER = 38;

  /**
   * This constant is paired with R.layout.fragment_my_privevo and FragmentMyPrivevoBindingImpl. As
   * with id 7, its spelling does not follow the layout file name, so match by the value 39 when
   * you edit the lookup, the switch or the tag map.
   */
  private static final int LAYOUT_FRAGMENTMYSKOOBE = 39;

  private static final int LAYOUT_FRAGMENTPERSONALLIST = 40;

  /**
   * Id 41 also has two variants. fragment_player resolves to FragmentPlayerBindingImpl for the
   * default tag and to FragmentPlayerBindingSw600dpImpl for the sw600dp tag. (41 - 1) / 50 = 0 in
   * integer division, so both are built in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTPLAYER = 41;

  private static final int LAYOUT_FRAGMENTPLAYERTABLEOFCONTENTS = 42;

  private static final int LAYOUT_FRAGMENTPLAYERTRACKS = 43;

  private static final int LAYOUT_FRAGMENTPRIVACY = 44;

  private static final int LAYOUT_FRAGMENTREADINGLANGUAGE = 45;

  private static final int LAYOUT_FRAGMENTREENGAGEMENT = 46;

  private static final int LAYOUT_FRAGMENTREGISTER = 47;

  private static final int LAYOUT_FRAGMENTRETURNBOOKSDIALOG = 48;

  private static final int LAYOUT_FRAGMENTREVIEWS = 49;

  /**
   * Id 50 is the last id of the first block, because (50 - 1) / 50 = 49 / 50 = 0 in integer
   * division. If a constant were inserted earlier and the rest renumbered, FRAGMENTSEARCH would
   * become 51. Its case would then have to move to internalGetViewDataBinding1, or getDataBinder
   * would send it to a switch with no matching case and return null.
   */
  private static final int LAYOUT_FRAGMENTSEARCH = 50;

  /**
   * Id 51 opens the second block, because (51 - 1) / 50 = 1, so getDataBinder hands it to
   * internalGetViewDataBinding1. Only this arithmetic decides which switch runs. If a case sits in
   * the wrong method, getDataBinder still picks the method by the formula and gets null back.
   */
  private static final int LAYOUT_FRAGMENTSEARCHAUTHORS = 51;

  private static final int LAYOUT_FRAGMENTSEARCHBOOKS = 52;

  private static final int LAYOUT_FRAGMENTSEARCHCATEGORIES = 53;

  private static final int LAYOUT_FRAGMENTSERIES = 54;

  private static final int LAYOUT_FRAGMENTSERIESLIST = 55;

  private static final int LAYOUT_FRAGMENTSETTINGS = 56;

  private static final int LAYOUT_FRAGMENTSIMILAR = 57;

  private static final int LAYOUT_FRAGMENTSPEAKER = 58;

  private static final int LAYOUT_FRAGMENTSTART = 59;

  private static final int LAYOUT_FRAGMENTSWITCHENV = 60;

  private static final int LAYOUT_FRAGMENTTHEME = 61;

  private static final int LAYOUT_FRAGMENTTHEMELISTHORIZONTAL = 62;

  private static final int LAYOUT_FRAGMENTUSERACCOUNT = 63;

  private static final int LAYOUT_FRAGMENTUSERDATADELETEINFO = 64;

  private static final int LAYOUT_FRAGMENTVERTICALLIST = 65;

  private static final int LAYOUT_FRAGMENTVERTICALTHEMELIST = 66;

  /**
   * Id 67 is the only id with two variants in the second block. header_upsell has a default file
   * and an sw600dp file, and its case in internalGetViewDataBinding1 checks both tags. (67 - 1) /
   * 50 = 66 / 50 = 1.
   */
  private static final int LAYOUT_HEADERUPSELL = 67;

  private static final int LAYOUT_ITEMBOOKDETAILSCATEGORIES = 68;

  private static final int LAYOUT_ITEMBOOKDETAILSDESCRIPTION = 69;

  private static final int LAYOUT_ITEMBOOKDETAILSREVIEWS = 70;

  private static final int LAYOUT_ITEMBOOKDETAILSSERIES = 71;

  private static final int LAYOUT_ITEMBOOKDETAILSSHORTINFO = 72;

  private static final int LAYOUT_ITEMBOOKDETAILSSIMILARTITLES = 73;

  private static final int LAYOUT_ITEMBOOKDETAILSTOP = 74;

  private static final int LAYOUT_ITEMREVIEWSTOP = 75;

  private static final int LAYOUT_LISTITEMADDPERSONALLIST = 76;

  private static final int LAYOUT_LISTITEMAUTHOR = 77;

  private static final int LAYOUT_LISTITEMAUTHORBOTTOMMENU = 78;

  private static final int LAYOUT_LISTITEMAUTHORGRID = 79;

  private static final int LAYOUT_LISTITEMAUTHORSEARCH = 80;

  private static final int LAYOUT_LISTITEMBOOK = 81;

  private static final int LAYOUT_LISTITEMBOOKCOVER = 82;

  private static final int LAYOUT_LISTITEMBOOKDETAILSCOMMENT = 83;

  private static final int LAYOUT_LISTITEMBOOKGRID = 84;

  private static final int LAYOUT_LISTITEMBOOKHORIZONTAL = 85;

  private static final int LAYOUT_LISTITEMBOOKINFOCATEGORY = 86;

  private static final int LAYOUT_LISTITEMBOOKVERTICAL = 87;

  private static final int LAYOUT_LISTITEMCATEGORY = 88;

  private static final int LAYOUT_LISTITEMCATEGORYSEARCH = 89;

  private static final int LAYOUT_LISTITEMCOMMENT = 90;

  private static final int LAYOUT_LISTITEMFOLLOWEDAUTHORS = 91;

  private static final int LAYOUT_LISTITEMFOLLOWEDSERIES = 92;

  private static final int LAYOUT_LISTITEMHORIZONTALBOOKS = 93;

  private static final int LAYOUT_LISTITEMHORIZONTALBOOKSINSPIRATION = 94;

  private static final int LAYOUT_LISTITEMHORIZONTALCATEGORYINSPIRATION = 95;

  private static final int LAYOUT_LISTITEMHORIZONTALPERSONALLIST = 96;

  private static final int LAYOUT_LISTITEMINSPIRATIONTOPSERIES = 97;

  private static final int LAYOUT_LISTITEMLOADINGSTATE = 98;

  private static final int LAYOUT_LISTITEMLOADINGSTATEHORIZONTAL = 99;

  /**
   * Id 100 closes the second block, because (100 - 1) / 50 = 99 / 50 = 1. Id 101 on the next
   * constant gives 100 / 50 = 2. The boundary therefore lies between 100 and 101, not between 99
   * and 100, since the formula subtracts one before dividing.
   */
  private static final int LAYOUT_LISTITEMNEWFEATURE = 100;

  /**
   * Id 101 is the first id routed to internalGetViewDataBinding2, which handles the rest of the
   * numbering.
   */
  private static final int LAYOUT_LISTITEMPERSONALLIST = 101;

  private static final int LAYOUT_LISTITEMREADINGLANGUAGE = 102;

  private static final int LAYOUT_LISTITEMREADINGPREFERENCE = 103;

  private static final int LAYOUT_LISTITEMSEARCHRESULTBOOK = 104;

  private static final int LAYOUT_LISTITEMSELECTABLEPERSONALLIST = 105;

  private static final int LAYOUT_LISTITEMSERIES = 106;

  private static final int LAYOUT_LISTITEMSERIESFULLWIDTH = 107;

  private static final int LAYOUT_LISTITEMSERIESGRID = 108;

  private static final int LAYOUT_LISTITEMSERIESHORIZONTAL = 109;

  private static final int LAYOUT_LISTITEMSERIESLISTVIEW = 110;

  private static final int LAYOUT_LISTITEMSPEAKERBOTTOMMENU = 111;

  private static final int LAYOUT_LISTITEMTHEME = 112;

  private static final int LAYOUT_LISTITEMTHEMEFULLWIDTH = 113;

  private static final int LAYOUT_LISTITEMTOPTRENDSEARCH = 114;

  private static final int LAYOUT_LISTITEMTRACK = 115;

  private static final int LAYOUT_LISTNAME = 116;

  private static final int LAYOUT_LISTVIEWOPTIONSBAR = 117;

  private static final int LAYOUT_LOADINGITEMCATEGORIES = 118;

  private static final int LAYOUT_LOADINGITEMDESCRIPTION = 119;

  private static final int LAYOUT_LOADINGITEMSHORTINFO = 120;

  private static final int LAYOUT_LOADINGLISTBOOKSHORIZONTAL = 121;

  private static final int LAYOUT_LOADINGLISTREVIEWSHORIZONTAL = 122;

  private static final int LAYOUT_LOADINGSTATE = 123;

  private static final int LAYOUT_OFFLINEBAR = 124;

  private static final int LAYOUT_PAGERSTARTPAGE = 125;

  private static final int LAYOUT_PLACEHOLDERBOOKLOADINGHORIZONTAL = 126;

  private static final int LAYOUT_PLACEHOLDERLISTBOOKSHORIZONTAL = 127;

  private static final int LAYOUT_PLACEHOLDERLISTREVIEWSHORIZONTAL = 128;

  private static final int LAYOUT_PLACEHOLDERREVIEWLOADINGHORIZONTAL = 129;

  private static final int LAYOUT_PLAYERITEMTRACKSBAR = 130;

  private static final int LAYOUT_PLAYERSTICKY = 131;

  private static final int LAYOUT_RATEDIALOG = 132;

  private static final int LAYOUT_RATINGBUTTONS = 133;

  private static final int LAYOUT_SEPARATORNEWBOOKS = 134;

  private static final int LAYOUT_SORT = 135;

  /**
   * Id 136 gives (136 - 1) / 50 = 2. The constants up to here follow the alphabetical order of
   * their layout names. The next constant breaks that order only because it is numbered last, and
   * its number, not its name, decides which switch handles it.
   */
  private static final int LAYOUT_TITLEHORIZONTALLIST = 136;

  /**
   * Highest local id. It equals the capacity given to INTERNAL_LAYOUT_ID_LOOKUP. The third block
   * has room up to 150 before a fourth method is needed. BottomCategorySelectionInfoFragment
   * inflates this binding, so it is numbered after the others.
   */
  private static final int LAYOUT_BOTTOMSHEETCATEGORYSELECTIONINFO = 137;

  /**
   * The capacity of 137 equals the number of entries put below, so the array never has to grow.
   * Keys are R.layout resource ids and values are the local LAYOUT_ constants. A resource id put
   * twice would keep only the last value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(137);

  static {
    // This block runs once, when the class is initialized, so the lookup is complete before any
    // getDataBinder call reads it. Each put pairs an R.layout value with its local constant.
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // puts does not change any lookup result. A layout missing from this block gets 0 from the
    // lookup, and getDataBinder returns null for it even if a case exists in a switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_developer, LAYOUT_ACTIVITYDEVELOPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_list, LAYOUT_ACTIVITYNEWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player_settings, LAYOUT_ACTIVITYPLAYERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_large_book_cover, LAYOUT_ACTIVITYSHOWLARGEBOOKCOVER);
    // activity_privevo maps to LAYOUT_ACTIVITYSKOOBE, which is 7. The case for 7 then expects the
    // tag layout/activity_privevo_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privevo, LAYOUT_ACTIVITYSKOOBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_count, LAYOUT_BOOKCOUNT);
    // One put covers both book_info_top files. The sw600dp file and the default file share this
    // resource id, so a second put would only overwrite the same key. The split between the two
    // happens later, on the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_info_top, LAYOUT_BOOKINFOTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_list_horizontal, LAYOUT_BOOKLISTHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_no_zero_count, LAYOUT_BOOKNOZEROCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.book_short_info_block, LAYOUT_BOOKSHORTINFOBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_authors, LAYOUT_BOTTOMSHEETAUTHORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_book_menu, LAYOUT_BOTTOMSHEETBOOKMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_custom_list_options, LAYOUT_BOTTOMSHEETCUSTOMLISTOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_format, LAYOUT_BOTTOMSHEETFORMAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_new_features, LAYOUT_BOTTOMSHEETNEWFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_playback_speed, LAYOUT_BOTTOMSHEETPLAYBACKSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_rewind_fast_forward_time, LAYOUT_BOTTOMSHEETREWINDFASTFORWARDTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sleep_timer, LAYOUT_BOTTOMSHEETSLEEPTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_sort, LAYOUT_BOTTOMSHEETSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_speakers, LAYOUT_BOTTOMSHEETSPEAKERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_options_media_type_filter, LAYOUT_CUSTOMOPTIONSMEDIATYPEFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.email_confirmation_bar, LAYOUT_EMAILCONFIRMATIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.footer_inspiration, LAYOUT_FOOTERINSPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_author, LAYOUT_FRAGMENTAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_details, LAYOUT_FRAGMENTBOOKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_to_lists, LAYOUT_FRAGMENTBOOKTOLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_mode_pin_setup, LAYOUT_FRAGMENTCHILDMODEPINSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_authors, LAYOUT_FRAGMENTFAVORITEAUTHORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_series, LAYOUT_FRAGMENTFAVORITESERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inspiration, LAYOUT_FRAGMENTINSPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interests_selection, LAYOUT_FRAGMENTINTERESTSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_gets_member, LAYOUT_FRAGMENTMEMBERGETSMEMBER);
    // fragment_my_privevo maps to LAYOUT_FRAGMENTMYSKOOBE, which is 39, and that case expects
    // layout/fragment_my_privevo_0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_privevo, LAYOUT_FRAGMENTMYSKOOBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal_list, LAYOUT_FRAGMENTPERSONALLIST);
    // fragment_player needs only one put, like book_info_top, footer_inspiration and
    // header_upsell. Those four single puts for two-variant layouts are why this table has 137
    // keys while InnerLayoutIdLookup holds 141 tag keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_table_of_contents, LAYOUT_FRAGMENTPLAYERTABLEOFCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_player_tracks, LAYOUT_FRAGMENTPLAYERTRACKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_language, LAYOUT_FRAGMENTREADINGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reengagement, LAYOUT_FRAGMENTREENGAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_return_books_dialog, LAYOUT_FRAGMENTRETURNBOOKSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reviews, LAYOUT_FRAGMENTREVIEWS);
    // fragment_search is the last layout of the first block (50), and fragment_search_authors on
    // the next line is the first of the second block (51). The put order follows the constant
    // order, so reading down this list next to the switches finds each block boundary at the same
    // place.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_authors, LAYOUT_FRAGMENTSEARCHAUTHORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_books, LAYOUT_FRAGMENTSEARCHBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_categories, LAYOUT_FRAGMENTSEARCHCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series, LAYOUT_FRAGMENTSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series_list, LAYOUT_FRAGMENTSERIESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_similar, LAYOUT_FRAGMENTSIMILAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speaker, LAYOUT_FRAGMENTSPEAKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_switch_env, LAYOUT_FRAGMENTSWITCHENV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme, LAYOUT_FRAGMENTTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_theme_list_horizontal, LAYOUT_FRAGMENTTHEMELISTHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_account, LAYOUT_FRAGMENTUSERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_data_delete_info, LAYOUT_FRAGMENTUSERDATADELETEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vertical_list, LAYOUT_FRAGMENTVERTICALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vertical_theme_list, LAYOUT_FRAGMENTVERTICALTHEMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_upsell, LAYOUT_HEADERUPSELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_details_categories, LAYOUT_ITEMBOOKDETAILSCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_details_description, LAYOUT_ITEMBOOKDETAILSDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_details_reviews, LAYOUT_ITEMBOOKDETAILSREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_details_series, LAYOUT_ITEMBOOKDETAILSSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_details_short_info, LAYOUT_ITEMBOOKDETAILSSHORTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_details_similar_titles, LAYOUT_ITEMBOOKDETAILSSIMILARTITLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_book_details_top, LAYOUT_ITEMBOOKDETAILSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reviews_top, LAYOUT_ITEMREVIEWSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_add_personal_list, LAYOUT_LISTITEMADDPERSONALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_author, LAYOUT_LISTITEMAUTHOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_author_bottom_menu, LAYOUT_LISTITEMAUTHORBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_author_grid, LAYOUT_LISTITEMAUTHORGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_author_search, LAYOUT_LISTITEMAUTHORSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_book, LAYOUT_LISTITEMBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_book_cover, LAYOUT_LISTITEMBOOKCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_book_details_comment, LAYOUT_LISTITEMBOOKDETAILSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_book_grid, LAYOUT_LISTITEMBOOKGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_book_horizontal, LAYOUT_LISTITEMBOOKHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_book_info_category, LAYOUT_LISTITEMBOOKINFOCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_book_vertical, LAYOUT_LISTITEMBOOKVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_category, LAYOUT_LISTITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_category_search, LAYOUT_LISTITEMCATEGORYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_comment, LAYOUT_LISTITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_followed_authors, LAYOUT_LISTITEMFOLLOWEDAUTHORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_followed_series, LAYOUT_LISTITEMFOLLOWEDSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_horizontal_books, LAYOUT_LISTITEMHORIZONTALBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_horizontal_books_inspiration, LAYOUT_LISTITEMHORIZONTALBOOKSINSPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_horizontal_category_inspiration, LAYOUT_LISTITEMHORIZONTALCATEGORYINSPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_horizontal_personal_list, LAYOUT_LISTITEMHORIZONTALPERSONALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_inspiration_top_series, LAYOUT_LISTITEMINSPIRATIONTOPSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_loading_state, LAYOUT_LISTITEMLOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_loading_state_horizontal, LAYOUT_LISTITEMLOADINGSTATEHORIZONTAL);
    // list_item_new_feature (100) and list_item_personal_list (101) sit on either side of the
    // boundary between internalGetViewDataBinding1 and internalGetViewDataBinding2. They are
    // adjacent here and in the constants, but their cases live in different methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_new_feature, LAYOUT_LISTITEMNEWFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_personal_list, LAYOUT_LISTITEMPERSONALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_reading_language, LAYOUT_LISTITEMREADINGLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_reading_preference, LAYOUT_LISTITEMREADINGPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_search_result_book, LAYOUT_LISTITEMSEARCHRESULTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_selectable_personal_list, LAYOUT_LISTITEMSELECTABLEPERSONALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_series, LAYOUT_LISTITEMSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_series_full_width, LAYOUT_LISTITEMSERIESFULLWIDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_series_grid, LAYOUT_LISTITEMSERIESGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_series_horizontal, LAYOUT_LISTITEMSERIESHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_series_list_view, LAYOUT_LISTITEMSERIESLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_speaker_bottom_menu, LAYOUT_LISTITEMSPEAKERBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_theme, LAYOUT_LISTITEMTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_theme_full_width, LAYOUT_LISTITEMTHEMEFULLWIDTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_top_trend_search, LAYOUT_LISTITEMTOPTRENDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_track, LAYOUT_LISTITEMTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_name, LAYOUT_LISTNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_view_options_bar, LAYOUT_LISTVIEWOPTIONSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_item_categories, LAYOUT_LOADINGITEMCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_item_description, LAYOUT_LOADINGITEMDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_item_short_info, LAYOUT_LOADINGITEMSHORTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_list_books_horizontal, LAYOUT_LOADINGLISTBOOKSHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_list_reviews_horizontal, LAYOUT_LOADINGLISTREVIEWSHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_state, LAYOUT_LOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_bar, LAYOUT_OFFLINEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_start_page, LAYOUT_PAGERSTARTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placeholder_book_loading_horizontal, LAYOUT_PLACEHOLDERBOOKLOADINGHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placeholder_list_books_horizontal, LAYOUT_PLACEHOLDERLISTBOOKSHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placeholder_list_reviews_horizontal, LAYOUT_PLACEHOLDERLISTREVIEWSHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placeholder_review_loading_horizontal, LAYOUT_PLACEHOLDERREVIEWLOADINGHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_item_tracks_bar, LAYOUT_PLAYERITEMTRACKSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_sticky, LAYOUT_PLAYERSTICKY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rate_dialog, LAYOUT_RATEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_buttons, LAYOUT_RATINGBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.separator_new_books, LAYOUT_SEPARATORNEWBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sort, LAYOUT_SORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_horizontal_list, LAYOUT_TITLEHORIZONTALLIST);
    // The last put, for local id 137, sits out of alphabetical order to match its constant.
    // SparseIntArray grows on demand, so a 138th put would still work even though the array was
    // created with capacity 137. The capacity only spares reallocation for the current entries and
    // does not cap the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_category_selection_info, LAYOUT_BOTTOMSHEETCATEGORYSELECTIONINFO);
  }

  /**
   * Builds bindings for local ids 1 to 50. Every case has the same shape: compare the tag with
   * each tag string the layout can carry, construct the matching binding class from component and
   * view, or throw IllegalArgumentException naming the layout when no string matches. The method
   * keeps no state, and each successful call returns a new object. Its only caller is
   * getDataBinder, which has already rejected a null tag, so tag is never null inside.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // There is no default branch. A local id outside 1 to 50 leaves the switch and reaches the
    // final return null instead of throwing.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYCOMMENT: {
        // equals is called on the literal with tag as its argument. A tag that is not a String, or
        // a String for another layout, therefore compares false and leads to the throw below
        // rather than to a ClassCastException. The comparison is exact, so a tag that differs only
        // in letter case or in its trailing part also fails.
        if ("layout/activity_comment_0".equals(tag)) {
          // A new binding is constructed on every matching call, with the caller's component and
          // view passed straight to the constructor. Nothing in this class caches bindings, so two
          // getDataBinder calls for one view produce two separate binding objects.
          return new ActivityCommentBindingImpl(component, view);
        }
        // Here the layout id was recognised, but the root view carries a tag for some other
        // layout, so the view and the layout id passed in do not belong together. The tag is
        // concatenated into the message through its string form, so the wrong value shows up in
        // the exception text. It cannot be null here, because getDataBinder has already thrown for
        // a null tag.
        throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVELOPER: {
        if ("layout/activity_developer_0".equals(tag)) {
          return new ActivityDeveloperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_developer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWLIST: {
        if ("layout/activity_new_list_0".equals(tag)) {
          return new ActivityNewListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYER: {
        if ("layout/activity_player_0".equals(tag)) {
          return new ActivityPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPLAYERSETTINGS: {
        if ("layout/activity_player_settings_0".equals(tag)) {
          return new ActivityPlayerSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_player_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHOWLARGEBOOKCOVER: {
        if ("layout/activity_show_large_book_cover_0".equals(tag)) {
          return new ActivityShowLargeBookCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_show_large_book_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSKOOBE: {
        if ("layout/activity_privevo_0".equals(tag)) {
          return new ActivityPrivevoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privevo is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKCOUNT: {
        if ("layout/book_count_0".equals(tag)) {
          return new BookCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_count is invalid. Received: " + tag);
      }
      // book_info_top accepts two tag strings because the layout exists as a default file and as
      // an sw600dp file, and the root of whichever file the resources chose carries its own tag.
      // Each file has its own binding class. The sw600dp test comes first here but second in the
      // footer_inspiration, fragment_player and header_upsell cases. The two strings can never
      // both equal one tag, so the order of the tests does not change the result.
      case  LAYOUT_BOOKINFOTOP: {
        if ("layout-sw600dp/book_info_top_0".equals(tag)) {
          // On a device whose smallest width is at least 600dp, the resources supply the sw600dp
          // file, its tag arrives here, and the result is BookInfoTopBindingSw600dpImpl instead of
          // BookInfoTopBindingImpl. Callers get either one as ViewDataBinding.
          return new BookInfoTopBindingSw600dpImpl(component, view);
        }
        if ("layout/book_info_top_0".equals(tag)) {
          return new BookInfoTopBindingImpl(component, view);
        }
        // Reached when the tag matches neither variant, for example a view tagged
        // layout/book_count_0 passed together with the book_info_top layout id.
        throw new IllegalArgumentException("The tag for book_info_top is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKLISTHORIZONTAL: {
        if ("layout/book_list_horizontal_0".equals(tag)) {
          return new BookListHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_list_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKNOZEROCOUNT: {
        if ("layout/book_no_zero_count_0".equals(tag)) {
          return new BookNoZeroCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_no_zero_count is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKSHORTINFOBLOCK: {
        if ("layout/book_short_info_block_0".equals(tag)) {
          return new BookShortInfoBlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for book_short_info_block is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETAUTHORS: {
        if ("layout/bottom_sheet_authors_0".equals(tag)) {
          return new BottomSheetAuthorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_authors is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETBOOKMENU: {
        if ("layout/bottom_sheet_book_menu_0".equals(tag)) {
          return new BottomSheetBookMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_book_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCUSTOMLISTOPTIONS: {
        if ("layout/bottom_sheet_custom_list_options_0".equals(tag)) {
          return new BottomSheetCustomListOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_custom_list_options is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETFORMAT: {
        if ("layout/bottom_sheet_format_0".equals(tag)) {
          return new BottomSheetFormatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_format is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETNEWFEATURES: {
        if ("layout/bottom_sheet_new_features_0".equals(tag)) {
          return new BottomSheetNewFeaturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_new_features is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETPLAYBACKSPEED: {
        if ("layout/bottom_sheet_playback_speed_0".equals(tag)) {
          return new BottomSheetPlaybackSpeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_playback_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETREWINDFASTFORWARDTIME: {
        if ("layout/bottom_sheet_rewind_fast_forward_time_0".equals(tag)) {
          return new BottomSheetRewindFastForwardTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_rewind_fast_forward_time is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSLEEPTIMER: {
        if ("layout/bottom_sheet_sleep_timer_0".equals(tag)) {
          return new BottomSheetSleepTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_sleep_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSORT: {
        if ("layout/bottom_sheet_sort_0".equals(tag)) {
          return new BottomSheetSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETSPEAKERS: {
        if ("layout/bottom_sheet_speakers_0".equals(tag)) {
          return new BottomSheetSpeakersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_speakers is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMOPTIONSMEDIATYPEFILTER: {
        if ("layout/custom_options_media_type_filter_0".equals(tag)) {
          return new CustomOptionsMediaTypeFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_options_media_type_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_EMAILCONFIRMATIONBAR: {
        if ("layout/email_confirmation_bar_0".equals(tag)) {
          return new EmailConfirmationBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for email_confirmation_bar is invalid. Received: " + tag);
      }
      // footer_inspiration tests the default tag first and the sw600dp tag second. Either way a
      // separate binding class comes back for the same local id 25.
      case  LAYOUT_FOOTERINSPIRATION: {
        if ("layout/footer_inspiration_0".equals(tag)) {
          return new FooterInspirationBindingImpl(component, view);
        }
        if ("layout-sw600dp/footer_inspiration_0".equals(tag)) {
          return new FooterInspirationBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_inspiration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          return new FragmentAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAUTHOR: {
        if ("layout/fragment_author_0".equals(tag)) {
          return new FragmentAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_author is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKDETAILS: {
        if ("layout/fragment_book_details_0".equals(tag)) {
          return new FragmentBookDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKTOLISTS: {
        if ("layout/fragment_book_to_lists_0".equals(tag)) {
          return new FragmentBookToListsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_book_to_lists is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORIES: {
        if ("layout/fragment_categories_0".equals(tag)) {
          return new FragmentCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHILDMODEPINSETUP: {
        if ("layout/fragment_child_mode_pin_setup_0".equals(tag)) {
          return new FragmentChildModePinSetupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_child_mode_pin_setup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITEAUTHORS: {
        if ("layout/fragment_favorite_authors_0".equals(tag)) {
          return new FragmentFavoriteAuthorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_authors is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITESERIES: {
        if ("layout/fragment_favorite_series_0".equals(tag)) {
          return new FragmentFavoriteSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_series is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSPIRATION: {
        if ("layout/fragment_inspiration_0".equals(tag)) {
          return new FragmentInspirationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inspiration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINTERESTSSELECTION: {
        if ("layout/fragment_interests_selection_0".equals(tag)) {
          return new FragmentInterestsSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_interests_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIBRARY: {
        if ("layout/fragment_library_0".equals(tag)) {
          return new FragmentLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMBERGETSMEMBER: {
        if ("layout/fragment_member_gets_member_0".equals(tag)) {
          return new FragmentMemberGetsMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_gets_member is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYSKOOBE: {
        if ("layout/fragment_my_privevo_0".equals(tag)) {
          return new FragmentMyPrivevoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_privevo is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSONALLIST: {
        if ("layout/fragment_personal_list_0".equals(tag)) {
          return new FragmentPersonalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_list is invalid. Received: " + tag);
      }
      // fragment_player has two binding classes: FragmentPlayerBindingImpl for
      // layout/fragment_player_0 and FragmentPlayerBindingSw600dpImpl for the sw600dp tag. Both
      // are returned as ViewDataBinding, so callers see one static type whichever file was
      // inflated.
      case  LAYOUT_FRAGMENTPLAYER: {
        if ("layout/fragment_player_0".equals(tag)) {
          return new FragmentPlayerBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_player_0".equals(tag)) {
          return new FragmentPlayerBindingSw600dpImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYERTABLEOFCONTENTS: {
        if ("layout/fragment_player_table_of_contents_0".equals(tag)) {
          return new FragmentPlayerTableOfContentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player_table_of_contents is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYERTRACKS: {
        if ("layout/fragment_player_tracks_0".equals(tag)) {
          return new FragmentPlayerTracksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_player_tracks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACY: {
        if ("layout/fragment_privacy_0".equals(tag)) {
          return new FragmentPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREADINGLANGUAGE: {
        if ("layout/fragment_reading_language_0".equals(tag)) {
          return new FragmentReadingLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reading_language is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREENGAGEMENT: {
        if ("layout/fragment_reengagement_0".equals(tag)) {
          return new FragmentReengagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reengagement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTER: {
        if ("layout/fragment_register_0".equals(tag)) {
          return new FragmentRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRETURNBOOKSDIALOG: {
        if ("layout/fragment_return_books_dialog_0".equals(tag)) {
          return new FragmentReturnBooksDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_return_books_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREVIEWS: {
        if ("layout/fragment_reviews_0".equals(tag)) {
          return new FragmentReviewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reviews is invalid. Received: " + tag);
      }
      // Case 50 is the highest id this method can receive, since getDataBinder sends 51 and above
      // to the other two switches.
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
    }
    // Reached only when no case matches. Every id from 1 to 50 has a case above, and each case
    // either returns or throws, so this return is hit only for an id in that range that has no
    // case.
    return null;
  }

  /**
   * Builds bindings for local ids 51 to 100, with the same compare, construct or throw shape as
   * internalGetViewDataBinding0. In this range only header_upsell accepts two tags. getDataBinder
   * is the only caller and has already excluded a null tag.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // As in the first block there is no default branch, so an id outside 51 to 100 drops through
    // to return null.
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTSEARCHAUTHORS: {
        if ("layout/fragment_search_authors_0".equals(tag)) {
          return new FragmentSearchAuthorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_authors is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHBOOKS: {
        if ("layout/fragment_search_books_0".equals(tag)) {
          return new FragmentSearchBooksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_books is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHCATEGORIES: {
        if ("layout/fragment_search_categories_0".equals(tag)) {
          return new FragmentSearchCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIES: {
        if ("layout/fragment_series_0".equals(tag)) {
          return new FragmentSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_series is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSERIESLIST: {
        if ("layout/fragment_series_list_0".equals(tag)) {
          return new FragmentSeriesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_series_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIMILAR: {
        if ("layout/fragment_similar_0".equals(tag)) {
          return new FragmentSimilarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_similar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPEAKER: {
        if ("layout/fragment_speaker_0".equals(tag)) {
          return new FragmentSpeakerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_speaker is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTART: {
        if ("layout/fragment_start_0".equals(tag)) {
          return new FragmentStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSWITCHENV: {
        if ("layout/fragment_switch_env_0".equals(tag)) {
          return new FragmentSwitchEnvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_switch_env is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHEME: {
        if ("layout/fragment_theme_0".equals(tag)) {
          return new FragmentThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTHEMELISTHORIZONTAL: {
        if ("layout/fragment_theme_list_horizontal_0".equals(tag)) {
          return new FragmentThemeListHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme_list_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERACCOUNT: {
        if ("layout/fragment_user_account_0".equals(tag)) {
          return new FragmentUserAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERDATADELETEINFO: {
        if ("layout/fragment_user_data_delete_info_0".equals(tag)) {
          return new FragmentUserDataDeleteInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_data_delete_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERTICALLIST: {
        if ("layout/fragment_vertical_list_0".equals(tag)) {
          return new FragmentVerticalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vertical_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERTICALTHEMELIST: {
        if ("layout/fragment_vertical_theme_list_0".equals(tag)) {
          return new FragmentVerticalThemeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vertical_theme_list is invalid. Received: " + tag);
      }
      // header_upsell, local id 67, tests the default tag first and the sw600dp tag second, and
      // returns HeaderUpsellBindingImpl or HeaderUpsellBindingSw600dpImpl to match.
      case  LAYOUT_HEADERUPSELL: {
        if ("layout/header_upsell_0".equals(tag)) {
          return new HeaderUpsellBindingImpl(component, view);
        }
        if ("layout-sw600dp/header_upsell_0".equals(tag)) {
          return new HeaderUpsellBindingSw600dpImpl(component, view);
        }
        // Thrown when the tag names neither header_upsell file. A known layout id paired with a
        // foreign tag ends here, not in null.
        throw new IllegalArgumentException("The tag for header_upsell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKDETAILSCATEGORIES: {
        if ("layout/item_book_details_categories_0".equals(tag)) {
          return new ItemBookDetailsCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_details_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKDETAILSDESCRIPTION: {
        if ("layout/item_book_details_description_0".equals(tag)) {
          return new ItemBookDetailsDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_details_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKDETAILSREVIEWS: {
        if ("layout/item_book_details_reviews_0".equals(tag)) {
          return new ItemBookDetailsReviewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_details_reviews is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKDETAILSSERIES: {
        if ("layout/item_book_details_series_0".equals(tag)) {
          return new ItemBookDetailsSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_details_series is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKDETAILSSHORTINFO: {
        if ("layout/item_book_details_short_info_0".equals(tag)) {
          return new ItemBookDetailsShortInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_details_short_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKDETAILSSIMILARTITLES: {
        if ("layout/item_book_details_similar_titles_0".equals(tag)) {
          return new ItemBookDetailsSimilarTitlesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_details_similar_titles is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOOKDETAILSTOP: {
        if ("layout/item_book_details_top_0".equals(tag)) {
          return new ItemBookDetailsTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_book_details_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEWSTOP: {
        if ("layout/item_reviews_top_0".equals(tag)) {
          return new ItemReviewsTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reviews_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMADDPERSONALLIST: {
        if ("layout/list_item_add_personal_list_0".equals(tag)) {
          return new ListItemAddPersonalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_add_personal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAUTHOR: {
        if ("layout/list_item_author_0".equals(tag)) {
          return new ListItemAuthorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_author is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAUTHORBOTTOMMENU: {
        if ("layout/list_item_author_bottom_menu_0".equals(tag)) {
          return new ListItemAuthorBottomMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_author_bottom_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAUTHORGRID: {
        if ("layout/list_item_author_grid_0".equals(tag)) {
          return new ListItemAuthorGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_author_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAUTHORSEARCH: {
        if ("layout/list_item_author_search_0".equals(tag)) {
          return new ListItemAuthorSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_author_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBOOK: {
        if ("layout/list_item_book_0".equals(tag)) {
          return new ListItemBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_book is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBOOKCOVER: {
        if ("layout/list_item_book_cover_0".equals(tag)) {
          return new ListItemBookCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_book_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBOOKDETAILSCOMMENT: {
        if ("layout/list_item_book_details_comment_0".equals(tag)) {
          return new ListItemBookDetailsCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_book_details_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBOOKGRID: {
        if ("layout/list_item_book_grid_0".equals(tag)) {
          return new ListItemBookGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_book_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBOOKHORIZONTAL: {
        if ("layout/list_item_book_horizontal_0".equals(tag)) {
          return new ListItemBookHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_book_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBOOKINFOCATEGORY: {
        if ("layout/list_item_book_info_category_0".equals(tag)) {
          return new ListItemBookInfoCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_book_info_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBOOKVERTICAL: {
        if ("layout/list_item_book_vertical_0".equals(tag)) {
          return new ListItemBookVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_book_vertical is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCATEGORY: {
        if ("layout/list_item_category_0".equals(tag)) {
          return new ListItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCATEGORYSEARCH: {
        if ("layout/list_item_category_search_0".equals(tag)) {
          return new ListItemCategorySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_category_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCOMMENT: {
        if ("layout/list_item_comment_0".equals(tag)) {
          return new ListItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFOLLOWEDAUTHORS: {
        if ("layout/list_item_followed_authors_0".equals(tag)) {
          return new ListItemFollowedAuthorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_followed_authors is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFOLLOWEDSERIES: {
        if ("layout/list_item_followed_series_0".equals(tag)) {
          return new ListItemFollowedSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_followed_series is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHORIZONTALBOOKS: {
        if ("layout/list_item_horizontal_books_0".equals(tag)) {
          return new ListItemHorizontalBooksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_horizontal_books is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHORIZONTALBOOKSINSPIRATION: {
        if ("layout/list_item_horizontal_books_inspiration_0".equals(tag)) {
          return new ListItemHorizontalBooksInspirationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_horizontal_books_inspiration is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHORIZONTALCATEGORYINSPIRATION: {
        if ("layout/list_item_horizontal_category_inspiration_0".equals(tag)) {
          return new ListItemHorizontalCategoryInspirationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_horizontal_category_inspiration is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHORIZONTALPERSONALLIST: {
        if ("layout/list_item_horizontal_personal_list_0".equals(tag)) {
          return new ListItemHorizontalPersonalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_horizontal_personal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMINSPIRATIONTOPSERIES: {
        if ("layout/list_item_inspiration_top_series_0".equals(tag)) {
          return new ListItemInspirationTopSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_inspiration_top_series is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLOADINGSTATE: {
        if ("layout/list_item_loading_state_0".equals(tag)) {
          return new ListItemLoadingStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_loading_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLOADINGSTATEHORIZONTAL: {
        if ("layout/list_item_loading_state_horizontal_0".equals(tag)) {
          return new ListItemLoadingStateHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_loading_state_horizontal is invalid. Received: " + tag);
      }
      // Case 100 is the last id that reaches this method: (100 - 1) / 50 = 1, while 101 already
      // gives 2.
      case  LAYOUT_LISTITEMNEWFEATURE: {
        if ("layout/list_item_new_feature_0".equals(tag)) {
          return new ListItemNewFeatureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_new_feature is invalid. Received: " + tag);
      }
    }
    // Every id from 51 to 100 has a case, so this return is reached only for an id in that range
    // that has no case.
    return null;
  }

  /**
   * Handles local ids 101 to 137. The block has room up to 150, so new layouts numbered 138 to 150
   * go here. Beyond 150 a fourth method is needed.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // No layout in this third switch has an sw600dp variant, so each case accepts exactly one tag
    // string.
    switch(localizedLayoutId) {
      case  LAYOUT_LISTITEMPERSONALLIST: {
        if ("layout/list_item_personal_list_0".equals(tag)) {
          return new ListItemPersonalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_personal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREADINGLANGUAGE: {
        if ("layout/list_item_reading_language_0".equals(tag)) {
          return new ListItemReadingLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_reading_language is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREADINGPREFERENCE: {
        if ("layout/list_item_reading_preference_0".equals(tag)) {
          return new ListItemReadingPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_reading_preference is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSEARCHRESULTBOOK: {
        if ("layout/list_item_search_result_book_0".equals(tag)) {
          return new ListItemSearchResultBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_result_book is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSELECTABLEPERSONALLIST: {
        if ("layout/list_item_selectable_personal_list_0".equals(tag)) {
          return new ListItemSelectablePersonalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_selectable_personal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSERIES: {
        if ("layout/list_item_series_0".equals(tag)) {
          return new ListItemSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_series is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSERIESFULLWIDTH: {
        if ("layout/list_item_series_full_width_0".equals(tag)) {
          return new ListItemSeriesFullWidthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_series_full_width is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSERIESGRID: {
        if ("layout/list_item_series_grid_0".equals(tag)) {
          return new ListItemSeriesGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_series_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSERIESHORIZONTAL: {
        if ("layout/list_item_series_horizontal_0".equals(tag)) {
          return new ListItemSeriesHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_series_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSERIESLISTVIEW: {
        if ("layout/list_item_series_list_view_0".equals(tag)) {
          return new ListItemSeriesListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_series_list_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSPEAKERBOTTOMMENU: {
        if ("layout/list_item_speaker_bottom_menu_0".equals(tag)) {
          return new ListItemSpeakerBottomMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_speaker_bottom_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTHEME: {
        if ("layout/list_item_theme_0".equals(tag)) {
          return new ListItemThemeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_theme is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTHEMEFULLWIDTH: {
        if ("layout/list_item_theme_full_width_0".equals(tag)) {
          return new ListItemThemeFullWidthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_theme_full_width is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTOPTRENDSEARCH: {
        if ("layout/list_item_top_trend_search_0".equals(tag)) {
          return new ListItemTopTrendSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_top_trend_search is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTRACK: {
        if ("layout/list_item_track_0".equals(tag)) {
          return new ListItemTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_track is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTNAME: {
        if ("layout/list_name_0".equals(tag)) {
          return new ListNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_name is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTVIEWOPTIONSBAR: {
        if ("layout/list_view_options_bar_0".equals(tag)) {
          return new ListViewOptionsBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_view_options_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGITEMCATEGORIES: {
        if ("layout/loading_item_categories_0".equals(tag)) {
          return new LoadingItemCategoriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_item_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGITEMDESCRIPTION: {
        if ("layout/loading_item_description_0".equals(tag)) {
          return new LoadingItemDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_item_description is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGITEMSHORTINFO: {
        if ("layout/loading_item_short_info_0".equals(tag)) {
          return new LoadingItemShortInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_item_short_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGLISTBOOKSHORIZONTAL: {
        if ("layout/loading_list_books_horizontal_0".equals(tag)) {
          return new LoadingListBooksHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_list_books_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGLISTREVIEWSHORIZONTAL: {
        if ("layout/loading_list_reviews_horizontal_0".equals(tag)) {
          return new LoadingListReviewsHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_list_reviews_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADINGSTATE: {
        if ("layout/loading_state_0".equals(tag)) {
          return new LoadingStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
      }
      case  LAYOUT_OFFLINEBAR: {
        if ("layout/offline_bar_0".equals(tag)) {
          return new OfflineBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for offline_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_PAGERSTARTPAGE: {
        if ("layout/pager_start_page_0".equals(tag)) {
          return new PagerStartPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pager_start_page is invalid. Received: " + tag);
      }
      case  LAYOUT_PLACEHOLDERBOOKLOADINGHORIZONTAL: {
        if ("layout/placeholder_book_loading_horizontal_0".equals(tag)) {
          return new PlaceholderBookLoadingHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for placeholder_book_loading_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_PLACEHOLDERLISTBOOKSHORIZONTAL: {
        if ("layout/placeholder_list_books_horizontal_0".equals(tag)) {
          return new PlaceholderListBooksHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for placeholder_list_books_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_PLACEHOLDERLISTREVIEWSHORIZONTAL: {
        if ("layout/placeholder_list_reviews_horizontal_0".equals(tag)) {
          return new PlaceholderListReviewsHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for placeholder_list_reviews_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_PLACEHOLDERREVIEWLOADINGHORIZONTAL: {
        if ("layout/placeholder_review_loading_horizontal_0".equals(tag)) {
          return new PlaceholderReviewLoadingHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for placeholder_review_loading_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYERITEMTRACKSBAR: {
        if ("layout/player_item_tracks_bar_0".equals(tag)) {
          return new PlayerItemTracksBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_item_tracks_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYERSTICKY: {
        if ("layout/player_sticky_0".equals(tag)) {
          return new PlayerStickyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_sticky is invalid. Received: " + tag);
      }
      case  LAYOUT_RATEDIALOG: {
        if ("layout/rate_dialog_0".equals(tag)) {
          return new RateDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rate_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_RATINGBUTTONS: {
        if ("layout/rating_buttons_0".equals(tag)) {
          return new RatingButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rating_buttons is invalid. Received: " + tag);
      }
      case  LAYOUT_SEPARATORNEWBOOKS: {
        if ("layout/separator_new_books_0".equals(tag)) {
          return new SeparatorNewBooksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for separator_new_books is invalid. Received: " + tag);
      }
      case  LAYOUT_SORT: {
        if ("layout/sort_0".equals(tag)) {
          return new SortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sort is invalid. Received: " + tag);
      }
      case  LAYOUT_TITLEHORIZONTALLIST: {
        if ("layout/title_horizontal_list_0".equals(tag)) {
          return new TitleHorizontalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for title_horizontal_list is invalid. Received: " + tag);
      }
      // Id 137 is the highest case in any of the three switches. getDataBinder would route ids 138
      // to 150 here as well, and without a case they would leave the switch and reach return null
      // below.
      case  LAYOUT_BOTTOMSHEETCATEGORYSELECTIONINFO: {
        if ("layout/bottom_sheet_category_selection_info_0".equals(tag)) {
          return new BottomSheetCategorySelectionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_category_selection_info is invalid. Received: " + tag);
      }
    }
    // Returned for ids from 101 to 150 that have no case, which at present means 138 to 150.
    // getDataBinder never sends ids above 150 to this method.
    return null;
  }

  /**
   * Lists the mappers of libraries this module's bindings depend on, here only the base adapters
   * mapper from the data-binding library, for the runtime to consult alongside this one. Each call
   * creates a new list and a new mapper instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base adapters mapper is named by its fully qualified class name because its simple name,
    // DataBinderMapperImpl, is the same as this class's. An import of it would clash with the
    // declaring class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // InnerBrLookup is a nested class, so its table is built the first time this line runs, not
    // when DataBinderMapperImpl loads. SparseArray.get returns null for an absent key. Ids 0 to
    // 101 return a name, for example 0 gives _all and 100 gives viewModel, and any other id gives
    // null rather than an exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so a layout id from another module, or
    // any unrelated integer, yields 0 here. For example, R.layout.fragment_player yields 41, while
    // an id this module never put yields 0 and goes straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local id goes on. A result of 0 means the layout is not one of this
    // module's, and the view's tag is then never read.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. It must equal one of the tag strings that the matching
      // case compares against.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched to a variant. Throwing here keeps
        // that case apart from the null result, which means an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in blocks of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: id 1 gives (1 - 1) / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 50 / 50 =
      // 1, id 100 gives 1, id 101 gives 2 and id 137 gives 136 / 50 = 2. Integer division rounds
      // these non-negative values down, so each method covers a run of 50 ids. An id of 151 or
      // more would give 3 or more, match no case and fall through to return null.
      switch(methodIndex) {
        case 0: {
          // The original local id is passed on unchanged. Each method switches on the full value,
          // not on an offset within its block.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for a layout id unknown to this module, and for a local id above 150 if one were
    // ever added. Known ids that reach a switch either come back as a binding or throw inside it.
    return null;
  }

  /**
   * Turns a root view tag back into its R.layout id and returns 0 for a null tag or a tag this
   * module does not list. Both tags of a two-variant layout give the same id:
   * layout/fragment_player_0 and layout-sw600dp/fragment_player_0 both return
   * R.layout.fragment_player.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here keeps a null tag from triggering InnerLayoutIdLookup's initialization.
    // HashMap would accept a null lookup, but no null key is stored, so the early return gives the
    // same 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and get returns null for a tag that is not listed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is unboxed only on the non-null branch, which avoids a NullPointerException for
    // unknown tags. 0 is the not-found result here, as it is for INTERNAL_LAYOUT_ID_LOOKUP.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout given as several root views. It returns null for a null or empty array,
   * and throws when the first view of a known layout has no tag. Otherwise it returns null, and no
   * switch is consulted, so no layout in this module gets a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before views[0] is read, which would throw for an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload, with 0 meaning the layout is not this module's,
    // in which case the tag is not read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned on every path that does not throw, including a known layout whose first view has a
    // tag.
    return null;
  }

  /**
   * Holds the property names for BR ids, indexed by id. As a static nested class it is initialized
   * on the first access to sKeys, which only convertBrIdToString makes, so the 102 strings are put
   * only when a name is first requested.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 102 matches the ids 0 to 101 put below, one entry each, so the backing arrays do
     * not grow during the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(102);

    static {
      // Ids ascend with each put, so every put lands after the current last key and no existing
      // entry is shifted. Id 0 holds the name _all.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutClickListener");
      sKeys.put(2, "aboutViewModel");
      sKeys.put(3, "adjustClickListener");
      sKeys.put(4, "appBarVisibility");
      sKeys.put(5, "audiobook");
      sKeys.put(6, "author");
      sKeys.put(7, "authorsClickListener");
      sKeys.put(8, "authorsCount");
      sKeys.put(9, "book");
      sKeys.put(10, "bookCount");
      sKeys.put(11, "bookInfoViewModel");
      sKeys.put(12, "bookPersonalList");
      sKeys.put(13, "booksCount");
      sKeys.put(14, "cancelClickListener");
      sKeys.put(15, "category");
      sKeys.put(16, "categoryId");
      sKeys.put(17, "categoryIdentifier");
      sKeys.put(18, "categorySelectionClickListener");
      sKeys.put(19, "clickListener");
      sKeys.put(20, "collection");
      sKeys.put(21, "collectionCount");
      sKeys.put(22, "commentTextError");
      sKeys.put(23, "commentTextLimit");
      sKeys.put(24, "contactSupportClickListener");
      sKeys.put(25, "corelibLrpClickListener");
      sKeys.put(26, "coverImage");
      sKeys.put(27, "coverUrl");
      sKeys.put(28, "editLanguageClickListener");
      sKeys.put(29, "editedComment");
      sKeys.put(30, "editedRate");
      sKeys.put(31, "editedRating");
      sKeys.put(32, "emptyListMessage");
      sKeys.put(33, "feature");
      sKeys.put(34, "firebaseClickListener");
      sKeys.put(35, "firebaseCrashlyticsClickListener");
      sKeys.put(36, "getMemberClickListener");
      sKeys.put(37, "gridSpanCount");
      sKeys.put(38, "hasContent");
      sKeys.put(39, "hasSorting");
      sKeys.put(40, "headerTitle");
      sKeys.put(41, "helpClickListener");
      sKeys.put(42, "imageIsLoaded");
      sKeys.put(43, "isHorizontal");
      sKeys.put(44, "isInternetAvailable");
      sKeys.put(45, "isNewBook");
      sKeys.put(46, "isPinSet");
      sKeys.put(47, "isSearchEmpty");
      sKeys.put(48, "isSearchEmptyAudiobooks");
      sKeys.put(49, "isSelected");
      sKeys.put(50, "list");
      sKeys.put(51, "loadingItemRes");
      sKeys.put(52, "logoutClickListener");
      sKeys.put(53, "longClickListener");
      sKeys.put(54, "mediaType");
      sKeys.put(55, "mediaTypeId");
      sKeys.put(56, "nameError");
      sKeys.put(57, "networkLogModeClickListener");
      sKeys.put(58, "newBooksHeaderTitle");
      sKeys.put(59, "nickname");
      sKeys.put(60, "nicknameTextLimit");
      sKeys.put(61, "offlineExpireSeconds");
      sKeys.put(62, "offlineMode");
      sKeys.put(63, "okClickListener");
      sKeys.put(64, "onCheckChanged");
      sKeys.put(65, "ownReview");
      sKeys.put(66, "personalList");
      sKeys.put(67, "pinError");
      sKeys.put(68, "playerSettingsClickListener");
      sKeys.put(69, "privacyClickListener");
      sKeys.put(70, "rateIsEdited");
      sKeys.put(71, "rating");
      sKeys.put(72, "ratingError");
      sKeys.put(73, "ratings");
      sKeys.put(74, "readingLanguage");
      sKeys.put(75, "requestState");
      sKeys.put(76, "review");
      sKeys.put(77, "saveRequestState");
      sKeys.put(78, "searchQuery");
      sKeys.put(79, "searchResult");
      sKeys.put(80, "searchResultAudiobooks");
      sKeys.put(81, "seriesClickListener");
      sKeys.put(82, "showLanguageTag");
      sKeys.put(83, "showPromo");
      sKeys.put(84, "sorting");
      sKeys.put(85, "speaker");
      sKeys.put(86, "suggestion");
      sKeys.put(87, "syncClickListener");
      sKeys.put(88, "text");
      sKeys.put(89, "theme");
      sKeys.put(90, "themeClicked");
      sKeys.put(91, "themes");
      sKeys.put(92, "title");
      sKeys.put(93, "toggleChildModeClickListener");
      sKeys.put(94, "toggleDarkModeClickListener");
      sKeys.put(95, "toggleDownloadWifiOnlyClickListener");
      sKeys.put(96, "toggleOfflineClickListener");
      sKeys.put(97, "user");
      sKeys.put(98, "userAccountClickListener");
      sKeys.put(99, "viewFormatId");
      sKeys.put(100, "viewModel");
      // vm, at 101, is the highest id, and convertBrIdToString returns null for 102 and beyond.
      sKeys.put(101, "vm");
    }
  }

  /**
   * Maps view tags to layout resource ids for getLayoutId. Layouts with an sw600dp variant have
   * two tag keys pointing to one resource id, which brings the total to 141 entries. That is 137
   * layouts plus 4 extra variant tags.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 141 makes HashMap size its table to 256 buckets with a resize
     * threshold of 192 (256 * 0.75). All 141 entries therefore fit without a rehash during the
     * static block.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(141);

    static {
      // This map lives in a nested class with its own static block, so it is filled the first time
      // getLayoutId looks up a non-null tag, not when the outer class loads. Its keys are the same
      // tag strings the switches compare. A tag must be spelled the same in both places, or
      // getLayoutId and getDataBinder will disagree about that layout.
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_developer_0", R.layout.activity_developer);
      sKeys.put("layout/activity_new_list_0", R.layout.activity_new_list);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_player_settings_0", R.layout.activity_player_settings);
      sKeys.put("layout/activity_show_large_book_cover_0", R.layout.activity_show_large_book_cover);
      sKeys.put("layout/activity_privevo_0", R.layout.activity_privevo);
      sKeys.put("layout/book_count_0", R.layout.book_count);
      // book_info_top has two keys with one value. The sw600dp key is put first and the default
      // key second, and because the keys differ neither put overwrites the other.
      sKeys.put("layout-sw600dp/book_info_top_0", R.layout.book_info_top);
      sKeys.put("layout/book_info_top_0", R.layout.book_info_top);
      sKeys.put("layout/book_list_horizontal_0", R.layout.book_list_horizontal);
      sKeys.put("layout/book_no_zero_count_0", R.layout.book_no_zero_count);
      sKeys.put("layout/book_short_info_block_0", R.layout.book_short_info_block);
      sKeys.put("layout/bottom_sheet_authors_0", R.layout.bottom_sheet_authors);
      sKeys.put("layout/bottom_sheet_book_menu_0", R.layout.bottom_sheet_book_menu);
      sKeys.put("layout/bottom_sheet_custom_list_options_0", R.layout.bottom_sheet_custom_list_options);
      sKeys.put("layout/bottom_sheet_format_0", R.layout.bottom_sheet_format);
      sKeys.put("layout/bottom_sheet_new_features_0", R.layout.bottom_sheet_new_features);
      sKeys.put("layout/bottom_sheet_playback_speed_0", R.layout.bottom_sheet_playback_speed);
      sKeys.put("layout/bottom_sheet_rewind_fast_forward_time_0", R.layout.bottom_sheet_rewind_fast_forward_time);
      sKeys.put("layout/bottom_sheet_sleep_timer_0", R.layout.bottom_sheet_sleep_timer);
      sKeys.put("layout/bottom_sheet_sort_0", R.layout.bottom_sheet_sort);
      sKeys.put("layout/bottom_sheet_speakers_0", R.layout.bottom_sheet_speakers);
      sKeys.put("layout/custom_options_media_type_filter_0", R.layout.custom_options_media_type_filter);
      sKeys.put("layout/email_confirmation_bar_0", R.layout.email_confirmation_bar);
      sKeys.put("layout/footer_inspiration_0", R.layout.footer_inspiration);
      // Both footer_inspiration tags resolve to R.layout.footer_inspiration, so getLayoutId cannot
      // report which variant a tag came from. Only getDataBinder's choice of binding class keeps
      // that distinction.
      sKeys.put("layout-sw600dp/footer_inspiration_0", R.layout.footer_inspiration);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_author_0", R.layout.fragment_author);
      sKeys.put("layout/fragment_book_details_0", R.layout.fragment_book_details);
      sKeys.put("layout/fragment_book_to_lists_0", R.layout.fragment_book_to_lists);
      sKeys.put("layout/fragment_categories_0", R.layout.fragment_categories);
      sKeys.put("layout/fragment_child_mode_pin_setup_0", R.layout.fragment_child_mode_pin_setup);
      sKeys.put("layout/fragment_favorite_authors_0", R.layout.fragment_favorite_authors);
      sKeys.put("layout/fragment_favorite_series_0", R.layout.fragment_favorite_series);
      sKeys.put("layout/fragment_inspiration_0", R.layout.fragment_inspiration);
      sKeys.put("layout/fragment_interests_selection_0", R.layout.fragment_interests_selection);
      sKeys.put("layout/fragment_library_0", R.layout.fragment_library);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_member_gets_member_0", R.layout.fragment_member_gets_member);
      sKeys.put("layout/fragment_my_privevo_0", R.layout.fragment_my_privevo);
      sKeys.put("layout/fragment_personal_list_0", R.layout.fragment_personal_list);
      sKeys.put("layout/fragment_player_0", R.layout.fragment_player);
      // The sw600dp tag for fragment_player maps to the same R.layout.fragment_player as the
      // default tag above.
      sKeys.put("layout-sw600dp/fragment_player_0", R.layout.fragment_player);
      sKeys.put("layout/fragment_player_table_of_contents_0", R.layout.fragment_player_table_of_contents);
      sKeys.put("layout/fragment_player_tracks_0", R.layout.fragment_player_tracks);
      sKeys.put("layout/fragment_privacy_0", R.layout.fragment_privacy);
      sKeys.put("layout/fragment_reading_language_0", R.layout.fragment_reading_language);
      sKeys.put("layout/fragment_reengagement_0", R.layout.fragment_reengagement);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_return_books_dialog_0", R.layout.fragment_return_books_dialog);
      sKeys.put("layout/fragment_reviews_0", R.layout.fragment_reviews);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_search_authors_0", R.layout.fragment_search_authors);
      sKeys.put("layout/fragment_search_books_0", R.layout.fragment_search_books);
      sKeys.put("layout/fragment_search_categories_0", R.layout.fragment_search_categories);
      sKeys.put("layout/fragment_series_0", R.layout.fragment_series);
      sKeys.put("layout/fragment_series_list_0", R.layout.fragment_series_list);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_similar_0", R.layout.fragment_similar);
      sKeys.put("layout/fragment_speaker_0", R.layout.fragment_speaker);
      sKeys.put("layout/fragment_start_0", R.layout.fragment_start);
      sKeys.put("layout/fragment_switch_env_0", R.layout.fragment_switch_env);
      sKeys.put("layout/fragment_theme_0", R.layout.fragment_theme);
      sKeys.put("layout/fragment_theme_list_horizontal_0", R.layout.fragment_theme_list_horizontal);
      sKeys.put("layout/fragment_user_account_0", R.layout.fragment_user_account);
      sKeys.put("layout/fragment_user_data_delete_info_0", R.layout.fragment_user_data_delete_info);
      sKeys.put("layout/fragment_vertical_list_0", R.layout.fragment_vertical_list);
      sKeys.put("layout/fragment_vertical_theme_list_0", R.layout.fragment_vertical_theme_list);
      sKeys.put("layout/header_upsell_0", R.layout.header_upsell);
      // These four sw600dp keys are the only ones in the map that start with layout-sw600dp/, and
      // every other key starts with layout/.
      sKeys.put("layout-sw600dp/header_upsell_0", R.layout.header_upsell);
      sKeys.put("layout/item_book_details_categories_0", R.layout.item_book_details_categories);
      sKeys.put("layout/item_book_details_description_0", R.layout.item_book_details_description);
      sKeys.put("layout/item_book_details_reviews_0", R.layout.item_book_details_reviews);
      sKeys.put("layout/item_book_details_series_0", R.layout.item_book_details_series);
      sKeys.put("layout/item_book_details_short_info_0", R.layout.item_book_details_short_info);
      sKeys.put("layout/item_book_details_similar_titles_0", R.layout.item_book_details_similar_titles);
      sKeys.put("layout/item_book_details_top_0", R.layout.item_book_details_top);
      sKeys.put("layout/item_reviews_top_0", R.layout.item_reviews_top);
      sKeys.put("layout/list_item_add_personal_list_0", R.layout.list_item_add_personal_list);
      sKeys.put("layout/list_item_author_0", R.layout.list_item_author);
      sKeys.put("layout/list_item_author_bottom_menu_0", R.layout.list_item_author_bottom_menu);
      sKeys.put("layout/list_item_author_grid_0", R.layout.list_item_author_grid);
      sKeys.put("layout/list_item_author_search_0", R.layout.list_item_author_search);
      sKeys.put("layout/list_item_book_0", R.layout.list_item_book);
      sKeys.put("layout/list_item_book_cover_0", R.layout.list_item_book_cover);
      sKeys.put("layout/list_item_book_details_comment_0", R.layout.list_item_book_details_comment);
      sKeys.put("layout/list_item_book_grid_0", R.layout.list_item_book_grid);
      sKeys.put("layout/list_item_book_horizontal_0", R.layout.list_item_book_horizontal);
      sKeys.put("layout/list_item_book_info_category_0", R.layout.list_item_book_info_category);
      sKeys.put("layout/list_item_book_vertical_0", R.layout.list_item_book_vertical);
      sKeys.put("layout/list_item_category_0", R.layout.list_item_category);
      sKeys.put("layout/list_item_category_search_0", R.layout.list_item_category_search);
      sKeys.put("layout/list_item_comment_0", R.layout.list_item_comment);
      sKeys.put("layout/list_item_followed_authors_0", R.layout.list_item_followed_authors);
      sKeys.put("layout/list_item_followed_series_0", R.layout.list_item_followed_series);
      sKeys.put("layout/list_item_horizontal_books_0", R.layout.list_item_horizontal_books);
      sKeys.put("layout/list_item_horizontal_books_inspiration_0", R.layout.list_item_horizontal_books_inspiration);
      sKeys.put("layout/list_item_horizontal_category_inspiration_0", R.layout.list_item_horizontal_category_inspiration);
      sKeys.put("layout/list_item_horizontal_personal_list_0", R.layout.list_item_horizontal_personal_list);
      sKeys.put("layout/list_item_inspiration_top_series_0", R.layout.list_item_inspiration_top_series);
      sKeys.put("layout/list_item_loading_state_0", R.layout.list_item_loading_state);
      sKeys.put("layout/list_item_loading_state_horizontal_0", R.layout.list_item_loading_state_horizontal);
      sKeys.put("layout/list_item_new_feature_0", R.layout.list_item_new_feature);
      sKeys.put("layout/list_item_personal_list_0", R.layout.list_item_personal_list);
      sKeys.put("layout/list_item_reading_language_0", R.layout.list_item_reading_language);
      sKeys.put("layout/list_item_reading_preference_0", R.layout.list_item_reading_preference);
      sKeys.put("layout/list_item_search_result_book_0", R.layout.list_item_search_result_book);
      sKeys.put("layout/list_item_selectable_personal_list_0", R.layout.list_item_selectable_personal_list);
      sKeys.put("layout/list_item_series_0", R.layout.list_item_series);
      sKeys.put("layout/list_item_series_full_width_0", R.layout.list_item_series_full_width);
      sKeys.put("layout/list_item_series_grid_0", R.layout.list_item_series_grid);
      sKeys.put("layout/list_item_series_horizontal_0", R.layout.list_item_series_horizontal);
      sKeys.put("layout/list_item_series_list_view_0", R.layout.list_item_series_list_view);
      sKeys.put("layout/list_item_speaker_bottom_menu_0", R.layout.list_item_speaker_bottom_menu);
      sKeys.put("layout/list_item_theme_0", R.layout.list_item_theme);
      sKeys.put("layout/list_item_theme_full_width_0", R.layout.list_item_theme_full_width);
      sKeys.put("layout/list_item_top_trend_search_0", R.layout.list_item_top_trend_search);
      sKeys.put("layout/list_item_track_0", R.layout.list_item_track);
      sKeys.put("layout/list_name_0", R.layout.list_name);
      sKeys.put("layout/list_view_options_bar_0", R.layout.list_view_options_bar);
      sKeys.put("layout/loading_item_categories_0", R.layout.loading_item_categories);
      sKeys.put("layout/loading_item_description_0", R.layout.loading_item_description);
      sKeys.put("layout/loading_item_short_info_0", R.layout.loading_item_short_info);
      sKeys.put("layout/loading_list_books_horizontal_0", R.layout.loading_list_books_horizontal);
      sKeys.put("layout/loading_list_reviews_horizontal_0", R.layout.loading_list_reviews_horizontal);
      sKeys.put("layout/loading_state_0", R.layout.loading_state);
      sKeys.put("layout/offline_bar_0", R.layout.offline_bar);
      sKeys.put("layout/pager_start_page_0", R.layout.pager_start_page);
      sKeys.put("layout/placeholder_book_loading_horizontal_0", R.layout.placeholder_book_loading_horizontal);
      sKeys.put("layout/placeholder_list_books_horizontal_0", R.layout.placeholder_list_books_horizontal);
      sKeys.put("layout/placeholder_list_reviews_horizontal_0", R.layout.placeholder_list_reviews_horizontal);
      sKeys.put("layout/placeholder_review_loading_horizontal_0", R.layout.placeholder_review_loading_horizontal);
      sKeys.put("layout/player_item_tracks_bar_0", R.layout.player_item_tracks_bar);
      sKeys.put("layout/player_sticky_0", R.layout.player_sticky);
      sKeys.put("layout/rate_dialog_0", R.layout.rate_dialog);
      sKeys.put("layout/rating_buttons_0", R.layout.rating_buttons);
      sKeys.put("layout/separator_new_books_0", R.layout.separator_new_books);
      sKeys.put("layout/sort_0", R.layout.sort);
      sKeys.put("layout/title_horizontal_list_0", R.layout.title_horizontal_list);
      // The last key belongs to local id 137. Like its put in INTERNAL_LAYOUT_ID_LOOKUP and its
      // case in internalGetViewDataBinding2, it comes after the alphabetical run. Its string must
      // stay identical to the one that case compares, or getLayoutId and getDataBinder will
      // disagree about that layout.
      sKeys.put("layout/bottom_sheet_category_selection_info_0", R.layout.bottom_sheet_category_selection_info);
    }
  }
}
