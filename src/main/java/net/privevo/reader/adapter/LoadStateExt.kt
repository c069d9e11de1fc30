/*
 * Maps a Paging LoadState to RequestState. An error carries the LoadState's toString text as its
 * message.
 */
package net.privevo.reader.adapter

import androidx.paging.LoadState
import net.privevo.reader.data.model.RequestState

fun LoadState.toRequestState(): RequestState {
    return when (this) {
        is LoadState.Loading -> RequestState.pending
        is LoadState.NotLoading -> RequestState.success
        is LoadState.Error -> RequestState.failed(this.toString())

    }
}
