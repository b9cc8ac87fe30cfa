/*
 * Narrows the base factory so that create returns a DsImageController for ImageView, which exposes
 * load.
 */
package com.vk.core.view.image.loader

import android.content.Context
import android.widget.ImageView
import com.vk.core.ui.image.VKImageControllerFactory

interface DsImageControllerFactory : VKImageControllerFactory<ImageView> {
    override fun create(context: Context): DsImageController<ImageView>
}
