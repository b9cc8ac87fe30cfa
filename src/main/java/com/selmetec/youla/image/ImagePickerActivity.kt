/*
 * Contract requiring an implementer to supply an IImagePicker and a folder path as a string.
 */
package com.selmetec.youla.image

import com.selmetec.youla.activities.gallery.IImagePicker

interface ImagePickerActivity
{
    fun imagePicker(): IImagePicker
    fun getFolder(): String
}
