/*
 * Plays the video whose path arrives in the launch intent, with the player itself held by
 * PlayVideoViewModel and the activity only drawing its state. A Player listener feeds loading and
 * playing changes into the view model. Three lifecycle-bound collectors then push uiState,
 * duration and position back into the buttons, seek bar and time labels. The overlay controls
 * auto-hide through one main-thread Runnable, and isControlsVisible is shared by the touch
 * handler, the state collector and the lifecycle callbacks. setupPlayerListener only attaches when
 * initView has already created the player.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.play

import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.Player
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdBannerManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ActivityPlayVideoBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.PlayVideoViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class PlayVideoActivity :
    Hilt_PlayVideoActivity<ActivityPlayVideoBinding>(ActivityPlayVideoBinding::inflate) {

    override val belowStatusBar = true
    /**
     * Scoped to the activity through viewModels(), so the player it holds outlives
     * rotation-triggered recreation.
     */
    private val viewModel: PlayVideoViewModel by viewModels()

    companion object {
        // Delay in milliseconds before visible controls are hidden while playback runs.
        private const val CONTROLS_HIDE_DELAY = 5000L // 5 seconds

        const val KEY_VIDEO_FILE = "KEY_VIDEO_FILE"
        const val KEY_VIDEO_NAME = "KEY_VIDEO_NAME"

        @JvmStatic
        fun start(context: Context, videoFile: String? = null, name: String? = null) {
            context.startActivity(Intent(context, PlayVideoActivity::class.java).apply {
                putExtra(KEY_VIDEO_FILE, videoFile)
                putExtra(KEY_VIDEO_NAME, name)
            })
        }
    }

    /**
     * Read lazily on first access; a missing extra becomes "", which initView treats as "no
     * video".
     */
    private val videoFile by lazy { intent.getStringExtra(KEY_VIDEO_FILE) ?: "" }
    private val nameVideo by lazy { intent.getStringExtra(KEY_VIDEO_NAME) ?: "" }

    /**
     * Bound to the main looper so hideControlsRunnable changes views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared instance, so removeCallbacks in cancelHideControls can drop exactly the pending
     * hide.
     */
    private val hideControlsRunnable = Runnable {
        hideControls()
    }

    /**
     * Written only by showControls and hideControls; the touch listener reads it to decide whether
     * a tap shows or hides the overlay.
     */
    private var isControlsVisible = true

    override fun initView() {
        super.initView()
        // With an empty path the title is not set, no player is created and playerView stays
        // without a player.
        if (videoFile.isNotEmpty()) {
            binding.tvNameVideo.text = nameVideo
            viewModel.initializePlayer(videoFile)
            binding.playerView.player = viewModel.player
        }
    }

    override fun bindView() {
        super.bindView()
        setupClickListeners()
        // Needs viewModel.player from initView; if it is still null here, no listener is attached
        // and loading or playing changes never reach the view model from this screen.
        setupPlayerListener()
        handleOrientation()
        scheduleHideControls()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        observeUiState()
    }

    private fun setupClickListeners() = with(binding) {
        ivBack.tap {
            finish()
        }

        btnPlayPause.tap {
            // The timer decision below reads player.isPlaying right after the toggle; the uiState
            // collector also schedules or cancels once the playing flag changes.
            viewModel.togglePlayPause()
            // Reschedule hide controls after interaction
            viewModel.player?.let { player ->
                if (player.isPlaying) {
                    scheduleHideControls()
                } else {
                    cancelHideControls()
                }
            }
        }

        btnMute.tap {
            viewModel.toggleMute()
            scheduleHideControls()
        }

        btnRotate.tap {
            viewModel.toggleOrientation()
            scheduleHideControls()
        }

        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags update the label here; programmatic progress from the position
                // collector sets the label itself.
                if (fromUser) tvCurrentTime.text = formatTime(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                viewModel.onSeekBarStartTracking()
                cancelHideControls() // Don't hide while user is seeking
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Progress is in milliseconds, because max is set to the duration in milliseconds.
                seekBar?.let { viewModel.seekTo(it.progress.toLong()) }
                viewModel.onSeekBarStopTracking()
                // Resume timer after seeking, only while playing: paused controls stay (a seek
                // inside the buffer brings no state change that would cancel the timer).
                if (viewModel.player?.isPlaying == true) scheduleHideControls()
            }
        })

        // Only ACTION_DOWN is consumed and toggles the overlay; every other action returns false.
        playerView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (isControlsVisible) {
                    // If controls are visible, hide them immediately
                    hideControls()
                } else {
                    // If controls are hidden, show them and start timer
                    showControls()
                    // Start the auto-hide timer only if video is playing
                    viewModel.player?.let { player ->
                        if (player.isPlaying) {
                            // When paused, controls shown by a tap stay until the next tap.
                            scheduleHideControls()
                        }
                    }
                }
                true // Consume the event
            } else {
                false
            }
        }
    }

    private fun observeUiState() {
        // Observe UI state changes
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    if (state.isLoading) {
                        binding.progressBar.visible()
                    } else {
                        binding.progressBar.gone()
                        // Update UI based on state
                        updatePlayPauseButton(state.isPlaying)
                        updateMuteButton(state.isMuted)
                        updateLoadingState(state.isLoading)
                        updateOrientation(state.isLandscape)

                        // Manage controls timer based on playback state
                        if (state.isPlaying && isControlsVisible) {
                            scheduleHideControls()
                        } else if (!state.isPlaying) {
                            cancelHideControls() // Keep controls visible when paused
                        }
                    }
                }
            }
        }

        // Observe duration
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.duration.collect { duration ->
                    if (duration > 0) {
                        binding.seekBar.max = duration.toInt()
                        binding.tvTotalTime.text = formatTime(duration)
                    }
                }
            }
        }

        // Observe current position
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentPosition.collect { position ->
                    if (binding.seekBar.max > 0) {
                        binding.seekBar.progress = position.toInt()
                        binding.tvCurrentTime.text = formatTime(position)
                    }
                }
            }
        }
    }

    private fun setupPlayerListener() {
        viewModel.player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                        viewModel.setLoading(true)
                    }
                    Player.STATE_READY -> {
                        viewModel.setLoading(false)
                        viewModel.player?.let { player ->
                            if (player.duration > 0) {
                                binding.seekBar.max = player.duration.toInt()
                                binding.tvTotalTime.text = formatTime(player.duration)
                            }
                        }
                    }
                    Player.STATE_ENDED -> {
                        viewModel.onVideoEnded()
                        // Shows the overlay and cancels the timer so the controls stay up after
                        // the end.
                        showControls() // Always show controls when video ends
                        cancelHideControls()
                    }
                    Player.STATE_IDLE -> {
                        viewModel.setLoading(false)
                    }
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Forwarding this change is what lets uiState drive the play/pause icon and the
                // hide timer.
                viewModel.updatePlayingState(isPlaying)
            }
        })
    }

    private fun updatePlayPauseButton(isPlaying: Boolean) {
        binding.btnPlayPause.setImageResource(
            if (isPlaying) R.drawable.icon_pause_video else R.drawable.icon_play_video
        )
    }

    private fun updateMuteButton(isMuted: Boolean) {
        binding.btnMute.setImageResource(
            if (isMuted) R.drawable.icon_disable_sound else R.drawable.icon_enable_sound
        )
    }

    private fun updateLoadingState(isLoading: Boolean) {
    }

    private fun updateOrientation(isLandscape: Boolean) {
        // Forcing the requested orientation turns the view-model flag into an actual screen
        // rotation.
        requestedOrientation = if (isLandscape) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // The icon reflects the current mode: horizontal in landscape, vertical in portrait.
        binding.btnRotate.setImageResource(
            if (isLandscape) R.drawable.icon_zoom_horizontal else R.drawable.icon_zoom_vertical
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        handleOrientation()
        // Sync orientation state between activity and ViewModel
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Keeps the view model's flag equal to the real orientation, so the next toggleOrientation
        // starts from what is on screen.
        viewModel.syncOrientation(isLandscape)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun handleOrientation() {
        // Orientation is handled by observeUiState()
    }

    private fun formatTime(ms: Long): String {
        // Example: 3,725,000 ms gives seconds 5, minutes 2, hours 1, so "01:02:05"; 65,000 ms
        // gives "01:05" with no hour field.
        val seconds = (ms / 1000) % 60
        val minutes = (ms / (1000 * 60)) % 60
        val hours = ms / (1000 * 60 * 60)
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * The same eight views are toggled here and in hideControls, so a view added to one should be
     * added to the other.
     */
    private fun showControls() {
        isControlsVisible = true
        binding.btnPlayPause.visibility = View.VISIBLE
        binding.btnMute.visibility = View.VISIBLE
        binding.btnRotate.visibility = View.VISIBLE
        binding.seekBar.visibility = View.VISIBLE
        binding.tvCurrentTime.visibility = View.VISIBLE
        binding.tvTotalTime.visibility = View.VISIBLE
        binding.ivBack.visibility = View.VISIBLE
        binding.tvNameVideo.visibility = View.VISIBLE
    }

    private fun hideControls() {
        isControlsVisible = false
        binding.btnPlayPause.visibility = View.GONE
        binding.btnMute.visibility = View.GONE
        binding.btnRotate.visibility = View.GONE
        binding.seekBar.visibility = View.GONE
        binding.tvCurrentTime.visibility = View.GONE
        binding.tvTotalTime.visibility = View.GONE
        binding.ivBack.visibility = View.GONE
        binding.tvNameVideo.visibility = View.GONE
    }

    private fun scheduleHideControls() {
        // Cancelling first keeps at most one hide pending, so each interaction restarts the full
        // five-second countdown.
        cancelHideControls() // Cancel any existing scheduled task
        // Schedule to hide controls after 5 seconds
        handler.postDelayed(hideControlsRunnable, CONTROLS_HIDE_DELAY)
    }

    private fun cancelHideControls() {
        handler.removeCallbacks(hideControlsRunnable)
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and cancelling the timer stops a hide from running while the screen is not
        // in front.
        viewModel.pausePlayer()
        cancelHideControls()
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumePlayer()
        // Controls always return on resume; the timer starts only if the player is already playing
        // after resumePlayer.
        showControls()
        // Start auto-hide timer only if video is playing
        viewModel.player?.let { player ->
            if (player.isPlaying) {
                scheduleHideControls()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending hide so it cannot touch views after destruction.
        cancelHideControls()
        viewModel.releasePlayer()
        // Detaches the view after releasePlayer so the PlayerView no longer refers to the released
        // player.
        binding.playerView.player = null
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, including before destruction.
        viewModel.savePlayerState()
    }

    override fun initAd() {
        super.initAd()
        loadBannerAll()
    }

    private fun loadBannerAll() {
        // Loads the banner into frameAds, tied to this activity's lifecycle.
        AdBannerManager.loadAndShowBannerAll(this, lifecycle, binding.frameAds)
    }
}
