/*
 * Shows the language list as three row kinds: getItemViewType picks a kind from the item's
 * subclass, onCreateViewHolder builds the matching holder, and onBindViewHolder casts the item to
 * that subclass and binds it. Selection, expansion and the hand animation are only read from the
 * items; the adapter changes none of them and just forwards each tap to the single listener, so a
 * new state appears once a new list is submitted.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ItemLanguageParentWithoutChildBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.model.LanguageItem
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible

/**
 * The language list: languages without regions, languages that open their regions, and the
 * regions. A tap on any row goes to the item-click listener.
 */
class LanguageAdapter : ListAdapter<LanguageItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * View type codes returned by getItemViewType and read back in onCreateViewHolder; they must
     * stay distinct.
     */
    companion object {
        private const val TYPE_PARENT_WITHOUT_CHILD = 0
        private const val TYPE_PARENT = 1
        private const val TYPE_CHILD = 2

        private val diffCallback = object : DiffUtil.ItemCallback<LanguageItem>() {
            // Rows match only when both class and id match, so a Parent and a Child with the same
            // id are different rows.
            override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem): Boolean {
                return oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id
            }

            // If old and new items compare equal the row is not rebound, so a selection change
            // shows only when it makes them unequal.
            override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Null until setOnItemClick is called; taps before that do nothing.
     */
    private var onItemClick: ((LanguageItem) -> Unit)? = null

    fun setOnItemClick(listener: (LanguageItem) -> Unit) {
        onItemClick = listener
    }

    /**
     * The when has no else, so these three subclasses are every LanguageItem kind; a new kind
     * needs a type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is LanguageItem.ParentWithoutChild -> TYPE_PARENT_WITHOUT_CHILD
        is LanguageItem.Parent -> TYPE_PARENT
        is LanguageItem.Child -> TYPE_CHILD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_PARENT_WITHOUT_CHILD ->
                ParentWithoutChildViewHolder(ItemLanguageParentWithoutChildBinding.inflate(inflater, parent, false))
            // This row and the region row are built from views found by id rather than through a
            // binding class.
            TYPE_PARENT -> ParentViewHolder(inflater.inflate(R.layout.item_language_parent_with_child, parent, false))
            else -> ChildViewHolder(inflater.inflate(R.layout.item_language_child, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast matches because the holder was created for the view type getItemViewType gave
        // this item.
        when (holder) {
            is ParentWithoutChildViewHolder -> holder.bind(item as LanguageItem.ParentWithoutChild)
            is ParentViewHolder -> holder.bind(item as LanguageItem.Parent)
            is ChildViewHolder -> holder.bind(item as LanguageItem.Child)
        }
        // Set on every bind, so a recycled row reports the item now at its position, not the one
        // it showed before.
        holder.itemView.tap { onItemClick?.invoke(item) }
    }

    /**
     * Checked or unchecked icon for a region's selection.
     */
    private fun selectIcon(isSelected: Boolean) =
        if (isSelected) R.drawable.ic_lang_select else R.drawable.ic_lang_unselect

    private fun LottieAnimationView.showHand(show: Boolean) {
        if (show) visible() else gone()
    }

    inner class ParentWithoutChildViewHolder(private val binding: ItemLanguageParentWithoutChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LanguageItem.ParentWithoutChild) {
            val language = item.language
            // Flag, region name and selection come from the language's mainRegion, since this row
            // has no region rows of its own.
            binding.ivLanguage.setImageResource(language.mainRegion.imageFlagResId)
            binding.tvLanguage.text = language.name
            binding.regionName.text = language.mainRegion.regionName
            binding.icSelect.setImageResource(selectIcon(language.mainRegion.isSelected))
            binding.animationView.showHand(language.showHand)
        }
    }

    inner class ParentViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivLanguage: ImageView = view.findViewById(R.id.iv_language)
        private val tvLanguage: TextView = view.findViewById(R.id.tv_language)
        private val animationView: LottieAnimationView = view.findViewById(R.id.animationView)
        private val icArrow: ImageView = view.findViewById(R.id.icArrow)

        fun bind(item: LanguageItem.Parent) {
            val language = item.language
            ivLanguage.setImageResource(language.mainRegion.imageFlagResId)
            tvLanguage.text = language.name
            // The arrow points the other way while the language's regions are shown.
            icArrow.rotation = if (language.isExpanded) 180f else 0f
            animationView.showHand(language.showHand)
        }
    }

    inner class ChildViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val regionName: TextView = view.findViewById(R.id.regionName)
        private val icSelect: ImageView = view.findViewById(R.id.icSelect)

        /**
         * A region row shows no flag, only its name and selection.
         */
        fun bind(item: LanguageItem.Child) {
            regionName.text = item.region.regionName
            icSelect.setImageResource(selectIcon(item.region.isSelected))
        }
    }
}
