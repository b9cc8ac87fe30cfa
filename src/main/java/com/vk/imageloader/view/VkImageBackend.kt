package com.vk.imageloader.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.widget.ImageView.ScaleType
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import com.vk.core.view.image.postprocessor.Postprocessor
import com.vk.core.ui.image.VKImageOnLoadCallback

/**
 * Interface representing backend implementation for VkImageView
 * Controller operations are implemented via {@link VkImageBackend#load} methods
 */
public interface VkImageBackend {
    /**
     * called when vkImageView is attached to window
     * */
    public fun onAttach()

    /**
     * called when vkImageView is detached from window
     * */
    public fun onDetach()

    /**
     * Number of pixels the image will scale vertically for an input
     * of one pixel horizontally. e.g. multiply the view's width by this
     * to get the desired height. If no aspect ratio is
     * set (default), returns 0.
     */
    public var aspectRatio: Float

    /**
     * The minimum aspect ratio that will be used when laying-out images. If
     * no minimum is set (default), returns 0.
     */
    public var minAspectRatio: Float

    /**
     * The maximum aspect ratio that will be used when laying-out images. If
     * no maximum is set (default), returns 0.
     */
    public var maxAspectRatio: Float

    /**
     * @return aspectRatio clamped between min and max if both are set.
     */
    public val clampedAspectRatio: Float

    /**
     * attrs may be null, as when the view is built in code rather than inflated from XML.
     */
    public fun applyAttrs(attrs: AttributeSet?)

    /**
     * A no-op in the stub.
     */
    public fun clear()
    /**
     * hasImage and isImageLoaded are separate queries. The stub answers false to both.
     */
    public fun hasImage(): Boolean
    public fun setEmptyImagePlaceholder(resId: Int, scaleType: ScaleType?)
    public fun setEmptyImagePlaceholder(drawable: Drawable?, scaleType: ScaleType?)

    /**
     * Reported separately from hasImage. The stub returns false whatever was loaded before.
     */
    public fun isImageLoaded(): Boolean

    /**
     * Set the callback for notifications about the request completion. If there was one before, it is overwritten.
     * @param callback callback to set
     */
    public fun setOnLoadCallback(callback: VKImageOnLoadCallback?)

    /**
     * Loads image from Uri.
     * @param uri the source uri of image
     * @param size the target image size
     */
    public fun load(uri: Uri?, size: Size?)

    /**
     * Loads image from original Uri or thumb Uri.
     * @param thumbnailUri the source uri of thumb image
     * @param thumbnailSize the target thumb image size
     * @param bigSizeUri the source uri of image
     * @param bigSize the target image size
     */
    public fun load(thumbnailUri: Uri?, thumbnailSize: Size?, bigSizeUri: Uri?, bigSize: Size?)

    /**
     * Loads image from original Uri or thumb Uri
     * @param thumbnailUri the thumb image Uri
     * @param bigSizeUri the target image Uri
     * @param size the target image size
     */
    public fun load(thumbnailUri: Uri?, bigSizeUri: Uri?, size: Size?)

    /**
     * Loads image from Uri with separate thumb and target sizes.
     * @param uri the source uri of image
     * @param thumbnailSize the size of thumb image
     * @param bigSize the size of target image
     */
    public fun load(uri: Uri?, thumbnailSize: Size?, bigSize: Size?)

    /**
     * Loads image from url.
     * @param url the target image url
     * @param size the size of target image
     */
    public fun load(url: String?, size: Size?)

    /**
     * Loads resource from drawable.
     * @param resId the target image resource
     * @param size the size of target image
     */
    public fun loadResource(resId: Int, size: Size?)

    /**
     * Loads image from url without using any caches.
     */
    public fun loadWithoutCache(url: String?)

    /**
     * Loads image from url using only in-memory cache.
     */
    public fun loadWithInMemoryCache(url: String?)

    /**
     * Loads image from url. Will check cache before start loading.
     */
    public fun loadWithCache(url: String?)

    /**
     * Cancels image loading.
     */
    public fun cancel()


    /**
     * Make border for image
     * @param borderWidth border width in pixels
     * @param borderColor border color
     */
    public fun setBorder(@Px borderWidth: Float, @ColorInt borderColor: Int)

    /**
     * Clears color filter.
     */
    public fun clearColorFilter()

    /**
     * Sets color filter for image.
     * @param colorFilter the color filter
     */
    public fun setColorFilter(colorFilter: ColorFilter?)

    /**
     * Sets scale type for image.
     * @param scaleType specifies how an image should be resized to fit its container.
     */
    public fun setScaleType(scaleType: ScaleType)

    /**
     * Sets overlay image to be drawn on top of the primary image.
     *
     * @param drawable The Drawable to be drawn over the primary image.
     */
    public fun setOverlayImage(drawable: Drawable?)

    /**
     * Applies Cutout for image.
     *
     * @param clipPath clip Path
     */
    public fun setCutout(clipPath: Path?)

    /**
     * Applies postprocessor to loaded bitmap
     *
     * @param postprocessor postprocessor for loaded bitmap
     */
    public fun setPostprocessor(postprocessor: Postprocessor?)

    /**
     * Overrides background drawable for image view
     * @param drawable background drawable
     */
    public fun setBackgroundImage(drawable: Drawable?)

    /**
     * Sets all corners' radius in pixels.
     * @param topLeft top-left corner radius
     * @param topRight top-right corner radius
     * @param bottomRight bottom-right corner radius
     * @param bottomLeft bottom-left corner radius
     */
    public fun setCornerRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float)

    /**
     * Sets placeholder from drawable.
     * @param drawable resource drawable, will be set as placeholder
     */
    public fun setPlaceholderImage(drawable: Drawable?)

    /**
     * Sets placeholder from drawable.
     * @param resourceId resource id of drawable from res folder
     */
    public fun setPlaceholderImage(@DrawableRes resourceId: Int)

    /**
     * Sets placeholder from drawable.
     * @param drawable resource drawable, will be set as placeholder
     * @param scaleType specifies how an image should be resized to fit its container
     */
    public fun setPlaceholderImage(drawable: Drawable?, scaleType: ScaleType?)

    /**
     * Sets placeholder color.
     * @param color placeholder color
     */
    public fun setPlaceholderColor(@ColorInt color: Int)

    /**
     * Whether loading the same resource again should be skipped.
     * @param dontLoadAgainIfSameResource true to skip reloading the same resource
     */
    public fun setDontLoadAgainIfSameResource(dontLoadAgainIfSameResource: Boolean)

    /**
     * Makes the image round.
     */
    public fun setRound(isRound: Boolean)

    /**
     * The updater receives the resource Drawable as its only argument.
     */
    public fun setDrawableUpdater(updater: (resource: Drawable) -> Unit)
    public fun setPaintFilterBitmap(paintFilterBitmap: Boolean)
    /**
     * Takes no arguments, so it works only from state given earlier through the
     * setEmptyImagePlaceholder overloads.
     */
    public fun applyEmptyImagePlaceholder()

    /**
     * Called when image is set by calling [android.widget.ImageView.setImageDrawable] for example.
     */
    public fun onImageSetExternally()

    /**
     * The image width for current scale.
     */
    public val imageWidth: Int

    /**
     * The image height for current scale.
     */
    public val imageHeight: Int

    /**
     * Specify if you are going to intercept or handle touch events
     *
     * @return whether the event was handled
     */
    public fun onTouchEvent(event: MotionEvent): Boolean
    /**
     * By default the image is drawn unchanged through drawImage. An override that never calls
     * drawImage leaves the image undrawn. Calling it between its own canvas work lets an override
     * draw beneath or above the image.
     */
    public fun onDraw(canvas: Canvas, drawImage: (canvas: Canvas) -> Unit) {
        // The same canvas is passed through untouched, so any clip or transform already set on it
        // still applies.
        drawImage(canvas)
    }
}
