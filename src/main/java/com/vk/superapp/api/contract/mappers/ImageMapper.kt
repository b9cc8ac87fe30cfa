/*
 * Builds WebImage values for user photos from either a user DTO or a list of image DTOs.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.base.dto.BaseImageDto
import com.vk.api.generated.users.dto.UsersUserFullDto
import com.vk.external.miniapp.net.app.WebImage
import com.vk.external.miniapp.net.app.WebImageSize

internal class ImageMapper {

    fun map(generated: UsersUserFullDto): WebImage {
        // A base photo URL is parsed when present; otherwise four square sizes from 50 to 400
        // pixels are listed, with empty URLs for missing fields.
        return generated.photoBase?.let { WebImage.parseBaseUrl(it) } ?: WebImage(
            listOf(
                WebImageSize(generated.photo50 ?: "", 50, 50),
                WebImageSize(generated.photo100 ?: "", 100, 100),
                WebImageSize(generated.photo200 ?: "", 200, 200),
                WebImageSize(generated.photo400 ?: "", 400, 400)
            )
        )
    }

    fun map(generated: List<BaseImageDto>): WebImage {
        // Sizes keep input order; an empty input yields a WebImage with no sizes.
        return WebImage(generated.map {
            WebImageSize(
                url = it.url,
                height = it.height,
                width = it.width,
                isBase = it.isBase
            )
        })
    }
}
