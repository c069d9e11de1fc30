/*
 * Holds one account's identity, token, membership, reading language and subscription flags as
 * immutable values; nothing checks or derives them.
 */
package net.privevo.reader.data.model

/**
 * As a data class, its equality, hashCode and toString cover every property, the token included.
 */
data class User(
    val id: String,
    val email: String,
    val isAnonymous: Boolean,
    val nickname: String,
    val token: String,
    val membership: String,
    val readingLanguage: String,
    val isEmailConfirmed: Boolean,
    val isTrialAllowed: Boolean,
    val canReadProfessionalBooks: Boolean,
    val hasAudiobooksSubscription: Boolean,
    val hasEbooksSubscription: Boolean,
    val isSubscriber: Boolean,
    val isSubscriptionPaused: Boolean,
    val isSubscriptionPausedByPaymentError: Boolean,
    val isSubscriptionPausedByUser: Boolean
)
