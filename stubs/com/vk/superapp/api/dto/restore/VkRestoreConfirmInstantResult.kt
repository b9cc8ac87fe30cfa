// Stand-in for the VK SuperApp SDK's com.vk.superapp.api.dto.restore.VkRestoreConfirmInstantResult (the maker's own SDK), from its callers: the
// answer to allowing or denying a waiting sign-in; 1 means it was taken, anything else that the sign-in was already decided.
package com.vk.superapp.api.dto.restore

enum class VkRestoreConfirmInstantResult {
    SUCCESS,
    ALREADY_CONFIRMED;

    companion object {
        fun parse(response: Int): VkRestoreConfirmInstantResult = if (response == 1) SUCCESS else ALREADY_CONFIRMED
    }
}
