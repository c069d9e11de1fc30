package net.privevo.reader.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.viewpager.widget.ViewPager

/**
 * The row of dots under the start screen's pager: one dot per page, the dot of the page shown selected. The pager
 * repeats its pages, so its position is taken modulo the page count.
 */
class PrivevoPageIndicator(
    private val context: Context,
    private val container: LinearLayout,
    private val pager: ViewPager,
    @DrawableRes private val dotResId: Int
) : ViewPager.SimpleOnPageChangeListener() {

    private var pageCount = 0

    fun setPageCount(count: Int) {
        pageCount = count
    }

    fun show() {
        container.removeAllViews()
        val margin = (4 * context.resources.displayMetrics.density).toInt()
        repeat(pageCount) {
            val dot = ImageView(context)
            dot.setImageResource(dotResId)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.setMargins(margin, 0, margin, 0)
            container.addView(dot, params)
        }
        pager.removeOnPageChangeListener(this)
        pager.addOnPageChangeListener(this)
        onPageSelected(pager.currentItem)
    }

    override fun onPageSelected(position: Int) {
        if (pageCount == 0) return
        val selected = position % pageCount
        for (i in 0 until container.childCount) {
            container.getChildAt(i).isSelected = i == selected
            container.getChildAt(i).alpha = if (i == selected) 1f else 0.4f
        }
    }
}
