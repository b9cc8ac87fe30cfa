/*
 * Converts a device-permissions response into AppPermissions, turning connect entries into
 * VkAuthAppScope values and copying the available permissions, terms and privacy policy across.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.apps.dto.AppsConnectPermissionsDto
import com.vk.api.generated.apps.dto.AppsGetDevicePermissionsResponseDto
import com.vk.superapp.api.dto.app.AppPermissions
import com.vk.superapp.api.dto.auth.VkAuthAppScope

internal class VkPermissionMapper {
    fun mapDtoToAppPermissions(permissionsDto: AppsGetDevicePermissionsResponseDto): AppPermissions {
        // Stays null when the response has no connect permissions; unlike availablePermissions, it
        // is not replaced by an empty list.
        val vkConnectPermissions = permissionsDto.vkConnectPermissions
            ?.mapNotNull {
                // Scope and permission entries are mapped identically: the name value, the title
                // with an empty fallback, and the description. Any other subtype returns null, and
                // mapNotNull drops it.
                when (it) {
                    is AppsConnectPermissionsDto.AppsScopeDto -> {
                        VkAuthAppScope(
                            name = it.name.value,
                            title = it.title ?: "",
                            description = it.description
                        )
                    }

                    is AppsConnectPermissionsDto.AppsPermissionDto -> {
                        VkAuthAppScope(
                            name = it.name.value,
                            title = it.title ?: "",
                            description = it.description
                        )
                    }

                    else -> null
                }
            }

        return AppPermissions(
            permissions = vkConnectPermissions,
            availablePermissions = permissionsDto.permissions ?: listOf(),
            terms = permissionsDto.terms,
            privacyPolicy = permissionsDto.privacyPolicy
        )
    }
}
