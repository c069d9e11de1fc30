package net.privevo.reader.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import net.privevo.reader.InjectorUtils
import net.privevo.reader.NavPrivevoDirections
import net.privevo.reader.R
import net.privevo.reader.PrivevoSettings
import net.privevo.reader.adapter.ReadingPreferenceAdapter
import net.privevo.reader.analytics.Action
import net.privevo.reader.analytics.Event
import net.privevo.reader.analytics.GoogleAnalyticsTrackingService
import net.privevo.reader.analytics.PrivevoMetricsTrackingService
import net.privevo.reader.analytics.TrackingScreenName
import net.privevo.reader.databinding.FragmentInterestsSelectionBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.viewmodel.InterestsSelectionViewModel

class InterestsSelectionFragment :
    BaseFragment(TrackingScreenName.CATEGORY_SELECTION) {

    private val viewModel: InterestsSelectionViewModel by with(InjectorUtils) { privevoViewModels() }

    private lateinit var binding: FragmentInterestsSelectionBinding

    private val handler: Handler = Handler(Looper.getMainLooper())

    private var runnable: Runnable? = null

    private var loadingTimeFinished = false

    private var fromSettings: Boolean = false

    private lateinit var adapter: ReadingPreferenceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If true: fragment was called from settings menu
        arguments?.let {
            // With no arguments, fromSettings stays false and the fragment acts as the onboarding
            // step.
            fromSettings = InterestsSelectionFragmentArgs.fromBundle(it).fromSettings
        }

        if (fromSettings) {
            activity?.title = getString(R.string.CategoriesSelection)
        }

        // The skip menu exists only in the onboarding flow. From settings, no options menu is
        // requested.
        setHasOptionsMenu(!fromSettings)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        if (fromSettings) {
            return
        }
        menuInflater.inflate(R.menu.menu_interests_selection, menu)

        val skip = menu.findItem(R.id.skip)
        // The item uses a custom action view, so its click comes from the inner button rather than
        // onOptionsItemSelected.
        skip?.let {
            it.actionView
                ?.findViewById<View>(R.id.skipButton)
                ?.setOnClickListener {
                    skip()
                }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = ReadingPreferenceAdapter(viewModel)
        binding = FragmentInterestsSelectionBinding.inflate(layoutInflater).apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = FlexboxLayoutManager(activity).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.CENTER
                alignItems = AlignItems.CENTER
            }
            appBarVisibility = fromSettings
            finishButton.setOnClickListener {
                selectionFinished()
            }
            if (!fromSettings) {
                val activity = (activity as AppCompatActivity)
                activity.setSupportActionBar(toolbar)
            }
        }
        subscribeUi()
        return binding.root
    }

    private fun done() {
        val argsToHome = InterestsSelectionFragmentDirections.actionCategorySelectionFragmentToPrivevoActivity()
        val argsToInspiration = NavPrivevoDirections.actionGlobalInspirationFragment()

        if (!fromSettings) {
            findNavController().navigateSafe(argsToHome)
            // The main screen takes the start activity's place, as after a login.
            activity?.finish()
        } else {
            // set flag to force inspiration page to refresh
            PrivevoSettings.setRefreshInspirationScreen(true)
            findNavController().navigateSafe(argsToInspiration)
        }
    }

    /**
     * True while the last item is not fully visible. With 10 items, a last fully visible position
     * of 6 is scrollable and 9 is not. With 0 items, -1 >= -1 gives false.
     */
    private fun isRecyclerScrollable(view: RecyclerView): Boolean {
        val layoutManager = view.layoutManager as FlexboxLayoutManager
        val position = layoutManager.findLastCompletelyVisibleItemPosition()
        val numItems = view.adapter?.itemCount
        // Not scrollable while no adapter is set
        return !(numItems == null || position >= numItems - 1)
    }

    private fun selectionFinished() {
        viewModel.submitSelections()
    }

    private fun showLoadingScreen() {
        binding.loadingScreen.visibility = View.VISIBLE
        // If a runnable is currently in the queue, we remove it
        runnable?.let { handler.removeCallbacks(it) }
        // Every call cancels the queued runnable first, so a repeated pending update restarts the
        // 3 second wait.
        runnable = Runnable {
            // when loading has finished and new categories are sent to server, go to home directly
            // otherwise, loading screen is shown for min 3 seconds
            // and when the response from push endpoint comes, go to home
            val requestState = viewModel.requestStateUpdate.value
            // Navigates if the request has already succeeded and hides the loading screen if it has
            // already failed. Otherwise loadingTimeFinished lets the next state update hide it.
            if (requestState != null && requestState.successful) done()
            else if (requestState != null && !requestState.pending) binding.loadingScreen.visibility = View.GONE
            loadingTimeFinished = true
        }

        // Loading Screen is visible at least 3sec.
        handler.postDelayed(runnable!!, 3000)
    }

    private fun skip() {
        done()
        // for ga
        GoogleAnalyticsTrackingService().track(Event.CATEGORY_SELECTION_SKIP_BUTTON_CLICKED)
        // for metrics
        PrivevoMetricsTrackingService.getInstance().trackAction(Action.CATEGORY_SELECTION_SKIP_BUTTON_CLICKED)
    }

    private fun subscribeUi() {
        binding.loadingState.errorRetryButton.setOnClickListener {
            viewModel.fetchRecommendedCategories()
        }
        binding.scrollButton.setOnClickListener {
            binding.recyclerView.smoothScrollToPosition(adapter.itemCount)
            binding.scrollButton.hide()
        }
        viewModel.liveData.observe(viewLifecycleOwner) { categories ->
            categories ?: return@observe
            adapter.submitList(categories)
            adapter.notifyDataSetChanged()

            viewModel.checkIsMaxSelectionReached()
            // The selected set is rebuilt from each emitted list, so it follows the latest data.
            viewModel.selectedCategories = categories.filter { it.selected }.toMutableList()
            binding.hasContent = categories.isNotEmpty()
        }

        viewModel.requestStateUpdate.observe(viewLifecycleOwner) {
            binding.viewModel = viewModel
            // A failed request shows the toast and still falls through to the checks below, which
            // hide the loading screen once the wait has ended.
            if (!it.successful && !it.pending) {
                Toast.makeText(requireContext(), R.string.ConnectionError, Toast.LENGTH_LONG).show()
            }

            // Order matters. A success with no new categories leaves at once. Pending with new
            // categories waits at least 3 seconds. Anything after the wait hides the loading
            // screen, and a success then leaves.
            if (!viewModel.isNewCategorySelected() && !it.pending && it.successful) {
                done()
            } else if (it.pending && !loadingTimeFinished && viewModel.isNewCategorySelected()) {
                showLoadingScreen()
            } else if (loadingTimeFinished) {
                binding.loadingScreen.visibility = View.GONE
                if (!it.pending && it.successful) done()
            }
        }
        viewModel.requestStateFetchCategories.observe(viewLifecycleOwner) {
            binding.requestState = it
            // Posted so the visibility check runs after the recycler has laid out the new items.
            binding.recyclerView.post {
                binding.scrollButton.visibility = isRecyclerScrollable(binding.recyclerView).let { scrolling ->
                    if (scrolling) View.VISIBLE else View.GONE
                }
            }
        }
        viewModel.showLimitMessage.observe(viewLifecycleOwner) {
            if (it) {
                Toast.makeText(activity, R.string.CategorySelectionLimitReached, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.enabledState.observe(viewLifecycleOwner) {
            binding.viewModel = viewModel
        }
    }

    override fun onDestroyView() {
        // If a runnable is currently in the queue, we remove it
        if (runnable != null) handler.removeCallbacks(runnable!!)
        super.onDestroyView()
    }
}
