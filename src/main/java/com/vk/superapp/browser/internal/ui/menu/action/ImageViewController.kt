/*
 * Adapts a VKImageController to the horizontal list item's image slot: it exposes the wrapped
 * controller's view unchanged, and each parameter update loads that URL into it.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.view.View
import com.vk.core.ui.image.VKImageController
import com.vk.core.view.components.list.horizontal.VkHorizontalListItem
import com.vk.core.view.components.list.horizontal.VkHorizontalListItemImageView

internal class ImageViewController(controller: VKImageController<out View>) : VkHorizontalListItemImageView.ViewController {

    private val controller = controller as VKImageController<View>

    override val view: View = controller.view

    override fun updateParams(viewParams: VkHorizontalListItemImageView.ViewParams?) {
        // Null params or params of another type are ignored, so the previous image stays.
        val params = viewParams as? ImageViewParams ?: return
        controller.load(params.imageUrl, params.imageParams)
    }

    override fun updateSize(size: VkHorizontalListItem.Size) = Unit
}
