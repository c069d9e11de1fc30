/*
 * Pairs a Progress value with its optional, privately held ProgressSource.
 */
package progress3

import app.model2.Progress

data class ProgressData(
    val data: Progress,
    private val source: ProgressSource?,
)
