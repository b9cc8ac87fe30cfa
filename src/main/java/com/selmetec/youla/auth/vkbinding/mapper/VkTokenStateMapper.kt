/*
 * Converts a VkTokenStateDto into the domain VkTokenState. map combines the state string
 * translated by mapState with the optional extension data copied by mapExtensionData.
 */
package com.selmetec.youla.auth.vkbinding.mapper

import com.selmetec.youla.auth.model.VkTokenState
import com.selmetec.youla.auth.model.VkTokenStateDto
import javax.inject.Inject

class VkTokenStateMapper @Inject constructor() {
    private fun mapExtensionData(extension: VkTokenStateDto): VkTokenState.ExtensionData? {
        // Returns null when the DTO carries no extension data; otherwise the partial token, hash
        // and vkId are copied over unchanged.
        return extension.extensionData?.let { dto ->
            VkTokenState.ExtensionData(
                partialToken = dto.partialToken,
                extendHash = dto.extendHash,
                vkId = dto.vkId
            )
        }
    }

    private fun mapState(state: String): VkTokenState.State {
        // Matching is exact and case-sensitive, so any other string, for example "Normal", falls
        // through to NONE.
        return when (state) {
            "normal" -> VkTokenState.State.NORMAL
            "partial" -> VkTokenState.State.PARTIAL
            else -> VkTokenState.State.NONE
        }
    }

    fun map(vkTokenState: VkTokenStateDto): VkTokenState {
        return VkTokenState(
            state = mapState(vkTokenState.state),
            extensionData = mapExtensionData(vkTokenState)
        )
    }
}
