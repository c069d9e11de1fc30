/*
 * Contract receiving a Progress with its user id, which ProgressForwarder passes on unchanged.
 */
package progress.adapter

import app.model2.Progress

// Интерфейс принимающей стороны
interface ProgressReceiver {
    fun onProgress(progress: Progress, userId: String)
}
