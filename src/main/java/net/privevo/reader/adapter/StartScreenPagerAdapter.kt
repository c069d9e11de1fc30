/*
 * Fills a ViewPager start screen with pages built from four pairs of title and text string
 * resources. getCount reports 2000 times the number of pairs, and instantiateItem wraps the
 * position with modulo. As a result, the same pages repeat across a long swipeable range. Each
 * page's root view is the key object the pager passes back to isViewFromObject and destroyItem.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import net.privevo.reader.R
import net.privevo.reader.databinding.PagerStartPageBinding

class StartScreenPagerAdapter: PagerAdapter() {

    private val titles = listOf(R.string.homeSliderTitle1, R.string.homeSliderTitle2, R.string.homeSliderTitle3, R.string.homeSliderTitle4)
    private val texts = listOf(R.string.homeSlider1, R.string.homeSlider2, R.string.homeSlider3, R.string.homeSlider4)

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // For example, position 9 gives index 1, so the page shows the second title and text.
        val index = position % titles.size
        // With attachToRoot set to true, the page is added to the container here, before it is
        // returned.
        val binding = PagerStartPageBinding.inflate(LayoutInflater.from(container.context), container, true)
        binding.title = container.context.getString(titles[index])
        binding.text = container.context.getString(texts[index])
        return binding.root
    }

    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun getCount() = 2000 * titles.size
}
