/*
 * Shows the user's personal lists in a recycler view, with a settings menu entry and
 * pull-to-refresh. subscribeUi wires view-model LiveData to the view: list emissions rebuild the
 * adapter, request state toggles list visibility, and sync progress drives the refresh spinner.
 * refresh sets the fragment's flags before asking the view model to reload, and onResume calls it
 * when a shared setting requests it.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.adapter.PersonalListAdapter
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentMyPrivevoBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.MyPrivevoViewModel

class MyPrivevoFragment : BaseFragment(TrackingScreenName.MY_PRIVEVO) {

    private val viewModel: MyPrivevoViewModel by with(InjectorUtils) { privevoViewModels<MyPrivevoViewModel>() }
    private lateinit var adapter: PersonalListAdapter
    /**
     * Passed into every adapter built here; only refresh sets it, to true, and nothing resets it.
     */
    private var refreshPage = false
    /**
     * Set by refresh and cleared once the sync-in-progress signal turns false, so the spinner
     * follows only the sync the user started.
     */
    private var isSyncByUser: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        val googleAnalyticsTrackingService = GoogleAnalyticsTrackingService()
        googleAnalyticsTrackingService.trackTab(Event.EVENT_TAB_CLICKED, "TAB_MY_PRIVEVO")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_my_privevo, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.settings_menu_item -> {
                findNavController().navigateSafe(R.id.action_global_settings_fragment)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentMyPrivevoBinding.inflate(inflater, container, false)
        subscribeUi(binding)
        return binding.root
    }

    private fun subscribeUi(binding: FragmentMyPrivevoBinding) {
        // Built before any list arrives so the user observer can call notifyDataSetChanged on an
        // initialised lateinit field.
        adapter = PersonalListAdapter(parentFragmentManager, viewLifecycleOwner, viewModel, refreshPage)

        binding.loadingState.errorRetryButton.setOnClickListener { viewModel.reload() }

        viewModel.personalLists.observe(viewLifecycleOwner) { personalListResource ->
            adapter = PersonalListAdapter(parentFragmentManager, viewLifecycleOwner, viewModel, refreshPage)
            binding.privateListsRecyclerView.adapter = adapter
            // A null emission is shown as an empty list.
            adapter.submitList(personalListResource ?: listOf())
            adapter.notifyDataSetChanged()
        }
        viewModel.requestState.observe(viewLifecycleOwner) { loadingState ->
            binding.requestState = loadingState
            // successful is nullable; null or false both hide the list, and INVISIBLE keeps its
            // layout space.
            if (loadingState.successful == true)
                binding.privateListsRecyclerView.visibility = View.VISIBLE
            else
                binding.privateListsRecyclerView.visibility = View.INVISIBLE
        }

        viewModel.user.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }

        // The refresh indicator is only shown for syncs started by the user
        viewModel.corelibWebservice.isSyncInProgress.observe(viewLifecycleOwner) {
            // Example: a pull calls refresh(true), the spinner shows while sync is true, and the
            // first false hides it and clears the flag; syncs not started by the user keep it
            // hidden.
            if (isSyncByUser) {
                binding.refresh.isRefreshing = it
                if (!it) {
                    isSyncByUser = false
                }
            } else {
                binding.refresh.isRefreshing = false
            }
        }

        binding.refresh.setOnRefreshListener { refresh(true) }
        binding.refresh.setColorSchemeResources(R.color.legacy_colorAccent)
    }

    override fun onResume() {
        super.onResume()
        activity?.title = getString(R.string._MY_BOOKS_)
        // Passes false so this refresh shows no spinner; the setting is then cleared so it runs
        // once per request.
        if (PrivevoSettings.shouldRefreshMyPrivevoScreen()) {
            refresh(false)
            PrivevoSettings.setRefreshMyPrivevoScreen(false)
        }
    }

    fun refresh(isSyncByUser: Boolean) {
        // Both flags are set before reload so observers fired by the reload see them.
        this.isSyncByUser = isSyncByUser
        refreshPage = true
        viewModel.reload()
    }

}
