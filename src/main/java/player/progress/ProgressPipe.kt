/*
 * Carries progress records with their user id from producer to consumer.
 */
package player.progress

import app.model2.Progress

interface ProgressPipe {

    suspend fun emitProgress(progress: Progress, userId: String)

    suspend fun collectProgress(progressConsumer: suspend (Progress, String) -> Unit)
}
