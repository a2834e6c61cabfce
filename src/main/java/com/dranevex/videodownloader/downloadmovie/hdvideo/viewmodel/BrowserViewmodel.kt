/*
 * Keeps the browser's tabs and history in step with a persistent store through use cases, and
 * exposes the result as state flows. From construction it collects the tab list. Each successful,
 * non-empty emission is mapped to UI models and picks a selected tab, and both browserDataState
 * and stateViewBrowser are republished from it. User actions on tabs (open, select, close, load a
 * URL, set title, favicon or thumbnail) write through the use cases in viewModelScope, some after
 * first patching currentTab in memory. pendingNeedToLoad carries a load request from
 * updateCurrentTabUrl to the next emission, and the UI clears it through onUrlLoadConsumed.
 */
package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.data.proxy_utils.OkHttpProxyClient
import com.example.domain.entities.tab.CurrentTab
import com.example.domain.usecase.currenttab.DeleteAllTabsUseCase
import com.example.domain.usecase.currenttab.DeleteTabByIdUseCase
import com.example.domain.usecase.currenttab.GetTabsSortedByCreateAtUseCase
import com.example.domain.usecase.currenttab.InsertTabUseCase
import com.example.domain.usecase.currenttab.UpdateTabUseCase
import com.example.domain.usecase.historytab.AddHistoryUseCase
import com.example.domain.usecase.historytab.GetHistoryByUrlUseCase
import com.example.domain.usecase.historytab.UpdateHistoryUseCase
import com.example.domain.utils.Resource
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.CurrentTabUiModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.HistoryTabUiModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.state.BrowserDataState
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.state.StateViewBrowser
import com.dranevex.videodownloader.downloadmovie.hdvideo.mapper.toDomain
import com.dranevex.videodownloader.downloadmovie.hdvideo.mapper.toUiModel
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.FaviconUtils
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.WebSchedulerConnect
import com.dranevex.videodownloader.downloadmovie.hdvideo.utils.downloader.BitmapStorageHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the application context, the proxy client (used only to fetch favicons in
 * addHistoryTab) and the tab and history use cases.
 */
@HiltViewModel
class BrowserViewmodel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val proxyClient: OkHttpProxyClient,
    private val insertTabUseCase: InsertTabUseCase,
    private val updateTabUseCase: UpdateTabUseCase,
    private val getTabsSortedByCreateAtUseCase: GetTabsSortedByCreateAtUseCase,
    private val addHistoryUseCase: AddHistoryUseCase,
    private val getHistoryByUrlUseCase: GetHistoryByUrlUseCase,
    private val updateHistoryUseCase: UpdateHistoryUseCase,
    private val deleteTabByIdUseCase: DeleteTabByIdUseCase,
    private val deleteAllTabsUseCase: DeleteAllTabsUseCase
) : ViewModel() {

    /**
     * createTabInternal and backToDefault both use this URL, so a new tab and a reset tab carry
     * the same address.
     */
    private val DEFAULT_HOME_URL = ""

    private val _browserDataState = MutableStateFlow(BrowserDataState())

    val browserDataState = _browserDataState.asStateFlow()

    /**
     * Stays in this Error state until a successful emission with at least one tab replaces it with
     * Default or Running.
     */
    private val _stateViewBrowser =
        MutableStateFlow<StateViewBrowser>(StateViewBrowser.Error("", 2003, 1))
    val stateViewBrowser = _stateViewBrowser.asStateFlow()

    /**
     * Starts as Loading, and every resource from the tab flow is forwarded here, failures
     * included.
     */
    private val _currentTabsResource = MutableStateFlow<Resource<List<CurrentTab>>>(Resource.Loading())
    val currentTabsResource = _currentTabsResource.asStateFlow()

    var userAgent: String = ""

    init {
        monitorTabs()
    }

    private fun monitorTabs() {
        viewModelScope.launch {
            // distinctUntilChanged drops an emission equal to the previous one, so an unchanged
            // list neither republishes state nor consumes pendingNeedToLoad.
            getTabsSortedByCreateAtUseCase().distinctUntilChanged().collect { resource ->
                _currentTabsResource.emit(resource)
                if (resource is Resource.Success) {
                    val tabs = resource.data ?: emptyList()
                    val tabsUiModel = tabs.map { tab -> tab.toUiModel() }
                    if (tabsUiModel.isNotEmpty()) {
                        val currentId = _browserDataState.value.currentTabId
                        // The current id is kept while that tab still exists, otherwise the last
                        // tab is chosen. For example, with tabs 3, 5, 8 and current tab 5 closed,
                        // the list 3, 8 selects 8.
                        val selectedTab = tabsUiModel.find { it.id == currentId } ?: tabsUiModel.last()

                        // needToLoad comes from the flag, so a URL asked for by runUrl reaches the
                        // UI together with the emission that holds the saved tab.
                        _browserDataState.update {
                            it.copy(
                                tabs = tabsUiModel,
                                currentTabId = selectedTab.id,
                                currentTab = selectedTab,
                                needToLoad = pendingNeedToLoad
                            )
                        }


                        // The flag is cleared after one use, so later emissions from title,
                        // favicon or thumbnail writes do not ask for the page to load again.
                        if (pendingNeedToLoad) {
                            pendingNeedToLoad = false
                        }

                        val tabCount = tabsUiModel.size
                        updateBrowserStateInternal(selectedTab.url, tabCount)
                    } else {
                        // An empty list inserts a fresh tab, which the following emission then
                        // selects, so closing the last tab or starting with none leads to one tab.
                        createTabInternal()
                    }
                }
            }
        }
    }

    /**
     * updateCurrentTabUrl sets this, and the next successful non-empty emission in monitorTabs
     * reads it and resets it.
     */
    private var pendingNeedToLoad = false

    /**
     * A blank URL gives Default with the tab count. Otherwise the result is Running, so a tab with
     * a URL among three tabs gives Running(3, url, 0).
     */
    private fun updateBrowserStateInternal(url: String?, tabCount: Int) {
        if (url.isNullOrBlank()) {
            _stateViewBrowser.value = StateViewBrowser.Default(pageCount = tabCount)
        } else {
            _stateViewBrowser.value = StateViewBrowser.Running(
                tabCount,
                url,
                0
            )
        }
    }

    /**
     * Setting currentTabId to the inserted id lets the next emission find and select the new tab
     * instead of falling back to the last one.
     */
    fun openNewTab() {
        viewModelScope.launch {
            val newId = createTabInternal()
            newId?.let { id ->
                _browserDataState.update { it.copy(currentTabId = id) }
            }
        }
    }

    /**
     * Returns result.data of a Success, which openNewTab treats as the new tab's id. Any other
     * result gives null and leaves the selection as it is.
     */
    private suspend fun createTabInternal(): Long? {
        val newUiModel = CurrentTabUiModel(
            id = 0L,
            title = "New Tab",
            url = DEFAULT_HOME_URL,
            createdAt = System.currentTimeMillis(),
            lastAccessed = System.currentTimeMillis()
        )

        val result = insertTabUseCase(newUiModel.toDomain())
        return if (result is Resource.Success) {
            result.data
        } else null
    }

    /**
     * The id is set before the lookup, so an id missing from tabs is still stored and the next
     * emission falls back to the last tab. currentTab itself is only resolved again by that
     * emission.
     */
    fun selectTab(tabId: Long) {
        _browserDataState.update { it.copy(currentTabId = tabId) }
        val tab = _browserDataState.value.tabs.find { it.id == tabId } ?: return

        viewModelScope.launch {
            val updated = tab.copy(lastAccessed = System.currentTimeMillis())
            updateTabUseCase(updated.toDomain())
        }
    }
    fun runUrl(url: String?) {
        // A null url becomes an empty string, and the load is requested either way.
        val cleanedUrl = url?.let { WebSchedulerConnect.query(it) } ?: ""
        updateCurrentTabUrl(cleanedUrl, needToLoad = true)
    }

    fun backToDefault() {
        // needToLoad is false, so returning home does not ask the UI to load a page.
        updateCurrentTabUrl(DEFAULT_HOME_URL, needToLoad = false)
    }

    fun updateCurrentTabUrl(url: String?, needToLoad: Boolean) {
        // The flag is stored before the null check, so it holds even when there is no current tab
        // to update.
        pendingNeedToLoad = needToLoad

        val currentTab = _browserDataState.value.currentTab ?: return
        val updated = currentTab.copy(
            url = url ?: "",
            lastAccessed = System.currentTimeMillis()
        )
        // The tab is updated here at once, so a title or url write that follows before Room
        // re-emits starts from it and does not undo this one.
        _browserDataState.update { it.copy(currentTab = updated) }

        // Only the store write runs here. needToLoad reaches browserDataState when the stored tab
        // comes back through monitorTabs.
        viewModelScope.launch {
            updateTabUseCase(updated.toDomain())
        }
    }

    fun updateCurrentTabTitle(title: String?) {
        val currentTab = _browserDataState.value.currentTab ?: return
        // A blank or unchanged title is skipped, which avoids a store write and another emission
        // each time the page reports the same title.
        if (title.isNullOrBlank() || currentTab.title == title) return
        val updated = currentTab.copy(title = title)
        _browserDataState.update { it.copy(currentTab = updated) }

        viewModelScope.launch {
            updateTabUseCase(updated.toDomain())
        }
    }

    /**
     * The tab is captured before the save. The saved path is compared with the captured one, while
     * latestOf keeps any title or URL set during the save. History is matched by the captured URL.
     */
    fun updateCurrentTabFavicon(context: Context, bitmap: Bitmap?) {
        val currentTab = _browserDataState.value.currentTab ?: return
        if (bitmap == null) return

        viewModelScope.launch {
            val faviconPath = BitmapStorageHelper.saveFavIcon(context, bitmap, currentTab.url)
            if (faviconPath != null && currentTab.favIconPath != faviconPath) {
                val updated = latestOf(currentTab).copy(favIconPath = faviconPath)
                updateTabUseCase(updated.toDomain())

                syncImageToHistory(
                    currentTab.url,
                    favIconPath = faviconPath,
                    thumbnailPath = null
                )
            }
        }
    }
    /**
     * The tab as it stands now, so a write after a save keeps the title or URL set meanwhile.
     */
    private fun latestOf(tab: CurrentTabUiModel) =
        _browserDataState.value.currentTab?.takeIf { it.id == tab.id }
            ?: _browserDataState.value.tabs.find { it.id == tab.id } ?: tab

    /**
     * The thumbnail is stored per tab id. onSaveSuccess runs whenever a path comes back, whether
     * or not it changed, and not at all when the save returns null.
     */
    fun updateCurrentTabThumbnail(
        context: Context,
        bitmap: Bitmap?,
        onSaveSuccess: () -> Unit = {}
    ) {
        val currentTab = _browserDataState.value.currentTab ?: return
        if (bitmap == null) return

        viewModelScope.launch {
            val thumbPath = BitmapStorageHelper.saveThumbnail(context, bitmap, currentTab.id)
            if (thumbPath != null && currentTab.thumbnailPath != thumbPath) {
                val updated = latestOf(currentTab).copy(thumbnailPath = thumbPath)
                updateTabUseCase(updated.toDomain())

                syncImageToHistory(
                    currentTab.url,
                    favIconPath = null,
                    thumbnailPath = thumbPath
                )

                Log.d("devlog", "updateCurrentTabThumbnail viewmodel")
                onSaveSuccess()
            } else if (thumbPath != null) {
                onSaveSuccess()
            }
        }
    }

    /**
     * Blank and about:blank URLs are never recorded. The work runs on Dispatchers.IO because it
     * fetches the favicon over the network.
     */
    fun addHistoryTab(
        url: String,
        title: String
    ) {
        if (url.isBlank() || url == "about:blank") return

        viewModelScope.launch(Dispatchers.IO) {
            val currentTab = _browserDataState.value.currentTab
            // The tab's thumbnail is reused only when the current tab shows this same URL.
            val thumbPath = if (currentTab?.url == url) currentTab.thumbnailPath else null
            var faviconPath: String? = null

            // A failed favicon fetch or save is printed and the history entry is still added,
            // without a favicon path.
            try {
                val bitmap = FaviconUtils.getEncodedFaviconFromUrl(proxyClient.proxyOkHttpClient, url)
                if (bitmap != null) {
                    faviconPath = BitmapStorageHelper.saveFavIcon(context, bitmap, url)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val newHistory = HistoryTabUiModel(
                0L,
                title,
                url,
                thumbPath,
                faviconPath,
                System.currentTimeMillis(),
                1,
                System.currentTimeMillis()
            ).toDomain()

            addHistoryUseCase(newHistory)
        }
    }

    /**
     * Finds the history row for url and overwrites only the paths given, so a null argument keeps
     * the stored path. A blank url, a failed lookup or no row makes it return without writing.
     */
    private suspend fun syncImageToHistory(
        url: String,
        favIconPath: String? = null,
        thumbnailPath: String? = null
    ) {
        if (url.isBlank()) return
        val result = getHistoryByUrlUseCase(url)
        val currentHistory = (if (result is Resource.Success) result.data else null)
            ?: return

        val finalFav = favIconPath ?: currentHistory.favIconPath
        val finalThumb = thumbnailPath ?: currentHistory.thumbnailPath

        val updated = currentHistory.copy(
            thumbnailPath = finalThumb,
            favIconPath = finalFav,
            lastAccessed = System.currentTimeMillis()
        )
        updateHistoryUseCase(updated)
    }

    private fun updateBrowserState(url: String?, tabCount: Int) {
        if (url.isNullOrBlank()) {
            _stateViewBrowser.value = StateViewBrowser.Default(pageCount = tabCount)
        } else {
            _stateViewBrowser.value = StateViewBrowser.Running(
                tabCount,
                url,
                0
            )
        }
    }

    /**
     * The tab's thumbnail file is deleted before its row. The emission that follows then reselects
     * a tab, or creates one if none remain.
     */
    fun closeTab(tabId: Long) {
        viewModelScope.launch {
            BitmapStorageHelper.deleteThumbnail(context, tabId)
            deleteTabByIdUseCase(tabId)
        }
    }

    fun closeCurrentTab() {
        // Does nothing when no tab is selected.
        val tabIdToClose = _browserDataState.value.currentTabId ?: return
        closeTab(tabIdToClose)
    }

    /**
     * The empty list that follows makes monitorTabs insert a fresh tab.
     */
    fun closeAllTabs() {
        viewModelScope.launch {
            deleteAllTabsUseCase()
        }
    }

    /**
     * The UI calls this after acting on a load, so later state copies stop carrying needToLoad as
     * true.
     */
    fun onUrlLoadConsumed() {
        _browserDataState.update { it.copy(needToLoad = false) }
    }
}
