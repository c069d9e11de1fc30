/*
 * Passes the activity's own isNotMeteredConnection value back to its handleMeteredConnection.
 */
package net.privevo.reader.activity

fun updateMeteredConnection(activity: PrivevoActivity) {
    activity.handleMeteredConnection(activity.isNotMeteredConnection)
}
