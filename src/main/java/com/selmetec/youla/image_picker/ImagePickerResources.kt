/*
 * Holds two message strings: a public low-memory text and a private access-denied text.
 */
package com.selmetec.youla.image_picker

data class ImagePickerResources(
    val notEnoughMemory: String,
    private val accessDenied: String
)
