// Stand-in for the VK API DTO com.vk.api.generated.apps.dto.AppsGetGroupsListItemDto (the maker's generated API model), from its mapper:
// a community offered for a mini app, whether it can install the app, and its notification checkbox state.
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.groups.dto.GroupsGroupFullDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsGetGroupsListItemDto(
    @SerializedName("group")
    val group: GroupsGroupFullDto,
    @SerializedName("can_install")
    val canInstall: Boolean,
    @SerializedName("install_description")
    val installDescription: String? = null,
    @SerializedName("send_push_checkbox_state")
    val sendPushCheckboxState: SendPushCheckboxStateDto? = null,
) : Parcelable {

    @Parcelize
    enum class SendPushCheckboxStateDto(val value: String) : Parcelable {
        @SerializedName("available")
        AVAILABLE("available"),

        @SerializedName("disabled")
        DISABLED("disabled"),
    }
}
