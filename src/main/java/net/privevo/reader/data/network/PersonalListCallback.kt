/*
 * Turns the userBookList of a UserBookListQuery answer into a PersonalList with
 * Transform.getPersonalList, posts it to liveData and then reports success. Transport errors post
 * a failed state carrying the exception message.
 */
package net.privevo.reader.data.network

import androidx.lifecycle.MutableLiveData

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

import net.privevo.reader.data.Transform
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.network.model.UserBookListQuery

class PersonalListCallback constructor(private val liveData: MutableLiveData<PersonalList>,
                                       private val requestState: MutableLiveData<RequestState>) :
    ApolloCall.Callback<UserBookListQuery.Data>() {

    override fun onFailure(e: ApolloException) {
        requestState.postValue(RequestState.failed(e.message))
    }

    /**
     * The list is posted only when userBookList is present; otherwise the request is marked failed.
     */
    override fun onResponse(response: Response<UserBookListQuery.Data>) {
        val data = response.data
        val userBookList = data?.userBookList()
        if (userBookList != null) {
            val personalList = Transform.getPersonalList(userBookList)
            // Posting the list before the state means a main-thread observer of the success state
            // finds the list already set.
            liveData.postValue(personalList)
            requestState.postValue(RequestState.success)
        } else {
            // The failed state here carries no message, even if the response holds GraphQL errors.
            requestState.postValue(RequestState.failed(null))
        }
    }
}
