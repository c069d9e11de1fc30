package entity

/**
 * A report waiting in the report dispatcher's store (table reports).
 */
data class Report(
    val reportId: String,
    val action: String,
    val version: Int,
    val time: Long,
    val userId: String,
    val deviceId: String?,
    val offline: Boolean,
    val speed: Float,
    val entityType: String,
    val entityId: String,
    val startPosition: Int,
    val stopPosition: Int,
    val totalLen: Int,
    val sentTime: Long,
    val shop: String?,
    val preview: Boolean?,
)
