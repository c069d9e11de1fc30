/*
 * Immutable account snapshot: user identity, shelf capacity and usage, subscription name, offline
 * limit, country and book language, and child-mode and PIN flags.
 */
package net.privevo.reader.data.model

data class UserInfo(val userId: Int,
                    val userName: String,
                    val nickName: String,
                    val shelfSpace: Int,
                    val shelfSpaceUsed: Int,
                    val subscriptionName: String,
                    val offlineLimit: Double,
                    val countryCode: String,
                    val bookLanguage: String,
                    val childModeEnabled: Boolean,
                    val childModePinSet: Boolean)
