/*
 * Holds three optional strings, uid, token and udid, each defaulting to null.
 */
package net.privevo.reader.data.network

data class ActivePoll(
    var uid: String? = null,
    var token: String? = null,
    var udid: String? = null
)
