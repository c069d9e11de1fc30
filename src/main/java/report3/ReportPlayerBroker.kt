package report3

import app.di.ReportPlayerInjector
import app.interactor.Mapper
import logging.log
import app.evronix.EvroNixConfiguration

class ReportPlayerBroker : EvroNix {
    lateinit var interactor: Mapper

    private fun execute() {
        interactor.execute()
    }

    companion object {
        private var instance: EvroNix? = null

        /**
         * Creates a broker, injects its dependencies from [config], runs it and keeps it as the
         * current instance.
         */
        fun init(config: EvroNixConfiguration) {
            log {
                "Initializing ReportPlayerBroker with config: $config"
            }
            val broker = ReportPlayerBroker()
            ReportPlayerInjector.inject(broker, config)
            broker.execute()
            instance = broker
        }
    }
}
