/*
 * Stores each new search query in a shared reference and then recomputes the empty-results message
 * visibility from the query, both result sets and both request states. It writes to the same
 * shared references as the audiobook collector, so whichever input changes last triggers a full
 * recalculation with the newest values.
 */
package net.privevo.reader.viewmodel

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.SearchResult

internal class EmptyResultsQueryCollector(
    private val latestSearchQuery: Ref.ObjectRef<String>,
    private val latestSearchResultEbooks: Ref.ObjectRef<SearchResult>,
    private val latestSearchResultAudioBooks: Ref.ObjectRef<SearchResult>,
    private val emptyResultsMessageVisibility: MediatorLiveData<Int>,
    private val latestRequestStateEbook: Ref.ObjectRef<RequestState>,
    private val latestRequestStateAudio: Ref.ObjectRef<RequestState>
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        // Must happen before the combine call, or it would work with the previous query.
        latestSearchQuery.element = query

        SearchListViewModel.emptyResultsMessageVisibilityCombine(
            latestSearchResultEbooks, latestSearchResultAudioBooks, emptyResultsMessageVisibility,
            latestRequestStateEbook, latestRequestStateAudio, latestSearchQuery
        )
    }
}
