/*
 * Holds the upsell header's binding so the adapter can reach its views.
 */
package net.privevo.reader.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import net.privevo.reader.databinding.HeaderUpsellBinding

class HeaderUpsellViewHolder(val binding: HeaderUpsellBinding) : RecyclerView.ViewHolder(binding.root)
