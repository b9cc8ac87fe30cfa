/*
 * Builds the RbAdvertisement domain model from its network DTO. toRbAdvertisement copies the text
 * and link fields, splits the pixel URLs by type and parses the action JSON. It hands ad choices
 * to toAdChoices, which maps each option through toOption and toOptionType.
 */
package com.selmetec.youla.adverts.impl.internal.data.mapper

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.adverts.api.data.RbAdvertisementDto
import com.selmetec.youla.base.utils.ktx.orFalse
import org.json.JSONObject

/**
 * cобирает все пикселы с одинаковым типом [type] в список
 */
private fun filterPixelUrls(pixels: List<RbAdvertisementDto.Pixel>, type: String) =
        pixels.filter {it.type == type}.map{it.url}

internal fun toRbAdvertisement(dto: RbAdvertisementDto): RbAdvertisement {
    val title = dto.title
    val description = dto.description
    val mediaUrl = dto.image
    val linkUrl = dto.link
    // Pixels whose type is neither "click" nor "show" are dropped, and each list keeps the order
    // of dto.pixels.
    val clickUrls = filterPixelUrls(dto.pixels, "click")
    val showUrls = filterPixelUrls(dto.pixels, "show")
    // A non-null action string that is not valid JSON makes the JSONObject constructor throw,
    // which fails the whole mapping.
    val action = dto.action?.let(::JSONObject)
    val adChoices = dto.adChoices?.let(::toAdChoices)

    return RbAdvertisement(clickPixels = clickUrls,
            showPixels = showUrls,
            image = mediaUrl,
            title = title,
            description = description,
            link = linkUrl,
            action = action,
            adChoices = adChoices)
}

internal fun toAdChoices(dto: RbAdvertisementDto.AdChoices): RbAdvertisement.AdChoices =
        RbAdvertisement.AdChoices(toOptions(dto.options))

/**
 * A null options list gives an empty list, and options dropped by toOption shrink it. For example,
 * three options with one unnamed yield two.
 */
private fun toOptions(options: List<RbAdvertisementDto.Option>?): List<RbAdvertisement.Option> =
        options?.mapNotNull(::toOption) ?: emptyList()

/**
 * Options without a name are skipped. A null shouldCloseAd becomes false, a null copyText becomes
 * an empty string, and an unrecognised or null type becomes UNKNOWN.
 */
private fun toOption(dto: RbAdvertisementDto.Option): RbAdvertisement.Option? =
    dto.name?.let {
        RbAdvertisement.Option(
            id = dto.id,
            name = it,
            url = dto.url,
            clickLink = dto.clickLink,
            shouldCloseAd = dto.shouldCloseAd.orFalse(),
            type = dto.type.toOptionType(),
            copyText = dto.copyText.orEmpty()
        )
    }

/**
 * Map input String into an appropriate RbAdvertisement.Option.Type enum value
 */
private fun String?.toOptionType(): RbAdvertisement.Option.Type = when (this) {
    "copy" -> RbAdvertisement.Option.Type.COPY
    "default" -> RbAdvertisement.Option.Type.DEFAULT
    else -> RbAdvertisement.Option.Type.UNKNOWN
}
