// Stand-in for the maker's SuperApp SDK community offered to a mini app (com.vk.superapp.api.dto.app.AppsGroupsContainer), from its callers.
package com.vk.superapp.api.dto.app

import android.os.Parcelable
import com.vk.superapp.api.dto.group.WebGroup
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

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

    companion object {
        /** One item of apps.getGroupsList, read the way toAppsGroupsContainer maps its DTO. */
        fun parse(json: JSONObject): AppsGroupsContainer {
            val group = json.optJSONObject("group") ?: JSONObject()
            return AppsGroupsContainer(
                group = WebGroup(group.optLong("id"), group.optString("name"), group.optString("photo_100"), group.optInt("is_closed")),
                isToBeInstalled = json.optBoolean("can_install"),
                toInstallDescription = json.optString("install_description").takeIf { json.has("install_description") },
                checkboxState = when (json.optString("send_push_checkbox_state")) {
                    "available" -> CheckboxState.AVAILABLE
                    "disabled" -> CheckboxState.DISABLE
                    else -> CheckboxState.HIDDEN
                },
            )
        }
    }
}
