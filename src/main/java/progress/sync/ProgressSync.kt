/*
 * Process-wide holder for the sync dispatcher component. init builds it from the configuration and
 * its context, then calls dispatch with the given result right away. getComponent throws if it is
 * called before init, so isInitialized lets callers check first; a second init replaces the
 * component.
 */
package progress.sync

import app.di2.ConfigHolder
import app.di2.ContextHolder
import app.sync2.ProgressSyncDispatcherConfiguration
import app.sync4.DaggerProgressSyncDispatcher
import app.sync4.ProgressSyncDispatcher
import app.sync.worker.SyncWorkerResult

object ProgressSync {
    private lateinit var progressSyncDispatcherComponent: ProgressSyncDispatcher

    fun getComponent(): ProgressSyncDispatcher {
        return progressSyncDispatcherComponent
    }

    fun init(
        dispatcherFacade: SyncWorkerResult,
        config: ProgressSyncDispatcherConfiguration
    ) {
        progressSyncDispatcherComponent = DaggerProgressSyncDispatcher.builder()
            .contextModule(ContextHolder(config.context))
            .configModule(ConfigHolder(config))
            .build()
        progressSyncDispatcherComponent.dispatch(dispatcherFacade)
    }

    val isInitialized: Boolean
        get() = ::progressSyncDispatcherComponent.isInitialized
}
