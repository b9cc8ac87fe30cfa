/*
 * Produces a new default visual content controller for each context, handing each one the same
 * image view controller factory, so every created image view builds its own image controller.
 */
package com.vk.core.view.components.list.horizontal

import android.content.Context

class VkHorizontalListItemDefaultVisualContentFactory(
    private val viewControllerFactory: VkHorizontalListItemImageView.ViewControllerFactory,
) : VkHorizontalListItem.VisualContentControllerFactory {

    override fun create(context: Context): VkHorizontalListItemDefaultVisualContentController {
        return VkHorizontalListItemDefaultVisualContentController(
            viewControllerFactory = viewControllerFactory,
            context = context,
        )
    }
}
