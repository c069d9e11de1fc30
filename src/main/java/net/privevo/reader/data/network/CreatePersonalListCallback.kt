/*
 * Handles the create-personal-list mutation and posts the new list, converted by
 * Transform.getPersonalList, to newListResult on every response. When a bookId was given and the
 * response carries the new list's id, it chains webservice.addBookToLists with that id. It hands
 * over requestState so the add step reports the final outcome; otherwise it posts success itself.
 * The Apollo cache is cleared after either branch.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.CreatePersonalListMutation

internal class CreatePersonalListCallback(
    private val requestState: MutableLiveData<RequestState>,
    private val newListResult: MutableLiveData<PersonalList>,
    private val bookId: String?,
    private val webservice: GraphqlWebservice,
    private val userToken: String
) : ApolloCall.Callback<CreatePersonalListMutation.Data>() {

    override fun onFailure(exception: ApolloException) {
        requestState.postValue(RequestState.failed(exception.message))
    }

    override fun onResponse(response: Response<CreatePersonalListMutation.Data>) {
        val personalList = Transform.getPersonalList(response.data?.createList())
        newListResult.postValue(personalList)
        if (bookId != null) {
            val listId = response.data?.createList()?.list()?.id()
            if (listId != null) {
                // requestState is not set here; the add-to-lists call is left to post its own
                // outcome.
                webservice.addBookToLists(bookId, listOf(listId), userToken, requestState)
            } else {
                requestState.postValue(RequestState.success)
            }
        } else {
            requestState.postValue(RequestState.success)
        }
        webservice.clearApolloCache()
    }
}
