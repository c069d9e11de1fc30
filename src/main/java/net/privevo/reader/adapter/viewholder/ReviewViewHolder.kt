/*
 * Binds one review row and gives it a click listener that opens a comment-options popup menu. bind
 * passes the review and the listener to the layout through data-binding variables. Each tap on the
 * listener shows the menu and logs a screen-open event with two analytics services. Picking a menu
 * item calls one of the two private redirect methods, which navigates and then logs the same
 * action to two trackers with the book and comment ids.
 */
package net.privevo.reader.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.BR
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.Redirect
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.MetricsBook
import net.privevo.reader.data.model.MetricsContext
import net.privevo.reader.data.model.Review

class ReviewViewHolder(val databinding: ViewDataBinding) :
    RecyclerView.ViewHolder(databinding.root) {

    /**
     * Last review bound to this holder; it is null until the first bind and is used only to skip
     * redundant rebinding.
     */
    private var review: Review? = null
    fun bind(review: Review, bookId: String, contextScreen: TrackingScreenName) {

        // If an equal review (by equals) comes in, the variables and listener are already set and
        // nothing is rebound, so the listener keeps the bookId and contextScreen from the earlier
        // bind.
        if (this.review == review) {
            return
        }
        this.review = review

        databinding.apply {
            setVariable(BR.review, review)
            setVariable(BR.clickListener, View.OnClickListener { view ->
                val contextWrapper: Context = root.context
                val popup = PopupMenu(contextWrapper, view)

                popup.inflate(R.menu.menu_comment_options)
                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.MoreInfoMenuItem -> {
                            redirectToReportCommentInfo(
                                bookId,
                                review.id,
                                contextScreen
                            )
                        }
                        R.id.ReportCommentMenuItem -> {
                            redirectToReportComment(
                                bookId,
                                review.id,
                                contextScreen
                            )
                        }
                    }
                    // Returning true marks every item click as handled, including ids that match
                    // neither branch.
                    true
                }
                popup.setForceShowIcon(true)
                popup.show()
                // Tracking runs after show on every tap, whether or not an item is picked later;
                // both services take the menu as the screen and the caller's screen as the
                // context.
                GoogleAnalyticsTrackingService().trackScreen(
                    Event.EVENT_SCREEN_OPENED,
                    TrackingScreenName.REPORT_COMMENT_MENU.tag,
                    contextScreen.tag
                )
                PrivevoMetricsTrackingService.instance.trackActionScreen(
                    Action.OPEN_SCREEN,
                    TrackingScreenName.REPORT_COMMENT_MENU.tag,
                    review.id,
                    contextScreen.tag,
                    bookId
                )
            })
        }
    }

    private fun redirectToReportComment(
        bookId: String,
        id: String,
        contextScreen: TrackingScreenName
    ) {
        Redirect.openReportCommentPage(databinding, bookId, id)
        InjectorUtils.getEventTracker().track(Action.COMMENT_REPORT_BUTTON_CLICKED)
        // The payload pairs the book with the comment id under the key commentId, and lists two
        // contexts in order: the originating screen with the book id, then the menu with the
        // comment id.
        PrivevoMetricsTrackingService.instance.trackAction(
            Action.COMMENT_REPORT_BUTTON_CLICKED,
            MetricsBook(
                bookId,
                "commentId",
                id
            ),
            listOf(
                MetricsContext(contextScreen.tag, bookId),
                MetricsContext(TrackingScreenName.REPORT_COMMENT_MENU.tag, id)
            )
        )
    }

    private fun redirectToReportCommentInfo(
        bookId: String,
        id: String,
        contextScreen: TrackingScreenName
    ) {
        // Opens the help center from the row's context instead of a report page; the tracking
        // below is the same as in redirectToReportComment except for the info action.
        Redirect.openHelpCenter(databinding.root.context)
        InjectorUtils.getEventTracker().track(Action.COMMENT_INFO_BUTTON_CLICKED)
        PrivevoMetricsTrackingService.instance.trackAction(
            Action.COMMENT_INFO_BUTTON_CLICKED,
            MetricsBook(
                bookId,
                "commentId",
                id
            ),
            listOf(
                MetricsContext(contextScreen.tag, bookId),
                MetricsContext(TrackingScreenName.REPORT_COMMENT_MENU.tag, id)
            )
        )
    }
}
