/*
 * Hosts the app's four main pages in a ViewPager2 that only the custom bottom bar can switch, and
 * answers the callbacks that child pages send through HomeCallback and AdVisibilityController.
 * Bookmark and history screens are launched through one result launcher, and any URL they return
 * is handed to the browser viewmodel. The tab list collected from the browser viewmodel is kept in
 * listCurrentTab, and the new-tab action in both menus checks it against a limit of 20. The
 * notification permission flow moves between two lazily created dialogs and a
 * NotificationPermissionManager. isCloseAdsNativeCollab and nativeCustomProducer link the
 * collapsible native ad's close action to the per-page ad visibility methods.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home

import com.dranevex.videodownloader.downloadmovie.hdvideo.base.BaseActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.example.domain.entities.tab.CurrentTab
import com.example.domain.entities.video.DownloadEvent
import com.example.domain.utils.Resource
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.mobile.v1_ad_lib.ad_native.NativeBaseAdProducer
import com.dranevex.videodownloader.downloadmovie.hdvideo.R
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdBannerManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.adsDefault.manager.AdNativeManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.components.bottombar.CustomBottomNav
import com.dranevex.videodownloader.downloadmovie.hdvideo.databinding.ActivityHomeBinding
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.CurrentTabBottomSheet
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.MaximumTabDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.MoreActionSmallDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.PermissionRationaleDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.PreviewVideoBottomSheet
import com.dranevex.videodownloader.downloadmovie.hdvideo.dialog.RequestPermissionDialog
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.CurrentTabUiModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.state.BrowserDataState
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.bookmark.BookmarkActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.BrowserContainerFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.browser.BrowserRunningFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.file.FileFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.history.HistoryActivity
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.adapter.HomeViewpagerAdapter
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.interfaces.AdVisibilityController
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.home.interfaces.HomeCallback
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.progress.ProgressFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.ui.setting.SettingFragment
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ToastUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.gone
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.repeatOnLifecycleStartState
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.showDialogSafely
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.ext.visible
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.permission.NotificationPermissionManager
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.BookmarkViewmodel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.BrowserViewmodel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.DownloadVideoViewmodel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.HistoryTabViewmodel
import com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel.SettingViewmodel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class HomeActivity :
    Hilt_HomeActivity<ActivityHomeBinding>(ActivityHomeBinding::inflate),
    CustomBottomNav.Callback,
    HomeCallback,
    AdVisibilityController {

    /**
     * Becomes true once the user closes the collapsible native ad and is never reset here. The
     * showAds* methods check it so they do not show or restart the closed ad again.
     */
    var isCloseAdsNativeCollab = false
    /**
     * Producer returned when the collapsible native ad loads; set to null after that ad is closed,
     * so every later use goes through a safe call.
     */
    private var nativeCustomProducer: NativeBaseAdProducer? = null

    /**
     * Assigned in initRequestPermission, which initView calls. onResume and
     * startRequestNotiPermission read it, so using it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var notificationPermissionManager: NotificationPermissionManager

    private val browserViewmodel: BrowserViewmodel by viewModels()
    private val historyTabViewmodel: HistoryTabViewmodel by viewModels()
    private val downloadVideoViewmodel: DownloadVideoViewmodel by viewModels()
    private val settingViewmodel: SettingViewmodel by viewModels()
    private val bookmarkViewmodel: BookmarkViewmodel by viewModels()

    /**
     * Lazy, so the same dialog instance is shown and later checked with isVisible in
     * dismissAllPermissionDialog; a new instance per request could not be found again to dismiss.
     */
    private val requestPermissionDialog by lazy {
        RequestPermissionDialog.newInstance()
    }
    private val rationaleDialog by lazy {
        PermissionRationaleDialog.newInstance()
    }

    /**
     * Copy of the most recent successful tab list; it is read only for the 20-tab size check in
     * the two menus.
     */
    private var listCurrentTab: MutableList<CurrentTab> = mutableListOf()

    /**
     * Bound to supportFragmentManager and the activity lifecycle, so the pages are fragments owned
     * by this activity.
     */
    private val homeViewpagerAdapter by lazy {
        HomeViewpagerAdapter(supportFragmentManager, lifecycle)
    }

    // Opens the URL returned by the bookmark or history screen
    private val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A cancelled result, a missing Intent or a missing "KEY_URL" extra leaves the browser
            // untouched.
            val urlNew = result.data?.getStringExtra("KEY_URL")
            urlNew?.let {
                browserViewmodel.runUrl(it)
            }
        }
    }

    /**
     * The pager is set up before the bottom bar gets its callback, and the permission manager is
     * created last.
     */
    override fun initView() {
        super.initView()
        initViewPager()
        initBottomNav()
        initRequestPermission()
    }

    private fun initBottomNav() {
        binding.bottomNav.setCallback(this)
    }

    override fun bindViewModel() {
        // Runs in lifecycleScope, so it keeps collecting while the activity is in the background
        // until it is destroyed; collectLatest drops work on an older emission when a newer one
        // arrives.
        lifecycleScope.launch {
            browserViewmodel.currentTabsResource.collectLatest { resource ->
                when (resource) {
                    is Resource.DataError -> Unit
                    is Resource.Loading -> Unit
                    is Resource.Success -> {
                        // A Success whose data is null keeps the previous list, and errors and
                        // loading states change nothing, so the tab count can lag behind the real
                        // tabs.
                        resource.data?.let {
                            listCurrentTab = it.toMutableList()
                        }
                    }
                }
            }
        }

        // Each download event maps to one toast: Started gives START, Success gives SUCCESS and
        // Failure gives ERROR, each with its own string resource.
        repeatOnLifecycleStartState {
            downloadVideoViewmodel.downloadEvents.collect { event ->
                when (event) {
                    is DownloadEvent.Success -> {
                        ToastUtils.showDownloadStatus(
                            this@HomeActivity,
                            getString(R.string.download_complete_successfully),
                            ToastUtils.Type.SUCCESS
                        )
                    }

                    is DownloadEvent.Failure -> {
                        ToastUtils.showDownloadStatus(
                            this@HomeActivity,
                            getString(R.string.download_failed_please_try_again),
                            ToastUtils.Type.ERROR
                        )
                    }

                    is DownloadEvent.Started -> {
                        ToastUtils.showDownloadStatus(
                            this@HomeActivity,
                            getString(R.string.download_started),
                            ToastUtils.Type.START
                        )
                    }
                }
            }
        }
    }

    /**
     * The list order fixes the page indices: 0 browser, 1 progress, 2 file, 3 setting.
     * onTabSelect's event table and onResume's index-0 check depend on this order.
     */
    private fun initViewPager() {
        homeViewpagerAdapter.setListFragment(
            listOf(
                BrowserContainerFragment.newInstance(),
                ProgressFragment.newInstance(),
                FileFragment.newInstance(),
                SettingFragment.newInstance()
            )
        )
        binding.vpHome.apply {
            // Swiping is turned off, so pages change only through onTabSelect.
            isUserInputEnabled = false
            // With four pages, a limit of 4 keeps every page alive while hidden, so leaving the
            // browser does not destroy its fragment.
            offscreenPageLimit = 4
            adapter = homeViewpagerAdapter
        }
    }

    override fun bindView() {
        super.bindView()
    }

    /**
     * type is the target page index. Reselecting the current page returns before anything is
     * logged. Example: from page 2 (file) to page 0 the pair (2, 0) logs "file_tab_click".
     */
    override fun onTabSelect(type: Int) {
        val currentItem = binding.vpHome.currentItem
        if (currentItem == type) return

        val tabClickEvent = when (currentItem to type) {
            Pair(0, 1) -> "tab_progress_click"
            Pair(0, 2) -> "tab_file_click"
            Pair(0, 3) -> "tab_setting_click"
            Pair(1, 0) -> "progress_tab_click"
            Pair(1, 2) -> "progress_file_click"
            Pair(1, 3) -> "progress_setting_click"
            Pair(2, 0) -> "file_tab_click"
            Pair(2, 1) -> "file_progress_click"
            Pair(2, 3) -> "file_setting_click"
            Pair(3, 0) -> "setting_tab_click"
            Pair(3, 1) -> "setting_progress_click"
            Pair(3, 2) -> "setting_file_click"
            else -> null
        }

        tabClickEvent?.let {
            // An analytics failure is caught and printed so the page switch still happens.
            try {
                Firebase.analytics.logEvent(it, Bundle())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // false switches without the scroll animation.
        binding.vpHome.setCurrentItem(type, false)
    }

    /**
     * Menu for the running browser. isDefault false gives the fuller set of actions. isBookmark is
     * read once when the menu opens, so a bookmark change made while it is open is not shown.
     */
    override fun onClickMoreActionRunning(currentTabUiModel: CurrentTabUiModel, anchorView: View) {
        try {
            Firebase.analytics.logEvent("search_menu_click", Bundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val moreActionDialog = MoreActionSmallDialog(
            context = this,
            isDefault = false,
            isBookmark = bookmarkViewmodel.checkBookmarkCurrent
        )
        moreActionDialog.apply {
            onNewTabClick = {
                if (listCurrentTab.size < 20) {
                    browserViewmodel.openNewTab()
                } else {
                    MaximumTabDialog(this@HomeActivity).show()
                }
            }
            // Launched through startForResult so that a URL picked in the bookmark screen opens in
            // the browser.
            onBookmarkClick = {
                val intent = Intent(this@HomeActivity, BookmarkActivity::class.java)
                startForResult.launch(intent)
            }
            // When there is no current tab, empty strings are passed for every field.
            onAddBookmarkClick = {
                val currentTab = browserViewmodel.browserDataState.value.currentTab
                bookmarkViewmodel.addBookmark(
                    currentTab?.url ?: "",
                    currentTab?.title ?: "",
                    currentTab?.thumbnailPath ?: "",
                    currentTab?.favIconPath ?: ""
                )
            }
            // Deletes by URL only; with no current tab the URL passed is an empty string.
            onDeleteBookmarkClick = {
                val currentTab = browserViewmodel.browserDataState.value.currentTab
                bookmarkViewmodel.deleteBookmarkByUrl(currentTab?.url ?: "")
            }
            onHistoryClick = {
                openHistoryScreen()
            }
        }

        moreActionDialog.show(anchorView)
    }

    /**
     * Menu for the default browser page, with only the new-tab and bookmark actions wired here;
     * there are no history or bookmark add and delete handlers.
     */
    override fun onClickMoreActionDefault(anchorView: View) {
        try {
            Firebase.analytics.logEvent("tab_menu_click", Bundle())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val moreActionDialog = MoreActionSmallDialog(
            context = this,
            isDefault = true,
            isBookmark = bookmarkViewmodel.checkBookmarkCurrent
        )
        moreActionDialog.apply {
            onNewTabClick = {
                if (listCurrentTab.size < 20) {
                    browserViewmodel.openNewTab()
                } else {
                    MaximumTabDialog(this@HomeActivity).show()
                }
            }
            onBookmarkClick = {
                startForResult.launch(Intent(this@HomeActivity, BookmarkActivity::class.java))
            }
        }

        moreActionDialog.show(anchorView)
    }

    override fun onOpenHistoryScreen() {
        openHistoryScreen()
    }

    override fun onResume() {
        super.onResume()
        // Covers returning from system settings with the permission now granted, which closes any
        // permission dialog still open.
        if (notificationPermissionManager.checkNotiPermission()) {
            dismissAllPermissionDialog()
        }

        val isRunningFragment = binding.vpHome.currentItem == 0
        val browserFragment = runningBrowserFragment()

        // The web content runs only while the browser page (index 0) is current and is paused
        // behind the other pages.
        if (isRunningFragment) {
            browserFragment?.onResumeWeb()
        } else {
            browserFragment?.onPauseWeb()
        }
    }

    /** The running browser page, a child of the browser container; null until it is added. */
    private fun runningBrowserFragment() = supportFragmentManager.fragments.filterIsInstance<BrowserContainerFragment>().firstOrNull()
        ?.childFragmentManager?.findFragmentByTag(BrowserContainerFragment.TAG_BROWSER_RUNNING) as? BrowserRunningFragment

    override fun onPause() {
        super.onPause()
        val browserFragment = runningBrowserFragment()
        // Always pauses the web content when the activity leaves the foreground, whichever page is
        // current.
        browserFragment?.onPauseWeb()
    }

    private fun initRequestPermission() {
        notificationPermissionManager = NotificationPermissionManager(
            activity = this,
            onResult = { isGranted ->
                if (isGranted) {
                    dismissAllPermissionDialog()
                    // The preview sheet asked through this manager, so its download goes on here.
                    (supportFragmentManager.findFragmentByTag(TAG_PREVIEW_VIDEO_BOTTOM_SHEET) as? PreviewVideoBottomSheet)?.startDownload()
                }
            }
        ).apply {
            // Closes any open permission dialog before showing the rationale. The dialog's action
            // is the manager's own processRequest, and false marks it as a retry instead of a trip
            // to settings.
            setRationaleListener { processRequest ->
                dismissAllPermissionDialog()
                rationaleDialog.setProcessRequest(processRequest, false)
                showRationalePermissionDialog()
            }
            // When the permission can no longer be requested, the rationale dialog's action
            // becomes goToSetting, flagged with true.
            setOnPermanentlyDeniedListener {
                dismissAllPermissionDialog()
                rationaleDialog.setProcessRequest({ goToSetting() }, true)
                showRationalePermissionDialog()
            }
        }
    }

    private fun dismissAllPermissionDialog() {
        // isVisible is false for a dialog that was never shown, so each dismiss runs only for a
        // dialog currently on screen.
        if (requestPermissionDialog.isVisible) {
            requestPermissionDialog.dismiss()
        }
        if (rationaleDialog.isVisible) {
            rationaleDialog.dismiss()
        }
    }

    override fun onRequestNotiPermission() {
        // Shows the explanatory dialog first; the system request itself starts in
        // startRequestNotiPermission.
        showRequestPermissionDialog()
    }

    override fun startRequestNotiPermission() {
        // Hands the request to the manager, whose outcome arrives in the onResult callback or the
        // listeners set in initRequestPermission.
        notificationPermissionManager.requestPermission()
    }

    override fun onShowLoadingDialog() {
        this.showDialog()
    }

    override fun onHideLoadingDialog() {
       this.hideDialog()
    }

    private fun showRationalePermissionDialog() {
        // The lambda returns the same lazy instance, and the tag identifies it in the fragment
        // manager.
        supportFragmentManager.showDialogSafely(
            "PermissionRationaleDialog"
        ) { rationaleDialog }
    }

    private fun showRequestPermissionDialog() {
        supportFragmentManager.showDialogSafely(
            "RequestPermissionDialog",
        ) { requestPermissionDialog }
    }

    private fun openHistoryScreen() {
        // Shares startForResult with the bookmark screen, so a URL returned from history also
        // opens in the browser.
        val intent = Intent(this, HistoryActivity::class.java)
        startForResult.launch(intent)
    }

    override fun onShowCurrentTab() {
        val fragmentCurrentTab =
            supportFragmentManager.findFragmentByTag(TAG_CURRENT_TAB_BOTTOM_SHEET)
        // The tag lookup keeps repeated taps from stacking a second sheet while one is attached.
        if (fragmentCurrentTab == null) {
            CurrentTabBottomSheet.newInstance()
                .show(supportFragmentManager, TAG_CURRENT_TAB_BOTTOM_SHEET)
        }
    }

    override fun onOpenVideoPreview() {
        val fragment =
            supportFragmentManager.findFragmentByTag(TAG_PREVIEW_VIDEO_BOTTOM_SHEET)
        // The same tag is how the permission result finds this sheet to continue its download.
        if (fragment == null) {
            PreviewVideoBottomSheet.newInstance()
                .show(supportFragmentManager, TAG_PREVIEW_VIDEO_BOTTOM_SHEET)
        }
    }

    override fun initAd() {
        super.initAd()
        // The collapsible native ad loads first, then the standard banner into its own container.
        loadAndShowNativeCollapseCustom()
        loadBannerAll()
    }

    private fun loadAndShowNativeCollapseCustom() {
        // On close, the order is: set the flag, stop auto reload, hide the container, release the
        // producer, then load a native banner into a separate container. Stopping reload before
        // cleanup keeps the closed ad from coming back.
        nativeCustomProducer =  AdNativeManager.loadAndShowNativeCollapsibleCustom(
            context = this,
            lifecycle = lifecycle,
            container = binding.frAdContainerNative,
            onNativeClose = {
                isCloseAdsNativeCollab = true
                nativeCustomProducer?.disableAutoReload()
                binding.frAdContainerNative.gone()
                nativeCustomProducer?.cleanup()
                nativeCustomProducer = null
                loadAndShowNativeBannerCustom()
            }
        )
    }

    private fun loadAndShowNativeBannerCustom() {
        AdNativeManager.loadAndShowNativeBannerCustom(
            context = this,
            lifecycle = lifecycle,
            container = binding.frAdContainerNativeBanner
        )
    }

    private fun loadBannerAll() {
        AdBannerManager.loadAndShowBannerAll(
            context = this,
            lifecycle = lifecycle,
            container = binding.frAdContainer
        )
    }

    /**
     * Browser page: the native containers are shown and the standard banner is hidden. Example:
     * after the collapsible ad is closed, only the native banner container appears here.
     */
    override fun showAdsHome() {
        if (!isCloseAdsNativeCollab) {
            nativeCustomProducer?.enableAutoReload()
            binding.frAdContainerNative.visible()
        }
        binding.frAdContainerNativeBanner.visible()
        binding.frAdContainer.gone()
    }

    /**
     * The progress, file and setting pages use the same layout: the native containers are hidden
     * and the standard banner is shown. The collapsible ad's reload is paused unless it was
     * already closed.
     */
    override fun showAdsProgress() {
        if (!isCloseAdsNativeCollab) {
            nativeCustomProducer?.disableAutoReload()
            binding.frAdContainerNative.gone()
        }
        binding.frAdContainerNativeBanner.gone()
        binding.frAdContainer.visible()
    }

    /**
     * Same visibility as showAdsProgress.
     */
    override fun showAdsFile() {
        if (!isCloseAdsNativeCollab) {
            nativeCustomProducer?.disableAutoReload()
            binding.frAdContainerNative.gone()
        }
        binding.frAdContainerNativeBanner.gone()
        binding.frAdContainer.visible()
    }

    /**
     * Same visibility as showAdsProgress.
     */
    override fun showAdsSetting() {
        if (!isCloseAdsNativeCollab) {
            nativeCustomProducer?.disableAutoReload()
            binding.frAdContainerNative.gone()
        }
        binding.frAdContainerNativeBanner.gone()
        binding.frAdContainer.visible()
    }

    companion object {
        /**
         * Tag used to find an attached tab sheet and avoid showing a duplicate.
         */
        private const val TAG_CURRENT_TAB_BOTTOM_SHEET = "TAG_CURRENT_TAB_BOTTOM_SHEET"
        /**
         * Used both to avoid a duplicate preview sheet and to find it again after the permission
         * is granted.
         */
        private const val TAG_PREVIEW_VIDEO_BOTTOM_SHEET = "TAG_PREVIEW_VIDEO_BOTTOM_SHEET"
    }
}
