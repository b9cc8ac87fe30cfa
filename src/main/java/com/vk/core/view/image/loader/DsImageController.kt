/*
 * Abstract image controller for views of type V, adding to the base controller a load call that
 * takes an ImageSource and image parameters.
 */
package com.vk.core.view.image.loader

import android.content.Context
import android.view.View
import com.vk.core.ui.image.VKBaseImageController
import com.vk.core.ui.image.VKImageController
import com.vk.core.view.model.ImageSource

abstract class DsImageController<V : View>(context: Context) : VKBaseImageController<V>(context) {
    abstract fun load(
        source: ImageSource,
        params: VKImageController.ImageParams,
    )
}
