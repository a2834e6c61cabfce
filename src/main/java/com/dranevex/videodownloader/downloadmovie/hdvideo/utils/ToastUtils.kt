/*
 * Shows short custom toasts built from one layout that holds a message and an icon chosen by Type.
 * The two methods differ only for START: showDownloadStatus sets a start icon, while
 * showClearCacheStatus keeps whatever icon the layout itself declares. Each call inflates a new
 * binding and creates a new Toast, so no view or state is shared between calls. The toast sits
 * centred horizontally near the bottom edge.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.LayoutToastDownloadStatusBinding

object ToastUtils {
    fun showClearCacheStatus(
        context: Context,
        message: String,
        type: Type = Type.START,
    ) {
        // The binding is inflated with no parent, so it becomes the toast's root view unchanged.
        val binding = LayoutToastDownloadStatusBinding.inflate(LayoutInflater.from(context))
        binding.tvMessage.text = message
        when (type) {
            Type.START -> {
                // No icon change for start
            }

            Type.SUCCESS -> {
                binding.ivIcon.setImageResource(R.drawable.ic_download_success)
            }

            Type.ERROR -> {
                binding.ivIcon.setImageResource(R.drawable.ic_download_failed)
            }
        }

        val toast = Toast(context)
        toast.duration = Toast.LENGTH_SHORT
        // The offsets are in pixels: 0 horizontally and 100 upward from the bottom edge.
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 100)
        toast.view = binding.root
        toast.show()
    }

    fun showDownloadStatus(
        context: Context,
        message: String,
        type: Type = Type.START,
    ) {
        val binding = LayoutToastDownloadStatusBinding.inflate(LayoutInflater.from(context))
        binding.tvMessage.text = message
        // Every Type sets its own icon here, so the icon never depends on the layout's default as
        // it does in showClearCacheStatus.
        when (type) {
            Type.START -> {
                binding.ivIcon.setImageResource(R.drawable.ic_download_start)
            }

            Type.SUCCESS -> {
                binding.ivIcon.setImageResource(R.drawable.ic_download_success)
            }

            Type.ERROR -> {
                binding.ivIcon.setImageResource(R.drawable.ic_download_failed)
            }
        }

        val toast = Toast(context)
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 100)
        toast.view = binding.root
        toast.show()
    }

    /**
     * START is the default for both show methods when no type is passed.
     */
    enum class Type {
        SUCCESS,
        ERROR,
        START,
    }
}
