/*
 * Shows developer settings through data binding to a DeveloperViewModel, and guards the
 * network-log switch with a check for storage-read permission. When that permission is missing,
 * the switch does not toggle at once; it asks for the permission, and onRequestPermissionsResult
 * checks again and toggles only if access is now held. On both paths the view model is set on the
 * binding again afterwards.
 */
package net.privevo.reader.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import net.privevo.reader.InjectorUtils
import net.privevo.reader.R
import net.privevo.reader.databinding.ActivityDeveloperBinding
import net.privevo.reader.utils.DeveloperUtils
import net.privevo.reader.view.PrivevoDialogMaterial
import net.privevo.reader.viewmodel.DeveloperViewModel

class DeveloperActivity: AppCompatActivity() {
    /**
     * Created when the activity is constructed, before onCreate, so every listener below shares
     * this one instance.
     */
    private val viewModel: DeveloperViewModel = InjectorUtils.getDeveloperViewModel()
    var binding: ActivityDeveloperBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_developer)
        binding?.viewModel = viewModel
        // With a lifecycle owner set, LiveData used in the layout's expressions updates the views
        // while the activity is active.
        binding?.lifecycleOwner = this
        binding?.setNetworkLogModeClickListener {
            if (DeveloperUtils.checkPermissionForReadExternalStorage(this@DeveloperActivity)) {
                viewModel.toggleNetworkLogMode()
            } else {
                DeveloperUtils.requestPermissionForReadExternalStorage(this@DeveloperActivity)
            }
            // Setting the same view model again marks the binding for re-evaluation, so the switch
            // shows the current mode whichever branch ran.
            binding?.viewModel = viewModel
        }
        binding?.setCorelibLrpClickListener {
            viewModel.toggleUseCorelibLrp()
        }
        binding?.rateAppButton?.setOnClickListener { PrivevoDialogMaterial.requestAppReview(this) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code and grant results are ignored. The permission is checked directly, so
        // the mode toggles once only if storage access is now granted.
        if (DeveloperUtils.checkPermissionForReadExternalStorage(this)) {
            viewModel.toggleNetworkLogMode()
        }
        binding?.viewModel = viewModel
    }
}
