/*
 * Creates an avatar controller for a given Context.
 */
package com.vk.core.ui.image

import android.content.Context
import android.view.View

interface VKAvatarControllerFactory<T : View> {
    fun create(context: Context): VKAvatarController<T>
}
