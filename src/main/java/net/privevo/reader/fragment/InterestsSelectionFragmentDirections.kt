/*
 * Provides the only navigation action out of this screen: an argument-free ActionOnlyNavDirections
 * holding the category-selection-to-privevo-activity action id.
 */
package net.privevo.reader.fragment

import androidx.annotation.CheckResult
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import net.privevo.reader.R

class InterestsSelectionFragmentDirections private constructor() {
    companion object {
        @CheckResult
        fun actionCategorySelectionFragmentToPrivevoActivity(): NavDirections =
                ActionOnlyNavDirections(R.id.action_category_selection_fragment_to_privevo_activity)
    }
}
