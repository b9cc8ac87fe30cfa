// Stand-in for the maker's UI SDK image controller factory contract (com.vk.core.ui.image.VKImageControllerFactory).
package com.vk.core.ui.image

import android.content.Context
import android.view.View

interface VKImageControllerFactory<V : View> {
    fun create(context: Context): VKImageController<V>
}
