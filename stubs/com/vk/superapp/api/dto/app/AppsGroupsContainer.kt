// Stand-in for the maker's SuperApp SDK community offered to a mini app (com.vk.superapp.api.dto.app.AppsGroupsContainer), from its callers.
package com.vk.superapp.api.dto.app

import android.os.Parcelable
import com.vk.superapp.api.dto.group.WebGroup
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsGroupsContainer(
    val group: WebGroup,
    val isToBeInstalled: Boolean,
    val toInstallDescription: String?,
    val checkboxState: CheckboxState,
) : Parcelable {

    /** Whether the picker shows the "send notifications" checkbox, and whether it can be ticked. */
    enum class CheckboxState {
        AVAILABLE,
        DISABLE,
        HIDDEN,
    }
}
