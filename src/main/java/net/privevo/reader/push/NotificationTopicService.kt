/*
 * Maps authors and collections to Firebase Cloud Messaging topic names and subscribes or
 * unsubscribes the device. The methods return the Firebase Task so callers can watch completion.
 */
package net.privevo.reader.push

import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

import net.privevo.reader.data.model.Author
import net.privevo.reader.data.model.Collection

class NotificationTopicService(private val firebaseMessaging: FirebaseMessaging) {

    /**
     * Example: an author with id 42 maps to the topic author_42; collections use the collection_
     * prefix the same way.
     */
    private fun topicId(author: Author): String {
        return "$TOPIC_AUTHOR_PREFIX${author.id}"
    }

    fun subscribe(author: Author): Task<Void> {
        return firebaseMessaging.subscribeToTopic(topicId(author))
    }

    /**
     * Does not return the Firebase Task, so callers cannot wait on or check this subscription.
     */
    fun subscribeAllTopics() {
        // only new_this_week for now
        firebaseMessaging.subscribeToTopic(TOPIC_NEW_THIS_WEEK)
    }

    fun unsubscribe(author: Author): Task<Void> {
        return firebaseMessaging.unsubscribeFromTopic(topicId(author))
    }

    private fun topicId(collection: Collection): String {
        return "$TOPIC_COLLECTION_PREFIX${collection.id}"
    }

    fun subscribe(collection: Collection): Task<Void> {
        return firebaseMessaging.subscribeToTopic(topicId(collection))
    }

    fun unsubscribe(collection: Collection): Task<Void> {
        return firebaseMessaging.unsubscribeFromTopic(topicId(collection))
    }

    companion object {
        const val TOPIC_AUTHOR_PREFIX = "author_"
        const val TOPIC_COLLECTION_PREFIX = "collection_"
        const val TOPIC_NEW_THIS_WEEK = "new_this_week"
    }
}
