/*
 * Prepares an image file for upload. It checks that the path is an existing regular file and
 * copies it next to the original under a timestamped name. If the copy's MIME type is in the
 * supported list, the copy is returned as is; otherwise the converter's JPEG result is returned.
 * Errors after copying delete the copy and are rethrown as UnsupportedImageMimeTypeException, with
 * a localized message naming the original file's format.
 */
package com.selmetec.youla.features.media_uploader.image

import android.content.Context

import com.selmetec.youla.core.R
import com.selmetec.youla.features.media_uploader.converters.ImageConverter
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.issues.UnsupportedImageMimeTypeException

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import timber.log.Timber

class ImageFileProcessor(
    private val context: Context,
    private val supportedMimeTypes: List<String> = listOf("image/jpg", "image/jpeg", "image/png"),
    private val converter: ImageConverter = ImageConverter(context)
) {

    // Валидация существования файла
    private fun validateFile(file: File) {
        // A directory fails here as well, so the copy step never tries to open a directory as a
        // stream.
        if (!file.exists() || file.isDirectory) {
            throw IllegalArgumentException(context.getString(R.string.file_not_exists))
        }
    }

    // Проверка на поддержку формата
    private fun isSupportedMimeType(file: File): Boolean {
        val mimeType = TypeFormatter.getMimeTypeOfFile(file)
        return supportedMimeTypes.contains(mimeType)
    }

    private fun copyToTempFile(originalFile: File): File {
        // For a bare relative name parentFile is null, and File(null, name) then resolves against
        // the working directory.
        val directory = originalFile.parentFile
        val baseName = originalFile.nameWithoutExtension
        val extension = originalFile.extension
        
        // Files without an extension get no trailing dot.
        val extensionPart = if (extension.isNotEmpty()) ".$extension" else ""
        val timestamp = System.currentTimeMillis()
        // The millisecond timestamp keeps repeated copies apart. For example, photo.png at 12345
        // ms becomes photo_copy_12345.png.
        val copyFileName = "${baseName}_copy_$timestamp$extensionPart"
        val copyFile = File(directory, copyFileName)
        
        try {
            FileInputStream(originalFile).use { input ->
                FileOutputStream(copyFile).use { output ->
                    input.copyTo(output)
                }
            }
        } catch (e: Exception) {
            // Removes a partially written copy before rethrowing.
            copyFile.delete()
            throw e
        }
        return copyFile
    }

    // Основной метод обработки файла
    fun processFile(file: File): File {
        // Validation and copy failures happen outside the try below, so they propagate unchanged
        // rather than as the MIME type exception.
        validateFile(file)
        val tempFile = copyToTempFile(file)
        try {
            // Если mimeType поддерживается - возвращаем копию
            val result = if (isSupportedMimeType(tempFile)) {
                tempFile
            } else {
                // Конвертируем в JPEG
                converter.convertToJpeg(tempFile)
            }
            return result
        } catch (e: Exception) {
            Timber.e(e)
            tempFile.delete()
            // The message uses the original file's type. For example, image/webp gives the format
            // "webp", and a null type selects the unknown-type string.
            val mimeType = TypeFormatter.getMimeTypeOfFile(file)
            val errorMessage = buildString {
                val format = mimeType?.substringAfter("/")
                if (format != null) {
                    append(context.getString(R.string.image_wrong_type, format))
                } else {
                    append(context.getString(R.string.image_unknown_type))
                }
            }
            throw UnsupportedImageMimeTypeException(errorMessage)
        }
    }
}
