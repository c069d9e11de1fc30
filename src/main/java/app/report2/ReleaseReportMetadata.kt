/*
 * Immutable report values for one release, with shop and preview defaulting to null.
 */
package app.report2

data class ReleaseReportMetadata(
    val releaseId: String,
    val absoluteReleaseOffset: Int,
    val totalDuration: Int,
    val userId: String,
    val deviceId: String,
    val shop: String? = null,
    val preview: Boolean? = null
)
