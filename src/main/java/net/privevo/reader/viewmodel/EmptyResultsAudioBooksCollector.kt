/*
 * Records the latest audiobook search result and then recomputes whether the empty-results message
 * should show. It shares mutable references with the ebook and query collectors, so each source's
 * newest value stays available to the others. A call must come after the reference update so the
 * combined calculation sees fresh data.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.SearchResult

internal class EmptyResultsAudioBooksCollector(
    private val latestSearchResultAudioBooks: Ref.ObjectRef<SearchResult>,
    private val latestSearchResultEbooks: Ref.ObjectRef<SearchResult>,
    private val emptyResultsMessageVisibility: MediatorLiveData<Int>,
    private val latestRequestStateEbook: Ref.ObjectRef<RequestState>,
    private val latestRequestStateAudio: Ref.ObjectRef<RequestState>,
    private val latestSearchQuery: Ref.ObjectRef<String>
) : Function1<SearchResult, Unit> {
    /**
     * Invoked with each new audiobook result.
     */
    override fun invoke(searchResultAudioBooks: SearchResult) {
        // Written first so the combine step below reads this result rather than the previous one.
        latestSearchResultAudioBooks.element = searchResultAudioBooks

        // Passes every shared reference, so the visibility is derived from all current inputs, not
        // just this one.
        SearchListViewModel.emptyResultsMessageVisibilityCombine(
            latestSearchResultEbooks, latestSearchResultAudioBooks, emptyResultsMessageVisibility,
            latestRequestStateEbook, latestRequestStateAudio, latestSearchQuery
        )
    }
}
