/*
 * Extension functions that turn the ad DTO into the domain RbAdvertisement. Pixels are split by
 * type into click and show URL lists. The action string is parsed into a JSONObject, and AdChoices
 * options are converted with defaults for missing fields.
 */
package com.selmetec.youla.nativead.data.mapper

import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisementDto
import com.selmetec.youla.base.utils.ktx.orFalse
import org.json.JSONObject

/**
 * Matching is exact and case-sensitive, so null or any other string gives UNKNOWN.
 */
private fun String?.toOptionType(): RbAdvertisement.Option.Type = this.let {
    when {
        it.equals("copy") -> RbAdvertisement.Option.Type.COPY
        it.equals("default") -> RbAdvertisement.Option.Type.DEFAULT
        else -> RbAdvertisement.Option.Type.UNKNOWN
    }
}

/**
 * Keeps the original order. Pixels whose type is neither "click" nor "show" end up in neither
 * list.
 */
private fun filterPixelUrls(pixels: List<RbAdvertisementDto.Pixel>, filter: String): List<String> =
    pixels
        .filter { it.type == filter }.map { it.url }

/**
 * The JSONObject constructor throws on malformed text, so a bad action string fails the whole
 * mapping.
 */
fun RbAdvertisementDto.toRbAdvertisement(): RbAdvertisement =
    RbAdvertisement(
        clickPixels = filterPixelUrls(this.pixels, "click"),
        showPixels = filterPixelUrls(this.pixels, "show"),
        description = this.description,
        image = this.image,
        link = this.link,
        title = this.title,
        action = this.action?.let(::JSONObject),
        adChoices = this.adChoices?.toAdChoices()
    )

fun RbAdvertisementDto.AdChoices.toAdChoices(): RbAdvertisement.AdChoices =
    RbAdvertisement.AdChoices(
        options = this.options?.mapNotNull {
            // Options without a name are dropped. shouldCloseAd defaults to false and copyText to
            // empty, and a null options list gives an empty list.
            it.name?.let { name ->
                RbAdvertisement.Option(
                    id = it.id,
                    name = name,
                    url = it.url,
                    clickLink = it.clickLink,
                    shouldCloseAd = it.shouldCloseAd.orFalse(),
                    type = it.type.toOptionType(),
                    copyText = it.copyText.orEmpty()
                )
            }
        }.orEmpty()
    )
