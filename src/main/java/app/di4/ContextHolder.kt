/*
 * Wraps an Android Context in a holder that exposes it as a read-only property.
 */
package app.di4

import android.content.Context

class ContextHolder(val context: Context)
