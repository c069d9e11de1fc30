/*
 * Carries one reported action on an entity with user, timing and version fields; reader position,
 * speed and length fields default to null, while nullable deviceId, preview and shop have no
 * defaults and must still be passed.
 */
package app.model2

data class Report(
    val action: String,
    val entityId: String,
    val entityType: String,
    val offline: Boolean,
    val sentTime: Long,
    val time: Long,
    val userId: String,
    val version: Int,
    val deviceId: String?,
    val preview: Boolean?,
    val readerPositionRatio: Float? = null,
    val readerPositionSelector: String? = null,
    val shop: String?,
    val speed: Float? = null,
    val startPosition: Int? = null,
    val stopPosition: Int? = null,
    val totalLen: Int? = null,
    val timeConsumed: Int? = null
)
