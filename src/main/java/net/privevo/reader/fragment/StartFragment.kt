/*
 * Shows the start screen, with an auto-advancing pager, a page indicator, and login and register
 * buttons that navigate onward. A main-thread Handler runs a self-rescheduling turnPager chain.
 * onResume starts the chain, onPause clears it, and touching the pager delays it by a minute. The
 * view model's user is observed so that a signed-in or subscribed user goes straight to the main
 * activity, and the host activity is finished.
 */
package net.privevo.reader.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.adapter.PrivevoPageIndicator
import net.privevo.reader.adapter.StartScreenPagerAdapter
import net.privevo.reader.data.model.User
import net.privevo.reader.databinding.FragmentStartBinding
import net.privevo.reader.utils.navigateSafe
import net.privevo.reader.view.ViewPagerZoomOutPageTransformer
import net.privevo.reader.viewmodel.StartViewModel

class StartFragment : Fragment(R.layout.fragment_start) {

    companion object {
        private const val PAGER_DELAY: Long = 8000
        private const val PAGER_TOUCH_BREAK: Long = 60000
    }

    private lateinit var binding: FragmentStartBinding
    /**
     * Bound to the main looper so turnPager touches views on the UI thread. Every post goes
     * through this handler, so one removeCallbacksAndMessages(null) cancels them all.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var privevoIndicator: PrivevoPageIndicator
    private val viewModel: StartViewModel by with(InjectorUtils) { privevoViewModels() }

    private fun delayAutoSwipe() {
        // Cancelling first keeps a single turnPager chain alive. The next turn then comes after
        // the 60 s touch break instead of the 8 s step.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ turnPager() }, PAGER_TOUCH_BREAK)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSwitchEnvButtonClick(v: View?) {
        findNavController().navigateSafe(
            R.id.action_start_fragment_to_switch_env_fragment
        )
    }

    private fun handleSwitchEnvButton() {
    }

    private fun subscribeUi() {
        handleSwitchEnvButton()
        val alreadyMemberText = getString(R.string.AlreadyAMember) + " " + getString(R.string.Login)
        val spannable = SpannableString(alreadyMemberText)
        val color1 = ResourcesCompat.getColor(resources, R.color.grass, null)
        val span1 = ForegroundColorSpan(color1)
        // Colours only the text after the first string and its joining space. For example, if that
        // string has 16 chars, the span runs from index 17 to the end.
        spannable.setSpan(
            span1,
            getString(R.string.AlreadyAMember).length + 1,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.pager.adapter = StartScreenPagerAdapter()
        binding.pager.setPageTransformer(true, ViewPagerZoomOutPageTransformer())
        binding.pager.setOnTouchListener { _, _ ->
            delayAutoSwipe()
            // Returning false leaves the touch to the pager, so manual swiping still works.
            false
        }
        // If the fragment has no context, stop here, skipping the indicator, buttons and user
        // observer.
        val context = context ?: return
        privevoIndicator = PrivevoPageIndicator(
            context,
            binding.circlePageIndicator,
            binding.pager,
            R.drawable.indicator_circle
        )
        privevoIndicator.setPageCount(4)
        privevoIndicator.show()
        binding.pager.currentItem = 4000
        binding.loginButton.text = spannable
        binding.loginButton.setOnClickListener {
            findNavController().navigateSafe(
                R.id.action_start_fragment_to_login_fragment
            )
        }
        binding.registerButton.setOnClickListener {
            findNavController().navigateSafe(
                R.id.action_start_fragment_to_register_fragment
            )
        }
        viewModel.user.observe(
            viewLifecycleOwner,
            { user: User? ->
                user ?: return@observe
                // Subscribers, paused subscribers and any non-anonymous user leave for the main
                // activity, and anonymous non-subscribers stay. Observers are removed first so a
                // later emission cannot navigate again.
                if (user.isSubscriber || user.isSubscriptionPaused) {
                    viewModel.user.removeObservers(viewLifecycleOwner)
                    findNavController().navigateSafe(
                        StartFragmentDirections.actionStartFragmentToPrivevoActivity()
                    )
                    if (activity != null) {
                        this.activity?.finish()
                    }
                } else if (!user.isAnonymous) {
                    viewModel.user.removeObservers(viewLifecycleOwner)
                    findNavController().navigateSafe(
                        StartFragmentDirections.actionStartFragmentToPrivevoActivity()
                    )
                    if (activity != null) {
                        this.activity?.finish()
                    }
                }
            })
    }

    private fun turnPager() {
        val pager = binding.pager
        val turn = pager.currentItem + 1
        if (pager.adapter != null) {
            // Wraps at the adapter count: with count 5 and current item 4, the result is 5 % 5 =
            // 0. Without an adapter, nothing is reposted and the chain stops.
            pager.currentItem = turn % pager.adapter!!.count
            handler.postDelayed({ turnPager() }, PAGER_DELAY)
        }
    }

    override fun onPause() {
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // onViewCreated runs before onResume, so binding is set by the time the first turn reads
        // the pager.
        handler.postDelayed({ turnPager() }, PAGER_DELAY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentStartBinding.bind(view)
        subscribeUi()
    }
}
