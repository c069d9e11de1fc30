/*
 * Keeps one process-wide progress broadcaster. init builds a broker, passes it to Injector with
 * the config, starts its interactor and only then publishes it. Until init has run, getInstance
 * throws.
 */
package app.progress8

import config.ConfigSource
import logging.Logger
import app.listeners.ListenerRegistry
import control.ControllerWrapper
import di.Injector
import progress4.ProgressBroadcaster
import progress4.ProgressListener

class ProgressSyncPlayerBroker : ProgressBroadcaster {
    /**
     * Because this field is lateinit, reading it before it is assigned throws.
     */
    lateinit var interactor: ControllerWrapper

    lateinit var progressReceiversHolder: ListenerRegistry

    /**
     * Adds each receiver to the registry in argument order; calling with no receivers adds
     * nothing.
     */
    override fun dispatch(vararg receivers: ProgressListener) {
        val holder = progressReceiversHolder
        for (receiver in receivers) {
            holder.addListener(receiver)
        }
    }

    private fun startInteractor() {
        interactor.start()
    }

    companion object {
        private var instance: ProgressBroadcaster? = null

        fun getInstance(): ProgressBroadcaster {
            return instance
                ?: throw IllegalAccessException(
                    "Player progress broker is not initialized, " +
                        "initWithConfiguration() should be called before requesting an instance",
                )
        }

        fun init(
            config: ConfigSource,
        ) {
            Logger.debug(this) { "Initializing ProgressSyncPlayerBroker with config: $config" }

            val broker = ProgressSyncPlayerBroker()
            Injector.inject(
                broker,
                config,
            )

            // The broker is started before instance is assigned, so getInstance never returns an
            // unstarted broker. If start throws, instance is left as it was.
            broker.startInteractor()

            instance = broker
        }
    }
}
