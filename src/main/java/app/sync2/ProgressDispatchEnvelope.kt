/*
 * Value-compared pairing of a Progress with a userId string.
 */
package app.sync2

import app.model2.Progress

data class ProgressDispatchEnvelope(
    val progress: Progress,
    val userId: String
)
