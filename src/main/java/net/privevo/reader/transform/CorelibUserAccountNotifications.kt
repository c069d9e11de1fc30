/*
 * Turns the core's account-notification mask into a list of notification values by testing every
 * flag in one lookup table against the mask. The result keeps the table's order, and mask bits
 * with no table entry are dropped.
 */
package net.privevo.reader.transform

import net.privevo.core.bridge.UserAccount
import net.privevo.reader.data.network.UserAccountNotification

/**
 * Splits the core's notification bit mask (UserAccount.NOTIFICATION_*) into its notifications, lowest bit first.
 */
object CorelibUserAccountNotifications {

    /**
     * A linked map keeps declaration order, so the output order is the order of these entries. If
     * two flag constants shared a value, the later entry's notification would replace the earlier
     * one in its place.
     */
    private val bits = linkedMapOf(
        UserAccount.NOTIFICATION_PREMIUM_START to UserAccountNotification.Premium_start,
        UserAccount.NOTIFICATION_PREMIUM_END to UserAccountNotification.Premium_end,
        UserAccount.NOTIFICATION_BENEFITS_CHANGED to UserAccountNotification.Benefits_changed,
        UserAccount.NOTIFICATION_ACCOUNT_CHANGED to UserAccountNotification.Account_changed,
        UserAccount.NOTIFICATION_OFFLINE_EXPIRED to UserAccountNotification.Offline_expired,
        UserAccount.NOTIFICATION_ACCOUNT_LOCKED to UserAccountNotification.Account_locked,
        UserAccount.NOTIFICATION_TOO_MANY_DEVICES to UserAccountNotification.Too_many_devices,
        UserAccount.NOTIFICATION_UPGRADE_REQUIRED to UserAccountNotification.Upgrade_required,
        UserAccount.NOTIFICATION_INVALID_TOKEN to UserAccountNotification.Invalid_token,
        UserAccount.NOTIFICATION_BOOK_LANGUAGE_CHANGED to UserAccountNotification.Book_language_changed,
        UserAccount.NOTIFICATION_PARALLEL_READING_WARN to UserAccountNotification.Parallel_reading_warn,
        UserAccount.NOTIFICATION_PARALLEL_READING_STOP to UserAccountNotification.Parallel_reading_stop,
        UserAccount.NOTIFICATION_FIRST_LOGIN to UserAccountNotification.First_login
    )

    /**
     * A flag matches when it shares any bit with the mask. A mask of 0 gives an empty list.
     * NOTIFICATION_PREMIUM_START or NOTIFICATION_FIRST_LOGIN gives [Premium_start, First_login].
     */
    @JvmStatic
    fun getUserAccountNotifications(mask: Int): List<UserAccountNotification> =
        bits.filterKeys { mask and it != 0 }.values.toList()
}
