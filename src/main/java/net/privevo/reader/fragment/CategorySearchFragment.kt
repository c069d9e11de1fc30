/*
 * Shows paginated category search results for a query passed in the fragment arguments. The search
 * list view model is created with the fragment and receives the query in onCreate. The paginated
 * adapter is built in that same step. onCreateView then attaches the adapter to the recycler view
 * and observes the category list and the request state. The retry button on the error view
 * requests the next page, and onResume puts the query into the activity title.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.adapter.PaginatedCategoryListAdapter
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentSearchCategoriesBinding
import net.privevo.reader.viewmodel.SearchListViewModel

class CategorySearchFragment : BaseFragment(TrackingScreenName.SEARCH_CATEGORIES) {

    /**
     * Created at construction, before the arguments are read, so the query is only applied to it
     * later in onCreate.
     */
    private var viewModel: SearchListViewModel = InjectorUtils.getSearchListViewModel(-1)
    private lateinit var adapter: PaginatedCategoryListAdapter

    private fun subscribeUi(binding: FragmentSearchCategoriesBinding) {
        binding.apply {
            val recyclerView = this.recyclerView
            recyclerView.adapter = adapter

            viewModel.apply {
                // The emitted value is ignored: the observer rereads the view model's list, flags
                // content only when that list is non-empty, and redraws the whole adapter.
                categoryList.observe(viewLifecycleOwner, { categoryList ->
                    binding.hasContent = !viewModel.categoryList.value.isNullOrEmpty()
                    adapter.notifyDataSetChanged()
                })

                requestState.observe(viewLifecycleOwner) { searchState ->
                    binding.requestState = searchState
                }
            }

            loadingState.errorRetryButton.setOnClickListener {
                viewModel.loadNextPage()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val args = CategorySearchFragmentArgs.fromBundle(it)
            viewModel.setSearchQuery(args.query)
        }
        // Must be built here, since subscribeUi, called from onCreateView, assigns it to the
        // recycler view.
        adapter = PaginatedCategoryListAdapter(viewModel, fragmentManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentSearchCategoriesBinding.inflate(inflater, container, false).apply {
            subscribeUi(this)
        }.root
    }

    override fun onResume() {
        super.onResume()
        activity?.title = getString(R.string.Search) + " \"" + viewModel.searchQuery.value + "\""
    }
}
