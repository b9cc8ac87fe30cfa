/*
 * Turns a friends response into WebUserShortInfo items, one per entry in order, using the injected
 * ImageMapper for photos.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.base.dto.BaseSexDto
import com.vk.api.generated.friends.dto.FriendsGetFieldsResponseDto
import com.vk.superapp.api.dto.user.WebUserShortInfo

internal class FriendsMapper(
    private val imageMapper: ImageMapper
) {
    fun map(generated: FriendsGetFieldsResponseDto): List<WebUserShortInfo> {
        return generated.items.map {
            // Positional arguments must follow the constructor order; a null flag counts as false
            // and a missing name becomes an empty string.
            WebUserShortInfo(
                it.id,
                it.firstName ?: "",
                it.lastName ?: "",
                it.sex == BaseSexDto.FEMALE,
                it.isClosed == true,
                it.canAccessClosed == true,
                imageMapper.map(it),
                it.city?.title
            )
        }
    }
}
