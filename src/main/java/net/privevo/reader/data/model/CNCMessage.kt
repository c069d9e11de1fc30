/*
 * Pairs uid and udid with an optional command and a command list.
 */
package net.privevo.reader.data.model

data class CNCMessage(val uid: String,
                      val udid: String,
                      val command: String?,
                      val commands: List<String>? = emptyList())
