/*
 * Report values for any entity type, where device, shop and preview may be null.
 */
package app.report2

data class ReportMetadata(
    val entityType: String,
    val entityId: String,
    val absoluteOffset: Int,
    val totalDuration: Int,
    val userId: String,
    val deviceId: String?,
    val shop: String?,
    val preview: Boolean?
)
