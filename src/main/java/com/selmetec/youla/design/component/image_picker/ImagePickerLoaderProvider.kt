/*
 * Abstracts drawing picker content into an ImageView at a requested size.
 */
package com.selmetec.youla.design.component.image_picker

import android.widget.ImageView

interface ImagePickerLoaderProvider {
    fun loadImageInto(content: ImagePickerContent, width: Int, height: Int, target: ImageView)
}
