/*
 * Each create call wraps the same VKImageController in a new ImageViewController and ignores the
 * context, so every created controller returns one shared view.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.content.Context
import android.view.View
import com.vk.core.ui.image.VKImageController
import com.vk.core.view.components.list.horizontal.VkHorizontalListItemImageView

internal class ImageViewControllerFactory(controller: VKImageController<out View>) : VkHorizontalListItemImageView.ViewControllerFactory {

    private val controller = controller as VKImageController<View>

    override fun create(context: Context): VkHorizontalListItemImageView.ViewController {
        return ImageViewController(controller)
    }
}
