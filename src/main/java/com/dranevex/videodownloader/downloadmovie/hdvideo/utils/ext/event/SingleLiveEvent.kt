/*
 * Wraps a value so that getContentIfNotHandled hands it out only once and returns null afterwards,
 * while peekContent always returns it.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.event

class SingleLiveEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set // Allow external read but not write

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent(): T = content
}
