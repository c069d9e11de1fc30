/*
 * Shows a fixed list of Feature items in a RecyclerView. Each row gets its own binding tied to the
 * given lifecycle owner, and every holder receives the same bottom sheet dialog and navigation
 * controller to use when it is bound.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import net.privevo.reader.adapter.viewholder.FeatureViewHolder
import net.privevo.reader.data.model.Feature
import net.privevo.reader.databinding.ListItemNewFeatureBinding

class FeatureAdapter(
    val list: List<Feature>,
    val lifecycleOwner: LifecycleOwner,
    private val bottomSheetDialog: BottomSheetDialog,
    val navController: NavController
) : RecyclerView.Adapter<FeatureViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val binding = ListItemNewFeatureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Setting the owner lets LiveData expressions in the row layout update while that owner is
        // active.
        binding.lifecycleOwner = this.lifecycleOwner
        return FeatureViewHolder(binding, bottomSheetDialog, navController)
    }

}
