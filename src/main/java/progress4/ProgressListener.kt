/*
 * Callback taking a Progress and user id, which each shown adapter forwards unchanged.
 */
package progress4

import app.model2.Progress

interface ProgressListener {
    fun onProgress(progress: Progress, userId: String)
}
