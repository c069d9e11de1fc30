package app.jaldara

import app.progress.ProgressInfo
import kotlinx.coroutines.flow.Flow

/**
 * Provides access to progress tracking information
 */
interface ProgressProvider {
    /**
     * Callers collect this Flow to receive each ProgressInfo update.
     */
    fun observeProgress(): Flow<ProgressInfo>
}
