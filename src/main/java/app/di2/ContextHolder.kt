/*
 * Wraps an Android Context in a single holder object so it can be passed along.
 */
package app.di2

import android.content.Context

class ContextHolder(val context: Context)
