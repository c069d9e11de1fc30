// Stand-in for androidx.paging.PagingSource, PagingState and PagingConfig (Paging 3, not served here).
package androidx.paging

import java.util.concurrent.CopyOnWriteArrayList

/** Loads pages of Value by Key; invalidate() makes the Pager replace it by a fresh source. */
abstract class PagingSource<Key : Any, Value : Any> {
    private val invalidatedCallbacks = CopyOnWriteArrayList<() -> Unit>()

    @Volatile
    var invalid: Boolean = false
        private set

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    /** The key to load first when a new source replaces this one, from where the user was. */
    abstract fun getRefreshKey(state: PagingState<Key, Value>): Key?

    fun invalidate() {
        if (!invalid) {
            invalid = true
            invalidatedCallbacks.forEach { it() }
        }
    }

    fun registerInvalidatedCallback(onInvalidatedCallback: () -> Unit) {
        invalidatedCallbacks.add(onInvalidatedCallback)
    }

    sealed class LoadParams<Key : Any>(val loadSize: Int, val placeholdersEnabled: Boolean) {
        abstract val key: Key?

        class Refresh<Key : Any>(override val key: Key?, loadSize: Int, placeholdersEnabled: Boolean) :
            LoadParams<Key>(loadSize, placeholdersEnabled)

        class Append<Key : Any>(override val key: Key, loadSize: Int, placeholdersEnabled: Boolean) :
            LoadParams<Key>(loadSize, placeholdersEnabled)

        class Prepend<Key : Any>(override val key: Key, loadSize: Int, placeholdersEnabled: Boolean) :
            LoadParams<Key>(loadSize, placeholdersEnabled)
    }

    sealed class LoadResult<Key : Any, Value : Any> {
        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()

        /** One page; a null prevKey or nextKey means that end of the list is reached. */
        data class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?,
        ) : LoadResult<Key, Value>()
    }
}

/** What was loaded when a source is replaced: the pages and the last position the list showed. */
class PagingState<Key : Any, Value : Any>(
    val pages: List<PagingSource.LoadResult.Page<Key, Value>>,
    val anchorPosition: Int?,
    val config: PagingConfig,
)

/** pageSize items per append or prepend, initialLoadSize for the first load, and a load starts
 *  when the list shows an item within prefetchDistance of a loaded end. */
class PagingConfig(
    val pageSize: Int,
    val prefetchDistance: Int = pageSize,
    val initialLoadSize: Int = pageSize * 3,
) {
    init {
        require(pageSize > 0) { "Page size must be > 0" }
    }
}
