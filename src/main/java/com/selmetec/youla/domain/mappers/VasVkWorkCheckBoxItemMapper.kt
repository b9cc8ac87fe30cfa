/*
 * Turns a VK-work toggle and its cost string into checkbox display data, or null when no toggle
 * exists.
 */
package com.selmetec.youla.domain.mappers

import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.domain.VasVkWorkToggle
import com.selmetec.youla.payment_services.models.presentation.VasVkWorkCheckBoxItem
import com.selmetec.youla.payment_services.models.presentation.VasVkWorkCheckBoxItemMeta
import com.selmetec.youla.utils.ResourceProvider

import javax.inject.Inject

class VasVkWorkCheckBoxItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {
    fun map(vkWorkToggle: VasVkWorkToggle?, vkWorkCost: String): VasVkWorkCheckBoxItem? {
        // run makes the toggle the receiver, so isToggleChecked, title and subtitle are read from
        // it; a null toggle skips mapping and returns null.
        return vkWorkToggle?.run {
            // The cost appears twice: formatted after the subtitle in the description, and kept
            // raw in the meta.
            VasVkWorkCheckBoxItem(
                isChecked = isToggleChecked,
                title = title,
                description = resourceProvider.getString(R.string.vas_vk_work_subtitle, subtitle, vkWorkCost),
                meta = VasVkWorkCheckBoxItemMeta(vkWorkCost)
            )
        }
    }
}
