/*
 * Supplies ImageView controllers by building a new GlideSuperappImageController for each given
 * context; the object itself holds no state.
 */
package com.vk.superapp.bridges.image

import android.content.Context
import android.widget.ImageView
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.image.VKImageControllerFactory

object GlideSuperappImageControllerFactory : VKImageControllerFactory<ImageView> {

    override fun create(context: Context): VKImageController<ImageView> {
        return GlideSuperappImageController(context)
    }

}
