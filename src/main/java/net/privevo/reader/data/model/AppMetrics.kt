/*
 * Records one user action with its time, context list and meta text, all nullable.
 */
package net.privevo.reader.data.model

data class AppMetrics(
    val timestamp: Long?,
    val action: String?,
    val context: List<MetricsContext>?,
    val meta: String?
)
