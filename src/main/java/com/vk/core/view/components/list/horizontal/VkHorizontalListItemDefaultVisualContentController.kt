/*
 * Adapts VkHorizontalListItemImageView to the list item's visual content contract: the view is
 * created once with an image controller from the given factory, and params and size updates are
 * passed straight to it.
 */
package com.vk.core.view.components.list.horizontal

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout

class VkHorizontalListItemDefaultVisualContentController(
    viewControllerFactory: VkHorizontalListItemImageView.ViewControllerFactory,
    context: Context,
) : VkHorizontalListItem.VisualContentController {

    override val view: VkHorizontalListItemImageView = VkHorizontalListItemImageView(context).apply {
        setImageController(viewControllerFactory)
    }

    override fun updateParams(params: VkHorizontalListItem.VisualContentParams?) {
        view.updateConfig(params)
    }

    override fun updateSize(size: VkHorizontalListItem.Size, slot: ConstraintLayout) {
        view.updateSize(size)
    }
}
