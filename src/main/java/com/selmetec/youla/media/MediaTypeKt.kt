/*
 * Sorts a MIME type into image, video or unknown. It marks a known type as unsupported when an
 * allow-list is given that lacks it.
 */
@file:JvmName("MediaTypeKt")

package com.selmetec.youla.media

import com.selmetec.youla.media_picker.MimeType

fun getMediaType(
        mimeType: MimeType,
        supportedImageFormats: Set<MimeType>?,
        supportedVideoFormats: Set<MimeType>?
): MediaType =
     when(mimeType) {
        // A null set accepts every listed image type. For example, PNG with the set {JPEG} gives
        // UNSUPPORTED_IMAGE.
        MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.WEBP ->
              if (supportedImageFormats == null
                   || supportedImageFormats.contains(mimeType)
              ) MediaType.IMAGE
              else MediaType.UNSUPPORTED_IMAGE

        // Video types follow the same null-means-all rule. Any other MIME type is UNKNOWN,
        // whatever the sets hold.
        MimeType.MPEG, MimeType.MP4, MimeType.QUICKTIME, MimeType.THREEGPP, MimeType.THREEGPP2,
        MimeType.MKV, MimeType.WEBM, MimeType.TS, MimeType.AVI ->
              if (supportedVideoFormats == null
                   || supportedVideoFormats.contains(mimeType)
              ) MediaType.VIDEO
              else MediaType.UNSUPPORTED_VIDEO
        else -> MediaType.UNKNOWN
   }
