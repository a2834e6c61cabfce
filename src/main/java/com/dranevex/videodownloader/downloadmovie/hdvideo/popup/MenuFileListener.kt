/*
 * Callbacks for the five actions a file's popup menu offers.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.popup

interface MenuFileListener {
    fun moveToPrivateFolder()
    fun share()
    fun rename()
    fun delete()
    fun download()
}
