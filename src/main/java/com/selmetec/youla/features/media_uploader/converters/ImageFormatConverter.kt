package com.selmetec.youla.features.media_uploader.converters

import android.content.Context
import java.io.File

/**
 * ImageConverter calls convertToJpeg only after canHandle returned true for the file's MIME type;
 * results go into context.cacheDir.
 */
interface ImageFormatConverter {
    /**
     * Проверяет, может ли этот конвертер обработать данный MIME тип
     */
    fun canHandle(mimeType: String): Boolean
    
    /**
     * Конвертирует файл в JPEG формат
     * 
     * @param file Исходный файл в формате HEIC или WEBP
     * @param context Контекст приложения, используется для:
     *                - context.cacheDir - папка для сконвертированного файла
     *                - context.contentResolver - декодирование HEIC через ImageDecoder (API 28+)
     * @return Сконвертированный файл в JPEG формате (в cacheDir)
     */
    fun convertToJpeg(file: File, context: Context): File
}
