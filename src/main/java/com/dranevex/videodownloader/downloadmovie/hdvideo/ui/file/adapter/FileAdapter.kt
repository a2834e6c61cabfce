/*
 * Binds a list of file rows that show duration, size, name, thumbnail, time and date, and supports
 * a multi-select mode. Selection state lives in each item's isSelected flag, while isSelectionMode
 * is one flag for the whole adapter. Toggling, select-all, deselect-all and cancel each build a
 * new list of copied items and submit it, so the diff callback rebinds only the rows that changed.
 * The selection listener then receives whether any item is selected and how many are. Outside
 * selection mode, row taps and more-button taps go to the two click callbacks, and those stay
 * silent until their setters are called.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.file.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseListAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseViewHolder
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ItemFileVideoBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.FileUIModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.convertMillieToHhMmSs
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.CacheUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.loadImage
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.toDateString
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.toTime
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible

class FileAdapter :
    BaseListAdapter<FileUIModel, ItemFileVideoBinding, FileAdapter.FileUIModelViewHolder>(
        diffCallback = diffCallback
    ) {

    private var onItemClick : ((data:FileUIModel)->Unit)? = null
    /**
     * Also receives the tapped button as anchorView.
     */
    private var onMoreItemClick : ((data:FileUIModel, anchorView: View)->Unit)? = null

    fun setOnMoreItemClickListener(listener: (data: FileUIModel, anchorView: View) -> Unit) {
        this.onMoreItemClick = listener
    }

    fun setOnItemClickListener(listener : ((data: FileUIModel) -> Unit)) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FileUIModelViewHolder {
        return FileUIModelViewHolder(
            ItemFileVideoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    inner class FileUIModelViewHolder(binding: ItemFileVideoBinding) :
        BaseViewHolder<FileUIModel, ItemFileVideoBinding>(binding) {
        override fun onBindData(data: FileUIModel) {
            super.onBindData(data)
            binding.apply {
                tvDuration.apply {
                    // A duration of zero or less hides the label, e.g. 0 ms for a file whose
                    // length is unknown.
                    if (data.durationInMillis > 0) {
                        visibility = View.VISIBLE
                        text = data.durationInMillis.convertMillieToHhMmSs()
                    } else {
                        visibility = View.GONE
                    }
                }
                tvSize.text = CacheUtils.formatSize(data.sizeInBytes)
                tvName.text = data.name
                ivAvatar.loadImage(data.path)
                tvTime.text = data.createAt.toTime()
                tvDate.text = data.createAt.toDateString()

                // The select icon and the more button swap places with the mode, so only one of
                // them is ever visible on a row.
                if (isSelectionMode) {
                    ivItemSelect.visible()
                    ivMoreAction.gone()
                } else {
                    ivMoreAction.visible()
                    ivItemSelect.gone()
                }

                // The check icon is set even while hidden, so it is correct as soon as selection
                // mode shows it.
                if (data.isSelected) {
                    ivItemSelect.setImageResource(R.drawable.icon_file_select)
                } else {
                    ivItemSelect.setImageResource(R.drawable.icon_file_unselect)
                }

                root.tap {
                    if (isSelectionMode) {
                        // Flips only the item with the tapped id and keeps the other instances.
                        // Example: [a(off), b(on)] with a tapped becomes [a(on), b(on)], and the
                        // listener gets (true, 2).
                        val updatedList = currentList.map { item ->
                            if (item.id == data.id) item.copy(isSelected = !item.isSelected) else item
                        }
                        submitList(updatedList)

                        onItemSelected?.invoke(
                            updatedList.any { it.isSelected },
                            updatedList.count { it.isSelected })
                    } else {
                        // The item captured at bind time is passed, not looked up again from
                        // currentList.
                        onItemClick?.invoke(data)
                    }
                }

                ivMoreAction.tap {
                    onMoreItemClick?.invoke(data, ivMoreAction)
                }
            }
        }
    }

    /**
     * Declared below the inner holder, but the holder reads it through the outer adapter instance
     * when binding and on each tap.
     */
    private var isSelectionMode = false
    private var onItemSelected: ((Boolean, Int) -> Unit)? = null

    fun setSelectionMode(enabled: Boolean) {
        isSelectionMode = enabled
        // A mode change alters no item, so a diffed submitList would rebind nothing; this forces
        // every row to redraw its icons.
        notifyItemRangeChanged(0, itemCount)
    }

    fun getSelectedItems(): List<FileUIModel> {
        // Reads the flags on the current items; there is no separate set of selected ids.
        return currentList.filter { it.isSelected }
    }

    fun onItemSelected(listener: (Boolean, Int) -> Unit) {
        this.onItemSelected = listener
    }

    fun cancelSelection() {
        isSelectionMode = false
        submitList(currentList.map { it.copy(isSelected = false) })
        // Always reports (false, 0), even when nothing was selected before.
        onItemSelected?.invoke(false, 0)
    }

    fun selectAll() {
        // On an empty list nothing happens: the mode is unchanged and the listener is not called.
        currentList.takeIf { it.isNotEmpty() }?.let { list ->
            isSelectionMode = true
            val updatedList = list.map { item ->
                if (!item.isSelected) item.copy(isSelected = true) else item
            }
            submitList(updatedList)
            // The count is the full list size, e.g. 5 items gives (true, 5), because every item is
            // now selected.
            onItemSelected?.invoke(true, updatedList.size)
        }
    }

    fun deselectAll() {
        // Unlike cancelSelection, this leaves selection mode on and only clears the flags.
        currentList.takeIf { it.isNotEmpty() }?.let { list ->
            val updatedList = list.map { item ->
                if (item.isSelected) item.copy(isSelected = false) else item
            }
            submitList(updatedList)
            onItemSelected?.invoke(false, 0)
        }
    }

    companion object {
        /**
         * Rows match by id, while contents compare by full equality, so a flip of isSelected alone
         * counts as a change and triggers a rebind.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<FileUIModel>() {
            override fun areItemsTheSame(oldItem: FileUIModel, newItem: FileUIModel): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: FileUIModel, newItem: FileUIModel): Boolean {
                return oldItem == newItem
            }
        }
    }
}
