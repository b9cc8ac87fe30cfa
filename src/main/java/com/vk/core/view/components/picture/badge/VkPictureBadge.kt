/*
 * Contract for a badge drawn over a picture, where the size, drawing and optional clip-out path
 * all depend on the picture size in dp.
 */
package com.vk.core.view.components.picture.badge

import android.graphics.Canvas
import android.graphics.Path
import android.util.SizeF

interface VkPictureBadge {
    fun draw(pictureSizeDp: Float, canvas: Canvas)
    fun getClipOutPath(pictureSizeDp: Float): Path?
    fun getSize(pictureSizeDp: Float): SizeF
}
