/*
 * Wraps a ConfigSource; only code in the same module can construct it.
 */
package app.di



import config.ConfigSource
class ConfigHolder internal constructor(val config: ConfigSource)
