/*
 * Titled list of themes for one media type filter, equal by id and filter.
 */
package net.privevo.reader.data.model

import net.privevo.reader.data.network.MediaTypeFilter

data class ThemeList(val id: String, val mediaTypeFilter: MediaTypeFilter) {
    var title: String? = null
    var themes = emptyList<Theme>()
}
