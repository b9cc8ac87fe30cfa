package com.selmetec.youla.features.media_uploader.converters

import android.content.Context
import com.selmetec.youla.core.R
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.issues.UnsupportedImageMimeTypeException
import java.io.File

/**
 * Конвертер изображений из различных форматов в JPEG
 * 
 * Архитектура:
 * - ImageConverter (этот файл) - фасад/координатор конвертеров
 * - ImageFormatConverter - интерфейс для конкретных конвертеров
 * - HeicToJpegConverter - реализация для HEIC
 * - WebpToJpegConverter - реализация для WEBP
 * 
 * @param context Контекст приложения, используется для:
 *                - context.cacheDir - папка для сконвертированных файлов
 *                - context.contentResolver - декодирование HEIC через ImageDecoder (API 28+)
 *                - context.getString(resId) - получение локализованных строк для ошибок
 * 
 * Пример использования:
 * val converter = ImageConverter(context)
 * val jpegFile = converter.convertToJpeg(sourceFile)
 */
class ImageConverter(private val context: Context) {
    
    /**
     * The first converter whose canHandle matches wins. Matching is exact string equality, for
     * example "image/heic".
     */
    private val converters = listOf<ImageFormatConverter>(
        HeicToJpegConverter(),
        WebpToJpegConverter()
    )
    
    /**
     * Конвертирует файл изображения в JPEG формат
     * 
     * @param file Исходный файл изображения (HEIC, WEBP)
     * @return Сконвертированный файл в JPEG формате (в cacheDir)
     * @throws UnsupportedImageMimeTypeException если формат не поддерживается или не определён
     */
    fun convertToJpeg(file: File): File {
        // A file whose MIME type cannot be determined fails here, before any converter is tried.
        val mimeType = TypeFormatter.getMimeTypeOfFile(file)
            ?: throw UnsupportedImageMimeTypeException("Unable to determine MIME type for file: ${file.absolutePath}")
        
        // Ищем подходящий конвертер для данного MIME типа
        val converter = converters.firstOrNull { it.canHandle(mimeType) }
            ?: throw UnsupportedImageMimeTypeException(
                context.getString(
                    R.string.image_wrong_type_full,
                    mimeType,
                    file.extension
                )
            )
        
        // Decode failures inside a converter surface as IllegalArgumentException, not
        // UnsupportedImageMimeTypeException.
        return converter.convertToJpeg(file, context)
    }
}
