package report2

import reportclient.ReportClient
import android.content.Context

/**
 * Configuration of the report dispatcher.
 *
 * @property context Context used by the dispatcher.
 * @property dispatchClient Client used for dispatching.
 * @property dispatchingEnabled Whether dispatching is enabled.
 */
data class ReportDispatcherConfiguration(
    val context: Context,
    val dispatchClient: ReportClient,
    val dispatchingEnabled: Boolean,
)
