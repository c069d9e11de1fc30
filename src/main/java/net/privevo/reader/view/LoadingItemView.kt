package net.privevo.reader.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.content.res.AppCompatResources

import net.privevo.reader.R

/**
 * A view that represents an element while the application is loading data.
 */
class LoadingItemView(context: Context, attrs: AttributeSet?): View(context, attrs) {

    init {
        // set rounded corners shape drawable
        background = AppCompatResources.getDrawable(context, R.drawable.shape_rounded_rectangle_loading)
        // start a fade in/out animation
        val animator = ObjectAnimator.ofFloat(this, "alpha", 0.4f, 1f)
        // Each fade takes 700 ms. Reversing with infinite repeats makes alpha pulse 0.4 → 1 → 0.4,
        // one full cycle every 1.4 s.
        animator.duration = 700
        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }
}
