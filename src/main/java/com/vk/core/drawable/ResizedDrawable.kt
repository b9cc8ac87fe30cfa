package com.vk.core.drawable

import android.graphics.drawable.Drawable

/**
 * Обертка, позволяющая "переопределить" исходный дравабл, указав ему ширину и длину независимо
 *
 * @param [source] - исходный дравабл
 * @param [width] - ширина сверху которой он должен быть умещен
 * @param [height] - длина сверху которой он должен быть умещен
 */
class ResizedDrawable(
    val source: Drawable,
    val width: Int,
    val height: Int
) : DrawableWrapper(source) {
    
    /**
     * Only the reported size changes; the wrapped drawable is still drawn into whatever bounds the
     * wrapper receives.
     */
    override fun getIntrinsicWidth() = width

    override fun getIntrinsicHeight() = height
}
