package com.dranevex.videodownloader.downloadmovie.hdvideo.viewmodel

import android.net.Uri
import android.util.Log
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.domain.entities.video.VideoInfo
import com.example.domain.repository.VideoDetectionRepository
import com.dranevex.videodownloader.downloadmovie.hdvideo.dto.state.DownloadButtonState
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.HttpCookie
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.Request

@HiltViewModel
class FetchVideoViewmodel @Inject constructor(private val videoDetectionRepository: VideoDetectionRepository) : ViewModel() {

    // ================== State & Event Flows ==================


    private val _downloadButtonState =
        MutableStateFlow<DownloadButtonState>(DownloadButtonState.CanNotDownload)
    val downloadButtonState: StateFlow<DownloadButtonState> =
        _downloadButtonState.asStateFlow()

    // Danh sách video đã phát hiện (m3u8 + mp4) - single source of truth
    private val _detectedVideosList = MutableStateFlow<Set<VideoInfo>>(emptySet())
    val detectedVideosList: StateFlow<Set<VideoInfo>> = _detectedVideosList.asStateFlow()

    // Danh sách URL đang check
    private val _m3u8LoadingList = MutableStateFlow<Set<String>>(emptySet())
    private val _regularLoadingList = MutableStateFlow<Set<String>>(emptySet())

    // Event khi có video mới
    private val _videoPushedEvent = Channel<Unit>(Channel.BUFFERED)
    val videoPushedEvent: Flow<Unit> = _videoPushedEvent.receiveAsFlow()

    // Event khi cần hiển thị danh sách video (từ button click)
    private val _showDetectedVideosEvent = Channel<Unit>(Channel.BUFFERED)
    val showDetectedVideosEvent: Flow<Unit> = _showDetectedVideosEvent.receiveAsFlow()



    // ================== Jobs ==================

    private val verifyVideoLinkJobs: MutableMap<String, Job> = ConcurrentHashMap()


    // ================== Current Tab Info ==================

    var currentTabTitle = ""
    var lastM3u8Url = ""
    var currentUserAgent = "Mozilla/5.0 (Linux; Android 12; Pixel 5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.131 Mobile Safari/537.36"
    private var currentPageUrl = ""

    init {
        _detectedVideosList.value = emptySet()
        // Trạng thái nút: đang check -> Fetching, có video -> Ready, còn lại -> CanNotDownload
        combine(_detectedVideosList, _m3u8LoadingList, _regularLoadingList) { detectedVideos, m3u8Loading, regularLoading ->
            if (m3u8Loading.isEmpty() && regularLoading.isEmpty()) {
                if (detectedVideos.isNotEmpty()) DownloadButtonState.Ready else DownloadButtonState.CanNotDownload
            } else {
                DownloadButtonState.Fetching
            }
        }.onEach { state ->
            _downloadButtonState.value = state
        }.launchIn(viewModelScope)
    }


    fun onStartPage(url: String, userAgentString: String) {
        Log.d("FetchVM", "onStartPage called with URL: $url")
        currentUserAgent = userAgentString
        currentPageUrl = url
        // Cancelling first keeps jobs and loading entries from a previous page from holding the
        // button in Fetching.
        cancelAllCheckJobs()
        val initRequest = createInitialRequest(url, url, userAgentString)
        if (initRequest != null) {
            verifyLinkStatus(initRequest, userAgentString)
        }
    }

    fun reFetch(url: String) {
        viewModelScope.launch {
            onStartPage(url, currentUserAgent)
        }
    }


    private fun isVideoPlatformUrl(url: String): Boolean {
        val lowerUrl = url.lowercase()
        // These are plain substring tests on the whole URL, not host checks.
        return lowerUrl.contains("youtube.com") ||
                lowerUrl.contains("youtu.be") ||
                lowerUrl.contains("facebook.com") ||
                lowerUrl.contains("fb.com") ||
                lowerUrl.contains("tiktok.com") ||
                lowerUrl.contains("instagram.com") ||
                lowerUrl.contains("twitter.com") ||
                lowerUrl.contains("x.com") ||
                lowerUrl.contains("vimeo.com") ||
                lowerUrl.contains("dailymotion.com")
    }

    fun cancelAllCheckJobs() {
        verifyVideoLinkJobs.forEach { (_, job) -> job.cancel() }
        verifyVideoLinkJobs.clear()

        _m3u8LoadingList.value = emptySet()
        _regularLoadingList.value = emptySet()
    }

    fun verifyLinkStatus(
        resourceRequest: Request,
        userAgent: String,
        isM3u8: Boolean = false
    ) {
        val url = resourceRequest.url.toString()
        // Any URL containing "youtube." stops here. Later YouTube checks in checkRegularMp4 only
        // apply to youtu.be links or to direct calls.
        if (url.contains("youtube.")) return
        if (isM3u8) {
            startVerifyM3u8(resourceRequest = resourceRequest)
        } else if (!url.contains(".txt")) {
            checkRegularMp4(resourceRequest = resourceRequest)
        }
    }



    private fun startVerifyM3u8(
        resourceRequest: Request
    ) {
        // The M3u8 path records its own URL in lastM3u8Url. A repeat of that URL is ignored
        // here, and checkRegularMp4 then skips it too. The Twitch rule in pushNewVideoInfoToAll
        // reads this value.
        if (resourceRequest.url.toString() == lastM3u8Url) return
        lastM3u8Url = resourceRequest.url.toString()
        val url = resourceRequest.url.toString()
        // Only the host is passed as referer, without a scheme or trailing slash.
        val referer = resourceRequest.url.host
        val requestHeaders = resourceRequest.headers.toMap()
        val userAgent = resourceRequest.header("User-Agent")
            ?: "Mozilla/5.0 (Linux; Android 12; Pixel 5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.131 Mobile Safari/537.36"

            val cleanedUrl =url.split("?").first().trim()
            val existingJob = verifyVideoLinkJobs[cleanedUrl]
            if (existingJob?.isActive == true) return
            if (cleanedUrl.isEmpty()) return

            // The loading set uses the full URL, not the key, so the matching remove in finally
            // must use the same url.
            updateLoading(_m3u8LoadingList, url, true)
            val job = viewModelScope.launch(Dispatchers.IO) {
                try {
                    val videoInfo = videoDetectionRepository.verifyM3u8(
                        url,
                        referer,
                        userAgent,
                        requestHeaders,
                        true,
                    )
                    videoInfo?.let { pushNewVideoInfoToAll(it) }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    updateLoading(_m3u8LoadingList, url, false)
                    // Also runs on cancellation. After cancelAllCheckJobs has already cleared the
                    // map and sets, this remove changes nothing.
                    verifyVideoLinkJobs.remove(cleanedUrl)
                }
            }
            verifyVideoLinkJobs[cleanedUrl] = job
    }


    fun checkRegularMp4(
        resourceRequest: Request
    ): Job? {
        if (resourceRequest.url.toString() == lastM3u8Url) return null
        val url = resourceRequest.url.toString()
        val referer = resourceRequest.url.host
        val requestHeaders = resourceRequest.headers.toMap()
        val userAgent = resourceRequest.header("User-Agent")
            ?: "Mozilla/5.0 (Linux; Android 12; Pixel 5) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/92.0.4515.131 Mobile Safari/537.36"
        // Quan trọng: Chỉ check khi URL nguyên bản bắt đầu bằng http
        if (!url.startsWith("http")) {
            Log.d("FetchVM", "checkRegularMp4: URL doesn't start with http, skipping: $url")
            return null
        }

        // Cho phép đi qua nếu là link Shorts (vì đó chính là video)
        val isYoutubeUrl = url.contains("youtube.com") || url.contains("youtu.be")
        val isVideoLink = url.contains("watch?v=") || url.contains("/shorts/") || url.contains("youtu.be/")

        if (isYoutubeUrl && !isVideoLink) {
            Log.d("VideoDev", "Skipping non-video YouTube URL: $url")
            return null
        }

        // Filter thông minh: Không filter URL từ các trang video lớn
        val isVideoPlatform = isVideoPlatformUrl(url)

        if (!isVideoPlatform) {
            // Chỉ áp dụng Regex filter cho các URL thông thường (không phải trang video)
            val cleanedUrl = url.split("?").first().trim()
            val staticResourcesPattern = "^(.*\\.(apk|html|xml|ico|css|js|png|gif|json|jpg|jpeg|svg|woff|woff2|m3u8|mpd|ts|php|ttf|otf|eot|cur|webp|bmp|tif|tiff|psd|ai|eps|pdf|doc|docx|xls|xlsx|ppt|pptx|csv|md|rtf|vtt|srt|swf|jar|log|txt))?\$"
            val regex = staticResourcesPattern.toRegex()
            if (cleanedUrl.contains(regex)) {
                Log.d("FetchVM", "checkRegularMp4: URL filtered by regex, skipping: $url")
                return null
            }
        } else {
            Log.d("FetchVM", "checkRegularMp4: Video platform URL detected, bypassing filter: $url")
        }
        // These jobs are not stored in verifyVideoLinkJobs, so cancelAllCheckJobs clears their
        // loading entries but does not cancel them. The returned Job is the only handle.
        val job = viewModelScope.launch(Dispatchers.IO) {
            try {
                Log.d("FetchVM", "checkRegularMp4: Starting check for URL: $url")
                Log.d("FetchVM", "checkRegularMp4: Repository is null? ${videoDetectionRepository == null}")
                Log.d("FetchVM", "checkRegularMp4: Headers count: ${requestHeaders.size}, Title: $currentTabTitle")
                // The URL joins the loading set only once the IO job starts. Until then the button
                // state does not show Fetching for this check.
                updateLoading(_regularLoadingList, url, true)

                // Gọi repository method - có thể trả về null
                Log.d("FetchVM", "checkRegularMp4: About to call repository.checkRegularMp4")
                val videoInfo = videoDetectionRepository.checkRegularMp4(
                    url = url,
                    host = referer,
                    userAgent = userAgent,
                    headers = requestHeaders,
                    tabTitle = currentTabTitle
                )

                Log.d("FetchVM", "checkRegularMp4: Repository returned, info is null? ${videoInfo == null}")
                if (videoInfo != null) {
                    Log.d("FetchVM", "checkRegularMp4: Video info found: ${videoInfo.title}, formats: ${videoInfo.formats.size}")
                    pushNewVideoInfoToAll(videoInfo)
                } else {
                    Log.d("FetchVM", "checkRegularMp4: No video info found for URL: $url")
                }
            } catch (e: Exception) {
                Log.e("FetchVM", "checkRegularMp4: Error checking URL: $url", e)
                Log.e("FetchVM", "checkRegularMp4: Exception type: ${e.javaClass.simpleName}, message: ${e.message}")
                e.printStackTrace()
            } finally {
                updateLoading(_regularLoadingList, url, false)
            }
        }
        return job
    }



    /**
     * Only the detected list is cleared. Checks still running can add entries again.
     */
    fun clearVideoFetch() {
        viewModelScope.launch {

            _detectedVideosList.value = emptySet()
        }
    }

    @Synchronized
    internal fun pushNewVideoInfoToAll(newInfo: VideoInfo) {
        if (newInfo.id.isEmpty()) return
        // On Twitch pages, non-master entries are dropped so formats are gathered from the master
        // only.
        if (lastM3u8Url.contains(".twitch.")) {
            // Twitch: chỉ nhận bản master để gom format 1 lần duy nhất
            if (newInfo.isMaster) {
                // tiếp tục
            } else {
                return
            }
        }

        // Helper function để kiểm tra xem 2 VideoInfo có chứa cùng link gốc hay không
        fun isVideoInfoDuplicate(existing: VideoInfo, new: VideoInfo): Boolean {
            // Với mp4 đơn: dùng url chính
            if (new.isRegularDownload) {
                return existing.getFirstUrlToString() == new.getFirstUrlToString()
            }
            // Với HLS/DASH: so khớp theo link của bất kỳ format nào hoặc originalUrl
            val hasSameFormat = existing.formats.any { ef -> new.formats.any { nf -> ef.url == nf.url } }
            return hasSameFormat || existing.originalUrl == new.originalUrl
        }

        // Cập nhật hệ thống (danh sách hiện có) với logic nâng cấp mới
        val currentList = _detectedVideosList.value.toMutableList()

        // Tìm vị trí trùng
        val existingIndex = currentList.indexOfFirst { isVideoInfoDuplicate(it, newInfo) }

        if (existingIndex != -1) {
            // Đã có video này trong danh sách, so sánh xem cái nào xịn hơn
            val existingInfo = currentList[existingIndex]

            // CHỈ NÂNG CẤP NẾU CHẤT LƯỢNG MỚI KHÔNG KÉM HƠN
            // Ví dụ: Cái cũ chỉ có 720p, giờ bóc được cái 1080p, 4k mới
            val isNotWorse = newInfo.formats.size >= existingInfo.formats.size

            if (isNotWorse) {
                // THAY THẾ bằng bản mới + cập nhật thời gian để nó nảy lên đầu
                newInfo.createdAt = System.currentTimeMillis()
                currentList[existingIndex] = newInfo
                Log.d("FetchVM", "UPDATE: Nâng cấp video '${newInfo.title}' (${existingInfo.formats.size} -> ${newInfo.formats.size} formats)")
            } else {
                // Cái mới ít format hơn -> giữ nguyên bản cũ
                return
            }
        } else {
            // Video mới tinh -> Thêm vào
            newInfo.createdAt = System.currentTimeMillis()
            currentList.add(newInfo)
        }

        // Sắp xếp lại: Từ lớn xuống bé (Formats nhiều nhất lên trước) rồi đến Thời gian
        currentList.sortWith(compareByDescending<VideoInfo> { it.formats.size }.thenByDescending { it.createdAt })

        // toSet keeps this sorted order.
        _detectedVideosList.value = currentList.toSet()

        // Gửi tín hiệu có video mới
        viewModelScope.launch {
            // Sent after the list is replaced, so collectors see the updated set. A buffered
            // channel lets the send wait without dropping when nobody is collecting.
            _videoPushedEvent.send(Unit)
        }
    }



    // Helper function to create initial request
    private fun createInitialRequest(url: String, originalUrl: String, userAgent: String): Request? = try {
        val cookies =  try {
            // Falls back to cookies for originalUrl. Any failure reading cookies sends no Cookie
            // header.
            CookieManager.getInstance().getCookie(url) ?: CookieManager.getInstance().getCookie(originalUrl) ?: ""

        } catch (e: Throwable){ "" }
        val builder = Request.Builder().url(url.trim())
            .addHeader("Referer", "https://${Uri.parse(originalUrl).host}/")
            .addHeader("User-Agent", userAgent)
        if (cookies.isNotEmpty()) {
            val strings = StringBuilder()
            // Rebuilds the header as name=value pairs, so "a=1; b=2" becomes "a=1;b=2;".
            cookies.split(";").forEach { t ->
                val v = HttpCookie.parse(t)
                v.forEach {
                    strings.append("${it.name}=${it.value};")
                }
            }
            builder.addHeader("Cookie", strings.toString())
        }
        builder.build()
    } catch (_: Exception) { null }

    // Helper function to update loading lists
    private fun updateLoading(flow: MutableStateFlow<Set<String>>, url: String, add: Boolean) {
        flow.update { if (add) it + url else it - url }
    }

    // Function to handle download button click
    fun onDownloadButtonClicked() {

        when (val currentState = _downloadButtonState.value) {

            is DownloadButtonState.CanNotDownload -> {
                // Nút ở trạng thái CanNotDownload (màu xám).
                // Click vào đây sẽ thực hiện Re-fetch trang hiện tại.

                val webViewUrl = currentPageUrl

                // Re-fetch only runs when the last started page URL is an http(s) URL. Nothing
                // happens when it is empty.
                if ( webViewUrl.startsWith("http")) { // Check if there is a valid page to re-fetch
                    // Call onStartPage again on the current page.
                    // This initiates a new analysis cycle for resources on the page.
                    onStartPage(webViewUrl, currentUserAgent)
                }
            }

            is DownloadButtonState.Ready -> {
                // Nút ở trạng thái Ready (màu xanh).
                // Trigger an event for the Fragment to show the list/options.
                viewModelScope.launch {
                    _showDetectedVideosEvent.send(Unit)
                }
            }

            else -> {
            }
        }
    }


}
