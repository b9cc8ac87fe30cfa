// Stand-in for the maker's UI SDK image controller contract (com.vk.core.ui.image.VKImageController): a view that
// shows a picture from a URL or a drawable, with the display options its callers pass.
package com.vk.core.ui.image

import android.graphics.drawable.Drawable
import android.view.View

interface VKImageController<V : View> {

    val view: V

    fun load(url: String?, imageParams: ImageParams = ImageParams.DEFAULT)

    fun load(url: String?, imageParams: ImageParams, callback: VKImageOnLoadCallback?) {
        load(url, imageParams)
        callback?.onSuccess()
    }

    fun load(drawable: Drawable?, imageParams: ImageParams = ImageParams.DEFAULT)

    enum class ScaleType {
        CENTER,
        CENTER_CROP,
        CENTER_INSIDE,
        FIT_CENTER,
        FIT_XY,
    }

    class RoundingParams(
        val topLeft: Float = 0f,
        val topRight: Float = topLeft,
        val bottomRight: Float = topLeft,
        val bottomLeft: Float = topRight,
    )

    /** Display options. [placeholder] is a drawable resource id or a Drawable. */
    data class ImageParams(
        val cornerRadius: Float = 0f,
        val isCircle: Boolean = false,
        val scaleType: ScaleType? = null,
        val placeholderRes: Int? = null,
        val placeholder: Any? = null,
        val placeholderColor: Int? = null,
        val placeholderLayerTint: Int? = null,
        val borderWidth: Float = 0f,
        val borderColor: Int? = null,
        val borderColorRes: Int? = null,
        val roundingParams: RoundingParams? = null,
        val cornerRadiusDp: Float? = null,
        val roundAsCircle: Boolean = false,
        val strokeWidth: Number? = null,
        val strokeColor: Int? = null,
        val size: Float? = null,
        val fallback: Boolean = false,
        val fallbackSize: android.util.Size? = null,
    ) {
        companion object {
            @JvmField
            val DEFAULT = ImageParams()
        }
    }
}
