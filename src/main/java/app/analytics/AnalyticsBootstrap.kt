/*
 * Wires up the analytics pipeline. initialize builds a bootstrap and sets up AnalyticsHub with an
 * API report dispatch client. It then starts ReportPlayerBroker with receivers that include the
 * hub's forwarder and this instance's collector. Last, it stores the bootstrap as the companion's
 * instance.
 */
package app.analytics

import app.auth2.AuthHandlerProxy
import app.report.ReportCollector
import app.report.ReportForwarder
import app.evronix.EvroNixConfiguration
import auth3.ApiReportClient
import metadata.release.MetadataSourceAdapter
import report2.ReportDispatcherConfiguration
import report3.ReportPlayerBroker

/**
 * Main bootstrap class for initializing the analytics system
 */
class AnalyticsBootstrap(
    private val config: AnalyticsConfig,
) : AnalyticsTracker {

    private val receiver = ReportCollector()

    private fun initializeComponents() {
        // Setup runs before hub.instance is read for the forwarder passed to the broker below.
        val hub = AnalyticsHub.also {
            // The API client gets an AuthHandlerProxy only when the config supplies an
            // authorization callback; otherwise it gets null.
            it.setup(
                ReportDispatcherConfiguration(
                    config.context,
                    dispatchClient = ApiReportClient(
                        config.apiClient,
                        config.authorizationCallback?.let { AuthHandlerProxy(it) }
                    ),
                    dispatchingEnabled = config.dispatchingEnabled
                ))
        }

        ReportPlayerBroker.init(
            EvroNixConfiguration(
                playerEngine = config.playerEngine,
                reportMetadataProvider = MetadataSourceAdapter(config.progressProvider),
                listOf(
                    ReportForwarder(hub.instance),
                    receiver
                )
            )
        )
    }

    companion object {
        private var instance: AnalyticsTracker? = null

        fun initialize(config: AnalyticsConfig) {
            val analytics = AnalyticsBootstrap(config)
            analytics.initializeComponents()
            // Assigned only after initializeComponents returns, so a setup that throws leaves the
            // previous value in place.
            instance = analytics
        }
    }
}
