/*
 * Converts an instant-auth notification info response into VkRestoreInstantAuth, one field at a
 * time.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.restore.dto.RestoreGetInstantAuthByNotifyInfoResponseDto
import com.vk.superapp.api.dto.restore.VkRestoreInstantAuth

internal class RestoreMapper {
    fun mapToVkRestoreInstantAuth(response: RestoreGetInstantAuthByNotifyInfoResponseDto): VkRestoreInstantAuth {
        // A missing creation time becomes 0L, a missing status is parsed as 0, and a missing city
        // becomes empty; the other fields pass through.
        return VkRestoreInstantAuth(
            device = response.device,
            timeCreatedAt = response.timeCreatedAt?.toLong() ?: 0L,
            place = response.place,
            status = VkRestoreInstantAuth.Status.parse(response.status ?: 0),
            firstName = response.firstName,
            lastName = response.lastName,
            photo = response.photo,
            city = response.city ?: ""
        )
    }
}
