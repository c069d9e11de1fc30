/*
 * Wraps a single URL string as a data class value.
 */
package net.privevo.reader.data.model

data class BitlyData(val url: String)
