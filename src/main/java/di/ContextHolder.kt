/*
 * Wraps an Android Context in a read-only property for passing around.
 */
package di

import android.content.Context

class ContextHolder(
    val context: Context
)
