/*
 * Wraps a ProgressSyncClientConfiguration in a holder that exposes it as a read-only property.
 */
package app.di4

import progresssync.config.ProgressSyncClientConfiguration

class ConfigHolder(val config: ProgressSyncClientConfiguration) {
}
