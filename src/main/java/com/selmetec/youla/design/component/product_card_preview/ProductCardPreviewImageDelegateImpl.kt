/*
 * Shows a product card's images inside the given FrameLayout, creating child views only when first
 * needed. showImages picks the path: two or more items go to a horizontal ViewPager2, whose
 * adapter binds each page back through loadImageItem and whose animator scrolls it. Zero or one
 * item goes to a single ImageView, and whichever view is not in use is hidden. Uri items need a
 * loader set through setImageLoader before they are shown. The border, pager and single view are
 * lazy, so the hide, pause, resume and stop methods check isInitialized first and never create a
 * view just to hide or pause it.
 */
package com.selmetec.youla.design.component.product_card_preview

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.base.utils.ktx.requireDrawableCompat
import com.selmetec.youla.design.animator.RTLAutoScrollerAnimator
import com.selmetec.youla.design.drawable.ImageWithBackgroundDrawable

/**
 * Delegate of product preview card responsible for loading images and showing it.
 */
internal class ProductCardPreviewImageDelegateImpl constructor(
    private val imageContainer: FrameLayout,
) : ProductCardPreviewImageDelegate {

    /**
     * Read from the container on each access rather than stored, so it always matches the
     * container's own context.
     */
    private val context: Context get() = imageContainer.context

    /**
     * Stays null until setImageLoader is called; only Uri items need it, and loadImageItem throws
     * if it is still null when one arrives.
     */
    private var imageLoader: ProductCardPreviewImageDelegate.ImageLoader? = null

    private val promoBorder = lazyNone {
        View(context)
            .apply {
                layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                // Inserts the border just below the container's last child; with an empty
                // container the index is -1, which ViewGroup treats as append.
                imageContainer.addView(this, imageContainer.childCount - 1)

                val radius = 10.dpToPxF
                val stroke = 3f.dpToPxF

                val startColor = context.getColorCompat(R.color.gradient_bright_purple)
                val endColor = context.getColorCompat(R.color.gradient_vivid_blue)
                // RoundRectShape takes eight values, an x and y radius for each of the four
                // corners; the null inner arguments give a plain rounded rectangle with no hole.
                val outline = floatArrayOf(
                    radius, radius, radius, radius, radius, radius, radius, radius
                )
                background = ShapeDrawable(RoundRectShape(outline, null, null)).apply {
                    paint.style = Paint.Style.STROKE
                    paint.strokeJoin = Paint.Join.ROUND
                    paint.strokeCap = Paint.Cap.ROUND
                    paint.strokeWidth = stroke
                    // The shader is rebuilt on every resize, so the gradient always runs from the
                    // bottom-left to the top-right corner of the current bounds.
                    shaderFactory = object : ShapeDrawable.ShaderFactory() {
                        override fun resize(width: Int, height: Int): Shader {
                            return LinearGradient(
                                0f, height.toFloat(), width.toFloat(), 0f, startColor, endColor,
                                Shader.TileMode.REPEAT
                            )
                        }

                    }
                }
            }
    }
    private val singleImageView = lazyNone {
        createProductCardImageView(context).also {
            // Index 0 puts the image behind every other child, such as the promotion border.
            imageContainer.addView(it, 0)
        }
    }
    private val imagesScroller = lazyNone {
        val pager = ViewPager2(imageContainer.context).apply {
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            offscreenPageLimit = 1
            // Touch scrolling is off, so pages change only through the animator.
            isUserInputEnabled = false
            imageContainer.addView(this, 0)
        }
        ImagesScroller(
            pager = pager,
            imageDelegate = this
        )
    }
    /**
     * Built on first access, and the same instance is reused for every empty or missing image.
     */
    override val noPictureDrawable: Drawable by lazyNone {
        ImageWithBackgroundDrawable(
            backgroundColor = context.getColorCompat(R.color.ui_card),
            image = context.requireDrawableCompat(R.drawable.ic_gallery_outline_56),
            cornerSize = 10.dpToPxF
        )
    }
    override val loadingPlaceholderDrawable: Drawable by lazyNone {
        context.requireDrawableCompat(R.drawable.shape_r10_ui_card)
    }
    override val blockedDrawable: Drawable by lazyNone {
        ImageWithBackgroundDrawable(
            backgroundColor = context.getColorCompat(R.color.ui_card),
            image = context.requireDrawableCompat(R.drawable.ic_id_block_outline_48),
            cornerSize = 10.dpToPxF
        )
    }

    /**
     * Both sizes are 0 until the container has been laid out.
     */
    override val targetImageHeight: Int get() = imageContainer.height

    override val targetImageWidth: Int get() = imageContainer.width

    override fun hidePromotionBorder() {
        // Does nothing if the border was never shown, so no view is created just to hide it.
        if (promoBorder.isInitialized()) promoBorder.value.visibility = View.GONE
    }

    override fun pauseImagesScrollingAnimation() {
        if (imagesScroller.isInitialized() && imagesScroller.value.pager.visibility == View.VISIBLE) {
            imagesScroller.value.animator.pause()
        }
    }

    override fun resumeImagesScrollingAnimation() {
        if (imagesScroller.isInitialized() && imagesScroller.value.pager.visibility == View.VISIBLE) {
            imagesScroller.value.animator.resume()
        }
    }

    override fun setImageLoader(loadingDelegate: ProductCardPreviewImageDelegate.ImageLoader) {
        this.imageLoader = loadingDelegate
    }

    override fun showImages(content: List<ProductCardPreviewImageItem>) {
        // Example: one item or an empty list takes the else branch; an empty list gives null from
        // firstOrNull, which shows noPictureDrawable.
        if (content.size >= 2) {
            val scroller = imagesScroller.value
            val imagesAdapter = scroller.adapter
            scroller.pager.visibility = View.VISIBLE
            if (singleImageView.isInitialized()) singleImageView.value.visibility = View.GONE

            // Clearing first makes the new list go in fresh instead of being diffed against the
            // previous card's images.
            imagesAdapter.submitList(null)

            // The first image is repeated at the end of the list.
            imagesAdapter.submitList(content + content.first())

            // Example: three images become a list of four, so prepareAnimation gets 4, matching
            // the adapter's length. Posting runs this after the pager handles the new list, and
            // the visibility check in startImagesScrollingAnimation keeps the animation from
            // starting if the pager was hidden in the meantime.
            scroller.pager.post {
                scroller.animator.prepareAnimation(content.size + 1)
                startImagesScrollingAnimation()
            }
        } else {
            val imageView = singleImageView.value
            imageView.visibility = View.VISIBLE
            if (imagesScroller.isInitialized()) {
                imagesScroller.value.pager.visibility = View.GONE
                // Stops the animation of a pager hidden here, so a card switched to one image does
                // not keep scrolling.
                stopImagesScrollingAnimation()
            }
            loadImageItem(content.firstOrNull(), imageView)
        }
    }

    /**
     * Internal so that ProductCardPreviewImagesAdapter can load each page through the same rules
     * as the single view.
     */
    internal fun loadImageItem(
        item: ProductCardPreviewImageItem?,
        iv: ImageView,
    ) {
        // Using the when as an expression, through the trailing let, makes the compiler require a
        // branch for every ProductCardPreviewImageItem subtype plus null.
        when (item) {
            is ProductCardPreviewImageItem.Drawable -> iv.setImageDrawable(item.drawable)
            is ProductCardPreviewImageItem.Uri -> {
                val imageLoader: ProductCardPreviewImageDelegate.ImageLoader =
                    checkNotNull(this.imageLoader) {
                        "Call setImageLoader before setting images"
                    }
                imageLoader.load(item.uri, iv)
            }
            is ProductCardPreviewImageItem.NoImage, null -> {
                iv.setImageDrawable(noPictureDrawable)
            }
        }.let { /* all branches should be handled */ }
    }

    override fun showPromotionBorder() {
        // The first call creates the border view and adds it to the container.
        promoBorder.value.visibility = View.VISIBLE
    }

    override fun startImagesScrollingAnimation() {
        if (imagesScroller.isInitialized() && imagesScroller.value.pager.visibility == View.VISIBLE) {
            val scroller = imagesScroller.value
            scroller.animator.startAnimation(scroller.interpolator)
        }
    }

    override fun stopImagesScrollingAnimation() {
        // Cancels whether or not the pager is visible, unlike start, pause and resume.
        if (imagesScroller.isInitialized()) imagesScroller.value.animator.cancelAnimation()
    }

    /**
     * Holds the pager with its animator and adapter, created together on first use of
     * imagesScroller; init attaches the adapter to the pager.
     */
    private class ImagesScroller(
        val pager: ViewPager2,
        imageDelegate: ProductCardPreviewImageDelegateImpl,
    ) {
        val interpolator = LinearOutSlowInInterpolator()
        val animator = RTLAutoScrollerAnimator(pager, 0)
        val adapter = ProductCardPreviewImagesAdapter(imageDelegate)

        init {
            pager.adapter = adapter
        }
    }

}
