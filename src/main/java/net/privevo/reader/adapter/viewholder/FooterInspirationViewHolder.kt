/*
 * Footer row with a button that navigates to the library home destination. Its icon label slides
 * sideways continuously while shown.
 */
package net.privevo.reader.adapter.viewholder

import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.R
import net.privevo.reader.databinding.FooterInspirationBinding
import net.privevo.reader.utils.navigateSafe

class FooterInspirationViewHolder(val binding: FooterInspirationBinding)
    : RecyclerView.ViewHolder(binding.root) {

    /**
     * The label moves 22 pixels right over 400 ms, then reverses, forever.
     */
    val animation = TranslateAnimation(0f, 22f, 0f, 0f).apply {
        duration = 400
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
    }

    /**
     * The listener is set once at creation because it uses no bound data.
     */
    init {
        binding.goToCategoriesButton.setOnClickListener {
            Navigation.findNavController(itemView).navigateSafe(R.id.library_home_fragment)
        }
    }

    fun bind() {
        // The animation is restarted on every bind.
        binding.iconLabel.startAnimation(animation)
    }
}
