/*
 * Receives tab reorders and dismissals, given as adapter positions.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.components.touchrecyclerview

interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemDismiss(position: Int)
}
