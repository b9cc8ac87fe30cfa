/*
 * Builds the parcelable state that says whether an item is of the VK work type and whether it
 * carries a toggle, from optional data and settings; getUseVkWorkVas then reads that state.
 */
package com.selmetec.youla.models.domain

import android.os.Parcelable
import com.selmetec.youla.models.dto.VkWorkData
import kotlinx.parcelize.Parcelize

@Parcelize
data class VasVkWorkItemState(
    val isVkWorkType: Boolean = false,
    val toggle: VasVkWorkToggle? = null
) : Parcelable {

    companion object {

        fun createVkWorkState(
            data: VkWorkData?,
            vkWorkSettings: VasVkWorkSettings?
        ): VasVkWorkItemState {
            // Both inputs are required: if either is null the result is the plain non-work state
            // with no toggle.
            return if (data != null && vkWorkSettings != null) {
                // A toggle exists only for STANDALONE settings; it starts checked per the settings
                // default, and a missing title or description becomes an empty string.
                val toggle = if (vkWorkSettings.isToggleAvailable) {
                    VasVkWorkToggle(
                        isToggleChecked = vkWorkSettings.isToggleSwitchOnDefault,
                        title = data.toggleTitle ?: "",
                        subtitle = data.title,
                        description = data.description ?: ""
                    )
                } else {
                    null
                }

                VasVkWorkItemState(
                    isVkWorkType = true,
                    toggle = toggle
                )
            } else {
                VasVkWorkItemState(isVkWorkType = false, toggle = null)
            }
        }
    }

    /**
     * True for work-type items with no toggle or with a checked toggle; e.g. INDIVIDUAL settings
     * leave toggle null, so this returns true.
     */
    fun getUseVkWorkVas(): Boolean =
        isVkWorkType && (toggle == null || toggle.isToggleChecked)
}
