/*
 * Maps group-by-id responses into WebGroup or WebGroupShortInfo lists, keeping response order.
 * Both public methods build each WebGroup through one private helper, so the short info embeds the
 * same id, name, image and closed flag. Missing text becomes an empty string and missing numbers
 * become 0.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.groups.dto.GroupsGetByIdObjectResponseDto
import com.vk.api.generated.groups.dto.GroupsGroupFullDto
import com.vk.external.miniapp.net.app.WebImage
import com.vk.external.miniapp.net.app.WebImageSize
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.api.dto.group.WebGroupShortInfo

internal class GroupMapper {

    private fun mapDtoToWebGroup(dto: GroupsGroupFullDto): WebGroup {
        val id = dto.id.value
        val name = dto.name ?: ""
        // A base photo URL, when present, wins over photo100; the URL is empty only when both are
        // missing.
        val imageUrl = dto.photoBase?.let { WebImageSize.makeWebImageSizeFromBaseUrl(it, 100).url } ?: dto.photo100 ?: ""
        val isClosed = dto.isClosed?.value ?: 0
        return WebGroup(id, name, imageUrl, isClosed)
    }

    fun mapToWebGroup(response: GroupsGetByIdObjectResponseDto): List<WebGroup> {
        // A null groups list throws IllegalArgumentException, while an empty list yields an empty
        // result; the short-info method applies the same check.
        val responseGroups = response.groups ?: throw IllegalArgumentException("There isn't group in response")
        return responseGroups.map { dtoGroup ->
            mapDtoToWebGroup(dtoGroup)
        }
    }

    fun mapToWebGroupShortInfo(response: GroupsGetByIdObjectResponseDto): List<WebGroupShortInfo> {
        val responseGroups = response.groups ?: throw IllegalArgumentException("There isn't group in response")

        return responseGroups.map { dtoGroup ->
            val webGroup = mapDtoToWebGroup(dtoGroup)

            WebGroupShortInfo(
                group = webGroup,
                screenName = dtoGroup.screenName ?: "",
                isClosed = dtoGroup.isClosed?.value ?: 0,
                type = dtoGroup.type?.value ?: "",
                isMember = dtoGroup.isMember?.value ?: 0,
                description = dtoGroup.description ?: "",
                membersCount = dtoGroup.membersCount ?: 0,
                photo = dtoGroup.photoBase?.let { WebImage.parseBaseUrl(it) } ?: com.vk.external.miniapp.net.app.WebImage(
                    listOf(
                        com.vk.external.miniapp.net.app.WebImageSize(dtoGroup.photo50 ?: "", 50, 50),
                        com.vk.external.miniapp.net.app.WebImageSize(dtoGroup.photo100 ?: "", 100, 100),
                        com.vk.external.miniapp.net.app.WebImageSize(dtoGroup.photo200 ?: "", 200, 200)
                    )
                )
            )
        }
    }
}
