/*
 * Converts matched-user DTOs to the domain model, lifting two known payload keys into typed fields
 * and removing them from the payload that is passed on.
 */
package com.selmetec.youla.auth.data.mappers

import com.selmetec.youla.auth.data.api.dto.MatchedUserDto
import com.selmetec.youla.auth.model.MatchedUser

class MatchedUserMapper {
    fun fromDto(dto: MatchedUserDto): MatchedUser =
        dto.let {
            // Nullable String.toBoolean() gives true only for "true" in any letter case; a missing
            // key gives false.
            val isVk = it.payload[IS_VK].toBoolean()

            // A missing subtitle becomes an empty string, so the model's subtitle is never null.
            val subtitle = it.payload[SUBTITLE] ?: ""

            // Example: payload {"is_vk":"TRUE","subtitle":"s","k":"v"} gives isVk true, subtitle
            // "s" and payload {"k":"v"}.
            MatchedUser(
                id = it.id,
                firstName = it.firstName,
                lastName = it.lastName,
                avatarUrl = it.avatarUrl,
                isVk = isVk,
                subtitle = subtitle,
                payload = it.payload.filterKeys { key ->
                    key != IS_VK && key != SUBTITLE
                }
            )
        }

    fun fromDtoList(dtoList: List<MatchedUserDto>): List<MatchedUser> = dtoList.map { fromDto(it) }

    private companion object {
        const val IS_VK = "is_vk"
        const val SUBTITLE = "subtitle"
    }
}
