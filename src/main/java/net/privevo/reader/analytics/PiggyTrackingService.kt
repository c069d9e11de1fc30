/*
 * Forwards selected user events to Core's piggy reporting calls, choosing the call with a when
 * over the event. Fast-feedback events share one call that receives the book id and the event's
 * enum name. Search events pass the query, and clicks in lists pass the adapter position. Events
 * not listed are ignored.
 */
package net.privevo.reader.analytics

import net.privevo.core.bridge.Core

class PiggyTrackingService {

    /**
     * Callers fill only the arguments their event uses; the rest keep their defaults, such as
     * adapterPosition -1.
     */
    fun track(
        event: Event,
        bookId: String,
        searchQuery: String = "",
        adapterPosition: Int = -1,
        bookOrListId: String = ""
    ) {
        when (event) {
            Event.EVENT_BOOK_DETAIL_OPENED -> Core.piggyBookInfoOpened(bookId)

            // Each of the twelve fast-feedback branches sends event.name, so renaming one of these
            // Event constants changes the action string Core receives.
            Event.EVENT_FAST_FEEDBACK_ACTION_CLICKED -> Core.piggyFastFeedbackActionClicked(
                bookId,
                event.name
            )
            Event.EVENT_FAST_FEEDBACK_ACTION_MARK -> Core.piggyFastFeedbackActionClicked(
                bookId,
                event.name
            )
            Event.EVENT_FAST_FEEDBACK_ACTION_UNMARK -> Core.piggyFastFeedbackActionClicked(
                bookId,
                event.name
            )
            Event.EVENT_FAST_FEEDBACK_ACTION_MARK_AS_READ -> Core.piggyFastFeedbackActionClicked(
                bookId,
                event.name
            )

            Event.FAST_FEEDBACK_ACTION_UNMARK_AS_READ -> Core.piggyFastFeedbackActionClicked(
                bookId,
                event.name
            )
            Event.FAST_FEEDBACK_MARK_AS_UNINTERESTING -> Core.piggyFastFeedbackActionClicked(
                bookId,
                event.name
            )
            Event.FAST_FEEDBACK_UNMARK_AS_UNINTERESTING -> Core.piggyFastFeedbackActionClicked(
                bookId,
                event.name
            )
            Event.EVENT_FAST_FEEDBACK_ACTION_OPEN_LISTS -> Core.piggyFastFeedbackActionClicked(
                bookId,
                event.name
            )
            Event.EVENT_FAST_FEEDBACK_ACTION_OPEN_RATINGS -> Core.piggyFastFeedbackActionClicked(
                bookId,
                event.name
            )

            Event.EVENT_FAST_FEEDBACK_ACTION_BORROW -> Core.piggyFastFeedbackActionClicked(
                bookId,
                event.name
            )
            Event.EVENT_FAST_FEEDBACK_ACTION_RETURN -> Core.piggyFastFeedbackActionClicked(
                bookId,
                event.name
            )
            Event.EVENT_FAST_FEEDBACK_ACTION_REMOVE -> Core.piggyFastFeedbackActionClicked(
                bookId,
                event.name
            )
            // Only the query is reported; bookId is not passed for this event.
            Event.EVENT_SEARCH -> Core.piggySearchTriggered(searchQuery)
            // adapterPosition is the clicked result's position as given by the caller, and it
            // stays -1 if the caller omits it.
            Event.EVENT_SEARCH_RESULT_CLICKED -> Core.piggySearchClicked(
                searchQuery,
                bookId,
                adapterPosition
            )
            Event.EVENT_SIMILAR_CLICKED -> Core.piggySimilarClicked(
                bookId,
                bookId,
                adapterPosition
            )

            // bookOrListId is passed alongside bookId for this event only.
            Event.POSITIVE_ACTION_ON_RECOMMENDED_BOOK -> Core.piggyPositiveActionOnRecommendedBook(
                bookId,
                bookOrListId
            )
            else -> {
                // Nothing to do here
            }
        }
    }

}
