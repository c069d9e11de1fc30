/*
 * Wraps a single DownloadConfig in a read-only property for passing around.
 */
package di

import download2.DownloadConfig

class ConfigHolder(val config: DownloadConfig)
