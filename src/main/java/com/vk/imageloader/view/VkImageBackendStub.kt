/*
 * Implements every backend call as a no-op, so an image view can work with no real image loader
 * behind it. The nested Factory is the starting value of VkImageBackendFactory.default, so views
 * get this stub until another factory is assigned there. Each create call returns a new instance,
 * and instances share no state. Loads, placeholders, callbacks and styling are discarded. Queries
 * report an empty state: no image, not loaded, zero image size. onDraw is not overridden, so the
 * interface default just calls drawImage with the canvas.
 */
package com.vk.imageloader.view

import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import com.vk.core.view.image.postprocessor.Postprocessor
import com.vk.core.ui.image.VKImageOnLoadCallback

public class VkImageBackendStub : VkImageBackend {

    /**
     * Ignores the given ImageView and returns a fresh stub for every call.
     */
    public class Factory : VkImageBackendFactory {
        override fun create(imageView: ImageView): VkImageBackendStub = VkImageBackendStub()
    }

    override fun onAttach() = Unit

    override fun onDetach() = Unit

    /**
     * The three ratios default to 0, which the interface treats as unset; min and max are only
     * stored so callers can read back what they set.
     */
    override var aspectRatio: Float = 0f
    override var minAspectRatio: Float = 0f
    override var maxAspectRatio: Float = 0f
    /**
     * Returns aspectRatio unchanged and ignores min and max; for example, aspectRatio 2.5 with
     * maxAspectRatio 1.5 still yields 2.5.
     */
    override val clampedAspectRatio: Float
        get() = aspectRatio

    override fun applyAttrs(attrs: AttributeSet?) = Unit

    override fun clear() = Unit

    /**
     * Always false because no load call keeps anything; isImageLoaded below answers false for the
     * same reason.
     */
    override fun hasImage(): Boolean = false
    override fun setEmptyImagePlaceholder(resId: Int, scaleType: ScaleType?) = Unit

    override fun setEmptyImagePlaceholder(drawable: Drawable?, scaleType: ScaleType?) = Unit

    override fun isImageLoaded(): Boolean = false
    /**
     * The callback is dropped, so this backend never calls it back.
     */
    override fun setOnLoadCallback(callback: VKImageOnLoadCallback?) = Unit

    override fun load(uri: Uri?, size: Size?) = Unit

    override fun load(thumbnailUri: Uri?, thumbnailSize: Size?, bigSizeUri: Uri?, bigSize: Size?) = Unit

    override fun load(thumbnailUri: Uri?, bigSizeUri: Uri?, size: Size?) = Unit

    override fun load(uri: Uri?, thumbnailSize: Size?, bigSize: Size?) = Unit

    override fun load(url: String?, size: Size?) = Unit

    override fun loadResource(resId: Int, size: Size?) = Unit

    override fun loadWithoutCache(url: String?) = Unit

    override fun loadWithInMemoryCache(url: String?) = Unit

    override fun loadWithCache(url: String?) = Unit

    override fun cancel() = Unit

    override fun setBorder(borderWidth: Float, borderColor: Int) = Unit

    override fun clearColorFilter() = Unit

    override fun setColorFilter(colorFilter: ColorFilter?) = Unit

    override fun setScaleType(scaleType: ScaleType) = Unit

    override fun setOverlayImage(drawable: Drawable?) = Unit

    override fun setCutout(clipPath: Path?) = Unit

    override fun setPostprocessor(postprocessor: Postprocessor?) = Unit

    override fun setBackgroundImage(drawable: Drawable?) = Unit

    override fun setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) = Unit

    override fun setPlaceholderImage(drawable: Drawable?) = Unit

    override fun setPlaceholderImage(resourceId: Int) = Unit

    override fun setPlaceholderImage(drawable: Drawable?, scaleType: ScaleType?) = Unit

    override fun setPlaceholderColor(color: Int) = Unit

    override fun setDontLoadAgainIfSameResource(dontLoadAgainIfSameResource: Boolean) = Unit

    override fun setRound(isRound: Boolean) = Unit

    override fun setDrawableUpdater(updater: (resource: Drawable) -> Unit) = Unit

    override fun setPaintFilterBitmap(paintFilterBitmap: Boolean) = Unit

    override fun applyEmptyImagePlaceholder() = Unit

    override fun onImageSetExternally() = Unit

    /**
     * Zero because the stub never holds an image, so there is no scaled width or height to report.
     */
    override val imageWidth: Int
        get() = 0

    override val imageHeight: Int
        get() = 0

    /**
     * Always false, so the backend never claims touch events.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = false
}
