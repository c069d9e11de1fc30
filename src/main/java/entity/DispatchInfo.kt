package entity

/**
 * How often sending a stored report was retried (table dispatch_info).
 */
data class DispatchInfo(
    val reportId: String,
    val retryAttempt: Int,
)
