/*
 * Shows the discover feed in a RecyclerView and keeps it in step with DiscoverViewModel's
 * LiveData. The fragment observes the feed list, request state, borrowed-books sync state, user
 * and web-service sync flag. A successful request state starts a personal-list update, and the
 * first successful borrowed-books sync after that turns on reading progress and rebinds the rows.
 * Pull-to-refresh forces a sync, swaps in a fresh adapter, clears the catalog cache and reloads.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import net.privevo.reader.R
import net.privevo.reader.ViewModelsProviderUtils
import net.privevo.reader.adapter.DiscoverAdapter
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.NavBar
import net.privevo.reader.data.model.RequestState
import net.privevo.reader.data.model.User
import net.privevo.reader.databinding.FragmentDiscoverBinding
import net.privevo.reader.viewmodel.DiscoverViewModel

class DiscoverFragment : Fragment() {

    private lateinit var discoverViewModel: DiscoverViewModel
    private lateinit var adapter: DiscoverAdapter

    /**
     * Set when the adapter is rebuilt after a pull-to-refresh.
     */
    private var refreshPage = false

    /**
     * the user pulled down the refresh screen to
     * sync the page
     */
    private var isSyncByUser = false

    /**
     * Null until onCreateView inflates it, so every use goes through safe calls.
     */
    private var binding: FragmentDiscoverBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDiscoverBinding.inflate(inflater, container, false)

        context?.let {
            val itemDecoration = DividerItemDecoration(it, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(it, R.drawable.layer_list_discover_separator)
            // The divider is added only when the drawable resolves; otherwise the list has no
            // separators.
            if (drawable != null) {
                itemDecoration.setDrawable(drawable)
                binding?.recyclerView?.addItemDecoration(itemDecoration)
            }
        }

        // Must run after the binding is inflated, because it wires listeners and the adapter onto
        // the binding's views.
        subscribeUi()

        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        activity?.title = getString(R.string.Discover)
        context?.let { GoogleAnalyticsTrackingService(it).trackTab(Event.EVENT_TAB_CLICKED, NavBar.TAB_DISCOVER.name) }
    }

    /***************************************************************************************************
     *
     * data
     *
     ***************************************************************************************************/

    private fun subscribeUi() {
        refreshPage = false
        // The non-null assertion throws if the fragment is not attached to an activity.
        discoverViewModel = ViewModelsProviderUtils.getDiscoverViewModel(activity!!)
        this.adapter = DiscoverAdapter(this@DiscoverFragment, discoverViewModel, fragmentManager!!, refreshPage)

        binding?.refresh?.setOnRefreshListener { refreshPage() }
        binding?.refresh?.setColorSchemeResources(R.color.legacy_colorAccent)

        binding?.recyclerView?.adapter = adapter

        binding?.loadingState?.errorRetryButton?.setOnClickListener { discoverViewModel.reload() }

        // The adapter is set again here because refreshPage detaches it, so the new adapter
        // reappears only when fresh data arrives.
        discoverViewModel.discover.observe(viewLifecycleOwner, Observer<List<Any>> {
            binding?.recyclerView?.adapter = adapter
            // For example, a null or empty list gives false and an empty state, and one item gives
            // true.
            binding?.setHasContent(it.isNullOrEmpty().not())
            this.adapter.setList(it)
            adapter.notifyDataSetChanged()
        })
        discoverViewModel.requestState.observe(viewLifecycleOwner, Observer<RequestState> {
            binding?.setRequestState(it)
            /*
             * If the request failed and has no content the empty state will be displayed with the retry button,
             * if the request failed and there is already data we keep the content
             */
            binding?.setHasContent(it.successful || (adapter.list?.isNullOrEmpty() == false))
            /**
             * the sync request on borrowed books can be initiated only when the request to mylists is successful
             */
            if (it.successful) {
                // The outcome is reported through requestStateSyncBorrowedBooks, which the next
                // observer watches.
                discoverViewModel.catalogRepository.updatePersonalLists(discoverViewModel.requestStateSyncBorrowedBooks)
            }
        })

        // trigger updating the book reading progress once the personal list has been updated
        discoverViewModel.requestStateSyncBorrowedBooks.observe(viewLifecycleOwner, Observer<RequestState> {
            if (it.successful) {
                // The synced flag makes reading progress refresh once per sync, until refreshPage
                // clears the flag again.
                if (!discoverViewModel.isBorrowedBooksSynced()) {
                    discoverViewModel.setBorrowedBooksSynced(true)
                    refreshReadingProgress()
                }
            }
        })
        discoverViewModel.user.observe(viewLifecycleOwner, Observer<User> {
            adapter.notifyDataSetChanged()
        })

        discoverViewModel.corelibWebservice.isSyncInProgress().observe(viewLifecycleOwner, Observer<Boolean> { isSyncing ->
            when {
                // The spinner follows the sync flag only for a user-started refresh, and
                // isSyncByUser is cleared when that sync stops, so background syncs never show it.
                isSyncByUser -> {
                    binding?.refresh?.isRefreshing = isSyncing
                    if (isSyncing.not()) {
                        isSyncByUser = false
                    }
                }
                else -> binding?.refresh?.isRefreshing = false
            }
        })
    }

    private fun refreshPage() {
        discoverViewModel.corelibWebservice.sync() // force app sync
        // The list stays detached until the discover observer receives new data and sets the new
        // adapter.
        binding?.recyclerView?.adapter = null
        refreshPage = true
        // Reading progress stays off until the borrowed-books sync succeeds again.
        discoverViewModel.setSyncReadingProgress(false)
        this.adapter = DiscoverAdapter(this@DiscoverFragment, discoverViewModel, fragmentManager!!, refreshPage)

        // The cache is cleared before reload so the reload fetches fresh data.
        discoverViewModel.catalogRepository.clearCache()
        discoverViewModel.reload()
        isSyncByUser = true
        discoverViewModel.setBorrowedBooksSynced(false)
    }

    /***************************************************************************************************
     *
     * reading progress
     *
     ***************************************************************************************************/

    fun refreshReadingProgress() {
        // The flag is set before the rebind so the rebound rows can show reading progress.
        discoverViewModel.setSyncReadingProgress(true)
        adapter.notifyDataSetChanged() // rebinds the items to show the reading progress
    }
}
