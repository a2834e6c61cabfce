/*
 * Reads a video file's duration and one frame with MediaMetadataRetriever, then writes that frame
 * as a JPEG in a thumbnails folder under the app's internal files directory. processVideoFile does
 * the work and calls the private saver only when a frame was obtained. Any failure returns a zero
 * duration and a null path.
 */
package com.example.data.utils

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VideoFileUtils @Inject constructor(

) {

    fun processVideoFile(context: Context, videoFile : File) : Pair<Long, String?> {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoFile.absolutePath)

            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // Duration comes back as text in milliseconds; missing or non-numeric metadata becomes
            // 0.
            var duration: Long = durationStr?.toLongOrNull() ?: 0L

            // Asks for the sync frame nearest 1,000,000 microseconds (one second), and falls back
            // to the default frame when that returns null.
            val bitmap: Bitmap? = retriever.getFrameAtTime(1000000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                ?: retriever.frameAtTime


            val thumbPath = bitmap?.let { saveThumbnailToInternalStorage(context, it, videoFile.name) }

            return Pair(duration, thumbPath)

        } catch (e: Exception) {
            e.printStackTrace()
            return Pair(0L, null)
        } finally {
            // Release failures are caught here so they cannot replace the returned pair.
            try {
                retriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun saveThumbnailToInternalStorage(context: Context, bitmap: Bitmap, videoName: String): String {
        val thumbDir = File(context.filesDir, "thumbnails")
        if (!thumbDir.exists()) {
            thumbDir.mkdirs()
        }
        // For example, clip.mp4 becomes clip_thumb.jpg, and a name without a dot is kept whole. An
        // existing file with that name is overwritten.
        val nameWithoutExt = videoName.substringBeforeLast(".")
        val imageFile = File(thumbDir, "${nameWithoutExt}_thumb.jpg")

        val fos = FileOutputStream(imageFile)
        // use closes the stream even if compress throws.
        fos.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        return imageFile.absolutePath
    }
}
