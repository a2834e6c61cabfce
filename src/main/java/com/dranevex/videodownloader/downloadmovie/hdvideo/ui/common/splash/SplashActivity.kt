package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.splash

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.mobile.v1_ad_lib.ad_manager.AdManager
import com.mobile.v1_ad_lib.ad_validator.VersionAdValidator
import com.dranevex.videodownloader.downloadmovie.hdvideo.MyApplication
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.config.ConfigurableUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdInterManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdSplashManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.enum_.AdType
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.preload.AdsPreload
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.remote.RemoteConfigurableImpl
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.tracker.AppTrackers
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ActivitySplashBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.LanguageStartActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.noInternet.NoInternetActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.CheckInternet
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SharePreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {

    companion object {
        private const val LOADING_DURATION_MS = 20000L
        private const val LOADING_DURATION_MS_RESUME = 1000L
        private const val CONFIG_FETCH_TIMEOUT_MS = 20000L
        private const val SPLASH_TIMEOUT_MS = 25000L
    }

    private val repository: RemoteConfigurableImpl by lazy { RemoteConfigurableImpl() }

    private var currentMessageIndex = 0
    private var loadingJob: Job? = null
    private var pendingAdType: AdType? = null
    private var wasInterruptedByNativeClick = false
    private lateinit var adSplashManager: AdSplashManager

    private var messages: List<String> = emptyList()

    override fun initView() {
        super.initView()
        // Kiểm tra internet, nếu không có kết nối thì vào màn hình NoInternet
        if (!CheckInternet.haveNetworkConnection(this)) {
            startActivity(Intent(this, NoInternetActivity::class.java))
            finish()
        }

        // log open app
        val bundle = Bundle()
        try {
            // An analytics failure is only printed, so the splash keeps starting.
            Firebase.analytics.logEvent("splash_open", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Bật cờ đang hiển thị quảng cáo
        MyApplication.setShowingAd(true)

        // Đặt lại số lần bấm lượt đánh giá
        SharePreferenceManager.setCountRate(0)

        // Khởi tạo quảng cáo
        fetchConfigAndInitAds()
        // The launched coroutine suspends at the IO switch, so adSplashManager is assigned here
        // before any fetch result handler reads it.
        setupAdManager()
    }

    private fun setupAdManager() {
        adSplashManager = AdSplashManager(this, this.lifecycle, binding.frAdContainer).apply {
            onNextAction = {
                // Navigation runs only while resumed, or is deferred until the next resume.
                runWhenResumedSplash(this@SplashActivity.lifecycle) {
                    gotoMainScreen()
                }
            }

            onShowNativeFullAd = {
                runWhenResumedSplash(this@SplashActivity.lifecycle) {
                    handleShowNativeFull()
                }
            }
        }
    }

    private fun fetchConfigAndInitAds() {
        lifecycleScope.launch {
            val isConfigFetched = fetchRemoteConfigWithTimeout()
            if (isConfigFetched) {
                initializeAdsWithConsent()
            } else {
                handleConfigFetchFailure()
            }
        }
    }

    private suspend fun fetchRemoteConfigWithTimeout(): Boolean {
        return withContext(Dispatchers.IO) {
            // A timeout gives null and is treated like a failed fetch, which skips consent and ads
            // and only runs the countdown.
            withTimeoutOrNull(CONFIG_FETCH_TIMEOUT_MS) {
                repository.fetchRemoteConfig(this@SplashActivity)
            } ?: false
        }
    }

    private fun initializeAdsWithConsent() {
        AdManager.getInstance().initAdsWithConsent(this, {
            handleAdReady()
        }, { error ->
            handleConsentError(error)
        })
    }

    private fun handleConfigFetchFailure() {
        AppTrackers.tracker.log(this, "fetch_remote_config_failed_or_timeout")
        showLoadingMessagesAndProceed()
    }

    private fun handleAdReady() {
        // Marks when ads became ready, for later interstitial timing.
        AdInterManager.timeFromStart = System.currentTimeMillis()
        // The version validator is added on both the ready path and the consent error path.
        ConfigurableUtils.getBlockVersion()?.let {
            AdManager.getInstance().addValidator(
                VersionAdValidator(it)
            )
        }

        AdsPreload.getInstance().preloadNativeAfterInterSplash(this)

        loadAndShowAd()
    }

    private fun handleConsentError(error: String) {
        AppTrackers.tracker.log(this, "consent_error_$error")
        ConfigurableUtils.getBlockVersion()?.let {
            AdManager.getInstance().addValidator(
                VersionAdValidator(it)
            )
        }
        showLoadingMessagesAndProceed()
    }

    // LOADING AND SHOW ADS________________________________________________________________________
    private fun loadAndShowAd() {
        adSplashManager.loadAdConfigurations {
            val (adToShow, adPreload) = adSplashManager.handleAdToShow()

            // The ad to show now is shown at once; the preload ad is loaded now and shown only
            // after the countdown ends.
            adToShow?.let {
                adSplashManager.showAd(it)
            }

            adPreload?.let {
                adSplashManager.showAd(it)
                showLoadingMessagesAndProceed(adType = it)
            } ?: run { showLoadingMessagesAndProceed() }
        }
    }

    private fun getLoadingMessages(): List<String> = listOf(
        getString(R.string.tv_content_splash_01),
        getString(R.string.tv_content_splash_02),
        getString(R.string.tv_content_splash_03),
        getString(R.string.tv_content_splash_04),
        getString(R.string.tv_content_splash_05),
        getString(R.string.tv_content_splash_06),
        getString(R.string.tv_content_splash_07)
    )

    /**
     * Hàm này được gọi khi cần bắt đầu hiển thị các thông điệp chờ.
     * @param adType Quảng cáo cần hiển thị sau khi chờ. Nếu null, sẽ chuyển sang màn hình chính.
     */
    private fun showLoadingMessagesAndProceed(adType: AdType? = null) {
        pendingAdType = adType
        // Khởi tạo danh sách thông điệp MỘT LẦN khi hàm được gọi.
        messages = getLoadingMessages()
        // Each of the 7 messages stays for 20000 / 7 = 2857 ms, so the full countdown lasts about
        // 20 s.
        val messageDuration = LOADING_DURATION_MS / getLoadingMessages().size

        // Only one countdown may run; a second call replaces the first, so only the last adType is
        // acted on.
        loadingJob?.cancel()
        loadingJob = lifecycleScope.launch {
            // currentMessageIndex is never reset, so a later call continues from the message
            // already reached instead of starting over.
            for (i in currentMessageIndex until messages.size) {
                // The index is saved before the delay, so a job cancelled mid-delay resumes by
                // showing the same message again.
                currentMessageIndex = i
                binding.tvContainAdsText.text = messages[i]
                delay(messageDuration)
            }
            proceedAfterLoading(adType)
        }
    }

    /**
     * Hàm này được gọi khi Activity trở lại trạng thái hoạt động sau khi bị gián đoạn.
     * Nó sẽ tiếp tục đếm lại từ đúng vị trí cũ.
     */
    private fun resumeLoadingMessages() {
        // Bỏ qua việc khởi tạo, sử dụng luôn biến 'messages' đã có.

        val messageDuration = LOADING_DURATION_MS_RESUME / messages.size

        // The remaining messages are rushed: 1000 / 7 = 142 ms each, so finishing from the first
        // message takes about 1 s.
        loadingJob = lifecycleScope.launch {
            // Vòng lặp sẽ bắt đầu từ 'currentMessageIndex' đã được lưu lại trước đó.
            for (i in currentMessageIndex until messages.size) {
                currentMessageIndex = i
                binding.tvContainAdsText.text = messages[i]
                delay(messageDuration)
            }
            // The cancelled job's argument is gone, so the target saved in pendingAdType is used.
            proceedAfterLoading(pendingAdType)
        }
    }

    /**
     * Xử lý những hành động cuối cùng sau khi đã hiển thị đủ các thông điệp chờ.
     */
    private fun proceedAfterLoading(adType: AdType?) {
        // Any other type, or null, goes straight to the next screen.
        when (adType) {
            AdType.APP_OPEN -> adSplashManager.showAppOpen()
            AdType.INTERSTITIAL -> adSplashManager.showInter()
            else -> gotoMainScreen()
        }
    }

    // ACTION CALLBACK _______________________________________________________________________
    private fun handleShowNativeFull() {
        if (CheckInternet.haveNetworkConnection(this)) {
            if (AdsPreload.getInstance().nativeAfterInterSplashProducer != null) {
                // The native full screen opens only when the ad is both loaded and not flagged as
                // not ready; otherwise go to the main screen.
                if (!AdsPreload.getInstance().isShowNativeAfterInterSplashNotReady && AdsPreload.getInstance().isLoadedNativeAfterInterSplash) {
                    showActivity(NativeFullActivity::class.java,
                        bundleOf("BUNDLE_NATIVE_FULL" to "BUNDLE_NATIVE_AFTER_INTER_SPLASH"))
                    overridePendingTransition(0, 0)

                } else {
                    gotoMainScreen()
                }
            } else {
                gotoMainScreen()
            }

            // The splash is finished after either navigation above.
            finish()
        } else {
            showActivity(NoInternetActivity::class.java, null)
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        if (wasInterruptedByNativeClick) {
            wasInterruptedByNativeClick = false
            // Dùng coroutine để đợi 1 chút trước khi tiếp tục tải.
            loadingJob = lifecycleScope.launch {
                // This waiting job is stored in loadingJob, so pausing during the 500 ms cancels
                // it and sets the flag again.
                delay(500)
                resumeLoadingMessages()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Chỉ cần kiểm tra xem job có đang chạy không.
        if (loadingJob?.isActive == true) {
            // Any pause during an active countdown cancels it and marks it for resumption,
            // whatever caused the pause.
            loadingJob?.cancel()
            wasInterruptedByNativeClick = true
        }
        // currentMessageIndex đã được cập nhật liên tục nên không cần làm gì thêm ở đây.
    }

    override fun onDestroy() {
        loadingJob?.cancel()
        adSplashManager.cleanup()
        super.onDestroy()
    }

    override fun onFinish() {
    }

    private fun gotoMainScreen() {
        if (CheckInternet.haveNetworkConnection(this)) {
            startActivity(Intent(this, LanguageStartActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, NoInternetActivity::class.java))
            finish()
        }
    }


    // Nếu đã đủ điều kiện (RESUMED) thì thực thi ngay, nếu không thì đợi
    fun runWhenResumedSplash(lifecycle: Lifecycle, block: () -> Unit) {
        // When already resumed, the block runs synchronously with no delay.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            block()
        } else {
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // Đợi 500ms rồi mới gọi block()
                        lifecycleScope.launch {
                            delay(500)
                            // The observer is removed on the first ON_RESUME, so the block runs at
                            // most once and never runs if the activity is not resumed again.
                            block()
                        }
                        // Hủy đăng ký observer sau khi block() đã được lên lịch
                        lifecycle.removeObserver(this)
                    }
                }
            }
            // Đăng ký observer để lắng nghe sự kiện RESUME
            lifecycle.addObserver(observer)
        }
    }

}
