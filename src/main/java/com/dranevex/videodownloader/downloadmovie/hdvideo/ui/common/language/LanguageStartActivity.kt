package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language

import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseBindingActivity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.dranevex.videodownloader.downloadmovie.hdvideo.MyApplication
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdNativeManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.model.screen.Position
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.preload.AdsPreload
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.tracker.AppTrackers
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ActivityLanguageStartBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.TranslatingDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.intro.IntroActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.adapter.LanguageAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.model.LanguageItem
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.common.language.viewModel.LanguageViewModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.SystemUtil
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.invisible
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.tap
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Màn hình khởi đầu cho việc chọn ngôn ngữ
 */
@AndroidEntryPoint(BaseBindingActivity::class)
class LanguageStartActivity :
    Hilt_LanguageStartActivity<ActivityLanguageStartBinding>(ActivityLanguageStartBinding::inflate) {

    private val translatingDialog: TranslatingDialog by lazy { TranslatingDialog(this) }
    private val adapter by lazy { LanguageAdapter() }
    private val viewModel by viewModels<LanguageViewModel>()
    private var isShowNativeChild = false
    private var isShowNativeDropDown = false
    private var isLoadNativeDropDown = false
    private var isShowWelcomeBack = true

    override fun initView() {
        super.initView()
        val bundle = Bundle()
        // Analytics failures are caught and printed so they never block initialisation.
        try {
            Firebase.analytics.logEvent("language_fo_open", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        MyApplication.offAppOpen()
        // Cleared so the first onResume after launch does not trigger the app-open flow; later
        // resumes (returning from background) call MyApplication.onAppOpen().
        isShowWelcomeBack = false
        MyApplication.setShowingAd(true)
        viewModel.initialize(this)

        // Khởi tạo dialog với thời gian hiển thị
        translatingDialog.setTimeShow(viewModel.getDialogDisplayDuration())

        // Khởi tạo trạng thái ban đầu của các nút điều khiển
        binding.ivDone.invisible()

        // Khởi tạo RecyclerView và Adapter
        setupRecyclerView()
    }

    override fun bindView() {
        super.bindView()

        // Bind sự kiện cho nút Done
        binding.ivDone tap {
            // Started before navigation so the intro ad can load while IntroActivity opens.
            preloadNativeIntro()
            val bundle = Bundle()
            // The same catch keeps a logging failure from stopping navigation to the intro screen.
            try {
                Firebase.analytics.logEvent("language_fo_save_click", bundle)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            navigateToIntroScreen()
        }
    }

    override fun bindViewModel() {
        super.bindViewModel()

        // Quan sát danh sách ngôn ngữ
        viewModel.language.observe(this) { items ->
            adapter.submitList(items)
        }

        // Quan sát địa phương ngôn ngữ
        viewModel.selectedRegion.observe(this) { region ->
            val locale = viewModel.getSelectedCode()
            // A blank region skips the dialog and leaves Done hidden, but the selection is still
            // logged when a code exists.
            if (region.isNotBlank()) {
                // Khi chọn một ngôn ngữ mới, hiển thị dialog dịch
                showTranslatingDialog()
            }
            // Ghi log sự kiện khi ngôn ngữ được lựa chọn
            locale?.let {
                AppTrackers.tracker.log(this, "select_lang_$it")
            }
        }

        // Tải danh sách ngôn ngữ
        viewModel.getLanguageList()
    }

    /**
     * Thiết lập RecyclerView và các sự kiện liên quan
     */
    private fun setupRecyclerView() {
        binding.rvLanguage.layoutManager = LinearLayoutManager(this)
        binding.rvLanguage.adapter = adapter
        // With no item animator, selection changes from submitList redraw without change
        // animations.
        binding.rvLanguage.itemAnimator = null

        // Xử lý sự kiện click vào item ngôn ngữ
        adapter.setOnItemClick { item ->
            viewModel.selectLang(item)

            // Any non-Child item, not only Parent, shows the child ad. Parent clicks also preload
            // the dropdown ad that a later Child click shows.
            val isChild = item is LanguageItem.Child
            // Quảng cáo bản địa child layout
            if (!isChild) showChildNativeAd()
            // Khi click vào một mục cha, preload quảng cáo dropdown
            if (item is LanguageItem.Parent) {
                preloadNativeLanguageDropDown()
            }
            // Khi click vào một mục con, hiển thị quảng cáo dropdown
            if (isChild) showDropNativeAd()
        }
    }

    /**
     * Ẩn nút "Done" trong quá trình xử lý
     */
    private fun hideNextButtons() {
        binding.ivDone.invisible()
    }

    /**
     * Hiển thị dialog dịch khi lựa chọn ngôn ngữ thay đổi
     */
    private fun showTranslatingDialog() {
        // Ẩn nút trước khi hiển thị dialog
        hideNextButtons()

        if (viewModel.shouldShowTranslatingDialog()) {
            if (!translatingDialog.isShowing) {
                translatingDialog.show()
            }

            // Khi dialog đóng, cập nhật trạng thái các nút
            translatingDialog.setOnDismissListener {
                // Each call launches its own delayed coroutine. With rapid reselection, several
                // updates may run, each applying the same position rule.
                scheduleNextButtonVisibility()
            }
        } else {
            // Không hiển thị dialog, lên lịch hiển thị nút ngay
            scheduleNextButtonVisibility()
        }
    }

    /**
     * Cập nhật trạng thái hiển thị của nút "Done"
     */
    private fun updateNextButtonVisibility() {
        val nextButtonPosition = viewModel.getNextButtonPosition()
        // A null position is treated like RIGHT, so Done still appears when no position is
        // configured.
        if (nextButtonPosition == Position.RIGHT || nextButtonPosition == null) {
            binding.ivDone.visible()  // Hiển thị nút Done ở bên phải
        } else {
            binding.ivDone.invisible()
        }
    }

    /**
     * Lên lịch hiển thị các nút tiếp theo sau một khoảng thời gian
     */
    private fun scheduleNextButtonVisibility() {
        val delayMillis = viewModel.calculateButtonVisibilityDelay()

        // Sử dụng lifecycleScope để coroutine tự động hủy khi Activity bị hủy
        lifecycleScope.launch {
            delay(delayMillis)
            updateNextButtonVisibility()
        }
    }

    /**
     * Chuyển đến màn hình giới thiệu sau khi chọn ngôn ngữ
     */
    private fun navigateToIntroScreen() {
        // Locale and region name are saved before IntroActivity starts, so the next screen can
        // read them. finish() removes this screen from the back stack.
        val locale = viewModel.getSelectedCode()

        val name = viewModel.getSelectedRegionName()
        SystemUtil.saveLocale(this, locale)
        SystemUtil.saveRegionName(this, name)
        showActivity(IntroActivity::class.java, null)
        finish()
    }

    /**
     * Khởi tạo quảng cáo nativen dựa trên trạng thái mở lần đầu hay không
     */
    private fun initializeNativeAds() {
        if (viewModel.isFirstOpen())
            loadFirstTimeNativeAds()
        else
            loadReturningUserNativeAds()
    }

    /**
     * preload Native Intro
     */
    private fun preloadNativeIntro() {
        if (viewModel.isFirstOpen())
            AdsPreload.getInstance().preloadNativeIntroStep1L1(this)
        else
            AdsPreload.getInstance().preloadNativeIntroStep1L2(this)
    }

    /**
     * Tải quảng cáo native cho lần đầu mở ứng dụng
     */
    private fun loadFirstTimeNativeAds() {
        AdNativeManager.loadMainNativeAdLanguageBefore(
            this,
            lifecycle,
            binding.frAdMainContainer
        )
    }

    /**
     * Tải quảng cáo native cho người dùng quay lại
     */
    private fun loadReturningUserNativeAds() {
        AdNativeManager.loadMainNativeAdLanguageAfter(
            this,
            lifecycle,
            binding.frAdMainContainer
        )
    }

    /**
     * Hiển thị quảng cáo native cho mục con trong danh sách ngôn ngữ
     */
    private fun showChildNativeAd() {
        // The flag is set only when the producer exists, so clicks made before the preload
        // finishes keep retrying until an ad is attached once.
        if (isShowNativeChild) return

        AdsPreload.getInstance().nativeLanguageChildProducer?.apply {
            attach(binding.frAdChildContainer).also {
                showAd(this@LanguageStartActivity).also {
                    isShowNativeChild = true
                }
            }
        }
    }

    /**
     * Hiển thị quảng cáo native khi mở dropdown ngôn ngữ
     */

    private fun showDropNativeAd() {
        // Same once-only rule as the child ad. A missing producer leaves the flag false, so a
        // later Child click retries.
        if (isShowNativeDropDown) return

        AdsPreload.getInstance().nativeLanguageDropDownProducer?.apply {
            attach(binding.frAdDropDownContainer).also {
                showAd(this@LanguageStartActivity).also {
                    isShowNativeDropDown = true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the preloaded language native ads when this screen is destroyed, including
        // after navigation.
        AdsPreload.getInstance().clearAdNativeLanguage()
    }

    override fun onResume() {
        super.onResume()
        // Pairs with setShowingAd(true) in initView, so the showing-ad flag clears once the screen
        // is resumed.
        MyApplication.setShowingAd(false)
        // Runs on every resume. Only the first pass after initView skips onAppOpen, then the flag
        // is re-armed.
        if (isShowWelcomeBack) {
            MyApplication.onAppOpen()
        } else {
            isShowWelcomeBack = true
        }
    }

    override fun initAd() {
        super.initAd()
        // The main ad and the child-ad preload both pick their L1 or L2 variant from isFirstOpen.
        initializeNativeAds()
        preloadNativeLanguageChild()
    }

    /**
     * Preload native quảng cáo cho mục con trong danh sách ngôn ngữ
     */
    private fun preloadNativeLanguageChild() {
        if (viewModel.isFirstOpen())
            AdsPreload.getInstance().preloadNativeLanguageChildL1(this)
        else
            AdsPreload.getInstance().preloadNativeLanguageChildL2(this)
    }

    /**
     * Preload native quảng cáo cho dropdown ngôn ngữ
     */
    private fun preloadNativeLanguageDropDown() {
        // Only the first Parent click preloads. Later Parent clicks reuse that request.
        if (isLoadNativeDropDown)
            return

        if (viewModel.isFirstOpen()) {
            AdsPreload.getInstance().preloadNativeLanguageDropDown1(this)
            isLoadNativeDropDown = true
        } else {
            AdsPreload.getInstance().preloadNativeLanguageDropDown2(this)
            isLoadNativeDropDown = true
        }
    }

    override fun onFinish() {
        // Closes every activity in the task, not just this one.
        finishAffinity()
    }
}
