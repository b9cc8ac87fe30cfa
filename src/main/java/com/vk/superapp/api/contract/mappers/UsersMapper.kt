/*
 * Maps user DTOs into WebUserShortInfo, either singly, as a list, or inside a search result whose
 * count is copied while its items go one by one through the single-user method.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.base.dto.BaseSexDto
import com.vk.api.generated.users.dto.UsersSearchResponseDto
import com.vk.api.generated.users.dto.UsersUserFullDto
import com.vk.superapp.api.dto.common.VkList
import com.vk.superapp.api.dto.user.WebUserShortInfo

internal class UsersMapper(
    private val imageMapper: ImageMapper
) {

    fun map(dto: UsersUserFullDto): WebUserShortInfo {
        return WebUserShortInfo(
            id = dto.id,
            firstName = dto.firstName ?: dto.firstNameNom ?: "",
            lastName = dto.lastName ?: dto.lastNameNom ?: "",
            hasSex = dto.sex == BaseSexDto.FEMALE,
            isClosed = dto.isClosed == true,
            canSeeAllPosts = dto.canAccessClosed == true,
            photo = imageMapper.map(dto),
            city = dto.city?.title
        )
    }

    fun map(generated: UsersSearchResponseDto): VkList<WebUserShortInfo> {
        return VkList(
            count = generated.count,
            items = map(generated.items)
        )
    }

    fun map(generated: List<UsersUserFullDto>): List<WebUserShortInfo> {
        return generated.map { map(it) }
    }
}
