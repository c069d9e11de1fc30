/*
 * Caches model objects and LiveData holders by string key, so each request for the same id gets
 * the same instance while something else still holds it. Each pool maps keys to weak references:
 * once an object is otherwise unreachable, its entry empties and the next request builds a new
 * one. The companion owns one pool per type and is the only way in. Filtered types are keyed on
 * the id plus the filter's id, some empty or blank ids use fixed fallback keys, and clearPools
 * resets every pool at once.
 */
package net.privevo.reader.data

import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference
import kotlin.reflect.KFunction1
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.Category
import net.privevo.reader.data.model.GeneratedBookList
import net.privevo.reader.data.model.ListOfAuthors
import net.privevo.reader.data.model.ListOfCollections
import net.privevo.reader.data.model.PersonalList
import net.privevo.reader.data.model.Review
import net.privevo.reader.data.network.MediaTypeFilter

class ObjectPool<T: Any> {
    /**
     * Values are held weakly, so a caller that needs a stable instance must keep its own strong
     * reference, or a later lookup may return a fresh object.
     */
    private val pool = HashMap<String, WeakReference<T>>()

    private operator fun get(id: String): T? = pool[id]?.get()

    /**
     * The local variable holds a new item strongly until it is returned, so its weak reference
     * cannot be cleared before the caller receives it.
     */
    private fun getOrNew(id: String, create: () -> T): T {
        var item = pool[id]?.get()
        if (item == null) {
            item = create()
            pool[id] = WeakReference(item)
        }
        return item
    }

    /**
     * Passes the key itself to the factory, which lets constructor references such as ::Book be
     * used directly.
     */
    private fun getOrNew(id: String, create: KFunction1<String, T>): T {
        var item = pool[id]?.get()
        if (item == null) {
            item = create(id)
            pool[id] = WeakReference(item)
        }
        return item
    }

    private operator fun set(id: String, obj: T) {
        pool[id] = WeakReference(obj)
    }

    companion object {
        // pools of liveData objects
        private val personalListLiveDataPool: ObjectPool<MutableLiveData<PersonalList>> = ObjectPool()
        private val seriesListLiveDataPool: ObjectPool<MutableLiveData<ListOfCollections>> = ObjectPool()
        private val authorsListLiveDataPool: ObjectPool<MutableLiveData<ListOfAuthors>> = ObjectPool()
        // pools of objects
        private val bookPool: ObjectPool<Book> = ObjectPool()
        private val categoryPool: ObjectPool<Category> = ObjectPool()
        private val generatedBookListPool: ObjectPool<GeneratedBookList> = ObjectPool()
        private val reviewPool: ObjectPool<Review> = ObjectPool()
        private val myReviewPool: ObjectPool<MutableLiveData<Review>> = ObjectPool()
        private val personalListPool: ObjectPool<PersonalList> = ObjectPool()
        private val seriesListPool: ObjectPool<ListOfCollections> = ObjectPool()
        private val authorsListPool: ObjectPool<ListOfAuthors> = ObjectPool()

        fun getBookOrNew(id: String): Book = bookPool.getOrNew(id, ::Book)

        /**
         * The key joins the id and the filter id, so id "12" with filter id "x" gives "12_x" and
         * each filter gets its own Category.
         */
        fun getCategoryOrNew(id: String, filter: MediaTypeFilter): Category =
            categoryPool.getOrNew("${id}_${filter.id}") { Category(id, filter) }

        fun getGeneratedBookListOrNew(id: String, filter: MediaTypeFilter): GeneratedBookList =
            generatedBookListPool.getOrNew("${id}_${filter.id}") { GeneratedBookList(id, filter) }

        fun getReviewOrNew(id: String): Review = reviewPool.getOrNew(id, ::Review)

        fun getMyReviewOrNull(bookId: String): MutableLiveData<Review>? = myReviewPool[bookId]

        fun getMyReview(bookId: String): MutableLiveData<Review> =
            myReviewPool[bookId] ?: MutableLiveData<Review>().apply { myReviewPool[bookId] = this }

        /**
         * When idToRemove is given and is not "CUSTOM", the same instance is also filed under
         * idToRemove, so later lookups by either key return this list.
         */
        fun getPersonalListOrNew(id: String, idToRemove : String? = null): PersonalList {
            val list = personalListPool.getOrNew(id, ::PersonalList)

            idToRemove?.also { if(idToRemove != "CUSTOM") { personalListPool[it] = list } }

            return list
        }

        fun getCollectionListOrNew(id: String, filter: MediaTypeFilter): ListOfCollections {
            // Only the pool key falls back to "FAVOURITE_SERIES"; the list is still constructed
            // with the id as passed.
            val getId = id.ifEmpty { "FAVOURITE_SERIES" }
            return seriesListPool.getOrNew("${getId}_${filter.id}") { ListOfCollections(id, filter) }
        }

        fun getFavAuthorsListOrNew(id: String): ListOfAuthors {
            val getId = id.ifEmpty { "FAVOURITE_AUTHORS" }
            return authorsListPool.getOrNew(getId, ::ListOfAuthors)
        }

        fun getPersonalListLiveData(listId: String): MutableLiveData<PersonalList> {
            // A blank id is pooled under "BORROWED", the key setBorrowedBooksListLiveData writes,
            // while the initial value comes from getPersonalListOrNew with the original id.
            val poolId = if (listId.isBlank() || listId.isEmpty()) "BORROWED" else listId
            return personalListLiveDataPool[poolId]
                ?: MutableLiveData<PersonalList>(ObjectPool.getPersonalListOrNew(listId))
                    .apply { personalListLiveDataPool[poolId] = this }
        }

        fun getCollectionListLiveData(listId: String): MutableLiveData<ListOfCollections> {
            val poolId = listId.ifEmpty { "FAVOURITE_SERIES" }
            return seriesListLiveDataPool[poolId] ?: MutableLiveData<ListOfCollections>().apply { seriesListLiveDataPool[poolId] = this }
        }

        fun getAuthorsListLiveData(listId: String): MutableLiveData<ListOfAuthors> {
            val poolId = listId.ifEmpty { "FAVOURITE_AUTHORS" }
            return authorsListLiveDataPool[poolId] ?: MutableLiveData<ListOfAuthors>().apply { authorsListLiveDataPool[poolId] = this }
        }

        /**
         * myReviewPool is cleared with the others, so the next account's screens hold no review of the last
         * account's.
         */
        fun clearPools() {
            // Clearing drops only the pool's references: objects still held by screens stay alive
            // but are no longer returned, so the next request creates a fresh instance.
            generatedBookListPool.pool.clear()
            bookPool.pool.clear()
            categoryPool.pool.clear()
            reviewPool.pool.clear()
            myReviewPool.pool.clear()
            personalListPool.pool.clear()
            seriesListPool.pool.clear()
            authorsListPool.pool.clear()
            personalListLiveDataPool.pool.clear()
            seriesListLiveDataPool.pool.clear()
            authorsListLiveDataPool.pool.clear()
        }

        fun setBorrowedBooksListLiveData(list: MutableLiveData<PersonalList>) {
            personalListLiveDataPool["BORROWED"] = list
        }
    }
}
