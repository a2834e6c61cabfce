/*
 * Holds one ExoPlayer for a single progressive video URL and publishes its state as three flows:
 * UI flags, playback position and duration. initializePlayer must run first. Until then, and after
 * releasePlayer, every player call is a no-op. A player listener maps buffering, ready and ended
 * states onto isLoading and rewinds the video at its end. A 200 ms polling coroutine feeds
 * position and duration to the UI, and it skips position while the user drags the seek bar.
 * pausePlayer, resumePlayer and savePlayerState share lastPosition so playback can continue from
 * the same spot after a pause.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class PlayVideoViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : BaseViewModel() {

    /**
     * Null before initializePlayer and after releasePlayer; every public call uses a safe call on
     * it for that reason.
     */
    private var _player: ExoPlayer? = null
    val player: ExoPlayer? get() = _player

    private val _uiState = MutableStateFlow(PlayVideoUiState())
    val uiState = _uiState.asStateFlow()

    private val _currentPosition = MutableStateFlow(0L)
    val currentPosition = _currentPosition.asStateFlow()

    private val _duration = MutableStateFlow(0L)
    val duration = _duration.asStateFlow()

    /**
     * Position saved by pausePlayer or savePlayerState; 0 means nothing is pending for
     * resumePlayer.
     */
    private var lastPosition: Long = 0L
    /**
     * While true, the polling loop leaves _currentPosition alone so the slider the user is
     * dragging is not pulled back.
     */
    private var isUserSeeking = false
    private var progressUpdateJob: Job? = null

    fun initializePlayer(videoUrl: String) {
        // Repeated calls keep the existing player and ignore the new URL; releasePlayer must run
        // before another video can be loaded.
        if (_player != null) return
        _uiState.update { it.copy(isLoading = true) }
        val exoPlayer = ExoPlayer.Builder(context).build().apply {
            // Prepares without starting; playback begins only through togglePlayPause or
            // resumePlayer.
            playWhenReady = false
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                            _uiState.update { it.copy(isLoading = true) }
                        }
                        Player.STATE_READY -> {
                            _uiState.update { it.copy(isLoading = false) }
                            // Update duration khi player ready
                            val dur = duration
                            if (dur > 0) {
                                _duration.value = dur
                            }
                        }
                        Player.STATE_ENDED -> {
                            _uiState.update { it.copy(isLoading = false) }
                            // Pauses and seeks back to 0, so a finished video shows its first
                            // frame and isPlaying turns false.
                            onVideoEnded()
                        }
                    }
                }
            })
        }
        val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(context)
        val mediaSourceFactory = ProgressiveMediaSource.Factory(dataSourceFactory)
        val mediaItem = MediaItem.fromUri(videoUrl)
        val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)
        exoPlayer.setMediaSource(mediaSource)
        exoPlayer.prepare()

        // Assigned only after prepare, so the polling loop sees a fully set-up player.
        _player = exoPlayer
        startProgressUpdates()
    }

    fun togglePlayPause() {
        _player?.apply {
            // Decides from the player's real state rather than uiState, so the two come back in
            // line on each toggle.
            if (isPlaying) {
                pause()
                _uiState.update { it.copy(isPlaying = false) }
            } else {
                play()
                _uiState.update { it.copy(isPlaying = true) }
            }
        }
    }

    fun toggleMute() {
        _player?.apply {
            // Mute is read from uiState, not from the player's volume, so any volume set elsewhere
            // becomes 1f on unmute.
            val newMute = !_uiState.value.isMuted
            volume = if (newMute) 0f else 1f
            _uiState.update { it.copy(isMuted = newMute) }
        }
    }

    fun toggleOrientation() {
        _uiState.update { it.copy(isLandscape = !it.isLandscape) }
    }
    
    fun syncOrientation(isLandscape: Boolean) {
        _uiState.update { it.copy(isLandscape = isLandscape) }
    }

    fun seekTo(progress: Long) {
        _player?.let {
            it.seekTo(progress)
            // Set at once so the slider does not jump back before the next 200 ms poll.
            _currentPosition.value = progress
        }
    }
    
    fun onSeekBarStartTracking() {
        isUserSeeking = true
    }
    
    fun onSeekBarStopTracking() {
        isUserSeeking = false
    }
    
    fun pauseProgressUpdates() {
        // The job reference is kept; resumeProgressUpdates starts a fresh loop.
        progressUpdateJob?.cancel()
    }
    
    fun resumeProgressUpdates() {
        startProgressUpdates()
    }
    
    private fun startProgressUpdates() {
        // Cancelling first means repeated calls never leave two loops writing the same flows.
        progressUpdateJob?.cancel()
        progressUpdateJob = viewModelScope.launch {
            while (isActive) {
                _player?.let { player ->
                    if (!isUserSeeking) {
                        _currentPosition.value = player.currentPosition
                    }
                    // Always update duration
                    if (player.duration > 0) {
                        _duration.value = player.duration
                    }
                }
                delay(200) // Update every 200ms
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        _uiState.update { it.copy(isLoading = isLoading) }
    }

    fun updatePlayingState(isPlaying: Boolean) {
        _uiState.update { it.copy(isPlaying = isPlaying) }
    }

    fun onVideoEnded() {
        _uiState.update { it.copy(isPlaying = false) }
        _player?.pause()
        _player?.seekTo(0L)
    }
    
    fun pausePlayer() {
        _player?.apply {
            // A paused player saves nothing, so an earlier saved position stays in place.
            if (isPlaying) {
                lastPosition = currentPosition
                pause()
            }
        }
    }
    
    fun resumePlayer() {
        _player?.apply {
            // A saved position of exactly 0 counts as none and is not restored.
            if (lastPosition > 0) {
                seekTo(lastPosition)
                lastPosition = 0L
            }
            // Restarts only if the UI last showed playing; a video paused by the user stays
            // paused.
            if (_uiState.value.isPlaying) {
                play()
            }
        }
    }
    
    fun savePlayerState() {
        _player?.let {
            // Unlike pausePlayer, this saves the position even when the player is paused.
            lastPosition = it.currentPosition
        }
    }
    
    fun releasePlayer() {
        progressUpdateJob?.cancel()
        progressUpdateJob = null
        // After this the player is null, so initializePlayer may build a new one.
        _player?.release()
        _player = null
    }
    
    override fun onCleared() {
        super.onCleared()
        releasePlayer()
    }
}
