/*
 * Queues video downloads as WorkManager jobs and keeps each task's VideoInfo as JSON through
 * DownloadTaskDao so the task can be restarted later. startDownload turns the title into a task
 * id, saves the row in the background, creates a per-task folder under filesDir, and enqueues
 * unique work tagged with that id and a shared tag. The init collector turns finished jobs under
 * the shared tag into one Success or Failure event each. allDownloadsProgress joins the same work
 * stream with the stored task ids. Resume and retry rebuild VideoInfo from the stored JSON and
 * call startDownload again.
 */
package com.example.data.repository

import android.content.Context
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.example.data.local.dao.video.DownloadTaskDao
import com.example.data.model.local.video.DownloadTaskEntity
import com.example.data.utils.DataCompressionUtils
import com.example.data.worker.RegularDownloadWorker
import com.example.data.worker.YoutubeDlDownloadWorker
import com.example.domain.entities.DownloadProgress
import com.example.domain.entities.DownloadState
import com.example.domain.entities.video.DownloadEvent
import com.example.domain.entities.video.VideoInfo
import com.example.domain.repository.VideoDownloadRepository
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class VideoDownloadRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val compressionUtils: DataCompressionUtils,
    private val workManager: WorkManager,
    private val downloadTaskDao: DownloadTaskDao,
    private val gson: Gson
) : VideoDownloadRepository {

    companion object {
        private const val TAG = "VideoDownloadRepo"
        /**
         * Every request carries this tag, so the event watcher, allDownloadsProgress and
         * deleteAllProgress all see every download.
         */
        private const val TAG_ALL_DOWNLOADS = "TAG_ALL_DOWNLOADS"
        /**
         * Parent folder under filesDir that holds one subfolder per task, named by
         * generateDirectoryPath.
         */
        private const val ROOT_FOLDER_NAME = "video_download"

        const val KEY_STARTING = "KEY_STARTING"
        const val KEY_CHECKING = "KEY_CHECKING"
    }

    /**
     * There is no replay or buffer, so an event emitted while nothing is collecting is lost.
     */
    private val _downloadEvents = MutableSharedFlow<DownloadEvent>()
    override val downloadEvents: Flow<DownloadEvent> = _downloadEvents.asSharedFlow()

    /**
     * The tag flow sends the whole WorkInfo list again on every change, so without this set each
     * finished job would emit its event again on every later update. The set lives only in memory,
     * so after a restart a finished job still stored by WorkManager is reported once more.
     */
    private val processedWorkIds = mutableSetOf<String>()

    init {
        CoroutineScope(Dispatchers.IO).launch {
            workManager.getWorkInfosByTagFlow(TAG_ALL_DOWNLOADS).collect { workInfos ->
                workInfos.forEach { info ->
                    val workId = info.id.toString()
                    // Progress data is read first because the worker may publish TITLE there while
                    // running; output data covers finished work.
                    val title =
                        info.progress.getString("TITLE") ?: info.outputData.getString(
                            "TITLE"
                        ) ?: "Video"

                    if (workId !in processedWorkIds) {
                        when (info.state) {
                            WorkInfo.State.SUCCEEDED -> {
                                _downloadEvents.emit(DownloadEvent.Success(title))
                                processedWorkIds.add(workId)
                                // pruneWork drops finished records from WorkManager's store, and
                                // allDownloadsProgress also filters SUCCEEDED, so a success leaves
                                // the list.
                                workManager.pruneWork()
                            }

                            // Failed work is not pruned here, so it stays in allDownloadsProgress
                            // with state FAILED; ERROR_MSG may be null.
                            WorkInfo.State.FAILED -> {
                                val error =
                                    info.outputData.getString("ERROR_MSG")
                                _downloadEvents.emit(
                                    DownloadEvent.Failure(
                                        title,
                                        error
                                    )
                                )
                                processedWorkIds.add(workId)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun startDownload(videoInfo: VideoInfo) {
        Log.d(TAG, "========== startDownload: ${videoInfo.title} ==========")


        // The same title always gives the same id, e.g. "My Video-Clip" becomes "my_video_clip",
        // and that id is the unique work name, the DB key and the folder suffix.
        val uniqueTaskId = videoInfo.title.toSnakeCase()

        // Save the task metadata to the database
        CoroutineScope(Dispatchers.IO).launch {
            // Started is emitted before the insert, and the insert runs at the same time as the
            // enqueue below, so the row may appear after the worker starts.
            _downloadEvents.emit(DownloadEvent.Started(videoInfo.title))
            try {
                // Convert VideoInfo object to JSON String
                val jsonInfo = gson.toJson(videoInfo)
                val taskEntity = DownloadTaskEntity(
                    id = uniqueTaskId,
                    title = videoInfo.title,
                    videoInfoJson = jsonInfo, // Storing the full data
                    createdAt = System.currentTimeMillis()
                )
                downloadTaskDao.insertTask(taskEntity)
                Log.d(TAG, "startDownload: Saved Task Info to DB")
            } catch (e: Exception) {
                Log.e(TAG, "startDownload: Failed to save task to DB", e)
            }
        }



        // The folder is created on the calling thread before the request is built.
        val dirPath = generateDirectoryPath(videoInfo.title, uniqueTaskId)
        val createdAt = System.currentTimeMillis()

        // Extract format details
        val selectedFormat = videoInfo.formats.firstOrNull()

        // A regular download fetches the first format's direct URL when it has one; otherwise the
        // original URL goes to the worker.
        val targetUrl = if (videoInfo.isRegularDownload) {
            selectedFormat?.url ?: videoInfo.originalUrl
        } else {
            videoInfo.originalUrl
        }


        // Build Standard Data (Always needed for everyone)
        val dataBuilder = Data.Builder()
            .putString("URL", targetUrl)
            .putString("FILENAME", videoInfo.title)
            .putString("ID", uniqueTaskId)
            .putString("THUMB_IMG", videoInfo.thumbnail)
            .putString("SAVE_PATH", dirPath)
            .putString("TITLE", videoInfo.title)
            .putLong("CREATED_AT", createdAt)
            .putString("MIME_TYPE", selectedFormat?.ext.orEmpty())

        // FORMAT_ID is added only when the first format has one, so workers must handle its
        // absence.
        selectedFormat?.formatId?.let {
            dataBuilder.putString("FORMAT_ID", it)
        }

        // On the yt-dlp path the first format is sent as compressed JSON, because WorkManager caps
        // the serialized size of Data.
        val workerClass = if (videoInfo.isRegularDownload) {
            RegularDownloadWorker::class.java
        } else {
            val selectedFormat = videoInfo.formats.firstOrNull()
            if (selectedFormat != null) {
                val jsonFormat = gson.toJson(selectedFormat)
                val compressedFormat = compressionUtils.compressString(jsonFormat)
                dataBuilder.putString("COMPRESSED_DATA", compressedFormat)
            }
            YoutubeDlDownloadWorker::class.java
        }

        // If expedited quota is used up, the job runs as normal work; a worker that returns retry
        // waits 10 s, then 20 s, and so on.
        val workRequest = OneTimeWorkRequest.Builder(workerClass)
            .setInputData(dataBuilder.build())
            .addTag(uniqueTaskId)
            .addTag(TAG_ALL_DOWNLOADS)
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)
            .build()

        // REPLACE cancels any unfinished work with the same name, so starting the same title again
        // restarts it from scratch.
        workManager.enqueueUniqueWork(
            uniqueTaskId,
            ExistingWorkPolicy.REPLACE,
            workRequest
        )
    }

    /**
     * The regex splits camel case ("myVideo" to "my_Video"), then spaces and hyphens become
     * underscores, all other symbols are removed and the result is lowercased. A title with no
     * Latin letters or digits falls back to "task_" plus the title's hashCode, which may be
     * negative. Different titles can map to one id, e.g. "A b" and "a_b".
     */
    fun String.toSnakeCase(): String {
        return this
            .replace(Regex("([a-z])([A-Z]+)"), "$1_$2")
            .replace(" ", "_")
            .replace("-", "_")
            .replace(Regex("[^a-zA-Z0-9_]"), "")
            .lowercase()
            .ifEmpty { "task_${this.hashCode()}" }
    }

    /**
     * The DB row is kept, so resumeDownload can still rebuild the request; the lookup below only
     * logs.
     */
    override suspend fun pauseDownload(uniqueTaskId: String) {
        // Pausing is done by cancelling the worker
        workManager.cancelUniqueWork(uniqueTaskId)
        try {
            val task = downloadTaskDao.getTask(uniqueTaskId)
            if (task != null) {
                Log.d(TAG, "pauseDownload: Task $uniqueTaskId cancelled (simulating pause)")
            }
        } catch (e: Exception) {
            Log.e(TAG, "pauseDownload error", e)
        }
    }

    /**
     * Resume and retry behave the same: both start a fresh worker from the stored VideoInfo.
     */
    override fun resumeDownload(videoId: String) {
        retryDownloadById(videoId)
    }

    override fun retryDownload(videoId: String) {
        retryDownloadById(videoId)
    }

    /**
     * Removing the row also hides the task from allDownloadsProgress, whose filter needs the id in
     * the DB.
     */
    override fun deleteDownload(uniqueTaskId: String) {
        // 1. Cancel Worker
        workManager.cancelUniqueWork(uniqueTaskId)

        // 2. Delete from Database
        CoroutineScope(Dispatchers.IO).launch {
            downloadTaskDao.deleteTask(uniqueTaskId)
        }

        // 3. Delete File Folder
        try {
            val root = File(context.filesDir, ROOT_FOLDER_NAME)
            // This matches the "<name>_<id hashCode>" folder name from generateDirectoryPath; the
            // first directory with that suffix is deleted.
            val suffix = "_${uniqueTaskId.hashCode()}"
            val folderToDelete = root.listFiles()?.find {
                it.isDirectory && it.name.endsWith(suffix)
            }
            folderToDelete?.deleteRecursively()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun deleteAllProgress() {
        Log.d(TAG, "========== deleteAllProgress STARTED ==========")

        // 1. Cancel All Workers
        workManager.cancelAllWorkByTag(TAG_ALL_DOWNLOADS)
        // pruneWork clears finished records so old jobs stop appearing in the tag flows.
        workManager.pruneWork()

        CoroutineScope(Dispatchers.IO).launch {
            // 2. Delete All Data from Database
            try {
                downloadTaskDao.deleteAllTasks()
                Log.d(TAG, "deleteAllProgress: DB cleared")
            } catch (e: Exception) {
                Log.e(TAG, "deleteAllProgress: DB clear failed", e)
            }

            // 3. Delete All Files (Clean Storage)
            try {
                val root = File(context.filesDir, ROOT_FOLDER_NAME)
                if (root.exists()) {
                    val deleted = root.deleteRecursively()
                    Log.d(TAG, "deleteAllProgress: Files deleted: $deleted")
                }
            } catch (e: Exception) {
                Log.e(TAG, "deleteAllProgress: File delete failed", e)
            }
        }
    }

    private fun retryDownloadById(videoId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            // videoId is used as the task id, the DB key written by startDownload.
            val task = downloadTaskDao.getTask(videoId)
            if (task != null) {
                // Restore original VideoInfo from DB
                try {
                    val info = gson.fromJson(task.videoInfoJson, VideoInfo::class.java)
                    Log.d(TAG, "retry/resume: Found info in DB, restarting worker...")
                    // This starts a new DB insert and enqueues with REPLACE under the same id, so
                    // any leftover work for that task is replaced.
                    startDownload(info) // Re-triggers the worker
                } catch (e: Exception) {
                    Log.e(TAG, "retry/resume: JSON parsing failed", e)
                }
            } else {
                Log.e(TAG, "retry/resume: Info not found in DB for ID $videoId")
            }
        }
    }

    private fun generateDirectoryPath(title: String, uniqueId: String): String {
        // Characters other than letters, digits, space, hyphen and underscore become "_", e.g.
        // "Clip: 1" becomes "Clip_ 1".
        val cleanedName = title.replace(Regex("[^a-zA-Z0-9 \\-_]"), "_").trim()
        val root = File(context.filesDir, ROOT_FOLDER_NAME)
        if (!root.exists()) root.mkdirs()

        // The id's hashCode suffix lets deleteDownload find the folder from the id alone.
        val dir = File(root, "${cleanedName}_${uniqueId.hashCode()}")
        if (!dir.exists()) dir.mkdirs()

        return dir.absolutePath
    }

    /**
     * WorkManager also tags each request with its worker class name. Skipping it and the shared
     * tag leaves the task id.
     */
    private fun WorkInfo.taskId() = tags.firstOrNull {
        it != TAG_ALL_DOWNLOADS &&
            it != RegularDownloadWorker::class.java.name &&
            it != YoutubeDlDownloadWorker::class.java.name
    }

    /**
     * Each read builds a new combined flow; it first emits once both the work list and the id list
     * have arrived, then on every change of either.
     */
    override val allDownloadsProgress: Flow<List<DownloadProgress>> get() {
        return combine(
            workManager.getWorkInfosByTagFlow(TAG_ALL_DOWNLOADS),
            downloadTaskDao.getAllTaskIdsFlow()
        ) { workInfos, validIds ->
            workInfos
                .filter { it.state != WorkInfo.State.SUCCEEDED }
                .filter { workInfo ->
                    val id = workInfo.taskId() ?: ""
                    // Work whose row is missing is hidden, including a new task whose async insert
                    // has not finished yet.
                    validIds.contains(id)
                }
                .map { workInfo ->
                    val progressData = workInfo.progress
                    val id = workInfo.taskId() ?: "unknown"
                    val currentProgress = progressData.getInt("PROGRESS", 0)

                    val state = when (workInfo.state) {
                        WorkInfo.State.RUNNING -> DownloadState.RUNNING
                        WorkInfo.State.ENQUEUED -> DownloadState.PENDING
                        WorkInfo.State.BLOCKED -> DownloadState.PENDING
                        WorkInfo.State.FAILED -> DownloadState.FAILED
                        WorkInfo.State.SUCCEEDED -> DownloadState.SUCCEEDED
                        // A cancelled job with progress from 1 to 99 is shown as paused; one with
                        // 0 or 100 is shown as pending.
                        WorkInfo.State.CANCELLED -> {
                            // Check progress to see if it is Paused vs Deleted
                            // If we have progress > 0 and < 100, assume it's a manual Pause
                            if (currentProgress in 1..99) DownloadState.PAUSED else DownloadState.PENDING
                        }
                    }

                    val title = progressData.getString("FILENAME")
                        ?: workInfo.outputData.getString("FILENAME")
                        ?: "Unknown"

                    val thumb =
                        progressData.getString("THUMB_IMG") ?: ""
                    val speed = progressData.getString("SPEED") ?: ""
                    val totalSize = progressData.getLong("TOTAL_SIZE", 0L)
                    val downloadedSize =
                        progressData.getLong("DOWNLOADED_SIZE", 0L)

                    // Fetch creation timestamp
                    val createdAt = progressData.getLong(
                        "CREATED_AT",
                        System.currentTimeMillis()
                    )

                    DownloadProgress(
                        id = id,
                        progress = currentProgress,
                        state = state,
                        thumb = thumb,
                        fileName = title,
                        totalSize = totalSize,
                        downloadedSize = downloadedSize,
                        speed = speed,
                        createdAt = createdAt
                    )
                }
                .sortedByDescending { it.createdAt }
        }
    }

    /**
     * Delegates to the DAO query of the same name.
     */
    override suspend fun isNameExists(name: String): Boolean {
        return downloadTaskDao.isNameExists(name)
    }
}
