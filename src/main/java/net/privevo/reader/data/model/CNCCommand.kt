/*
 * Wraps exactly one CNCMessage; data class equality compares that message.
 */
package net.privevo.reader.data.model

data class CNCCommand(val message: CNCMessage)
