/*
 * Shows a paged list of favorite authors in a RecyclerView that can switch between a grid item
 * layout and a plain list item layout. onCreate gets the view model using the navigation argument
 * id. onCreateView inflates the binding and calls subscribeUi, which applies the view format,
 * builds the adapter through initAdapter and links LiveData, the load-state flow and click
 * listeners to binding fields. The view model keeps the scroll position and the view format, so
 * both survive each adapter rebuild.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.AuthorsLoadStateAdapter
import net.privevo.reader.adapter.AuthorsPagingAdapter
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentFavoriteAuthorsBinding
import net.privevo.reader.viewmodel.FavoriteAuthorsViewModel

class FavoriteAuthorsFragment : BaseFragment(TrackingScreenName.FAVORITE_AUTHORS) {

    private lateinit var binding: FragmentFavoriteAuthorsBinding
    lateinit var viewModel: FavoriteAuthorsViewModel
    lateinit var adapter: AuthorsPagingAdapter
    private var pagingJob: Job? = null

    private fun initAdapter() {
        // The "staggered_grid" format picks the grid item layout; any other value falls back to
        // the plain list item.
        val viewFormatBookList =
            if (viewModel.getViewFormatBookList() == "staggered_grid") R.layout.list_item_author_grid else R.layout.list_item_author
        adapter = AuthorsPagingAdapter(
            viewFormatBookList,
            viewLifecycleOwner,
            viewModel,
            parentFragmentManager,
            TrackingScreenName.FAVORITE_AUTHORS
        )
        // The header and footer each get their own load-state adapter tied to the same paging
        // adapter, so loading and error rows can appear above and below the items.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            AuthorsLoadStateAdapter(adapter),
            AuthorsLoadStateAdapter(adapter)
        )

        // Applies the position last saved in the view model, so a new view or a rebuilt adapter
        // after a format toggle keeps the list where it was.
        binding.recyclerView.layoutManager?.onRestoreInstanceState(viewModel.scrollState)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Save recyclerView instance state
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Saved only once scrolling comes to rest, so the stored state is the final
                    // position of a gesture.
                    viewModel.scrollState = recyclerView.layoutManager?.onSaveInstanceState()
                }
            }
        })

        // initAdapter runs again on every format toggle; cancelling the earlier collection stops
        // the old flow from feeding the adapter that was just replaced.
        pagingJob?.cancel()
        pagingJob = viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // If pagingAuthorsList is null, nothing is collected and the list stays empty.
            viewModel.pagingAuthorsList?.collectLatest {
                adapter.submitData(lifecycle, it)
                // The bound list is refreshed from the current favorites each time a new page set
                // is submitted.
                binding.list = viewModel.favoriteAuthors.value
            }
        }
    }

    private fun subscribeUi() {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewFormatId = viewModel.getViewFormatBookList()
        setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())
        initAdapter()

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding.refresh.isRefreshing = loadStates.refresh is LoadState.Loading
            }
        }

        binding.loadingState.errorRetryButton.setOnClickListener {
            adapter.retry()
        }

        viewModel.favoriteAuthors.observe(
            viewLifecycleOwner
        ) {
            binding.list = viewModel.favoriteAuthors.value
        }

        viewModel.requestState.observe(viewLifecycleOwner) {
            binding.requestState = it
            // The spinner also stops once the view model's request is no longer pending, apart
            // from the paging state.
            if (!it.pending) {
                binding.refresh.isRefreshing = false
            }
        }

        viewModel.authorsCountLiveData.observe(viewLifecycleOwner) {
            binding.authorsCount = it
        }

        binding.refresh.setOnRefreshListener {
            adapter.refresh()
        }
        binding.refresh.setColorSchemeResources(R.color.legacy_colorAccent)

        // toggle view format
        viewModel.viewFormatBookList.observe(
            viewLifecycleOwner
        ) {
            binding.viewFormatId = it
        }

        binding.listViewOptions.viewFormatButton.setOnClickListener {
            viewModel.toggleViewFormatBookList()
            // setViewFormat runs before initAdapter, which restores the saved scroll state into
            // whatever layout manager the recycler holds at that moment.
            setViewFormat(binding.recyclerView, viewModel.getViewFormatBookList())
            initAdapter()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The id from the navigation arguments is passed with the activity to obtain the view
            // model.
            val authorId = FavoriteAuthorsFragmentArgs.fromBundle(it).id
            viewModel = ViewModelsProviderUtils.getFavoriteAuthorsViewModel(requireActivity(), authorId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFavoriteAuthorsBinding.inflate(
            inflater, container, false
        )
        subscribeUi()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title comes back when the user returns to this screen.
        activity?.setTitle(getString(R.string._FOLLOWED_AUTHORS_))
    }
}
