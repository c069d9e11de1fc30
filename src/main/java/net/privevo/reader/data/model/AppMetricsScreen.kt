/*
 * Records when a screen appeared or disappeared; both names default to null.
 */
package net.privevo.reader.data.model

data class AppMetricsScreen(
    val timestamp: Long?,
    val screenAppeared: String? = null,
    val screenDisappeared: String? = null
)
