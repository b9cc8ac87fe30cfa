/*
 * Holds the image URL and load options that ImageViewController passes to its image controller;
 * toString prints both under the ViewParams name.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.core.ui.image.VKImageController
import com.vk.core.view.components.list.horizontal.VkHorizontalListItemImageView

internal data class ImageViewParams(val imageUrl: String, val imageParams: VKImageController.ImageParams) : VkHorizontalListItemImageView.ViewParams {

    override fun toString(): String = "ViewParams(imageUrl=$imageUrl, imageParams=$imageParams)"
}
