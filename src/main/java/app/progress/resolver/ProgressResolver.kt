package app.progress.resolver

import app.model2.Progress
import app.progress4.ProgressMerger

/**
 * Keeps the progress changed last; on equal times the remote one.
 */
class ProgressResolver : ProgressMerger {
    override fun merge(localProgress: Progress?, remoteProgress: Progress?): Progress? = when {
        localProgress == null -> remoteProgress
        remoteProgress == null -> localProgress
        localProgress.dateChanged.after(remoteProgress.dateChanged) -> localProgress
        else -> remoteProgress
    }
}
