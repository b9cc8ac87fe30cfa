/*
 * Shows one onboarding step in a RecyclerView row: a title, a subtitle and an image, with progress
 * and error placeholders around the image. bind stores the step, sets the texts and calls
 * loadImage. If the step has a blob, its bitmap is copied and given rounded top corners on a
 * computation thread, then shown on the main thread; any error falls back to loading step.url. URL
 * loads report back through onSuccess and onFailure, which switch the placeholders, and the reload
 * button reruns loadImage for the last bound step.
 */
package com.vk.superapp.browser.ui.onboarding

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.extensions.disposeOnDetach
import com.vk.core.extensions.setOnClickListenerWithLock
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.image.VKImageOnLoadCallback
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.ui.view.VkViewRoundRectOutlineProvider
import com.vk.core.util.Screen
import com.vk.core.ui.ext.view
import com.vk.superapp.base.js.bridge.data.OnboardingStep
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.bridges.superappUi
import com.vk.superapp.browser.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import com.vk.core.icons.sdk.generated.R as IconsR

class OnboardingItemViewHolder(
    parent: ViewGroup,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.vk_universal_onboarding_item, parent, false)
), VKImageOnLoadCallback {

    /**
     * Each holder creates its own controller; its view takes the image slot in init.
     */
    private val imageController = superappImage.factory.create(parent.context)
    private val bitmapCropper = RoundedBitmapCropper()
    private val titleView = itemView.view<TextView>(R.id.title)
    private val messageView = itemView.view<TextView>(R.id.message)
    private val imageContainer = itemView.view<VKPlaceholderView>(R.id.image)
    private val progressPlaceholder = itemView.view<View>(R.id.progress_placeholder)
    private val errorImage = itemView.view<ImageView>(R.id.error_image)
    private val errorPlaceholder = itemView.view<View>(R.id.error_placeholder)

    /**
     * Null until the first bind, so a reload click before bind does nothing.
     */
    private var step: OnboardingStep? = null

    init {
        val errorReload = itemView.view<View>(R.id.error_reload)
        imageContainer.replaceWith(imageController.view)
        errorReload.setOnClickListenerWithLock { onReloadClick() }
        itemView.outlineProvider = VkViewRoundRectOutlineProvider(
            CORNER_RADIUS,
            false,
            true
        )
        // Clips the row's content to the rounded outline set just above.
        itemView.clipToOutline = true
    }

    fun bind(step: OnboardingStep) {
        this.step = step
        // The theme is checked only at bind time, so the illustration follows the theme active
        // when the row was last bound.
        errorImage.setImageResource(
            if (superappUi.isDarkThemeActive()) {
                IconsR.drawable.vk_icon_illustration_antenna_dark_56
            } else {
                IconsR.drawable.vk_icon_illustration_antenna_light_56
            }
        )
        titleView.text = step.title
        // A whitespace-only title such as "  " counts as blank and hides the view.
        titleView.isGone = step.title.isBlank()
        messageView.text = step.subtitle
        messageView.isGone = step.subtitle.isBlank()
        loadImage(step)
    }

    private fun onReloadClick() {
        step?.let(::loadImage)
    }

    private fun loadImage(step: OnboardingStep) {
        // Resets the row to its loading state before every load, so a rebound holder never shows
        // the previous step's image or error. The image is invisible rather than gone, so it keeps
        // its space.
        imageContainer.isInvisible = true
        progressPlaceholder.isVisible = true
        errorPlaceholder.isGone = true
        if (step.blob != null) {
            Single.fromCallable {
                // If blobBitmap is null, the `!!` throws inside the Single, and the error handler
                // then loads the URL instead.
                step.blobBitmap!!
            }.map {
                // The cropper gets a copy, so the step's own bitmap is never changed.
                it.toMutableBitmap()
            }.map {
                bitmapToRound -> bitmapCropper.getRoundedTopBitmap(
                    bitmapToRound,
                    CORNER_RADIUS
                )
            }.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { showBlobBitmap(it) },
                    { loadFallbackImage(step, it) },
                )
                .disposeOnDetach(itemView)
        } else {
            // The result arrives through onSuccess or onFailure, because this holder is the
            // callback.
            imageController.load(step.url, IMAGE_PARAMS, this)
        }
    }

    // Mutable ARGB_8888 copy of the bitmap
    private fun Bitmap.toMutableBitmap(): Bitmap {
        return this.copy(Bitmap.Config.ARGB_8888, true)
    }

    /**
     * The throwable is ignored; the outcome of the URL load decides which placeholder shows.
     */
    private fun loadFallbackImage(step: OnboardingStep, t: Throwable) {
        imageController.load(step.url, IMAGE_PARAMS, this)
    }

    /**
     * The drawable is loaded without a callback, so this method sets the visibility itself.
     */
    private fun showBlobBitmap(bitmap: Bitmap) {
        val drawable = BitmapDrawable(itemView.context.resources, bitmap)
        imageController.load(drawable, IMAGE_PARAMS)
        imageContainer.isVisible = true
        progressPlaceholder.isGone = true
        errorPlaceholder.isGone = true
    }

    /**
     * Shows the error placeholder, with its reload button, and keeps the image hidden.
     */
    override fun onFailure(e: Throwable?) {
        imageContainer.isInvisible = true
        progressPlaceholder.isGone = true
        errorPlaceholder.isVisible = true
    }

    override fun onSuccess() {
        imageContainer.isVisible = true
        progressPlaceholder.isGone = true
        errorPlaceholder.isGone = true
    }

    companion object {
        /**
         * A single radius is used for the row outline, the bitmap crop and the image rounding, so
         * all the corners match.
         */
        private val CORNER_RADIUS = Screen.dpFloat(6f)
        private val IMAGE_PARAMS = VKImageController.ImageParams(
            roundingParams = VKImageController.RoundingParams(CORNER_RADIUS, CORNER_RADIUS),
            scaleType = VKImageController.ScaleType.CENTER_CROP,
        )
    }
}
