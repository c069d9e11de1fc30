/*
 * Immutable pair of an optional screen and an optional id.
 */
package net.privevo.reader.data.model

data class MetricsContext(val screen: String?,
                          val id: String?)
