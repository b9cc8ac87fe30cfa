/*
 * Models an ad ready for display. Tracking pixel URLs are kept as separate click and show lists,
 * and the action is held as a parsed JSON object.
 */
package com.selmetec.youla.adverts.api.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

data class RbAdvertisement(
    val clickPixels: List<String>,
    val showPixels: List<String>,
    val description: String?,
    val image: String,
    val link: String?,
    val title: String,
    val action: JSONObject?,
    val adChoices: AdChoices?,
) {

    /**
     * Only the ad-choice types are Parcelable, so they can go into a Bundle or Intent without the
     * outer ad.
     */
    @Parcelize
    data class AdChoices (val options: List<Option>) : Parcelable

    @Parcelize
    data class Option(
        val id: Int?,
        val name: String,
        val url: String?,
        val clickLink: String?,
        val shouldCloseAd: Boolean,
        val type: Type,
        val copyText: String,
    ) : Parcelable {

        @Parcelize
        enum class Type : Parcelable {
            COPY,
            DEFAULT,
            UNKNOWN
        }

    }
}
