/*
 * Pairs a progress record with its user id; pendingDispatch starts as true.
 */
package progressmap

import app.model2.Progress

data class ProgressMappingContainer(
        val progress: Progress,
        val userId: String,
        val pendingDispatch: Boolean = true
)
