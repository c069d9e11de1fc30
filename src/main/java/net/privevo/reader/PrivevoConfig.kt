/*
 * Holds Adjust SDK settings: the production environment, with the SDK's log output suppressed.
 */
package net.privevo.reader

import com.adjust.sdk.LogLevel

class PrivevoConfig {
    companion object {
        val ADJUST_ENVIRONMENT: String = "production"
        val ADJUST_LOG_LEVEL: LogLevel = LogLevel.SUPRESS
    }
}
