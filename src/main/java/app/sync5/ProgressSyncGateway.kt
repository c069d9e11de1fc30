/*
 * Sets up progress sync once through initWithConfiguration and then serves it through getInstance.
 * Setup builds one ProgressRepositoryImpl and uses it as both the remote progress client and the
 * dispatch client. It initialises the shared ProgressClientProvider and SyncWorkerResult
 * singletons, then attaches listeners for both to every configured broker. getBroker returns the
 * ProgressClientProvider singleton. Both initWith calls must come before the broker loop, because
 * the listeners read each provider's instance.
 */
package app.sync5

import sync.ProgressClient
import auth2.AuthHandlerProxy
import app.progress.client.ProgressClientProvider
import app.progress.resolver.ProgressResolver
import progress.adapter.ProgressClientListener
import progress.adapter.DispatcherListener
import progress.adapter.ProgressForwarder
import app.progresssync.ProgressRepositoryImpl
import progresssync.config.ProgressSyncClientConfiguration
import app.sync.config.ProgressSyncConfiguration
import app.sync.worker.SyncWorkerResult
import app.sync2.ProgressSyncDispatcherConfiguration

internal class ProgressSyncGateway(
    private val config: ProgressSyncConfiguration,
) : ProgressGateway {

    override fun getBroker(): ProgressClient = ProgressClientProvider.instance

    private fun setupBrokers() {
        // An empty broker list throws IllegalArgumentException before any singleton is
        // initialised.
        require(config.brokers.isNotEmpty()) {
            "At least one ProgressSyncBroker should be provided"
        }
        // With no authorizationListener, the repository receives a null authHandler.
        val authProxy = config.authorizationListener?.let(::AuthHandlerProxy)
        val progressRepository = ProgressRepositoryImpl(
            apiClient = config.apiClient,
            authHandler = authProxy,
        )
        ProgressClientProvider.initWith(
            configuration = ProgressSyncClientConfiguration(
                context = config.context,
                progressResolver = ProgressResolver(),
                remoteProgressClient = progressRepository,
            )
        )
        SyncWorkerResult.initWith(
            configuration = ProgressSyncDispatcherConfiguration(
                context = config.context,
                dispatchClient = progressRepository,
                dispatchingEnabled = config.dispatchingEnabled,
            )
        )
        config.brokers.forEach { broker ->
            broker.dispatch(
                ProgressClientListener(ProgressClientProvider.instance),
                DispatcherListener(SyncWorkerResult.instance),
            )
            // Each broker gets the ProgressForwarder as well, but only when a progressReceiver is
            // configured.
            config.progressReceiver?.let { progressReceiver ->
                broker.dispatch(
                    ProgressForwarder(progressReceiver)
                )
            }
        }
    }

    companion object {

        private var instance: ProgressGateway? = null

        // Fails when initWithConfiguration() has not been called yet
        fun getInstance(): ProgressGateway = instance
            ?: throw IllegalAccessException(
                "Progress sync gateway is not initialized, initWithConfiguration() should be called before requesting an instance"
            )

        fun initWithConfiguration(configuration: ProgressSyncConfiguration) {
            ProgressSyncGateway(
                config = configuration
            ).run {
                setupBrokers()
                // instance is set only after setupBrokers returns. If setup throws, an earlier
                // instance stays in place, or getInstance keeps throwing if there was none.
                // Calling this again runs setup again and replaces instance.
                instance = this
            }
        }
    }
}
