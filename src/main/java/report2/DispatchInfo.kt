package report2

/**
 * Information about a dispatch attempt.
 *
 * @property reportId Identifier of the report being dispatched.
 * @property retryAttempt Retry count for this dispatch.
 */
data class DispatchInfo(
    val reportId: String,
    val retryAttempt: Int,
)
