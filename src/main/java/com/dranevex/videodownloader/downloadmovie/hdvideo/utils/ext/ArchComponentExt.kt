/*
 * Ties LiveData observation and coroutine work to Android lifecycles: null-skipping observers,
 * deduplicated updates, and launchers that run a suspend block whenever a fragment's view or an
 * activity is at least in a given state.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext

import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.event.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Null emissions are dropped, so action only receives non-null values.
 */
inline fun <T : Any?> LifecycleOwner.observe(
    liveData: LiveData<T>,
    crossinline action: (data: T) -> Unit
) {
    liveData.observe(this) { action(it ?: return@observe) }
}

inline fun <T : Any?> LifecycleOwner.observeEvent(
    liveData: LiveData<SingleLiveEvent<T>>,
    crossinline action: (event: SingleLiveEvent<T>) -> Unit
) {
    liveData.observe(this) { action(it ?: return@observe) }
}

/**
 * Assigns value synchronously, so it needs the main thread; an equal value is skipped, sparing
 * observers a duplicate notification.
 */
@MainThread
fun <T> MutableLiveData<T>.postDistinctValue(value: T) {
    if (this.value != value) {
        this.value = value
    }
}

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    val mediatorLiveData = MediatorLiveData<T>()
    // Starts null, so an initial null from the source is never forwarded.
    var lastValue: T? = null

    // Forward only values that differ from the last forwarded one
    mediatorLiveData.addSource(this) { value ->
        if (value != lastValue) {
            lastValue = value
            mediatorLiveData.value = value
        }
    }

    return mediatorLiveData
}

/**
 * viewLifecycleOwner throws if the fragment has no view, so call these once the view exists; the
 * block is cancelled when the view lifecycle falls below the state and restarted when it reaches
 * it again.
 */
fun Fragment.repeatOnLifecycleCreateState(block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }
}

fun Fragment.repeatOnLifecycleStartState(block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

fun Fragment.repeatOnLifecycleResumeState(block: suspend CoroutineScope.() -> Unit): Job {
    return lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, block)
    }
}

/**
 * Unlike the fragment versions, these return no Job.
 */
fun AppCompatActivity.repeatOnLifecycleStartState(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

fun AppCompatActivity.repeatOnLifecycleCreateState(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }
}
