/*
 * Closed set of list events: two singleton header/footer inserts and keyed remove or edit events.
 */
package net.privevo.reader.data.model

sealed class PagingListEvent {
    object InsertItemHeader : PagingListEvent()

    object InsertItemFooter : PagingListEvent()

    /**
     * An omitted listType defaults to an empty string.
     */
    data class Remove(val pagingEntityId: String,
                      val listType: String = "") : PagingListEvent()

    data class Edit(val pagingEntityId: String) : PagingListEvent()
}
