/*
 * Lists recommender categories as toggle rows whose clicks update the selection through the
 * interests view model. The adapter only stores the submitted list and inflates holders. Each
 * holder wires its toggle once in init and reads the category from the binding at click time, so a
 * recycled holder acts on whatever category was bound to it last.
 */
package net.privevo.reader.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KFunction2
import net.privevo.reader.data.model.RecommenderCategory
import net.privevo.reader.databinding.ListItemReadingPreferenceBinding
import net.privevo.reader.viewmodel.InterestsSelectionViewModel

class ReadingPreferenceAdapter(private val viewModel: InterestsSelectionViewModel) :
    RecyclerView.Adapter<ReadingPreferenceAdapter.ReadingPreferenceViewHolder>() {

    private var suggestions = listOf<RecommenderCategory>()

    override fun getItemCount(): Int = suggestions.size

    /**
     * This replaces the list reference only, so the caller has to notify the adapter before the
     * rows change.
     */
    fun submitList(categories: List<RecommenderCategory>) {
        this.suggestions = categories
    }

    override fun onBindViewHolder(holder: ReadingPreferenceViewHolder, position: Int) =
        holder.bind(suggestions[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingPreferenceViewHolder {
        val binding = ListItemReadingPreferenceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // viewModel::setSelected is passed as the check callback, and the same view model is kept
        // so the holder can read selectedAll and post the limit message.
        return ReadingPreferenceViewHolder(binding, viewModel::setSelected, viewModel)
    }

    class ReadingPreferenceViewHolder(
        val binding: ListItemReadingPreferenceBinding, onCheckChanged: KFunction2<RecommenderCategory, Boolean, Unit>,
        val viewModel: InterestsSelectionViewModel
    ) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // A click before any category is bound does nothing, and every branch sets isChecked
            // so that the toggle shows the decision rather than the raw click.
            binding.toggleButton.setOnClickListener { view: View ->
                binding.suggestion?.let {


                    // A selected category is always deselected, while an unselected one is
                    // selected only when selectedAll is exactly false. When selectedAll is true or
                    // still null, the category is reported as unselected, the limit message is
                    // posted and the toggle is unchecked.
                    if (it.selected) {
                        onCheckChanged(it, false)
                        binding.toggleButton.isChecked = false
                    } else if (!it.selected && viewModel.selectedAll.value == false) {
                        onCheckChanged(it, true)
                        binding.toggleButton.isChecked = true
                    } else {
                        onCheckChanged(it, false)
                        // postValue hands the message to the LiveData observers through the main
                        // thread.
                        viewModel.showLimitMessage.postValue(true)
                        binding.toggleButton.isChecked = false
                    }
                }

            }

        }

        fun bind(suggestion: RecommenderCategory) {
            binding.suggestion = suggestion
        }
    }
}
