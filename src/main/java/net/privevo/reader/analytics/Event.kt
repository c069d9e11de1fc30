/*
 * Enumerates the app's analytics events, each paired with a tag string. In the shown code only
 * AdjustTrackingService.track uses these values. It switches on the constant itself rather than on
 * its tag and sends just seven of them, ignoring the rest. Tags mix camelCase and snake_case, and
 * they are not all unique.
 */
package net.privevo.reader.analytics

/**
 * tag is a public val that callers can read, but names and tags do not always match; for example,
 * EVENT_SORT_CHANGED carries sort_list_order.
 */
enum class Event(val tag: String) {
    EVENT_BOOK_DETAIL_OPENED("bookDetailOpened"),
    EVENT_SEARCH("searched"),
    EVENT_SEARCH_RESULT_CLICKED("searched_clicked"),
    EVENT_SIMILAR_CLICKED("similar_clicked"),
    POSITIVE_ACTION_ON_RECOMMENDED_BOOK("positive_action_on_recommended_book"),
    /**
     * Fast-feedback actions; EVENT_FAST_FEEDBACK_ACTION_CANCEL uses the bare tag cancel, so that
     * tag alone does not show which group it belongs to.
     */
    EVENT_FAST_FEEDBACK_ACTION_CLICKED("fast_feedback_button_clicked"),
    EVENT_FAST_FEEDBACK_ACTION_CANCEL("cancel"),
    EVENT_FAST_FEEDBACK_ACTION_MARK("mark_clicked"),
    EVENT_FAST_FEEDBACK_ACTION_UNMARK("remove_from_marked_list"),
    EVENT_FAST_FEEDBACK_ACTION_MARK_AS_READ("mark_as_read"),
    FAST_FEEDBACK_ACTION_UNMARK_AS_READ("unmark_as_read"),
    FAST_FEEDBACK_MARK_AS_UNINTERESTING("mark_as_uninteresting"),
    FAST_FEEDBACK_UNMARK_AS_UNINTERESTING("unmark_as_uninteresting"),
    EVENT_FAST_FEEDBACK_ACTION_OPEN_LISTS("open_lists"),
    EVENT_FAST_FEEDBACK_ACTION_OPEN_RATINGS("open_ratings"),
    EVENT_FAST_FEEDBACK_ACTION_BORROW("borrow"),
    EVENT_FAST_FEEDBACK_ACTION_RETURN("return"),
    EVENT_FAST_FEEDBACK_ACTION_REMOVE("remove_from_private_list"),
    /**
     * Every constant from here to EVENT_PREMIUM_CONVERSION, except FIREBASE_EVENT_PREMIUM_START,
     * is mapped by track to an Adjust token, and these are the only events it sends.
     */
    EVENT_REGISTERED_USER_LOGIN("registeredUserLogin"),
    EVENT_PREMIUM_USER_LOGIN("premiumUserLogin"),
    EVENT_PREMIUM_START("premiumStart"),
    /**
     * Same event name as EVENT_PREMIUM_START, written in snake_case; track has no branch for it,
     * so passing it there sends nothing.
     */
    FIREBASE_EVENT_PREMIUM_START("premium_start"),
    EVENT_PREMIUM_END("premiumEnd"),
    /**
     * Shares the tag registeredUserLogin with EVENT_REGISTERED_USER_LOGIN, so the tag cannot tell
     * the two apart, although track maps them to different tokens.
     */
    EVENT_REGISTRATION_COMPLETED("registeredUserLogin"),
    EVENT_APP_LOGIN("appLogin"),
    EVENT_PREMIUM_CONVERSION("premiumConversion"),
    /**
     * From here on, tags are snake_case and mostly match the constant name with any EVENT_ prefix
     * dropped.
     */
    EVENT_APP_LAUNCHED("app_launched"),
    EVENT_SCREEN_OPENED("screen_opened"),
    EVENT_SCREEN_CLOSED("screen_closed"),
    EVENT_LOGIN_COMPLETED("login_completed"),
    CATEGORY_SELECTION_SKIP_BUTTON_CLICKED("category_selection_skip_button_clicked"),
    EVENT_BECOME_A_MEMBER_BUTTON_CLICKED("become_a_member_button_clicked"),
    EVENT_BOOK_OPENED("book_opened"),
    EVENT_BOOK_ADDED_TO_LIST("book_added_to_list"),
    EVENT_BOOK_BORROWED("book_borrowed"),
    EVENT_BOOK_RETURNED("book_returned"),
    EVENT_BOOK_RATED("book_rated"),
    EVENT_BOOK_COMMENTED("book_commented"),
    /**
     * The tag is the past tense book_shared, although the constant name says SHARE.
     */
    EVENT_BOOK_SHARE("book_shared"),
    EVENT_BOOK_DETAILED_FROM_COLLAPSED_BOOK("book_detailed_from_collapsed_book"),
    EVENT_QUOTE_SHARED("quote_shared"),
    EVENT_PAGE_COLOR_SET("page_color_set"),
    EVENT_FONT_SIZE_SET("font_size_set"),
    EVENT_HYPHENATION_SET("hyphenation_set"),
    EVENT_READER_ZOOM_OPENED("reader_zoom_opened"),
    EVENT_READER_ZOOM_CLOSED("reader_zoom_closed"),
    READER_ORIENTATION_CHANGED_TO_LANDSCAPE("reader_orientation_changed_to_landscape"),
    READER_ORIENTATION_CHANGED_TO_PORTRAIT("reader_orientation_changed_to_portrait"),
    EVENT_EMAIL_CONFIRMATION_BAR_BUTTON_CLICKED("email_confirmation_bar_button_clicked"),
    EVENT_SNACKBAR_UPGRAGE_SHOWN("snackbar_upgrade_shown"),
    EVENT_NOTIFICATION_RECEIVED("notification_received"),
    EVENT_NOTIFICATION_CLICKED("notification_clicked"),
    EVENT_NOTIFICATION_DISMISS("notification_dismiss"),
    EVENT_TAB_CLICKED("tab_clicked"),
    EVENT_SORT_CHANGED("sort_list_order"),
    EVENT_REENGAGEMENT_CLOSED("reengagement_closed"),
    EVENT_INVITE_FRIENDS_POPPED_UP("invite_friends_popped_up"),
    EVENT_PLEASE_RATE_POPPED_UP("please_rate_popped_up"),
    EVENT_INVITE_OPTIONS_USED("invite_options_used"),
    EVENT_INVITATION_BANNER_CLICKED("invitation_banner_clicked"),
    INVITATION_POPPED_UP_BUTTON_CLICKED("invitation_popped_up_button_clicked"),
    EVENT_POPUP_PROFESSIONAL_BOOK("popup_professional_book"),
    EVENT_EXCERPT_FREE_TRIAL_BUTTON_CLICKED("excerpt_free_trial_button_clicked"),
    EXCERPT_CHANGE_MEMBERSHIP_BUTTON_CLICK("excerpt_change_membership_button_click"),
    EXCERPT_BECOME_MEMBER_BUTTON_CLICKED("excerpt_become_member_button_clicked"),
    EVENT_AUDIO_FREE_TRIAL_BUTTON_CLICKED("audio_free_trial_button_clicked"),
    AUDIO_CHANGE_MEMBERSHIP_BUTTON_CLICKED("audio_change_membership_button_clicked"),
    AUDIO_BECOME_MEMBER_BUTTON_CLICKED("audio_become_member_button_clicked"),
    /**
     * The tag media_type differs from the constant name; Parameters has a separate
     * MEDIA_FILTER_TYPE key whose tag is media_filter_type.
     */
    MEDIA_FILTER("media_type"),
    FILTER_BUTTON_CLICKED("filter_button_clicked"),
    AUDIOBOOK_START_PLAYING("audiobook_start_playing"),
    AUDIOBOOK_START_PLAYING_PREVIEW("audiobook_start_playing_preview"),
    AUDIOBOOK_BORROWED("audiobook_borrowed"),
    AUDIOBOOK_RETURNED("audiobook_returned"),
    AUDIOBOOK_PLAY_BUTTON_CLICKED("audiobook_play_button_clicked"),
    AUDIOBOOK_PAUSED_BUTTON_CLICKED("audiobook_paused_button_clicked"),
    AUDIOBOOK_FAST_FORWARD_BUTTON_CLICKED("audiobook_fast_forward_button_clicked"),
    AUDIOBOOK_FAST_BACKWARD_BUTTON_CLICKED("audiobook_fast_backward_button_clicked"),
    AUDIOBOOK_BOOKMARKED("audiobook_bookmarked"),
    AUDIOBOOK_OPENED_TABLE_OF_CONTENT("audiobook_opened_table_of_content"),
    AUDIOBOOK_STICKY_PLAYER_PLAY("audiobook_sticky_player_play"),
    AUDIOBOOK_STICKY_PLAYER_PAUSE("audiobook_sticky_player_pause"),
    /**
     * Uses the same tag as Parameters.AUDIOBOOK_DOWNLOAD_VIA_WIFI, but the two enums are separate
     * types, so the shared string does not link them in code.
     */
    AUDIOBOOK_DOWNLOAD_VIA_WIFI("audiobook_download_via_wifi"),
    AUDIOBOOK_WHATS_NEW_SCREEN_SKIPPED("audiobook_whatsnew_screen_skipped"),
    AUDIOBOOK_WHATS_NEW_SCREEN_CLOSED("audiobook_whatsnew_screen_closed"),
    AUDIOBOOK_SLEEP_MODE_OPENED("audiobook_sleep_mode_opened"),
    /**
     * Tags in this group are shortened or reworded, such as done_clicked and
     * playback_speed_dialog_opened, so a tag cannot be derived from its constant name.
     */
    AUDIOBOOK_SLEEP_MODE_DONE_BUTTON_CLICKED("audiobook_sleep_mode_done_clicked"),
    AUDIOBOOK_SLEEP_MODE_OPTION_SELECTED("audiobook_sleep_mode_option_selected"),
    AUDIOBOOK_PLAYBACK_SPEED_OPENED("audiobook_playback_speed_dialog_opened"),
    AUDIOBOOK_PLAYBACK_SPEED_SELECTED("audiobook_playback_speed_selected"),
    IN_APP_REVIEW_API_REQUEST_SUCCEED("in_app_review_api_request_succeed"),
    /**
     * The tags say fast_backward and rewind where the names say REWIND and REWIND_AFTER_PAUSE, so
     * each tag has to be read from its constant.
     */
    PLAYER_SETTINGS_REWIND_TIME_SELECTED("player_settings_fast_backward_changed"),
    PLAYER_SETTINGS_FAST_FORWARD_TIME_SELECTED("player_settings_fast_forward_changed"),
    PLAYER_SETTINGS_REWIND_AFTER_PAUSE_CLICKED("player_settings_rewind_changed"),
    /**
     * This is the last entry; it has no trailing semicolon because the enum declares no members
     * after its entries.
     */
    LIST_VIEW_FORMAT_CHANGED("list_view_format_changed")

}
