/*
 * Lets a tab row react when it is picked up and when it is released.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.components.touchrecyclerview

interface ItemTouchHelperViewHolder {
    fun onItemSelected()

    fun onItemClear()
}
