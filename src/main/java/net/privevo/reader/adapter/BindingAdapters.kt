/*
 * Data-binding adapters that turn layout attribute values into view state: visibility, icons
 * chosen from id strings, ConstraintLayout sizing driven by an aspect ratio, formatted or HTML
 * text, and Glide image loading. Several attribute names are registered twice for different view
 * types (categoryId, media_type_filter, dimensionRatio), and data binding picks the adapter
 * matching the view's class. Most sizing adapters return early, leaving the view untouched, when
 * the value is null or the parent is not a ConstraintLayout. The only shared state is the cached
 * rounded-corner RequestOptions, built on the first cover load and reused afterwards.
 */
package net.privevo.reader.adapter

import android.content.Context
import android.text.SpannableString
import android.text.method.ArrowKeyMovementMethod
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.textfield.TextInputLayout
import net.privevo.reader.R
import net.privevo.reader.data.network.MediaTypeFilter
import net.privevo.reader.extension.dpToPx
import net.privevo.reader.utils.GeneralUtils

/**
 * Splits the screen width evenly among itemsPerLane items and caps the view at that width. For
 * example, 1080 px at density 2.75 is about 392.7 dp; with 3 items that is 130.9, truncated to 130
 * dp, then converted back to pixels by dpToPx.
 */
@BindingAdapter(value = ["gridLaneWidth"], requireAll = false)
fun gridItemWidth(view: View, itemsPerLane: Int?) {
    if (view.layoutParams !is ConstraintLayout.LayoutParams){
        return
    }
    if (itemsPerLane == null) {
        return
    }
    val displayMetrics: DisplayMetrics = view.context.resources.displayMetrics
    val widthDp = displayMetrics.widthPixels / displayMetrics.density
    val finalLandscapeWidthDp = (widthDp / itemsPerLane).toInt()
    val finalLandscapeWidthPixels = finalLandscapeWidthDp.dpToPx
    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.let {
        it.matchConstraintMaxWidth = finalLandscapeWidthPixels
        // Assigning the params back, not just mutating them, makes the view request a new layout
        // so the change takes effect.
        view.layoutParams = it
    }
}

@BindingAdapter(value = ["gridImageRatio"], requireAll = false)
fun bindAspectRatioGrid(view: View, ratio: Double?) {
    if (view.layoutParams !is ConstraintLayout.LayoutParams){
        return
    }
    if (ratio == null) {
        return
    }
    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.let {
        // ConstraintLayout reads the ratio as width over height, so 0.66 becomes "0.66" and 1.0
        // becomes "1.0".
        it.dimensionRatio = ratio.toString()
        view.layoutParams = it
    }
}

/**
 * Only an explicit false skips; null still installs the behavior. The cast requires the view's
 * parent to be a CoordinatorLayout, otherwise it throws. A start-to-end swipe hides the view with
 * GONE.
 */
@BindingAdapter(value = ["layoutGravity"], requireAll = false)
fun setDismissOnSwipe(view: View, is_appbar: Boolean?) {
    if (is_appbar == false) {
        return
    }
    val layoutParams = view.layoutParams as CoordinatorLayout.LayoutParams
    val behavior = SwipeDismissBehavior<View>()
    behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END)
    behavior.setListener(object : SwipeDismissBehavior.OnDismissListener {
        override fun onDismiss(view: View?) {
            view?.visibility = View.GONE
        }

        override fun onDragStateChanged(state: Int) {}
    })
    layoutParams.behavior = behavior
}

@BindingAdapter("categoryId")
fun categoryIcon(view: ImageView, categoryId: String?) {
    if(categoryId.isNullOrEmpty()) {
        view.visibility = View.GONE
        return
    }

    // Audio variants share the plain category's icon, e.g. "BESTSELLER_AUDIO" becomes
    // "BESTSELLER".
    val categoryName = categoryId.removeSuffix("_AUDIO")
    val resource = when(categoryName){
        "KINDER" -> R.drawable.ic_list_juvenile
        "NEW_THIS_WEEK" -> R.drawable.ic_list_new
        "BESTSELLER" -> R.drawable.ic_list_spiegel_bestseller
        "SACHBUCH" -> R.drawable.ic_list_non_fiction
        "BELLETRISTIK" -> R.drawable.ic_list_fiction
        "EXKLUSIV" -> R.drawable.ic_list_exclusive
        "FACHBUCHER" -> R.drawable.ic_list_professional
        "INTERNATIONAL" -> R.drawable.ic_list_international
        "RATGEBER" -> R.drawable.ic_list_guide
        else -> 0
    }
    view.setImageResource(resource)
    // An unknown category maps to 0, which clears the image and hides the view.
    view.visibility = if (resource == 0) View.GONE else View.VISIBLE
}

@BindingAdapter("categoryId")
fun categoryEmptyText(view: TextView, categoryId: String?) {
    if(categoryId == null) {
        view.setText(R.string.EmptyList)
        return
    }

    // The lookup uses the full id without stripping the suffix, which is why both NEW_THIS_WEEK
    // variants are listed in the map; unknown ids fall back to EmptyList.
    view.setText(categoryIdToEmptyMessageMap[categoryId] ?: R.string.EmptyList)
}

val categoryIdToEmptyMessageMap = mapOf(
    "recommended" to R.string.EmptyRecommendationList,
    "NEW_THIS_WEEK" to R.string.AllBooksMarkedUninterested,
    "NEW_THIS_WEEK_AUDIO" to R.string.AllBooksMarkedUninterested,
)

@BindingAdapter("sectionId")
fun personalListIcon(view: ImageView, sectionId: String?) {
    if(sectionId.isNullOrEmpty()) {
        view.visibility = View.GONE
        return
    }

    // Unknown ids get the user-generated icon instead of 0, so any non-empty id ends up visible.
    val resource = when(sectionId){
        "MARKED" -> R.drawable.ic_list_marked_books
        "LAST_OPENED" -> R.drawable.ic_list_last_opened
        "BORROWED" -> R.drawable.ic_list_borrowed_books
        "READ" -> R.drawable.ic_list_read_books
        "RETURNED" -> R.drawable.ic_list_borrow_history
        "FAVOURITE" -> R.drawable.ic_list_favorite_books
        "UNINTERESTING" -> R.drawable.ic_list_uninteresting
        else -> R.drawable.ic_list_user_generated // list generated by user
    }
    view.setImageResource(resource)
    view.visibility = if (resource == 0) View.GONE else View.VISIBLE
}

@BindingAdapter(value = ["dimensionRatio"], requireAll = false)
fun bindAspectRatio(view: ImageView, ratio: Double?) {
    if (view.layoutParams !is ConstraintLayout.LayoutParams){
        return
    }
    if (ratio == null) {
        return
    }
    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.let {
        // Only a ratio of exactly 1.0 counts as an audiobook (square) cover; every other ratio
        // uses the ebook maximum width. The dimension is in pixels and toInt truncates it.
        it.matchConstraintMaxWidth = if(ratio == 1.0)
            view.context.resources.getDimension(R.dimen.cover_max_width_audiobook).toInt()
        else view.context.resources.getDimension(R.dimen.cover_max_width_ebook).toInt()

        it.dimensionRatio = ratio.toString()
        view.layoutParams = it
    }
}

/**
 * CardView counterpart of the ImageView overload, with identical sizing rules.
 */
@BindingAdapter(value = ["dimensionRatio"], requireAll = false)
fun bindAspectRatio(view: CardView, ratio: Double?) {
    if (view.layoutParams !is ConstraintLayout.LayoutParams){
        return
    }
    if (ratio == null) {
        return
    }
    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.let {
        it.matchConstraintMaxWidth = if(ratio == 1.0)
            view.context.resources.getDimension(R.dimen.cover_max_width_audiobook).toInt()
        else view.context.resources.getDimension(R.dimen.cover_max_width_ebook).toInt()

        it.dimensionRatio = ratio.toString()
        view.layoutParams = it
    }
}

/**
 * Sets only the ratio and leaves the width limits from the layout in place.
 */
@BindingAdapter(value = ["dimensionRatioThemeVertical"], requireAll = false)
fun bindAspectRatioThemeVertical(view: CardView, ratio: Double?) {
    if (view.layoutParams !is ConstraintLayout.LayoutParams){
        return
    }
    if (ratio == null) {
        return
    }
    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.let {
        it.dimensionRatio = ratio.toString()
        view.layoutParams = it
    }
}


@BindingAdapter(value = ["dimensionRatioTheme"], requireAll = false)
fun bindAspectRatioTheme(view: CardView, ratio: Double?) {
    if (view.layoutParams !is ConstraintLayout.LayoutParams){
        return
    }
    if (ratio == null) {
        return
    }
    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.let {

        // For a square cover, the width is fixed and the height is 0 (match constraint), so the
        // height follows from the ratio; otherwise the height fills the parent and the zero width
        // is derived from it.
        if(ratio == 1.0) {
            it.dimensionRatio = ratio.toString()
            it.width = view.context.resources.getDimension(R.dimen.cover_max_width_audiobook_theme).toInt()
            it.height = 0
        } else {
            it.dimensionRatio = ratio.toString()
            it.width = 0
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        view.layoutParams = it
        // Schedules a redraw one second later and refreshes the drawable state right away.
        view.postInvalidateDelayed(1000)
        view.refreshDrawableState()
    }
}

@BindingAdapter(value = ["dimensionRatioBookDetails"], requireAll = false)
fun bindAspectRatioBookDetails(view: CardView, ratio: Double?) {
    if (view.layoutParams !is ConstraintLayout.LayoutParams){
        return
    }
    if (ratio == null) {
        return
    }
    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
    layoutParams.let {
        // Width and maximum width get the same dimension, chosen by the same exact 1.0 test as the
        // other cover adapters.
        it.width = if(ratio == 1.0)
            view.context.resources.getDimension(R.dimen.cover_max_width_book_details_audiobook).toInt()
        else view.context.resources.getDimension(R.dimen.cover_max_width_book_details_ebook).toInt()

        it.matchConstraintMaxWidth = if(ratio == 1.0)
            view.context.resources.getDimension(R.dimen.cover_max_width_book_details_audiobook).toInt()
        else view.context.resources.getDimension(R.dimen.cover_max_width_book_details_ebook).toInt()

        it.dimensionRatio = ratio.toString()
        view.layoutParams = it
    }
}

@BindingAdapter(value = ["fast_forward_id"], requireAll = false)
fun fastForwardIcon(view: ImageView? = null, fast_forward_id: Int?): Int {
    val resource = when(fast_forward_id){
        15 -> R.drawable.ic_forward_15
        30 -> R.drawable.ic_forward_30
        45 -> R.drawable.ic_forward_45
        60 -> R.drawable.ic_forward_60
        else -> 0
    }

    view?.let {
        it.setImageResource(resource)
        it.visibility = if (resource == 0) View.GONE else View.VISIBLE
    }

    return resource
}

@BindingAdapter(value = ["rewind_id"], requireAll = false)
fun rewindIcon(view: ImageView? = null, rewind_id: Int?): Int {
    val resource = when(rewind_id){
        15 -> R.drawable.ic_rewind_15
        30 -> R.drawable.ic_rewind_30
        45 -> R.drawable.ic_rewind_45
        60 -> R.drawable.ic_rewind_60
        else -> 0
    }

    view?.let {
        it.setImageResource(resource)
        it.visibility = if (resource == 0) View.GONE else View.VISIBLE
    }

    return resource
}

@BindingAdapter(value = ["isVisible"], requireAll = false)
fun setIsVisible(view: View, value: Boolean) {
    view.visibility = if (value) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["isInvisible"], requireAll = false)
fun setIsInvisible(view: View, value: Boolean?) {
    value ?: return
    view.visibility = if (value) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter(value = ["isGone"], requireAll = false)
fun setIsGone(view: View, value: Boolean?) {
    value ?: return
    view.visibility = if (value) View.GONE else View.VISIBLE
}

@BindingAdapter("drawable_id")
fun imageFromResId(view: ImageView, drawable_id: Int?) {
    // setImageResource returns Unit, which is not null, so the run block runs only for a null id.
    // A non-null id does not make a previously hidden view visible again.
    return drawable_id?.let {
        view.setImageResource(drawable_id)
    } ?: run {
        view.visibility = View.GONE
    }
}

@BindingAdapter(value = ["trackDuration"], requireAll = false)
fun setTrackTime(view: TextView, duration: Long) {
    view.text = GeneralUtils.timeAsMinutesAndSeconds(duration)
}

@BindingAdapter(value = ["trackTitle", "trackPosition"], requireAll = false)
fun setTrackTitle(
    view: TextView,
    title: String?,
    trackPosition: Int,
) {
    // trackPosition is zero-based, so position 0 is shown as track 1. A missing attribute arrives
    // as 0 because requireAll is false.
    val trackPositionTitle = view.context.getString(R.string.TrackNumber, trackPosition + 1)
    view.text = if (title.isNullOrBlank() || title == null) trackPositionTitle else title
}

@BindingAdapter("home_view_format")
fun viewFormatIcon(view: ImageView, home_view_format: String?) {
    if(home_view_format.isNullOrEmpty()) {
        view.visibility = View.GONE
        return
    }

    // Any other format maps to 0 and hides the icon.
    val resource = when(home_view_format){
        "list" -> R.drawable.ic_list_view
        "staggered_grid" -> R.drawable.ic_grid_view
        else -> 0
    }
    view.setImageResource(resource)
    view.visibility = if (resource == 0) View.GONE else View.VISIBLE
}

@BindingAdapter("media_type_filter")
fun mediaTypeFilterText(view: TextView, media_type_filter: String?) {
    when(media_type_filter){
        // null leaves the existing text, while an empty or unknown id shows the generic Filter
        // text.
        null -> return
        MediaTypeFilter.BooksFilter.id -> view.setText(R.string.eBooks)
        MediaTypeFilter.AudioBooksFilter.id -> view.setText(R.string.Audiobooks)
        else ->view.setText(R.string.Filter)
    }
}

@BindingAdapter("media_type_filter")
fun mediaTypeFilterIcon(view: ImageView, media_type_filter: String?) {
    if(media_type_filter.isNullOrEmpty()) {
        view.visibility = View.GONE
        return
    }

    // Unknown ids get the default filter icon, so only null or empty hides the view.
    val resource = when(media_type_filter){
        MediaTypeFilter.BooksFilter.id -> R.drawable.ic_filter_ebook
        MediaTypeFilter.AudioBooksFilter.id -> R.drawable.ic_filter_audiobook
        else -> R.drawable.ic_filter_default
    }
    view.setImageResource(resource)
    view.visibility = if (resource == 0) View.GONE else View.VISIBLE
}

@BindingAdapter(value = ["laneHeightMinute"], requireAll = false)
fun setLaneHeight(
    view: View,
    height: Int?,
) {
    // Replaces the view's layout params with fresh FrameLayout params filling the parent, which
    // discards any margins set in the layout.
    val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    layoutParams.height = view.context.resources.getDimension(
        when (height) {
            null -> R.dimen.list_books_horizontal_list_height_default
            0 -> R.dimen.list_books_horizontal_list_height_default
            else -> R.dimen.list_books_horizontal_list_height_only_audiobooks
        }
    ).toInt()
    view.layoutParams = layoutParams
}

@BindingAdapter("android:error")
fun setErrorMessage(view: TextInputLayout, error: String?) {
    // Passing null clears any error shown on the field.
    view.error = error
}

@BindingAdapter("cornerRadiusPicture", requireAll = false)
fun bindImageFromUrl(view: ImageView, rawUrl: String?) {
    // The old drawable is cleared first, so a reused view never shows a stale image, and a null or
    // empty URL leaves it blank. No corner transform is applied here.
    view.setImageDrawable(null)
    if (!rawUrl.isNullOrEmpty()) {
        if (view.context != null) {
            Glide
                .with(view.context)
                .load(rawUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                // Default transition is a quick fade in, use the View.animate method for other needs
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(view)
        }
    }
}

@BindingAdapter("coverPicture")
fun bindRoundedCornerImageFromUrl(view: ImageView, rawUrl: String?) {
    // Unlike bindImageFromUrl, the old drawable is cleared only when a URL is present, so a null
    // or empty URL keeps the previous image.
    if (!rawUrl.isNullOrEmpty() && view.context != null) {
        view.setImageDrawable(null)
        Glide
            .with(view.context)
            .load(rawUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .apply(getCoverCornerRequestOptions(view.context))
            // Default transition is a quick fade in, use the View.animate method for other needs
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }
}

/**
 * Built lazily on the first cover load; the corner radius is read from that first context's
 * resources and reused for every later context.
 */
var roundedCornersOptions: RequestOptions? = null

fun getCoverCornerRequestOptions(context: Context): RequestOptions {
    return roundedCornersOptions ?: run {
        val requestOptions = RequestOptions().transform(
            RoundedCorners(
                context.resources.getDimensionPixelSize(R.dimen.cover_corner_radius)
            )
        )
        roundedCornersOptions = requestOptions
        return@run requestOptions
    }
}

@BindingAdapter("underlineText")
fun bindUnderlineTextFromString(view: TextView, value: String?) {
    if (value == null) {
        view.text = null
    } else {
        val spanValue = SpannableString(value)
        // The underline spans the whole string, from index 0 to its length.
        spanValue.setSpan(UnderlineSpan(), 0, value.length, 0)
        view.text = spanValue
    }
}

@BindingAdapter("htmlText")
fun bindHtmlFromString(view: TextView, value: String?) {
    if (value == null) {
        view.text = null
    } else {
        view.text = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // LinkMovementMethod makes the links parsed from the HTML clickable.
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}

@BindingAdapter("htmlTextSelectable")
fun bindHtmlFromStringSelectable(view: TextView, value: String?) {
    if (value == null) {
        view.text = null
    } else {
        view.text = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
        view.setTextIsSelectable(true)
        // Here the text is made selectable with arrow-key movement instead of link handling, so
        // links are not made clickable as they are in bindHtmlFromString.
        view.movementMethod = ArrowKeyMovementMethod.getInstance()
    }
}

@BindingAdapter("rating")
fun bindRating(view: TextView, value: Float?) {
    // Formats with one decimal in the default locale, then replaces the point with a comma; for
    // example, 3.96 becomes "4.0" and then "4,0". A null value formats as the text "null".
    view.text = String.format("%.1f", value).replace(".", ",")
}

@BindingAdapter("transitionName")
fun setTransitionName(view: View, transitionName: String?) {
    // A null name clears the view's transition name.
    view.transitionName = transitionName
}
