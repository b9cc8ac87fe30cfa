<<<<<<< HEAD
// Stand-in for the VK API DTO com.vk.api.generated.apps.dto.AppsGetGroupsListItemDto (the maker's generated API model): one community
// of apps.getGroupsList, with whether the mini app can be installed there and the state of its "send notifications" checkbox.
=======
// Stand-in for the VK API DTO com.vk.api.generated.apps.dto.AppsGetGroupsListItemDto (the maker's generated API model), from its mapper:
// a community offered for a mini app, whether it can install the app, and its notification checkbox state.
>>>>>>> r6-vkrest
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

<<<<<<< HEAD
    enum class SendPushCheckboxStateDto(val value: String) {
=======
    @Parcelize
    enum class SendPushCheckboxStateDto(val value: String) : Parcelable {
>>>>>>> r6-vkrest
        @SerializedName("available")
        AVAILABLE("available"),

        @SerializedName("disabled")
        DISABLED("disabled"),
    }
}
