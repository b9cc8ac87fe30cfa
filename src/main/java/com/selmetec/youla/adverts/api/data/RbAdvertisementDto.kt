/*
 * Gson fills these classes from the ad server's JSON using the @SerializedName keys. Gson does not
 * enforce Kotlin non-null types, so a missing key can still leave image or title null.
 */
package com.selmetec.youla.adverts.api.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

class RbAdvertisementDto(
    @SerializedName("statistics") val pixels: List<Pixel>,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String,
    @SerializedName("link") val link: String?,
    @SerializedName("title") val title: String,
    @SerializedName("info_message") val infoMessage: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("adChoices") val adChoices: AdChoices?,
)  {

    @Parcelize
    class Option(
       @SerializedName("id") val id: Int?,
       @SerializedName("name") val name: String?,
       @SerializedName("url") val url: String?,
       @SerializedName("clickLink") val clickLink: String?,
       @SerializedName("shouldCloseAd") val shouldCloseAd: Boolean?,
       @SerializedName("type") val type: String?,
       @SerializedName("copyText") val copyText: String?
    ) : Parcelable

    @Parcelize
    class AdChoices(
       @SerializedName("iconLink") val iconLink: String?,
       @SerializedName("options") val options: List<Option>?
    ) : Parcelable

    class Pixel(
       @SerializedName("type") val type: String,
       @SerializedName("url") val url: String
    )

}
