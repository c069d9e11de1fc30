/*
 * Holds a process-wide Dagger component built from the configuration's context and API settings.
 * initialize uses that component to inject the given analytics hub.
 */
package report.dispatch

import app.analytics.AnalyticsHub
import component.DaggerReportDispatcherComponent
import component.ReportDispatcherComponent
import injection.ApiModule
import injection.ContextModule
import report2.ReportDispatcherConfiguration

object ReportDispatcher {
    /**
     * Becomes true only after initialize assigns the component. Reading the component before then
     * throws.
     */
    val isInitialized: Boolean
        get() = ::reportDispatcherComponent.isInitialized

    lateinit var reportDispatcherComponent: ReportDispatcherComponent
        private set

    fun initialize(   dispatcherFacade: AnalyticsHub, config: ReportDispatcherConfiguration) {
        reportDispatcherComponent = DaggerReportDispatcherComponent.builder().contextModule(ContextModule(config.context))
            .apiModule(ApiModule(config))
            .build()
        this.reportDispatcherComponent.inject(dispatcherFacade)
    }
}
