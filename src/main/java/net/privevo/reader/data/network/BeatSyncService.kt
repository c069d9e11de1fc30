/*
 * Loads a book's listening progress for its release and writes it back as a percentage. The
 * progress comes either from the offline store or from a network fetch. syncListeningProgress
 * launches the work on the IO dispatcher in the caller's scope. getProgress reads the stop
 * position, converts it against the audiobook length, stores the result through Transform, and
 * reposts the same Book so observers refresh. A missing release id, book id, progress, stop
 * position or length ends the work silently.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.Book
import net.privevo.reader.utils.GeneralUtils
import progress3.ProgressData
import sync.ProgressClient

class BeatSyncService(val syncClient: ProgressClient) {

    companion object {
        @Volatile
        private var instance: BeatSyncService? = null

        fun getInstance(syncClient: ProgressClient) =
            instance ?: synchronized(this) {
                instance ?: BeatSyncService(syncClient)
                    .also { instance = it }
            }
    }

    private fun getProgress(
        book: MutableLiveData<Book>,
        userId: String,
        isOfflineMode: Boolean
    ) {
        val id = book.value?.id
        // The two branches differ only in where the progress comes from: getOfflineProgress or
        // fetchProgress.
        if (isOfflineMode) {
            val progress: ProgressData = syncClient.getOfflineProgress(
                "release",
                book.value?.releaseId ?: return,
                userId
            ) ?: return

            id ?: return
            val seconds = progress.data.stopPosition ?: return
            // For example, a stop position of 300 with an audiobook length of 1200 passes 300 and
            // 1200 to getPercentage, which produces the stored value.
            Transform.updateListeningProgress(id, GeneralUtils.getPercentage(seconds, book.value?.audiobookLength ?: return))
            // postValue is required because this runs off the main thread. It reposts the same
            // Book object so observers are notified.
            book.postValue(book.value)
        } else {
            val progress: ProgressData = syncClient.fetchProgress(
                "release",
                book.value?.releaseId ?: return,
                userId
            ) ?: return

            id ?: return
            val seconds = progress.data.stopPosition ?: return
            Transform.updateListeningProgress(id, GeneralUtils.getPercentage(seconds, book.value?.audiobookLength ?: return))
            book.postValue(book.value)
        }
    }

    fun syncListeningProgress(
        scope: CoroutineScope,
        book: MutableLiveData<Book>,
        userId: String,
        isOfflineMode: Boolean
    ) {
        // Returns immediately. Cancelling scope cancels the pending load.
        scope.launch(Dispatchers.IO) { getProgress(book, userId, isOfflineMode) }
    }
}
