/*
 * Avatar-specific extension of the image controller. The user-aware load forwards only the url and
 * params to the base load, and the size, margin and selection-border setters do nothing unless an
 * implementation overrides them.
 */
package com.vk.core.ui.image

import android.view.View
import androidx.annotation.ColorInt

interface VKAvatarController<V : View> : VKImageController<V> {
    /**
     * По умолчанию [userId] не используется, загружается только [url].
     */
    fun load(
        userId: Long,
        url: String?,
        imageParams: VKImageController.ImageParams = VKImageController.ImageParams.DEFAULT
    ) = load(url, imageParams)

    fun setAvatarSize(size: Int) {}

    fun setTopMargin(margin: Int) {}
    fun setBottomMargin(margin: Int) {}
    fun setLeftMargin(margin: Int) {}
    fun setRightMargin(margin: Int) {}

    fun setSelectionBorderEnabled(isEnabled: Boolean) {}
    fun setSelectionBorderColor(@ColorInt color: Int) {}
}
