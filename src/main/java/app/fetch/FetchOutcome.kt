/*
 * Lists the two outcomes a fetch reports: COMPLETE or RETRY.
 */
package app.fetch

enum class FetchOutcome {
    COMPLETE,
    RETRY
}
