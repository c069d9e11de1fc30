/*
 * Lazily builds one coroutine scope per ViewModel and caches it in the ViewModel's tags under
 * JOB_KEY. The SupervisorJob stops one failed child from cancelling the others.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal const val JOB_KEY =
    "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY"

/**
 * [CoroutineScope] tied to this [ViewModel].
 *
 * This scope is bound to
 * [Dispatchers.Main.immediate][kotlinx.coroutines.MainCoroutineDispatcher.immediate]
 */
val ViewModel.viewModelScope: CoroutineScope
    get() {
        var job = getTag<CoroutineScope?>(JOB_KEY)
        if (job != null) {
            return job
        }
        // A new scope is stored only when none is cached under the key; otherwise the cached one
        // is returned.
        return setTagIfAbsent(
            JOB_KEY,
            CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        )
    }
