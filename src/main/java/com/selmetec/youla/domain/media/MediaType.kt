package com.selmetec.youla.domain.media

import com.selmetec.youla.media_picker.MimeType

enum class MediaType {
    IMAGE,
    VIDEO,
    UNSUPPORTED_IMAGE,
    UNSUPPORTED_VIDEO,
    UNKNOWN
}

/**
 * Определяет [MediaType] по [mimeType].
 * Conditions: [supportedImageFormats]/[supportedVideoFormats] могут отсутствовать, если входной набор форматов
 * неограничен, и функция возвращает [MediaType.IMAGE]/[MediaType.VIDEO] без их заполнения.
 * При проверке форматов и возврате [MediaType.UNSUPPORTED_IMAGE]/[MediaType.UNSUPPORTED_VIDEO] соответствующий набор с
 * разрешенными типами должен быть задан.
 */
fun getMediaType(
    mimeType: MimeType,
    supportedImageFormats: Set<MimeType>? = null,
    supportedVideoFormats: Set<MimeType>? = null
): MediaType {
    // Types outside both lists map to UNKNOWN whatever the format sets hold.
    return when (mimeType) {
        MimeType.JPEG,
        MimeType.PNG,
        MimeType.GIF,
        MimeType.BMP,
        MimeType.WEBP -> {
            // A null set means no restriction, so every listed image type is IMAGE; an empty set
            // marks them all UNSUPPORTED_IMAGE.
            if (supportedImageFormats != null && mimeType !in supportedImageFormats) {
                MediaType.UNSUPPORTED_IMAGE
            } else {
                MediaType.IMAGE
            }
        }
        MimeType.MPEG,
        MimeType.MP4,
        MimeType.QUICKTIME,
        MimeType.THREEGPP,
        MimeType.THREEGPP2,
        MimeType.MKV,
        MimeType.WEBM,
        MimeType.TS,
        MimeType.AVI -> {
            // Same rule for video: null allows every listed video type.
            if (supportedVideoFormats != null && mimeType !in supportedVideoFormats) {
                MediaType.UNSUPPORTED_VIDEO
            } else {
                MediaType.VIDEO
            }
        }
        else -> MediaType.UNKNOWN
    }
}
