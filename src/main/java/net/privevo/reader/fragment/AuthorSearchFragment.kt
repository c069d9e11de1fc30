/*
 * Shows a paged list of authors for one search query. onCreate passes the query argument to
 * SearchListViewModel and builds the adapter around that view model. onCreateView then inflates
 * the binding, and subscribeUi attaches the adapter and the observers. The adapter must exist
 * before onCreateView, because subscribeUi assigns it to the RecyclerView.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.adapter.PaginatedAuthorListAdapter
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentSearchAuthorsBinding
import net.privevo.reader.viewmodel.SearchListViewModel

/**
 * "Show all" author results of a search, reached from the search tab with the query as argument.
 */
class AuthorSearchFragment : BaseFragment(TrackingScreenName.SEARCH_AUTHORS) {

    /**
     * Created when the fragment is constructed, with -1 as argument and before arguments exist;
     * the query is only set later, in onCreate.
     */
    private var viewModel: SearchListViewModel = InjectorUtils.getSearchListViewModel(-1)
    private lateinit var adapter: PaginatedAuthorListAdapter

    private fun subscribeUi(binding: FragmentSearchAuthorsBinding) {
        binding.recyclerView.adapter = adapter
        viewModel.authorList.observe(viewLifecycleOwner) { authorList ->
            binding.hasContent = !authorList.isNullOrEmpty()
            // The emitted list is not handed to the adapter, which was built with the view model,
            // so every emission triggers a full redraw.
            adapter.notifyDataSetChanged()
        }
        viewModel.requestState.observe(viewLifecycleOwner) { binding.requestState = it }
        // After a failed request, retry asks the view model for the next page again.
        binding.loadingState.errorRetryButton.setOnClickListener { viewModel.loadNextPage() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a query argument, the view model keeps whatever query it already holds.
        arguments?.getString("query")?.let { viewModel.setSearchQuery(it) }
        adapter = PaginatedAuthorListAdapter(viewModel, fragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSearchAuthorsBinding.inflate(inflater, container, false).apply {
            subscribeUi(this)
        }.root
    }

    override fun onResume() {
        super.onResume()
        // Example: with the Search string "Search" and the query tolkien, the title reads Search
        // "tolkien".
        activity?.title = getString(R.string.Search) + " \"" + viewModel.searchQuery.value + "\""
    }
}
