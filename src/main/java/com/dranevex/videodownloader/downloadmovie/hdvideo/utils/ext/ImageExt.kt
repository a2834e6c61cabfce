package com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dranevex.videodownloader.downloadmovie.hdvideo.R

/**
 * Loads an image or a frame of a local video file.
 */
fun ImageView.loadImage(path: String?) {
    Glide.with(this)
        .load(path)
        .placeholder(R.drawable.img_thumbnail)
        .error(R.drawable.img_video_error)
        .into(this)
}

/**
 * Loads a site's stored favicon; a missing one shows the unknown-site icon.
 */
fun ImageView.loadLogo(path: String?) {
    Glide.with(this)
        .load(path)
        .placeholder(R.drawable.ic_unknow_web)
        .error(R.drawable.ic_unknow_web)
        .into(this)
}
