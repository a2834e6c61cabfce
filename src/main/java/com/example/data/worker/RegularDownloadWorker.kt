/*
 * Downloads one file from a URL into a save folder as a long-running foreground job, resuming from
 * a partial file on disk when the server answers a Range request with 206. The read loop writes 8
 * KB chunks and, at most about once per second, publishes progress data and refreshes the
 * notification through the helper under one shared id. After the stream ends, the file is recorded
 * through the DAO, or only its size is refreshed when a row with the same path already exists.
 * Exceptions yield retry for the first three attempts and failure after that.
 */
package com.example.data.worker

import android.content.Context
import android.text.format.Formatter
import android.util.Log
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.example.data.local.dao.file.FileDao
import com.example.data.model.local.file.FileData
import com.example.data.utils.DownloadNotificationHelper
import com.example.data.utils.VideoFileUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * WorkManager supplies the context and parameters through assisted injection; the DAO, video
 * utilities and notification helper come from the dependency graph.
 */
@HiltWorker
class RegularDownloadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val fileDao: FileDao,
    private val videoUtils: VideoFileUtils,
    private val notiHelper: DownloadNotificationHelper
) : CoroutineWorker(context, workerParams) {

    companion object {
        private const val TAG = "RegularDownloadWorker"
    }

    /**
     * The notification id is the hash of the work UUID, the same value doWork computes, so every
     * later update replaces this notification instead of adding a new one.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo {
        val title = inputData.getString("TITLE") ?: "Downloading..."
        val workId = id.hashCode()
        return notiHelper.createForegroundInfo(workId, title, 0, id)
    }

    /**
     * Runs on the IO dispatcher because the network reads and file writes below block.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        // -------------------------------------------------------------------------
        // 1. KHAI BÁO BIẾN VÀ LẤY DỮ LIỆU
        // -------------------------------------------------------------------------
        val createdAt = inputData.getLong("CREATED_AT", System.currentTimeMillis())
        // A missing URL fails at once, with no retry.
        val urlString = inputData.getString("URL") ?: return@withContext Result.failure()
        val fileName = inputData.getString("FILENAME") ?: "video_download"
        val title = inputData.getString("TITLE") ?: fileName
        val thumb = inputData.getString("THUMB_IMG") ?: ""

        val mimeType = inputData.getString("MIME_TYPE") ?: ""

        // Path truyền xuống (ví dụ: /storage/.../Files)
        val savePath = inputData.getString("SAVE_PATH") ?: applicationContext.filesDir.absolutePath

        // Shared with getForegroundInfo so the progress, success and foreground notifications all
        // target one id.
        val workId = id.hashCode()

        Log.d(TAG, "START Download: $title -> Path: $savePath/$fileName")

        // Foreground để chạy lâu dài
        setForeground(getForegroundInfo())

        try {
            // -------------------------------------------------------------------------
            // 2. THIẾT LẬP FILE VÀ KẾT NỐI
            // -------------------------------------------------------------------------
            val baseFolder = File(savePath)
            if (!baseFolder.exists()) baseFolder.mkdirs()

            val file = File(baseFolder, fileName)

            // Resume Download Logic
            var downloadedBytes = if (file.exists()) file.length() else 0L

            val url = URL(urlString)
            val connection = url.openConnection()
            connection.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64)")

            // Only a non-empty file on disk triggers a resume; 5,000,000 bytes saved sends
            // "bytes=5000000-".
            if (downloadedBytes > 0) {
                connection.setRequestProperty("Range", "bytes=$downloadedBytes-")
                Log.d(TAG, "Resuming from bytes: $downloadedBytes")
            }

            connection.connect()
            // A non-HTTP connection or any response other than 206 means the server sent the whole
            // file, so the offset resets and the file is rewritten from the start rather than
            // appended with duplicate bytes.
            if (downloadedBytes > 0 && (connection as? HttpURLConnection)?.responseCode != HttpURLConnection.HTTP_PARTIAL) {
                downloadedBytes = 0L
            }
            val fileLength = connection.contentLengthLong
            val input = connection.getInputStream()

            // For a 206 reply the content length covers only the remaining bytes, so the offset is
            // added back: 5,000,000 saved plus 3,000,000 remaining gives 8,000,000.
            val totalSize = downloadedBytes + fileLength
            // Append mode writes the new bytes after the ones already saved, which matches the
            // Range offset requested above. A full response rewrites the file from the start.
            val output = FileOutputStream(file, downloadedBytes > 0) // Append mode

            // -------------------------------------------------------------------------
            // 3. VÒNG LẶP TẢI DỮ LIỆU & TÍNH TỐC ĐỘ
            // -------------------------------------------------------------------------
            val buffer = ByteArray(8192)
            var bytesRead: Int
            // Starting at 0 makes the first chunk always publish progress.
            var lastUiUpdateTime = 0L
            var currentSessionBytes = 0L
            var speedString = "0 KB/s"

            while (input.read(buffer).also { bytesRead = it } != -1) {
                // Check Stop (Pause/Cancel)
                if (isStopped) {
                    // Stopping returns success and keeps the partial file, so a later run resumes
                    // from its length.
                    output.close()
                    input.close()
                    return@withContext Result.success()
                }

                output.write(buffer, 0, bytesRead)
                downloadedBytes += bytesRead
                currentSessionBytes += bytesRead

                val currentTime = System.currentTimeMillis()
                // The multiplication stays in Long before dividing: 6,000,000 * 100 / 8,000,000 =
                // 75.
                val progress = if (totalSize > 0) (downloadedBytes * 100 / totalSize).toInt() else 0

                // Update mỗi 1 giây
                if (currentTime - lastUiUpdateTime >= 1000 || progress == 100) {
                    val timeDiff = currentTime - lastUiUpdateTime
                    if (timeDiff > 0) {
                        // Bytes read since the last update, scaled to per-second: 2,500,000 bytes
                        // over 1,250 ms gives 2,000,000 bytes/s.
                        val speed = (currentSessionBytes * 1000) / timeDiff
                        speedString = "${Formatter.formatFileSize(applicationContext, speed)}/s"
                    }

                    // The non-suspending variant keeps the read loop moving; observers of the
                    // work's progress read these keys.
                    setProgressAsync(workDataOf(
                        "PROGRESS" to progress,
                        "FILENAME" to fileName,
                        "THUMB_IMG" to thumb,
                        "SPEED" to speedString,
                        "TOTAL_SIZE" to totalSize,
                        "DOWNLOADED_SIZE" to downloadedBytes,
                        "CREATED_AT" to createdAt
                    ))

                    notiHelper.updateNotification(workId, title, progress, id)

                    lastUiUpdateTime = currentTime
                    currentSessionBytes = 0L
                }
            }

            // Flushing and closing before the size checks makes file.length() include every
            // written byte.
            output.flush()
            output.close()
            input.close()
            Log.d(TAG, "Download Finished. Size: ${file.length()}")

            // -------------------------------------------------------------------------
            // 4. XỬ LÝ HẬU KỲ: UPDATE TIẾN TRÌNH VÀ THUMBNAIL
            // -------------------------------------------------------------------------
            if (file.exists() && file.length() > 0) {
                val absolutePath = file.absolutePath
                // The lookup is by absolute path, so downloading again to the same path never
                // inserts a second row.
                val existingFile = fileDao.getFileByPath(absolutePath)

                if (existingFile != null) {
                    Log.w(TAG, "File exists in DB, skipping insert: ${file.name}")

                    // An existing row only has its size refreshed; name, duration and thumbnail
                    // stay as stored.
                    if (existingFile.sizeInBytes != file.length()) {
                        val updateFile = existingFile.copy(sizeInBytes = file.length())
                        fileDao.updateFileVideo(updateFile)
                    }
                } else {

                    // Duration and thumbnail are extracted only for newly inserted rows.
                    val (duration, thumbnailPath) = videoUtils.processVideoFile(applicationContext, file)

                    // fileName defaults to "video_download", so the MIME string is used only when
                    // the input supplied an empty name.
                    val checkName = if (fileName.isNotEmpty()) fileName else mimeType

                    val type = getMimeType(checkName)

                    // createAt takes the current time here, not the CREATED_AT value passed in the
                    // input.
                    val fileEntity = FileData(
                        name = title,
                        path = absolutePath,
                        sizeInBytes = file.length(),
                        mimeType = type,
                        durationInMillis = duration,
                        thumbnailPath = thumbnailPath,
                        createAt = System.currentTimeMillis()
                    )
                    fileDao.insertFileVideo(fileEntity)
                    Log.d(TAG, "Insert DB Success ($type)")
                }
            }

            notiHelper.showSuccessNotification(workId, title)
            // The final progress is forced to 100 with the suspending call, so observers see
            // completion before the result is returned.
            setProgress(workDataOf(
                "PROGRESS" to 100, "FILENAME" to fileName, "THUMB_IMG" to thumb, "SPEED" to speedString,
                "TOTAL_SIZE" to totalSize, "DOWNLOADED_SIZE" to downloadedBytes, "CREATED_AT" to createdAt
            ))
            Result.success(workDataOf("TITLE" to title, "FILENAME" to fileName))

        } catch (e: Exception) {
            Log.e(TAG, "Download Failed", e)
            // runAttemptCount starts at 0, so attempts 0, 1 and 2 retry and the fourth failure
            // reports ERROR_MSG.
            if (runAttemptCount < 3) Result.retry()
            else Result.failure(workDataOf("ERROR_MSG" to (e.message ?: "Unknown Error"), "TITLE" to title, "FILENAME" to fileName))
        }
    }

    /**
     * Hàm xác định MimeType dựa theo đuôi file hoặc URL.
     */
    private fun getMimeType(urlOrFileName: String): String {
        // Any exception during the lookup falls back to application/octet-stream.
        return try {
            // "clip.MP4" yields "mp4"; a name with no dot yields "", which falls through to the
            // guess below.
            val extension = urlOrFileName.substringAfterLast('.', "").lowercase()

            when (extension) {
                "mp4" -> "video/mp4"
                "mkv" -> "video/x-matroska"
                "avi" -> "video/x-msvideo"
                "mov" -> "video/quicktime"
                "webm" -> "video/webm"
                "flv" -> "video/x-flv"

                "jpg", "jpeg" -> "image/jpeg"
                "png" -> "image/png"
                "gif" -> "image/gif"

                "pdf" -> "application/pdf"

                else -> {
                    // The JDK guess can return null, in which case the generic binary type is
                    // used.
                    URLConnection.guessContentTypeFromName(urlOrFileName) ?: "application/octet-stream"
                }
            }
        } catch (e: Exception) {
            "application/octet-stream"
        }
    }
}
