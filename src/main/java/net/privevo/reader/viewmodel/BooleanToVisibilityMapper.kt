/*
 * Maps a Boolean to a view visibility constant, with true giving VISIBLE and false giving GONE.
 */
package net.privevo.reader.viewmodel

import android.view.View
import androidx.arch.core.util.Function

class BooleanToVisibilityMapper : Function<Boolean, Int> {
    override fun apply(x: Boolean): Int {
        return if (x) View.VISIBLE else View.GONE
    }
}
