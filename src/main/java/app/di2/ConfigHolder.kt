/*
 * Wraps a ProgressSyncDispatcherConfiguration in a single holder object so it can be passed along.
 */
package app.di2

import app.sync2.ProgressSyncDispatcherConfiguration

class ConfigHolder(val config: ProgressSyncDispatcherConfiguration)
