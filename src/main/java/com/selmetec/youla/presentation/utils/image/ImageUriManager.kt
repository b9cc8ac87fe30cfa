/*
 * Rewrites server image URLs that contain an "images/orig" segment into a sized variant, and
 * copies the content behind a Uri into a local file, which it then passes through
 * normalizeRotation. getExtension reads the extension from the URL text first and falls back to
 * the content resolver's MIME type.
 */
package com.selmetec.youla.presentation.utils.image

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.annotation.WorkerThread
import com.selmetec.youla.base.utils.ktx.normalizeRotation
import java.io.File
import java.io.FileOutputStream
import java.util.TreeSet
import javax.inject.Inject
import kotlin.io.copyTo
import kotlin.io.use

class ImageUriManager @Inject constructor(
    private val cr: ContentResolver,
) {

    /**
     * The set is sorted so that ceiling() returns the smallest allowed size that is not below the
     * request, and null for anything above 1440.
     */
    private val supportedSizes: TreeSet<Int> = sortedSetOf(
        80,
        160,
        240,
        360,
        540,
        780,
        1284,
        1440
    )

    fun getExtension(uri: Uri) : String {

        val extensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(uri.toString())

        if (extensionFromUrl.isNotEmpty()) {
            return extensionFromUrl
        }

        val mimeType = cr.getType(uri)

        // The result is an empty string when neither the URL nor the MIME type gives an extension.
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType) ?: ""
    }

    fun getResizedImageUrl(
        originalImageUrl: String?,
        newSize : Int,
        isCrop: Boolean = true,
    ) : String? {

        if(originalImageUrl == null) return null

        val images = "images/"
        return if(originalImageUrl.contains("${images}orig")) {

            // For example, newSize 300 gives 360, so with cropping ".../images/orig..." becomes
            // ".../images/360_360_out...".
            val closestSize = supportedSizes.ceiling(newSize)

            // Requests above 1440, and zero or negative sizes, keep the original URL unchanged.
            if(closestSize == null || newSize <= 0) return originalImageUrl

            val cropAttr = if(isCrop) "_out" else ""
            val newSizeString = "$closestSize" + "_$closestSize" // 240_240_out
            originalImageUrl.replace("${images}orig", "${images}${newSizeString}${cropAttr}")
        } else originalImageUrl
    }

    /**
     * This method does blocking stream I/O, and the annotation marks it for a background thread.
     */
    @WorkerThread
    fun transfer(fromUri: Uri, toFile: File) : File {

        val inputStream = cr
            .openInputStream(fromUri)

        // If openInputStream returns null, copying is skipped, but FileOutputStream has still
        // created or truncated toFile, so the file is left empty.
        inputStream.use { input ->

            val outputStream = FileOutputStream(toFile)

            outputStream.use { output ->
                input?.copyTo(
                    out = output,
                    bufferSize = 4096,
                )
                output.flush()
            }
        }

        return toFile.normalizeRotation()
    }
}
