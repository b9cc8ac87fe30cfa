/*
 * Reads a still frame and metadata from a video file path through Android's
 * MediaMetadataRetriever, and can save a scaled frame as a JPEG file. Each public method opens its
 * own retriever, sets the path as its data source and releases it in a finally block, so no
 * retriever outlives a call and the methods need no order. extractPreviewAsFile builds on
 * extractPreview; the size, duration and audio readers stand alone and share no state.
 */
package com.selmetec.youla.media.video

import android.app.Application
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.selmetec.youla.presentation.model.Size
import com.selmetec.youla.utils.ktx.getFirstExternalFilesDir
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import kotlin.math.min

class VideoDataExtractor @Inject constructor(
    private val application: Application
) {

    @Throws(IOException::class)
    fun extractPreview(videoPath: String, maxWidth: Int, maxHeight: Int): Bitmap {
        // A negative time asks for a representative frame rather than one at a set position.
        val retriever = MediaMetadataRetriever()
        var bitmap: Bitmap = try {
            retriever.setDataSource(videoPath)
            retriever.getFrameAtTime(-1)
        } finally {
            // Releasing in finally frees the retriever's native resources even when setDataSource
            // throws for a bad path.
            retriever.release()
        }

        // A cap of -1 means no limit on that side, so with both at -1 the frame comes back at its
        // own size.
        if (maxWidth != -1 || maxHeight != -1) {
            // The cast to Float keeps the fraction, since Int division would round 1920/1080 down
            // to 1.
            val aspect = bitmap.width.toFloat() / bitmap.height
            // Each cap is clamped to the frame's own size, so the scaled bitmap is never larger
            // than the frame and only ever shrinks.
            val minWidth = if (maxWidth == -1) bitmap.width else min(bitmap.width, maxWidth)
            val minHeight = if (maxHeight == -1) bitmap.height else min(bitmap.height, maxHeight)
            // The capped side that binds tighter for the aspect drives and the other follows it. Example: a
            // 1920x1080 frame with max 480x800 gives capped 480 and 800, so the width is 480 and
            // the height is 480 / 1.78 = 270.
            bitmap = Bitmap.createScaledBitmap(
                bitmap,
                if (minWidth / aspect <= minHeight) minWidth else (minHeight * aspect).toInt(),
                if (minWidth / aspect <= minHeight) (minWidth / aspect).toInt() else minHeight,
                true)
        }

        return bitmap
    }

    @Throws(IOException::class)
    fun extractPreviewAsFile(videoPath: String,
                             folder: String,
                             maxWidth: Int, maxHeight: Int): File {
        val bitmap = extractPreview(videoPath, maxWidth, maxHeight)
        // The name from generatePreviewName is random, so repeated calls for the same video write
        // separate files rather than overwriting one.
        val preview = File(application.getFirstExternalFilesDir(folder), generatePreviewName())
        // The use block closes the stream even if compress throws; quality 100 is the highest JPEG
        // quality.
        FileOutputStream(preview).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
        }

        return preview
    }

    @Throws(IOException::class)
    fun extractVideoSize(videoPath: String): Size {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            val rotationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            // A missing rotation key counts as 0, while a value that is not a number makes toInt
            // throw.
            val rotation: Int = rotationString?.let { it.toInt() } ?: 0

            // Any rotation other than 0 or 180 degrees swaps width and height
            return if (rotation != 0 && rotation != 180) {
                // Example: a 1920x1080 clip with rotation 90 gives Size(1080, 1920), the size as
                // it is displayed.
                Size(height.toFloat(), width.toFloat())

            } else {
                Size(width.toFloat(), height.toFloat())
            }
        } finally {
            retriever.release()
        }
    }

    @Throws(IOException::class)
    fun extractVideoDurationMills(videoPath: String): Long {
        val retriever = MediaMetadataRetriever()
        val time = try {
            retriever.setDataSource(videoPath)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } finally {
            retriever.release()
        }
        // METADATA_KEY_DURATION is reported in milliseconds as a string, which is parsed here.
        return time.toLong()
    }

    @Throws(IOException::class)
    fun isVideoHasAudio(videoPath: String): Boolean {
        val retriever = MediaMetadataRetriever()
        val hasAudio = try {
            retriever.setDataSource(videoPath)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
        } finally {
            retriever.release()
        }
        // The literal is on the left so a null result also compares as false; only the exact value
        // "yes" counts as having audio.
        return "yes" == hasAudio
    }

    /**
     * The name is "preview_" plus a random UUID, with no file extension.
     */
    private fun generatePreviewName(): String {
        return "preview_" + UUID.randomUUID().toString()
    }
}
