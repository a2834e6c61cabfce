/*
 * Runs the onboarding flow: a pager of intro pages (the code assumes positions 0 to 3) that moves
 * only when the Next button is tapped, with native ads shown on the first and last pages. A tap is
 * debounced, then handleNextClick either advances the pager directly or, from position 1, may
 * first open a full-screen native ad whose result callback advances to position 2. On the last
 * page the tap runs an interstitial flow that ends on the home screen, an after-interstitial full
 * native ad, or the no-internet screen. The flags isNextClicking and isClickNext are shared
 * between the tap handler, the result launcher and the page callback.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.intro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdInterManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdNativeManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.preload.AdsPreload
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.tracker.AppTrackers
import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ActivityIntroBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.intro.adapter.IntroAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.noInternet.NoInternetActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.splash.NativeFullActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.HomeActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.CheckInternet
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SharePreferenceUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IntroActivity : BaseActivity<ActivityIntroBinding>(ActivityIntroBinding::inflate) {

    /**
     * Created lazily and shared: the pager displays it, and its itemCount decides which page
     * counts as the last one in both the page callback and handleNextClick.
     */
    private val adapter by lazy { IntroAdapter(this) }

    companion object {
        /**
         * Preference key for the stored open count; a value of exactly 1 selects the L1 native
         * loaders, and any other value, including 0, selects L2.
         */
        private const val COUNT_APP = "COUNT_APP"
        /**
         * Extra key passed to NativeFullActivity, whose value picks the ad slot to show: the intro
         * slot from position 1 or the slot after the final interstitial.
         */
        private const val BUNDLE_NATIVE_FULL = "BUNDLE_NATIVE_FULL"
        private const val BUNDLE_NATIVE_FULL_INTRO = "BUNDLE_NATIVE_FULL_INTRO"
        private const val BUNDLE_NATIVE_AFTER_INTER_INTRO = "BUNDLE_NATIVE_AFTER_INTER_INTRO"
    }

    /**
     * Set by the first onPageSelected, which fires for the initial page, so that first call skips
     * the position switch below.
     */
    private var isFistOpen = false
    private var isClickNext = false
    /**
     * Makes the last-page native load once per activity, even if position 3 is selected again.
     */
    private var isNative4Shown = false
    private var currentScreenOpenCount = 0

    /**
     * Blocks extra taps from the moment one is accepted until the pager advances; on the
     * full-screen ad path it is reset only when that screen returns RESULT_OK.
     */
    private var isNextClicking = false

    /**
     * Registered at construction, as the result API requires; this is launched only from position
     * 1, so moving to item 2 is the next page after the ad closes.
     */
    private val introAdLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                isClickNext = true
                binding.viewPager.setCurrentItem(2, true)
                isNextClicking = false
            }
        }

    override val belowStatusBar: Boolean = false

    override fun initView() {
        super.initView()
        setupRecyclerView()
        currentScreenOpenCount = SharePreferenceUtils.getInt(this, COUNT_APP)
    }

    override fun bindView() {
        super.bindView()
        // The flag is set before the 500 ms delay, so taps during the wait are ignored, and
        // handleNextClick then reads the page shown after the delay.
        binding.tvNext.tap {
            if (isNextClicking) return@tap
            isNextClicking = true
            lifecycleScope.launch {
                delay(500) // debounce thời gian phù hợp
                handleNextClick()
            }
        }
        // Back closes the whole task instead of going to the previous intro page.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishAffinity()
            }
        })
    }


    private fun setupRecyclerView() {
        binding.viewPager.apply {
            // Swiping is off, so every page change comes from handleNextClick or the launcher,
            // keeping the analytics events and ad gating in order.
            isUserInputEnabled = false
            adapter = this@IntroActivity.adapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    setDots(position)
                    // Event names use the 1-based page number: position 0 logs
                    // "Onboarding1_next_view", and the last position logs a "_start_view" name
                    // instead; failures are caught so logging never stops the page change.
                    if (position < this@IntroActivity.adapter.itemCount - 1) {
                        val bundle = Bundle()
                        try {
                            Firebase.analytics.logEvent("Onboarding${position + 1}_next_view", bundle)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val bundle = Bundle()
                        try {
                            Firebase.analytics.logEvent("Onboarding${position + 1}_start_view", bundle)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    handleShowNativeForPosition(position)

                    if (!isFistOpen) {
                        isFistOpen = true
                    } else {

                        // Each of these branches only clears isClickNext when it was set before
                        // the programmatic move.
                        when (position) {
                            1 -> {
                                if (isClickNext) {
                                    isClickNext = false
                                }
                            }

                            2 -> {
                                if (isClickNext) {
                                    isClickNext = false
                                }
                            }

                            3 -> {
                                if (isClickNext) {
                                    isClickNext = false
                                }
                            }
                        }
                    }
                }
            })
        }
    }


    internal fun handleNextClick() {
        val currentItem = binding.viewPager.currentItem
        if (currentItem < adapter.itemCount - 1) {
            val bundle = Bundle()
            try {
                // Click events use a lowercase "onboarding" prefix, unlike the capitalised view
                // events above.
                Firebase.analytics.logEvent("onboarding${currentItem + 1}_next_click", bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Only the step from position 1 can insert the full-screen native ad; without a
            // network connection the flow leaves for the no-internet screen instead of advancing.
            if (currentItem == 1) {
                Log.e(
                    "beomkhongvui",
                    "na intro full ${AdsPreload.getInstance().isShowNativeIntroFullNotReady}"
                )
                if (CheckInternet.haveNetworkConnection(this)) {

                    // With a producer that is ready, the pager is advanced later by
                    // introAdLauncher; with a producer that is not ready, or no producer at all
                    // (which is also logged), it advances straight to the next page.
                    AdsPreload.getInstance().nativeFullIntroProducer?.let {
                        if (!AdsPreload.getInstance().isShowNativeIntroFullNotReady) {
                            navigateToNativeFullScreen()
                        } else {
                            isClickNext = true
                            binding.viewPager.setCurrentItem(currentItem + 1, true)
                            isNextClicking = false
                        }
                    } ?: run {
                        AppTrackers.tracker.log(this, "adsPreload null")
                        isClickNext = true
                        binding.viewPager.setCurrentItem(currentItem + 1, true)
                        isNextClicking = false
                    }
                } else {
                    handleNoInternet()
                }
            } else {
                isClickNext = true
                binding.viewPager.setCurrentItem(currentItem + 1, true)
                isNextClicking = false
            }
        } else {
            // On the last page the tap logs a start click and hands over to the interstitial flow
            // instead of moving the pager.
            val bundle = Bundle()
            try {
                Firebase.analytics.logEvent("onboarding${currentItem + 1}_start_click", bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            handleShowInter()
        }
    }

    /**
     * Container 1 is visible only at position 0 and container 4 only at position 3; the middle
     * pages hide both.
     */
    private fun handleShowNativeForPosition(position: Int) {
        when (position) {
            0 -> {
                binding.frAdContainer4.gone()
                binding.frAdContainer1.visible()
            }

            1 -> {
                binding.frAdContainer1.gone()
                binding.frAdContainer4.gone()
            }

            2 -> {
                binding.frAdContainer1.gone()
                binding.frAdContainer4.gone()
            }

            3 -> {
                if (!isNative4Shown) {
                    handleLoadIntroEnd()
                    isNative4Shown = true
                }
                binding.frAdContainer1.gone()
                binding.frAdContainer4.visible()
            }
        }
    }

    /**
     * Prefers the preloaded step-1 native by attaching it to container 1; if none exists, it loads
     * one directly, choosing L1 or L2 from the stored open count.
     */
    private fun handleLoadIntroFirst() {
        val adsPreload = AdsPreload.getInstance().nativeIntroStep1Producer
        adsPreload?.let {
            it.attach(binding.frAdContainer1)
            it.showAd(this)
            AppTrackers.tracker.log(this@IntroActivity, "preload_na_intro1_showed")

        } ?: run {
            AppTrackers.tracker.log(this, "na_intro1_load_and_show")
             if(currentScreenOpenCount == 1) {
                 AdNativeManager.loadNativeIntroFirstL1(this, lifecycle, binding.frAdContainer1)
            } else {
                 AdNativeManager.loadNativeIntroFirstL2(this, lifecycle, binding.frAdContainer1)

            }
        }
    }

    /**
     * The last-page native is not preloaded; it is requested the first time position 3 is shown,
     * using the same L1/L2 choice based on the open count.
     */
    private fun handleLoadIntroEnd() {
        if(currentScreenOpenCount == 1) {
            AdNativeManager.loadNativeIntroEndL1(this, lifecycle, binding.frAdContainer4)
        } else {
            AdNativeManager.loadNativeIntroEndL2(this, lifecycle, binding.frAdContainer4)

        }
    }

    /**
     * AdInterManager decides which callback runs: onNextAction goes straight home, while
     * onShowNativeFullAd tries the after-interstitial full-screen native first.
     */
    private fun handleShowInter() {
        AdInterManager.loadAndShowInterIntro(
            context = this,
            lifecycle = lifecycle,
            onNextAction = { navigateToMainScreen() },
            onShowNativeFullAd = { navigateToNativeFullScreenAfterInter() }
        )
    }

    /**
     * Started for a result so that introAdLauncher can advance the pager when the ad screen
     * finishes with RESULT_OK.
     */
    private fun navigateToNativeFullScreen() {
        val intent = Intent(this, NativeFullActivity::class.java)
        intent.putExtras(bundleOf(BUNDLE_NATIVE_FULL to BUNDLE_NATIVE_FULL_INTRO))
        introAdLauncher.launch(intent)
    }

    private fun setDots(position: Int) {
        binding.ivCircle01.setImageResource(
            if (position == 0) R.drawable.ic_dot_intro_on else R.drawable.ic_dot_intro_off
        )
        binding.ivCircle02.setImageResource(
            if (position == 1) R.drawable.ic_dot_intro_on else R.drawable.ic_dot_intro_off
        )
        binding.ivCircle03.setImageResource(
            if (position == 2) R.drawable.ic_dot_intro_on else R.drawable.ic_dot_intro_off
        )
        binding.ivCircle04.setImageResource(
            if (position == 3) R.drawable.ic_dot_intro_on else R.drawable.ic_dot_intro_off
        )
        // Cập nhật text của nút Next
        if (position == 3) {
            binding.tvNext.text = this.getString(R.string.get_started)

        } else {
            binding.tvNext.text = this.getString(R.string.next)
        }
    }

    /**
     * Goes to the no-internet screen when offline and straight home when the producer is null or
     * not ready; otherwise it opens the full-screen ad with the after-interstitial extra and
     * finishes only this activity.
     */
    private fun navigateToNativeFullScreenAfterInter() {
        if (CheckInternet.haveNetworkConnection(this)) {
            Log.e(
                "beomkhongvui",
                "na after inter intro ${AdsPreload.getInstance().isShowNativeAfterInterIntroNotReady}"
            )
            if (AdsPreload.getInstance().nativeAfterInterIntroProducer != null) {
                if (AdsPreload.getInstance().isShowNativeAfterInterIntroNotReady) {
                    navigateToMainScreen()
                } else {
                    showActivity(
                        NativeFullActivity::class.java,
                        bundleOf(BUNDLE_NATIVE_FULL to BUNDLE_NATIVE_AFTER_INTER_INTRO)
                    )
                    finish()
                }
            } else {
                navigateToMainScreen()
            }
        } else {
            handleNoInternet()
        }
    }

    /**
     * Both exits clear the task, so back from the next screen cannot return to the intro.
     */
    private fun handleNoInternet() {
        showActivity(NoInternetActivity::class.java, null)
        finishAffinity()
    }

    private fun navigateToMainScreen() {
        showActivity(HomeActivity::class.java, null)
        finishAffinity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the preloaded step-1 native that handleLoadIntroFirst may have attached.
        AdsPreload.getInstance().clearAdNativeIntroStep1()

    }

    override fun initAd() {
        super.initAd()
        // Both full-screen natives start loading before the first page's ad is shown, giving them
        // the time the user spends on the pages to load.
        preloadNative()

        handleLoadIntroFirst()
    }

    private fun preloadNative() {
        AdsPreload.getInstance().preloadNativeIntroFull(this)
        AdsPreload.getInstance().preloadNativeAfterInterIntro(this)
    }
}
