/*
 * Shows one theme in a list and, when tapped, navigates to that theme's screen with its media type
 * filter.
 */
package net.privevo.reader.adapter.viewholder

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.BR
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.data.model.Theme
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.utils.navigateSafe

class ThemeViewHolder(val databinding: ViewDataBinding) : RecyclerView.ViewHolder(databinding.root) {

  private var theme: Theme? = null

  init {
    // The listener is created once per holder and reads the theme field at click time, so it acts
    // on whatever bind stored last; a theme without an id does nothing.
    databinding.setVariable(BR.themeClicked, View.OnClickListener { view ->
      theme?.let { theme ->
        theme.id?.let { themeId ->
          val mediaTypeFilterId = this.theme?.mediaTypeFilter?.id ?: MediaTypeFilter.defaultValue.id
          val directions = NavPrivevoDirections.actionGlobalThemeFragment(themeId, mediaTypeFilterId)
          Navigation.findNavController(databinding.root).navigateSafe(directions)
        }
      }
    })
  }

  fun bind(theme: Theme) {
    if (this.theme == theme) return

    this.theme = theme
    databinding.setVariable(BR.theme, theme)
  }
}
