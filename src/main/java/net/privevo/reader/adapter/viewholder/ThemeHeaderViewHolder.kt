/*
 * Header for a theme page whose description folds to a line limit taken from a resource, with a
 * toggle that expands or shrinks it. bind stores the theme, attaches a global-layout listener and
 * binds the theme. After layout, that listener clamps the text to the fold limit and shows the
 * toggle only when the text is longer. Tapping the toggle animates the text view's maxLines
 * property between the fold limit and 25 lines. The isDescriptionFolded flag is shared by the
 * toggle and the layout listener.
 */
package net.privevo.reader.adapter.viewholder

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.BR
import net.privevo.reader.R
import net.privevo.reader.data.model.Theme
import net.privevo.reader.databinding.FragmentThemeBinding

class ThemeHeaderViewHolder(val binding: FragmentThemeBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * When unfolding, the flag flips as soon as the animation starts. When folding, it flips only
     * when the animation ends.
     */
    var isDescriptionFolded = true
    private var theme: Theme? = null
    var maxLinesFolded = binding.root.context.resources.getInteger(R.integer.theme_lines_folded)

    private fun toggleDescription() {
        if (isDescriptionFolded) {
            // unfold
            ObjectAnimator.ofInt(binding.themeTextView, "maxLines", 25).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // After expanding, the cap is lifted entirely, so text longer than 25
                        // lines is also shown in full.
                        binding.themeTextView.maxLines = Integer.MAX_VALUE
                    }
                })
                isDescriptionFolded = !isDescriptionFolded
                start()
            }
            binding.moreTextView.setText(R.string.ShrinkDescription)
        } else {
            // fold does animation backwards
            binding.themeTextView.maxLines = 25
            // fold does animation backwards
            ObjectAnimator.ofInt(binding.themeTextView, "maxLines", maxLinesFolded).apply {
                start()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // Until this runs, the flag still says unfolded, so the layout listener
                        // does nothing while the text is shrinking.
                        isDescriptionFolded = !isDescriptionFolded
                    }
                })
            }
            binding.moreTextView.setText(R.string.More)
        }
    }

    private fun addTreeObserver() {
        binding.themeTextView.viewTreeObserver?.let { vto ->
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // While unfolded, the listener returns without unregistering, so it runs again
                    // on later layouts.
                    if (!isDescriptionFolded) return
                    // For example, with a fold limit of 4, a 7-line text is cut to 4 lines and the
                    // toggle is shown. A 3-line text hides the toggle.
                    if (binding.themeTextView.lineCount > maxLinesFolded) {
                        binding.themeTextView.maxLines = maxLinesFolded
                        binding.moreTextView.visibility = View.VISIBLE
                    } else {
                        binding.moreTextView.visibility = View.GONE
                    }
                    // After handling a folded pass, the listener removes itself from the more
                    // view's tree observer.
                    binding.moreTextView.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }

    }

    init {
        // The click handler is set once per holder, not on each bind.
        binding.moreTextView.setOnClickListener {
            toggleDescription()
        }
    }

    fun bind(theme: Theme) {
        this.theme = theme
        // Each bind registers a fresh listener, so the fold check runs again for the new theme's
        // text.
        addTreeObserver()
        binding.setVariable(BR.theme, theme)
        binding.executePendingBindings()
    }

}
