/*
 * Converts groups-list API items into AppsGroupsContainer values, turning each nested group into a
 * WebGroup and its push-checkbox state into a CheckboxState.
 */
@file:JvmName("AppsGroupsContainerKt")

package com.vk.superapp.api.dto.app

import com.vk.api.generated.apps.dto.AppsGetGroupsListItemDto
import com.vk.superapp.api.dto.group.WebGroup

/**
 * A null receiver, or any value other than AVAILABLE or DISABLED, falls to the else branch and
 * gives HIDDEN.
 */
fun AppsGetGroupsListItemDto.SendPushCheckboxStateDto?.toCheckboxState(): AppsGroupsContainer.CheckboxState =
    when (this) {
        AppsGetGroupsListItemDto.SendPushCheckboxStateDto.AVAILABLE -> AppsGroupsContainer.CheckboxState.AVAILABLE
        AppsGetGroupsListItemDto.SendPushCheckboxStateDto.DISABLED -> AppsGroupsContainer.CheckboxState.DISABLE
        else -> AppsGroupsContainer.CheckboxState.HIDDEN
    }

fun AppsGetGroupsListItemDto.toAppsGroupsContainer(): AppsGroupsContainer {
    // A missing name or photo becomes an empty string, and a null isClosed becomes 0.
    return AppsGroupsContainer(
        group = WebGroup(group.id.value, group.name.orEmpty(), group.photo100.orEmpty(), group.isClosed?.value ?: 0),
        isToBeInstalled = canInstall,
        toInstallDescription = installDescription,
        checkboxState = sendPushCheckboxState.toCheckboxState()
    )
}
