/*
 * Describes a feature entry with its text, icon index, deep link and optional analytics action.
 */
package net.privevo.reader.data.model

import net.privevo.reader.analytics.Action

data class Feature(
    val title: String,
    val description: String,
    val iconIndex: Int,
    val deepLinkId: Int,
    val deepLinkText: String,
    val trackAction: Action?
)
