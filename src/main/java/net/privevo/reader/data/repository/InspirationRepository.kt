/*
 * Produces the inspiration list as a flow that refetches whenever the user's reading language
 * changes or reload() is called. The call is made only when a user token exists, and its progress
 * is reported through requestState.
 */
package net.privevo.reader.data.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import net.privevo.reader.R
import net.privevo.reader.data.Repository
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.network.CorelibWebservice
import net.privevo.reader.data.network.GraphqlWebservice
import net.privevo.reader.data.network.MediaTypeFilter

/**
 * InspirationRepository loads inspiration books from the backend
 */

class InspirationRepository(
    private val context: Context,
    private val webservice: GraphqlWebservice,
    private val corelibWebservice: CorelibWebservice,
    catalogRepository: Repository
) {
    // Events to reload all lists

    private val reloadCommand = MutableSharedFlow<Unit>(replay = 1)

    /**
     * The replay buffer holds one event. tryEmit returns false only when a slow collector leaves
     * no buffer room.
     */
    fun reload(): Boolean = reloadCommand.tryEmit(Unit)

    // Retrieve inspiration books from server on login and on language change
    private val readingLanguage =
        corelibWebservice.user.asFlow().map { it?.readingLanguage }.distinctUntilChanged()

    private val lang: String get() = context.getString(R.string.langCode)

    val mediaFormat = catalogRepository.inspirationMediaTypeFilter

    /**
     * Seeds the replay buffer so combine has a reload value and inspiration emits as soon as it is
     * collected.
     */
    init {
        reload()
    }

    val requestState = MutableLiveData<RequestState>()
    /**
     * flatMapLatest cancels the previous request's flow when a new language or reload event
     * arrives.
     */
    val inspiration: Flow<List<Any>> =
        readingLanguage
            .combine(reloadCommand) { _, _ -> }
            .flatMapLatest {
                // The token is read from the current user, not from the combined event. Without a
                // user token, the emitted flow is empty and nothing is fetched.
                corelibWebservice.user.value?.token?.let { token ->
                    webservice.getInspiration(
                        token,
                        lang,
                        requestState,
                        mediaFormat.value ?: MediaTypeFilter.defaultValue
                    ).asFlow()
                } ?: emptyFlow()
            }
}
