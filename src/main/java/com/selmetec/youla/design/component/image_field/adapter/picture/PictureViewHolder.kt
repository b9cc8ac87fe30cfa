/*
 * Shows one picture tile in an image field list. A full bind sets a placeholder, loads a local
 * file or network image through the loader, and drives a circular progress indicator and a fading
 * overlay from the item's progress info. A payload bind skips the image and only moves progress
 * from the payload's old value to the current item's value. A lazily built animator switches the
 * tile between a resting look and a lifted look (scale and outline alpha) when drag selection
 * changes. Clicks on the picture or overlay, and failed loads, are reported with the adapter
 * position, image id and click meta info.
 */
package com.selmetec.youla.design.component.image_field.adapter.picture

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.base.utils.ktx.lazyNone
import com.selmetec.youla.design.component.circular_progress.CircularProgressComponent
import com.selmetec.youla.design.component.circular_progress.ProgressInfo
import com.selmetec.youla.design.component.image_field.ImageFieldLoader
import com.selmetec.youla.design.component.image_field.ImageFieldTransformation
import com.selmetec.youla.design.component.image_field.ItemSizeConfig
import com.selmetec.youla.design.component.image_field.adapter.DraggableViewHolder
import com.selmetec.youla.design.component.image_field.adapter.ImageFieldClickMetaInfo
import com.selmetec.youla.design.component.image_field.adapter.ImageFieldProgressPayload
import com.selmetec.youla.design.component.image_field.adapter.PictureItem
import com.selmetec.youla.design.util.ktx.TweakableOutlineProvider
import kotlin.jvm.internal.Ref
import kotlin.math.abs

internal class PictureViewHolder(view: View,
                        private val imageFieldLoader: ImageFieldLoader,
                        private val itemSize: ItemSizeConfig.ItemSize,
                        private val clickListener: (Int, String, ImageFieldClickMetaInfo) -> Unit,
                        private val errorLoadListener: (Int, String, ImageFieldClickMetaInfo) -> Unit
): RecyclerView.ViewHolder(view), DraggableViewHolder {

    private val pictureView = view.findViewById<ImageView>(R.id.picture_iv)
    private val pictureWrapper = view.findViewById<FrameLayout>(R.id.picture_wrapper)
    private val placeholderView = view.findViewById<FrameLayout>(R.id.placeholder_vg)
    private val photoIconView = view.findViewById<ImageView>(R.id.photo_icon_iv)
    /**
     * The outline alpha starts at 0, so the elevation shadow stays hidden until the lift animation
     * raises it toward 1.
     */
    private val outlineProvider = TweakableOutlineProvider(cornerRadius = 8.dpToPxF, alpha = 0f)
    /**
     * A single animator is reused for every selection change, so its start and end values are
     * recomputed on each start.
     */
    private val animationLazy = lazyNone { createAnimation(itemView) }
    private val overlayView = view.findViewById<View>(R.id.overlay_v)
    private val progressComponent = view.findViewById<CircularProgressComponent>(R.id.circular_progress_c)
    /**
     * The running fade is kept so that a later direct overlay update can cancel it.
     */
    private var overlayAnimation: ViewPropertyAnimator? = null
    private val transformation = ImageFieldTransformation(8.dpToPxF)
    /**
     * The function references are created once, so each load receives the same callback instances.
     */
    private val reloadAction = ::reloadNetworkImage
    private val errorAction = ::notifyError

    init {
        updateLayoutSize()
        itemView.outlineProvider = outlineProvider
        itemView.elevation = 10.dpToPx.toFloat()
        pictureWrapper.setOnClickListener(::onPictureClick)
        overlayView.setOnClickListener(::onOverlayClick)
    }

    /**
     * Each start reads the tile's current state in updateParams, so successive calls alternate
     * between lifting and settling.
     */
    override fun onSelectedChanged() {
        getAnimation().start()
    }

    /**
     * Restarting makes onAnimationStart take its start values from the scale reached so far. A
     * tile caught mid-lift therefore heads back from where it is.
     */
    override fun clearView() {
        with(getAnimation()) {
            pause()
            start()
        }
    }

    private var currentItem: PictureItem? = null

    /**
     * currentItem is set first because every helper reads it. A non-empty payload list means a
     * partial update: placeholder and image are left as they are.
     */
    fun bindItem(item: PictureItem, payloads: List<Any>) {
        currentItem = item
        if (payloads.isNotEmpty()) {
            applyProgressPayload(payloads)
        } else {
            bindPlaceholder()
            loadImage()
            // Passing null as the old value makes the overlay snap to its state instead of fading.
            updateProgress(null, item.progressInfo)
        }
    }

    /**
     * An item's own placeholder hides the camera icon. Without one, a default stroked card shape
     * is shown with the icon.
     */
    private fun bindPlaceholder() {
        val placeholderRes = currentItem?.placeholder
        if (placeholderRes != null) {
            placeholderView.setBackgroundResource(placeholderRes)
            photoIconView.visibility = View.GONE
        } else {
            placeholderView.setBackgroundResource(com.selmetec.youla.base.design_resources.R.drawable.shape_r8_ui_card_stroke_ui_stroke)
            photoIconView.visibility = View.VISIBLE
        }
    }

    private fun updateProgress(oldProgressInfo: ProgressInfo?, newProgressInfo: ProgressInfo?) {
        progressComponent.setProgressInfo(oldProgressInfo, newProgressInfo)
        updateOverlay(oldProgressInfo, newProgressInfo)
    }

    /**
     * A fade runs only when an old value exists and the visibility must change. Example: the
     * overlay is visible and the new info is successfully completed, so end is false and alpha
     * goes from 1 to 0 over 300 ms before the view is hidden. The direct branch resets alpha to 1
     * because a cancelled fade can leave it partial.
     */
    private fun updateOverlay(oldProgressInfo: ProgressInfo?, newProgressInfo: ProgressInfo?) {
        val end = shouldShowOverlay(newProgressInfo)
        if (oldProgressInfo == null || (overlayView.isVisible == end)) {
            overlayAnimation?.cancel()
            overlayView.alpha = 1f
            overlayView.isVisible = end
        } else {
            val newAlpha = if (end) 1f else 0f
            overlayAnimation = overlayView.animate()
                .alpha(newAlpha)
                .setDuration(300)
                .withStartAction { overlayView.isVisible = true }
                .withEndAction { overlayView.isVisible = newAlpha == 1f }
                .apply { start() }
        }
    }
    // оверлей показываем при ошибке, а также если операция не завершилась успешно и идёт или уже что-то загрузила
    private fun shouldShowOverlay(progressInfo: ProgressInfo?) =
        progressInfo != null && ((!progressInfo.isSuccessCompleted && (progressInfo.isInProgress || progressInfo.progress > 0)) || progressInfo.isError)

    private fun getAnimation(): ValueAnimator = animationLazy.value

    /**
     * The animator runs from 0 to 100 through a fast-out-slow-in curve. Each frame uses value/100
     * as the fraction of the way from the start values to the end values. FloatRef holders let the
     * local functions and the listener share these values.
     */
    private fun createAnimation(view: View): ValueAnimator {
        val scaleMax = 1.08f
        val alphaMax = 1f
        val delta = 100f
        val animatorAbsMax = abs(delta)
        val startScale = Ref.FloatRef()
        val endScale = Ref.FloatRef()
        val deltaScale = Ref.FloatRef()
        val startAlpha = Ref.FloatRef()
        val endAlpha = Ref.FloatRef()
        val deltaAlpha = Ref.FloatRef()

        fun applyAnimationFrame(animation: ValueAnimator) {
            val value = animation.animatedValue as Float
            // Example from rest: scale 1, alpha 0, ends 1.08 and 1; at value 50 this gives scale
            // 1.04 and alpha 0.5.
            val animationProgress = value / animatorAbsMax
            val scale = deltaScale.element * animationProgress
            val alpha = deltaAlpha.element * animationProgress

            view.apply {
                scaleX = startScale.element + scale
                scaleY = startScale.element + scale
            }

            (view.outlineProvider as? TweakableOutlineProvider)?.let {
                it.alpha = startAlpha.element + alpha
            }

            // Without this call the outline, and with it the shadow, would not pick up the new
            // alpha.
            view.invalidateOutline()
        }

        // The direction comes from the current state. A scale above 1 heads to 1, otherwise to
        // 1.08. An alpha above 0 heads to 0, otherwise to 1. The alpha is read as 0 when the
        // provider is not a TweakableOutlineProvider.
        fun updateParams() {
            startScale.element = view.scaleX
            endScale.element = if (startScale.element > 1f) 1f else scaleMax
            deltaScale.element = endScale.element - startScale.element

            startAlpha.element = (view.outlineProvider as? TweakableOutlineProvider)?.alpha ?: 0f
            endAlpha.element = if (startAlpha.element > 0f) 0f else alphaMax
            deltaAlpha.element = endAlpha.element - startAlpha.element
        }
        val animator = ValueAnimator.ofFloat(0f, delta).apply {
            addUpdateListener {
                applyAnimationFrame(it)
            }
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                // The parameters are recomputed on every start, which lets one animator serve both
                // directions.
                override fun onAnimationStart(animation: Animator) {
                    updateParams()
                }

            })
            duration = 300L
            interpolator = FastOutSlowInInterpolator()
        }
        return animator
    }

    private fun onPictureClick(view: View) {
        invokeClickCallback()
    }

    private fun onOverlayClick(view: View) {
        invokeClickCallback()
    }

    private fun invokeClickCallback() {
        // Clicks before the first bind are ignored because there is no item yet.
        // The listeners take the meta info as non-null, so an item without it reports no click.
        currentItem?.let { item -> item.clickMetaInfo?.let { clickListener(adapterPosition, item.uniqueImageId, it) } }
    }

    /**
     * Only the last progress payload counts, and other payload types are ignored. A null old
     * progress becomes ProgressInfo.empty(), so updateOverlay sees a non-null old value and may
     * fade rather than snap.
     */
    private fun applyProgressPayload(payloads: List<Any>) {
        (payloads.findLast { it is ImageFieldProgressPayload } as? ImageFieldProgressPayload)
            ?.let {
                updateProgress(it.oldProgress ?: ProgressInfo.empty(), currentItem?.progressInfo)
            }
    }

    /**
     * A local file takes priority. If it fails, reloadAction tries the network URL, and a network
     * failure goes to errorAction. With neither source the previous drawable is cleared, so a
     * recycled view does not show a stale picture.
     */
    private fun loadImage() {
        val localFile = currentItem?.localFile
        val networkUrl = currentItem?.networkUrl
        when {
            localFile != null -> imageFieldLoader.loadFile(pictureView,
                                                                localFile,
                                                                transformation,
                                                                reloadAction)
            networkUrl.isNullOrEmpty().not() -> imageFieldLoader.loadNetworkImage(pictureView,
                                                                                   networkUrl!!,
                                                                                   transformation,
                                                                                   errorAction)
            else -> pictureView.setImageDrawable(null)
        }
    }

    /**
     * Called once from init; the size is fixed for the holder's lifetime as given by the delegate.
     */
    private fun updateLayoutSize() {
        pictureView.layoutParams.height = itemSize.height
        pictureView.layoutParams.width = itemSize.width
    }

    /**
     * Used as the failure callback of a local file load, so a failed local file falls back to the
     * network copy.
     */
    private fun reloadNetworkImage() {
        val networkUrl = currentItem?.networkUrl
        if (networkUrl != null) {
            imageFieldLoader.loadNetworkImage(pictureView,
                    networkUrl,
                    transformation,
                    errorAction)
        } else {
            // With no network URL there is nothing to fall back to, so the load error is reported.
            notifyError()
        }
    }

    /**
     * It follows the same rules as clicks: with no item or no meta info, nothing is reported.
     */
    private fun notifyError() {
        currentItem?.let { item ->
            item.clickMetaInfo?.let { errorLoadListener(adapterPosition, item.uniqueImageId, it) }
        }
    }
}
