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
        // Decodes one frame and may downscale it so it keeps the frame's aspect ratio.
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(videoPath)
        // A negative time asks the retriever for any representative frame rather than one at a set
        // position.
        var bitmap: Bitmap = retriever.getFrameAtTime(-1)
        retriever.release()

        if (maxWidth != -1 || maxWidth != -1) {
            val aspect = bitmap.width.toFloat() / bitmap.height
            val minWidth = min(bitmap.width, maxWidth)
            val minHeight = min(bitmap.height, maxHeight)
            // The smaller capped side drives and the other follows the aspect. Example: a
            // 1920x1080 frame with max 480x800 gives capped 480 and 800, so the width is 480 and
            // the height is 480 / 1.78 = 270.
            bitmap = Bitmap.createScaledBitmap(
                bitmap,
                if (minWidth < minHeight) minWidth else (minHeight * aspect).toInt(),
                if (minWidth < minHeight) (minWidth / aspect).toInt() else minHeight,
                true)
        }

        return bitmap
    }

    @Throws(IOException::class)
    fun extractPreviewAsFile(videoPath: String,
                             folder: String,
                             maxWidth: Int, maxHeight: Int): File {
        val bitmap = extractPreview(videoPath, maxWidth, maxHeight)
        // A random name per call means repeated previews into the same folder never overwrite each
        // other. The name has no extension even though JPEG bytes are written.
        val preview = File(application.getFirstExternalFilesDir(folder), generatePreviewName())
        with(FileOutputStream(preview)) {
            // Quality 100 keeps the preview as sharp as JPEG allows, at the cost of file size.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
            flush()
            close()
        }

        return preview
    }

    @Throws(IOException::class)
    fun extractVideoSize(videoPath: String): Size {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(videoPath)
        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        val rotationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
        retriever.release()
        // A missing rotation counts as 0. A non-numeric value throws NumberFormatException.
        val rotation: Int = rotationString?.let { it.toInt() } ?: 0

        // Any rotation other than 0 or 180 degrees swaps width and height
        return if (rotation != 0 && rotation != 180) {
            Size(height.toFloat(), width.toFloat())

        } else {
            Size(width.toFloat(), height.toFloat())
        }
    }

    @Throws(IOException::class)
    fun extractVideoDurationMills(videoPath: String): Long {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(videoPath)
        val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        retriever.release()
        // The duration metadata is in milliseconds. An absent value makes toLong throw.
        return time.toLong()
    }

    @Throws(IOException::class)
    fun isVideoHasAudio(videoPath: String): Boolean {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(videoPath)
        val hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
        retriever.release()
        // Only the exact value "yes" counts as audio, so null or any other string gives false.
        return "yes" == hasAudio
    }

    private fun generatePreviewName(): String {
        return "preview_" + UUID.randomUUID().toString()
    }
}
