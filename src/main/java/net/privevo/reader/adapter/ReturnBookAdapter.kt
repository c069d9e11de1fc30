/*
 * Displays a list of books in a RecyclerView, binding each row to a per-book BookListItemViewModel
 * obtained from ViewModelsProviderUtils. The backing list is set through submitList, and
 * getItemCount and onBindViewHolder read from it. Each row's holder is its own click listener. A
 * tap flips the book's isSelected flag and passes the book and the row position to
 * ReturnBookDialogViewModel.setSelected.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KFunction2
import net.privevo.reader.BR
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.data.model.Book
import net.privevo.reader.databinding.ListItemBookHorizontalBinding
import net.privevo.reader.viewmodel.BookListItemViewModel
import net.privevo.reader.viewmodel.ReturnBookDialogViewModel

class ReturnBookAdapter(private val viewModel: ReturnBookDialogViewModel,
                        val fragmentActivity: FragmentActivity
): RecyclerView.Adapter<ReturnBookAdapter.ReturnBooksViewHolder>() {

    private var borrowedBooks = listOf<Book>()

    override fun getItemCount(): Int = borrowedBooks.size

    /**
     * Only swaps the list reference. getItemCount and onBindViewHolder read the new list the next
     * time the RecyclerView calls them.
     */
    fun submitList(books: List<Book>) {
        borrowedBooks = books
    }

    override fun onBindViewHolder(holder: ReturnBooksViewHolder, position: Int) {
        holder.bind(borrowedBooks[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnBooksViewHolder {
        val binding = ListItemBookHorizontalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The binding uses the activity as its lifecycle owner, so LiveData in the row's view
        // model can update the layout.
        binding.lifecycleOwner = fragmentActivity
        // setSelected is passed as a bound function reference, so each click goes straight to the
        // dialog's view model.
        return ReturnBooksViewHolder(binding, viewModel::setSelected, fragmentActivity)
    }

    class ReturnBooksViewHolder(val binding: ListItemBookHorizontalBinding,
                                val onBookSelected: KFunction2<Book, Int, Unit>,
                                val fragmentActivity: FragmentActivity): RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        var viewModel: BookListItemViewModel? = null
        var previousPosition: Int = -1

        init {
            // Registers the holder itself as the layout's clickListener variable, which routes row
            // taps to onClick below.
            binding.setVariable(BR.clickListener, this)
        }

        /**
         * The position is stored so that a later click can report the row it was bound at.
         */
        fun bind(book: Book, previousPosition: Int) {
            viewModel = ViewModelsProviderUtils.getBookListItemViewModel(fragmentActivity, book)
            viewModel?.book?.value = book
            binding.viewModel = viewModel
            this.previousPosition = previousPosition
        }

        override fun onClick(view: View) {
            // The book is read back from the binding's view model. If the view model or its book
            // is null, the tap is ignored.
            val book: Book? = binding.viewModel?.book?.value
            book?.let {
                it.isSelected = !it.isSelected
                binding.viewModel = viewModel
                onBookSelected(it, previousPosition)
            }
        }


    }
}
