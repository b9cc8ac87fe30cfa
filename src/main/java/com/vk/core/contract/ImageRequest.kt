/*
 * Data class pairing an image URL with a VKImageController over any View subtype.
 */
package com.vk.core.contract

import android.view.View
import com.vk.core.ui.image.VKImageController

data class ImageRequest(val url: String, val controller: VKImageController<out View>)
