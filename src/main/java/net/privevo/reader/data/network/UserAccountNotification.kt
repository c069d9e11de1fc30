package net.privevo.reader.data.network

/**
 * One account notification of the core (a bit of UserAccount.NOTIFICATION_*); None when there is none.
 */
enum class UserAccountNotification {
    None,
    Premium_start,
    Premium_end,
    Benefits_changed,
    Account_changed,
    Offline_expired,
    Account_locked,
    Too_many_devices,
    Upgrade_required,
    Invalid_token,
    Book_language_changed,
    Parallel_reading_warn,
    Parallel_reading_stop,
    First_login
}
