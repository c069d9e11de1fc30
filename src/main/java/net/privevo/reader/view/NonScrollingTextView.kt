package net.privevo.reader.view

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that doesn't manually scroll, only using gravity to position itself
 */
class NonScrollingTextView : AppCompatTextView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Also swallows the scrolls TextView makes for itself, so text placement depends only on
     * gravity.
     */
    override fun scrollTo(x: Int, y: Int) {
        // Do nothing to ignore scroll calls
    }
}
