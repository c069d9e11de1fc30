package net.privevo.reader.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that auto scrolls the text within itself if the text is too long to fit in the view.
 */
class AutoScrollingTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    init {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        setSingleLine(true)
        setHorizontallyScrolling(true)
        // -1 repeats the marquee forever.
        marqueeRepeatLimit = -1
        isSelected = true
        // The marquee only runs while the view is selected, so selection is set again after the
        // view is attached.
        post { isSelected = true }
    }
}
