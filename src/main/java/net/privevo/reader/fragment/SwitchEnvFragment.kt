/*
 * Lets the user choose one of three staging environments, type five endpoint values, and then
 * either save or reset them, with both save and reset ending in an app restart. The view model is
 * created in onCreate, before onCreateView inflates the binding, gives it the model and wires
 * every listener through subscribeUI, so subscribeUI relies on both already being set.
 */
package net.privevo.reader.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import net.privevo.reader.activity.StartActivity
import net.privevo.reader.databinding.FragmentSwitchEnvBinding
import net.privevo.reader.viewmodel.SwitchEnvViewModel

class SwitchEnvFragment : Fragment() {

    /**
     * Nullable, and every use goes through safe calls, so a listener that fires while it is null
     * does nothing.
     */
    var binding: FragmentSwitchEnvBinding? = null
    lateinit var viewModel: SwitchEnvViewModel

    private fun subscribeUI() {

        // Pre-checks the control matching the stored choice; any other value maps to null, leaving
        // all three unchecked.
        val currentSelectedEnv = when (viewModel.selectedEnv) {
            SwitchEnvViewModel.STAGING_H_CLOUD -> binding?.stagingEnvDefault
            SwitchEnvViewModel.STAGING_AUDIOBOOK -> binding?.stagingEnvAB
            SwitchEnvViewModel.STAGING_CUSTOM -> binding?.stagingEnvCustom
            else -> null
        }
        currentSelectedEnv?.isChecked = true

        binding?.stagingEnvDefault?.setOnClickListener {
            viewModel.selectedEnv = SwitchEnvViewModel.STAGING_H_CLOUD
            // Reassigning vm makes the data-bound layout read the model again after selectedEnv
            // has changed.
            binding?.vm = viewModel
        }

        binding?.stagingEnvAB?.setOnClickListener {
            viewModel.selectedEnv = SwitchEnvViewModel.STAGING_AUDIOBOOK
            binding?.vm = viewModel
        }

        binding?.stagingEnvCustom?.setOnClickListener {
            viewModel.selectedEnv = SwitchEnvViewModel.STAGING_CUSTOM
            binding?.vm = viewModel
        }

        binding?.resetSettings?.setOnClickListener {
            viewModel.resetSettings()
            restartApp()
        }

        binding?.applySettings?.setOnClickListener {
            // Each field is trimmed, then all five go to saveSettings in the order graphQL, mux,
            // cnc, metrics, beat.
            val graphQL = binding?.graphqlEditText?.text.toString().trim()
            val mux = binding?.muxEditText?.text.toString().trim()
            val cnc = binding?.cncEditText?.text.toString().trim()
            val metrics = binding?.metricsEditText?.text.toString().trim()
            val beat = binding?.beatEditText?.text.toString().trim()
            viewModel.saveSettings(graphQL, mux, cnc, metrics, beat)
            restartApp()
        }
    }

    // Relaunches StartActivity in a fresh task after a short delay, then ends the current process
    private fun restartApp() {

        Handler(Looper.getMainLooper()).postDelayed(
            {
                // requireContext throws if the fragment was detached during the delay, so the
                // relaunch relies on it staying attached.
                val i = Intent(requireContext(), StartActivity::class.java)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                requireContext().startActivity(i)
                // Runs only after startActivity, so the launch request is made before the process
                // ends.
                Runtime.getRuntime().exit(0)
            }, 500
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built directly, so each new fragment instance gets its own fresh view model.
        viewModel = SwitchEnvViewModel()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSwitchEnvBinding.inflate(inflater)
        binding?.vm = viewModel
        subscribeUI()
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title is restored whenever the fragment returns to the
        // foreground.
        activity?.title = "Configure Environment"
    }
}
