package net.privevo.reader.analytics

import net.privevo.reader.InjectorUtils
import net.privevo.reader.data.model.AppMetrics
import net.privevo.reader.data.model.AppMetricsScreen
import net.privevo.reader.data.model.MetricsBook
import net.privevo.reader.data.model.MetricsContext
import net.privevo.reader.data.model.MetricsMeta

/**
 * The app's own metrics: each action or screen change becomes one AppMetrics / AppMetricsScreen record that
 * AppMetricsService posts to the metrics server ("app-metrics").
 */
class PrivevoMetricsTrackingService private constructor() {

    private fun send(action: Action, context: List<MetricsContext>, meta: Any?) {
        InjectorUtils.getAppMetricsService()
            .sendMetrics(AppMetrics(System.currentTimeMillis(), action.tag, context, meta?.toString()))
    }

    fun trackAction(action: Action, meta: MetricsMeta? = null) {
        send(action, emptyList(), meta)
    }

    /** The book is the action's subject; contexts, when given, are the screens it happened on. */
    fun trackAction(action: Action, book: MetricsBook?, contexts: List<MetricsContext>? = null) {
        send(action, contexts ?: emptyList(), book)
    }

    /** screen / screenId is where the user went, contextScreen / contextId where they came from. */
    fun trackActionScreen(
        action: Action,
        screen: String,
        screenId: String? = null,
        contextScreen: String? = null,
        contextId: String? = null,
        book: MetricsBook? = null
    ) {
        send(action, listOf(MetricsContext(screen, screenId), MetricsContext(contextScreen, contextId)), book)
    }

    fun trackScreenAppeared(screen: TrackingScreenName) {
        InjectorUtils.getAppMetricsService()
            .sendMetrics(AppMetricsScreen(System.currentTimeMillis(), screenAppeared = screen.tag))
    }

    fun trackScreenDisappeared(screen: TrackingScreenName) {
        InjectorUtils.getAppMetricsService()
            .sendMetrics(AppMetricsScreen(System.currentTimeMillis(), screenDisappeared = screen.tag))
    }

    companion object {
        val instance: PrivevoMetricsTrackingService by lazy { PrivevoMetricsTrackingService() }

        /** Kotlin callers that write getInstance(); Java reaches instance through Companion.getInstance(). */
        @JvmName("instanceForKotlin")
        fun getInstance(): PrivevoMetricsTrackingService = instance
    }
}
