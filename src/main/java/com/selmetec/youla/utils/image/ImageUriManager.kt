/*
 * Copies an image from a content URI into a given file, turning PNG sources into JPEG on the way.
 * Non-PNG sources are streamed byte for byte through the ContentResolver. PNG sources are decoded
 * with Picasso, shrunk if their longer side is above the largest supported size, and written as
 * JPEG. In both cases the file then gets normalizeRotation before it is returned.
 */
package com.selmetec.youla.utils.image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import com.selmetec.youla.utils.ktx.isPNG
import com.selmetec.youla.utils.ktx.normalizeRotation
import com.squareup.picasso.Picasso
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.TreeSet
import javax.inject.Inject

class ImageUriManager @Inject constructor(
        private val picasso: Picasso,
        private val cr: ContentResolver) {

    /**
     * Sorted so that ceiling and last can find the smallest size at or above a given side, and the
     * largest size.
     */
    private val supportedSizes: TreeSet<Int> = TreeSet<Int>().apply {
        add(80)
        add(160)
        add(240)
        add(360)
        add(540)
        add(780)
        add(1284)
        add(1440)
    }
    private val copyBufferSize = 4 * 1024

    @Throws(IOException::class, Exception::class)
    fun transfer(fromUri: Uri, toFile: File): File {
        if (!fromUri.isPNG()) {
            // If openInputStream yields null, nothing is copied and the target file is left empty.
            cr.openInputStream(fromUri).use {
                FileOutputStream(toFile).use { fos ->
                    it?.copyTo(fos, copyBufferSize)

                    fos.flush()
                }
            }
        } else {
            transferWithPngToJpgConvertation(fromUri, toFile)
        }
        // Runs on both paths, so the PNG-converted file is also normalized.
        toFile.normalizeRotation()
        return toFile
    }

    private fun transferWithPngToJpgConvertation(fromUri: Uri, toFile: File) {
        val baos = ByteArrayOutputStream()

        var bitmap = picasso.load(fromUri)
                .get()
        val width = bitmap.width
        val height = bitmap.height

        // The longer side decides whether to scale, so both portrait and landscape images are
        // bounded.
        val max = width.coerceAtLeast(height)
        //for example max == 2001, and we have no 2001 image size, we need to resize
        if (supportedSizes.ceiling(max) == null) {
            val scale = supportedSizes.last().toDouble() / max
            // The first bitmap is only needed for its size and is freed before the scaled load.
            bitmap.recycle()
            bitmap = picasso.load(fromUri).apply {
                resize((width * scale).toInt(), (height * scale).toInt())
            }.get()
        }
        // Quality 100 keeps JPEG loss as low as it goes, but any transparency from the PNG is
        // lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val byteArray = baos.toByteArray()
        FileOutputStream(toFile).use {
            it.write(byteArray, 0, byteArray.size)
            it.flush()
        }
        baos.close()


    }
}
