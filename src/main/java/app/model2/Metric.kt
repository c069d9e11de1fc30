/*
 * Identifies a metric by a required id and name.
 */
package app.model2

data class Metric(
    private val id: String,
    private val name: String
)
