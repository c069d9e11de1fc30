package component

import app.analytics.AnalyticsHub
import no.rensavo.sdk.android.report.dispatcher.data.worker.ReportDispatcherWorker

/**
 * The report dispatcher's component: it injects the hub the player's reports arrive at and each
 * dispatch worker.
 */
interface ReportDispatcherComponent {
    fun inject(hub: AnalyticsHub)

    fun inject(worker: ReportDispatcherWorker)
}
