package net.privevo.reader.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.json.JSONException
import org.json.JSONObject

/**
 * Receives the push messages. A message whose payload "d" is a JSON object with a "style" key is a hub
 * notification; any other message is the new-books count of the new_this_week topic under "badge", with the
 * list it opens under "link" (no link opens the app).
 */
class PrivevoMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val payload = data["d"]
        if (payload != null && hasStyle(payload)) {
            NotificationMaker.hubNotification(this, payload, message.messageId)
        } else {
            val badge = data["badge"] ?: return
            NotificationMaker.newThisWeekNotification(this, badge, data["link"], message.messageId)
        }
    }

    private fun hasStyle(payload: String): Boolean {
        return try {
            JSONObject(payload).has("style")
        } catch (e: JSONException) {
            false
        }
    }
}
