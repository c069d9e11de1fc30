package net.privevo.reader.adapter

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.data.model.Book
import net.privevo.reader.data.model.ListEvent
import net.privevo.reader.viewmodel.AbstractBookListViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A paginated book list: each next page comes as a list event, which the adapter passes on to its list as rows
 * inserted after the books it had, ahead of the trailing spinner row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaginatedBookListAdapterTest {

    private val viewModel = object : AbstractBookListViewModel() {
        override val bookList = MutableLiveData<List<Book>>()
        override fun loadNextPage() {}
    }

    @Test
    fun aNextPageIsAddedAsInsertedRows() {
        val adapter = PaginatedBookListAdapter(Robolectric.buildActivity(ComponentActivity::class.java).get(),
            viewModel, null, TrackingScreenName.EMPTY)
        val told = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += "inserted $positionStart+$itemCount" }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { told += "changed $positionStart+$itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told += "removed $positionStart+$itemCount" }
        })
        viewModel.bookList.value = (1..3).map { Book("b$it") }
        assertEquals(4, adapter.itemCount)

        viewModel.bookList.value = (1..5).map { Book("b$it") }
        viewModel.lastListEvent.value = ListEvent.InsertedRange(3, 2, true)
        adapter.notifyDataChanged(viewModel.lastListEvent.value!!)

        // Three books and the spinner become five books: two rows come in, the spinner goes.
        assertEquals(listOf("inserted 3+2", "removed 5+1"), told)
        assertEquals(5, adapter.itemCount)
    }
}
