/*
 * Runs one yt-dlp download as a foreground WorkManager job and records the finished video in the
 * local file database. doWork reads the URL, target name, folder and an optional compressed format
 * description from input data, then builds a YoutubeDLRequest through configureYoutubedlRequest.
 * It turns yt-dlp's progress callback into throttled progress data and notification updates, using
 * parseInfoFromLine and parseSizeToBytes to get byte counts from output lines. Afterwards it finds
 * the produced file by its name prefix, stores it through FileDao unless that path is already
 * stored, and returns success or failure output data.
 */
package com.example.data.worker

import android.content.Context
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.example.data.browser.CookieUtils
import com.example.data.local.dao.file.FileDao
import com.example.data.model.local.file.FileData
import com.example.data.model.remote.Proxy
import com.example.data.proxy_utils.CustomProxyController
import com.example.data.utils.DataCompressionUtils
import com.example.data.utils.DownloadNotificationHelper
import com.example.data.utils.VideoFileUtils
import com.example.domain.entities.video.VideoFormatDomain
import com.google.gson.Gson
import com.yausername.youtubedl_android.YoutubeDL
import com.yausername.youtubedl_android.YoutubeDLRequest
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Hilt's worker factory builds this worker: the context and parameters are assisted, and the DAO,
 * utilities, proxy controller and Gson are injected.
 */
@HiltWorker
class YoutubeDlDownloadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val fileDao: FileDao,
    private val videoUtils: VideoFileUtils,
    private val notiHelper: DownloadNotificationHelper,
    private val customProxyController: CustomProxyController,
    private val gson: Gson,
    private val compressionUtils: DataCompressionUtils
) : CoroutineWorker(context, workerParams) {

    companion object {
        private const val TAG = "YoutubeDlWorker"
    }

    /**
     * Holds the File returned by CookieUtils.addCookiesToRequest for the current request.
     */
    private var cookieFile: File? = null

    /**
     * Uses id.hashCode() as the notification id, the same value doWork uses, so progress and
     * success updates replace this foreground notification instead of adding new ones.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val title = inputData.getString("TITLE") ?: "Downloading..."
        return notiHelper.createForegroundInfo(id.hashCode(), title, 0, id)
    }

    /**
     * Missing URL fails at once; the other inputs fall back: file name to "video_download",
     * thumbnail to the URL, title to the file name, folder to the app's files directory.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        delay(2000)
        // CREATED_AT is echoed unchanged in every progress update so observers can keep ordering
        // entries.
        val createdAt = inputData.getLong("CREATED_AT", System.currentTimeMillis())
        val url = inputData.getString("URL") ?: return@withContext Result.failure()
        val fileName = inputData.getString("FILENAME") ?: "video_download"
        val thumbImg = inputData.getString("THUMB_IMG") ?: url
        val title = inputData.getString("TITLE") ?: fileName
        val saveDir = inputData.getString("SAVE_PATH") ?: applicationContext.filesDir.absolutePath
        val notificationId = id.hashCode()

        // 1. GIẢI NÉN DỮ LIỆU VIDEO FORMAT
        val compressedJson = inputData.getString("COMPRESSED_DATA")
        // A decompression or JSON error yields null, so the download still runs with the default
        // format choice instead of failing.
        val vFormat = if (!compressedJson.isNullOrEmpty()) {
            try {
                gson.fromJson(compressionUtils.decompressString(compressedJson), VideoFormatDomain::class.java)
            } catch (e: Exception) {
                null
            }
        } else null

        // Đẩy lên Foreground để chạy ngầm
        setForeground(getForegroundInfo())

        // yt-dlp errors, including the one thrown when a stopped worker's process is destroyed,
        // all land in the catch below.
        try {
            // 2. CHUẨN BỊ THƯ MỤC VÀ CONFIG REQUEST
            val targetDir = File(saveDir)
            if (!targetDir.exists()) targetDir.mkdirs()
            // Only a name prefix: the output template adds the extension, so the real file is e.g.
            // clip.mp4 next to this path.
            val expectedBaseFile = File(targetDir, fileName)

            val request = YoutubeDLRequest(url)
            cookieFile = CookieUtils.addCookiesToRequest(url, request)
            configureYoutubedlRequest(request, vFormat, expectedBaseFile)

            // Cập nhật tiến độ ban đầu
            setProgressAsync(workDataOf(
                "PROGRESS" to 0, "FILENAME" to fileName, "THUMB_IMG" to thumbImg,
                "SPEED" to "KEY_STARTING", "TOTAL_SIZE" to 0L, "DOWNLOADED_SIZE" to 0L, "CREATED_AT" to createdAt
            ))

            // Zero means no callback update has been sent yet, which forces the first one through.
            var lastProgressUpdate = 0L

            // 3. THỰC THI TẢI VIDEO
            YoutubeDL.getInstance().execute(request, id.toString()) { progress, _, line ->
                // Throttle (giới hạn tần suất) gửi sự kiện 1 giây/lần
                // A stopped work (pause, delete) ends its yt-dlp process, so execute throws.
                if (isStopped) { YoutubeDL.getInstance().destroyProcessById(id.toString()); return@execute }
                // Returns null for lines without "[download]", in which case sizes are reported as
                // 0.
                val info = parseInfoFromLine(line)
                val now = System.currentTimeMillis()
                // Negative progress values from the callback are reported as 0.
                val pValue = progress.toInt().coerceAtLeast(0)

                // Sends at most about one update per second, plus the first and any at 100%:
                // callbacks at 0 ms, 500 ms and 1200 ms send, skip, send.
                if (lastProgressUpdate == 0L || now - lastProgressUpdate > 1000 || pValue >= 100) {
                    lastProgressUpdate = now
                    setProgressAsync(workDataOf(
                        "PROGRESS" to pValue, "FILENAME" to fileName, "THUMB_IMG" to thumbImg,
                        "SPEED" to "KEY_CHECKING", "TOTAL_SIZE" to (info?.totalBytes ?: 0L),
                        "DOWNLOADED_SIZE" to (info?.downloadedBytes ?: 0L), "CREATED_AT" to createdAt
                    ))
                    // The notification uses the same throttle as the progress data.
                    notiHelper.updateNotification(notificationId, title, pValue,id)
                }
            }

            // 4. XỬ LÝ FILE SAU KHI TẢI XONG
            // Chọn file đã tải, ưu tiên file có phần mở rộng
            val downloadedFile = targetDir.listFiles()?.filter {
                // Keeps files named with the base prefix that are non-empty and not .part
                // leftovers; a file with an extension is preferred over one without.
                it.name.startsWith(fileName) && !it.name.endsWith(".part") && it.length() > 0
            }?.let { list ->
                list.firstOrNull { it.extension.isNotEmpty() } ?: list.firstOrNull()
            }

            // Lưu vào CSDL
            if (downloadedFile != null && downloadedFile.exists()) {
                // Skips insertion when this path is already stored, so a rerun of the same
                // download adds no duplicate row.
                if (fileDao.getFileByPath(downloadedFile.absolutePath) == null) {
                    // If probing the video fails, the row is still written with duration 0 and an
                    // empty thumbnail path.
                    val result = try { videoUtils.processVideoFile(applicationContext, downloadedFile) } catch (e: Exception) { 0L to "" }
                    fileDao.insertFileVideo(FileData(
                        0L, name = title, path = downloadedFile.absolutePath, sizeInBytes = downloadedFile.length(),
                        mimeType = getMimeType(downloadedFile.name), durationInMillis = result.first, thumbnailPath = result.second,
                        createAt = System.currentTimeMillis()
                    ))
                }
            }

            notiHelper.showSuccessNotification(notificationId, title)
            // Final progress is awaited rather than posted async, and reports the found file's
            // length as both total and downloaded, or 0 when no file matched.
            setProgress(workDataOf(
                "PROGRESS" to 100, "FILENAME" to fileName, "THUMB_IMG" to thumbImg, "SPEED" to "KEY_CHECKING",
                "TOTAL_SIZE" to (downloadedFile?.length() ?: 0L), "DOWNLOADED_SIZE" to (downloadedFile?.length() ?: 0L), "CREATED_AT" to createdAt
            ))
            // Output data carries TITLE and FILENAME for whoever observes the finished work.
            Result.success(workDataOf("TITLE" to title, "FILENAME" to fileName))

        } catch (e: Exception) {
            Log.e(TAG, "Worker Error: ${e.message}")

            // On the JVM kotlinx's CancellationException is this same class, so rethrowing keeps
            // coroutine cancellation working.
            if (e is CancellationException) {
                throw e
            }
            // A stopped worker (pause or delete) ends with success rather than a failure result.
            if (isStopped) {
                return@withContext Result.success()
            }
            // Failure output carries the exception message, or "Unknown Error", with title and
            // file name.
            Result.failure(workDataOf("ERROR_MSG" to (e.message ?: "Unknown Error"), "TITLE" to title, "FILENAME" to fileName))
        }
    }

    // Cấu hình các tham số cho yt-dlp
    private fun configureYoutubedlRequest(request: YoutubeDLRequest, vFormat: VideoFormatDomain?, expectedBaseFile: File) {
        // Four concurrent fragment downloads, IPv4 only, and a 15-second socket timeout.
        request.addOption("-N", 4)
        request.addOption("--force-ipv4")
        request.addOption("--socket-timeout", "15")

        // Xuất file MP4, tải HLS bằng trình tải gốc
        request.addOption("--merge-output-format", "mp4")
        request.addOption("--hls-prefer-native")
        request.addOption("--hls-use-mpegts")

        // Kích hoạt chế độ tải tiếp tục (-c)
        request.addOption("-c")

        // Any proxy other than Proxy.noProxy() is passed to yt-dlp.
        val currentProxy = customProxyController.getCurrentRunningProxy()

        Log.d(TAG, "configureYoutubedlRequest: currentProxy $currentProxy")
        Log.d(TAG, "configureYoutubedlRequest: noProxy ${Proxy.noProxy()}")
        Log.d(TAG, "configureYoutubedlRequest: same ${currentProxy == Proxy.noProxy()}")

        if (currentProxy != Proxy.noProxy()){
            val proxyCredentials = customProxyController.getProxyCredentials()
            val username = proxyCredentials.first
            val password = proxyCredentials.second
            // Credentials are embedded only when both username and password are non-empty;
            // otherwise the plain host:port form without a scheme is used.
            if (username.isNotEmpty() && password.isNotEmpty()){
                request.addOption("--proxy",
                    "http://${username}:${password}@${currentProxy.host}:${currentProxy.port}")
            }
            else  request.addOption("--proxy", "${currentProxy.host}:${currentProxy.port}")
        }

        // For a base path /dir/clip this becomes /dir/clip.%(ext)s, which yt-dlp fills with the
        // actual extension.
        request.addOption("-o", "${expectedBaseFile.absolutePath}.%(ext)s")

        // Chỉ định đúng định dạng mà người dùng đã chọn
        if (vFormat != null) {
            // A format that is audio-only or already has audio downloads alone; a video-only
            // format (acodec "none") gets "+bestaudio" merged in. No format means best video plus
            // best audio, falling back to best single file.
            if (vFormat.vcodec == "none" || vFormat.acodec != "none") request.addOption("-f", vFormat.formatId)
            else request.addOption("-f", "${vFormat.formatId}+bestaudio")
        } else request.addOption("-f", "bestvideo+bestaudio/best")

        // Add HTTP Headers
        vFormat?.httpHeaders?.forEach { (key, value) ->
            if (key != "Cookie") request.addOption("--add-header", "$key:$value")
        }
    }

    private fun getMimeType(f: String): String = when {
        f.lowercase().contains(".mp4") -> "video/mp4"
        f.lowercase().contains(".mkv") -> "video/x-matroska"
        f.lowercase().contains(".webm") -> "video/webm"
        f.lowercase().contains(".avi") -> "video/x-msvideo"
        else -> "video/*"
    }

    private data class YoutubeDlInfo(val speed: String, val totalBytes: Long, val downloadedBytes: Long)

    /**
     * For "[download]  45.3% of 10.00MiB at 1.20MiB/s", tokens after "of" and "at" give size and
     * speed, token 1 gives 45.3, so total is 10485760 and downloaded is 4750049 bytes.
     */
    private fun parseInfoFromLine(line: String?): YoutubeDlInfo? {
        if(line==null || !line.contains("[download]")) return null
        return try {
            val p = line.split(Regex(" +"))
            val sStr = p.indexOf("at").let { if (it!=-1) p.getOrNull(it+1) ?: "" else "" }
            val szStr = p.indexOf("of").let { if (it!=-1) p.getOrNull(it+1) ?: "" else "" }
            val totalPartsStr = p.getOrNull(1)?.replace("%", "")
            val total = totalPartsStr?.toDoubleOrNull() ?: 0.0
            val totalBts = parseSizeToBytes(szStr)
            YoutubeDlInfo(sStr, totalBts, (totalBts*total/100).toLong())
        } catch (e: Exception) { null }
    }

    /**
     * Binary units are checked before decimal ones and "B" last, so "10MiB" matches MiB, not B;
     * unknown or unparsable sizes give 0.
     */
    private fun parseSizeToBytes(sz: String): Long {
        return listOf("GiB" to 1024L*1024*1024, "MiB" to 1024L*1024, "KiB" to 1024L, "GB" to 1000L*1000*1000, "MB" to 1000L*1000, "KB" to 1000L, "B" to 1L)
            .find { sz.contains(it.first) }?.let { (unit, factor) ->
                (sz.replace(unit, "").toDoubleOrNull()?: 0.0).times(factor).toLong()
            } ?: 0L
    }
}
