/*
 * Groups padding, optional animation and overlay, and the items of one border.
 */
package com.vk.avatar.api.border

import com.vk.avatar.api.border.item.AvatarBorderItem

class AvatarBorder(
    val padding: Float,
    val animation: AvatarBorderAnimation?,
    val overlay: AvatarBorderItem?,
    val items: List<AvatarBorderItem>,
) {

    /**
     * Only the first item takes progress; with no items nothing happens.
     */
    fun setAnimationProgress(progress: Float) {
        items.firstOrNull()?.progress = progress
    }
}
