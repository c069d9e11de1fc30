package net.privevo.reader.data.network

import com.apollographql.apollo.ApolloCall

/**
 * Holds one search list's request in flight, so that a newer search cancels the older one.
 */
class SearchHandler {
    var pendingCall: ApolloCall<*>? = null
}
