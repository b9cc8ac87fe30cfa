package com.vk.superapp.base.js.bridge.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Parcelable
import android.util.Base64
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * @property title Parsed title of step.
 * @property subtitle Parsed subtitle of step.
 * @property positiveButtonText Parsed positive button text of step.
 * @property sourceMimeType Parsed mime type of step content.
 * @property negativeButtonText Parsed negative button text of step.
 * @property url Parsed url of step.
 * @property blob Parsed blob of step; not written to the parcel.
 * */
@Parcelize
public data class OnboardingStep(
    val title: String,
    val subtitle: String,
    val positiveButtonText: String,
    val sourceMimeType: String,
    val negativeButtonText: String?,
    val url: String?,
    @IgnoredOnParcel
    val blob: String? = null
) : Parcelable {
    /**
     * Text after "base64," is decoded, so a data URI works; without that marker the whole string
     * is decoded. Returns null when blob is null or the bytes are not a decodable image.
     */
    private fun decodeBlob(): Bitmap? {
        return blob?.substringAfter("base64,")?.let {
            val decodedByteArray = try {
                Base64.decode(it, Base64.DEFAULT)
            } catch (e: IllegalArgumentException) {
                return null
            }
            BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.size)
        }
    }

    /**
     * Decoded only on first access, then cached. After unparceling, blob is null, so this is null
     * too.
     */
    @IgnoredOnParcel
    val blobBitmap: Bitmap? by lazy {
        decodeBlob()
    }

    /**
     * Prints the full blob text. blobBitmap is left out, so logging never forces a decode.
     */
    override fun toString(): String {
        return "OnboardingStep(title=$title, subtitle=$subtitle, positiveButtonText=$positiveButtonText," +
                " sourceMimeType=$sourceMimeType, negativeButtonText=$negativeButtonText, url=$url, blob=$blob)"
    }
}
