/*
 * Wraps an inflated media-type filter layout in a FrameLayout. Every constructor inflates the
 * binding and attaches it as a child. The media type id is pushed into the binding's variable, and
 * click listeners are forwarded to the inner filterButton view.
 */
package net.privevo.reader.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import net.privevo.reader.databinding.CustomOptionsMediaTypeFilterBinding

class FilterButton : FrameLayout {
    /**
     * Assigned by initView in each constructor, so it is set before either method below can run.
     */
    lateinit var binding: CustomOptionsMediaTypeFilterBinding

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    private fun initView() {
        binding =
            CustomOptionsMediaTypeFilterBinding.inflate(LayoutInflater.from(context), this, true)

    }

    // Passes the media type id to the data binding layout
    fun setMediaTypeId(mediaTypeId: String?) {
        binding.mediaTypeId = mediaTypeId
    }

    /**
     * The listener goes to the inner view rather than to this FrameLayout, so the frame itself
     * keeps no click listener.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.filterButton.setOnClickListener(listener)
    }

}
