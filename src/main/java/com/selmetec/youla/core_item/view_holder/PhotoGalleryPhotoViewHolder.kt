/*
 * Renders one photo tile of a portfolio gallery. Bind sets clickability, the camera marker and the
 * ripple, loads the image, and passes progress to the upload indicator. Later updates arrive as
 * payloads with id 336. These move the progress view from its old value to the new one and, when a
 * new image is given, store it in holderItem and reload it over the current picture. lastImageHash
 * carries over between renders so that an unchanged image can be told apart from replaced content.
 * Taps go to the processor as GalleryPhotoClick events.
 */
package com.selmetec.youla.core_item.view_holder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.adapters.item.portfolio.PhotoGalleryPhotoItem
import com.selmetec.youla.core_item.R
import com.selmetec.youla.presentation.adapters.gallery.PhotoGalleryPhotoSettings
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.Payload
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.views.ImageUploadProgressView
import com.selmetec.youla.views.picasso_transforms.RoundedCornersTransform
import org.reactivestreams.Processor
import java.io.File

class PhotoGalleryPhotoViewHolder(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider,
        settings: PhotoGalleryPhotoSettings
) : YViewHolder<PhotoGalleryPhotoItem>(itemView, processor) {

    private val wrapperView: FrameLayout = itemView.findViewById(R.id.wrapper_view)
    private val cameraView: View = itemView.findViewById(R.id.camera_iv)
    private val progressView: ImageUploadProgressView = itemView.findViewById(R.id.image_upload_progress_view)
    private val photoView: ImageView = itemView.findViewById(R.id.photo_iv)
    private val moderationErrorView: ImageView = itemView.findViewById(R.id.moderation_error_iv)
    private val rippleForeground: Drawable? = itemView.context.getDrawableCompat((com.selmetec.youla.core.R.drawable.ripple_r8_accent_on_transparent_stroke_ui_stroke))
    /**
     * Built once per holder and reused for every load, rounding corners by 8 dp.
     */
    private val cornersTransform = RoundedCornersTransform(8.dpToPx)
    private var lastImageHash: String? = null

    init {
        // The tile size comes from settings once, at creation, and bind does not change it.
        wrapperView.layoutParams = FrameLayout.LayoutParams(settings.width, settings.height)
        wrapperView.requestLayout()
        // 336 matches the default id of PortfolioImagePayload, so those payloads land in
        // onPayload.
        registerHandler(336) { onPayload(it) }
    }

    override fun bind(item: PhotoGalleryPhotoItem) {
        bindState(item)
        renderImage(item.image)
        progressView.handleProgressInfo(null, item.progressInfo)
    }

    private fun bindState(item: PhotoGalleryPhotoItem) {
        wrapperView.isClickable = !item.isEditable
        wrapperView.setOnClickListener { it.dispatchPhotoClick(this) }
        cameraView.visibility = if (item.isEditable) View.VISIBLE else View.GONE
        wrapperView.setBackgroundResource(com.selmetec.youla.core.R.drawable.shape_r8_ui_card_stroke_ui_stroke)
        // The ripple shows only on editable tiles or tiles that already have an image; an empty
        // read-only tile gets no touch feedback.
        wrapperView.foreground = if (item.isEditable || item.image != null) {
            rippleForeground
        } else {
            null
        }
    }

    private fun onPayload(payload: Payload) {
        // A payload of any other type under this id makes the cast throw ClassCastException.
        val imagePayload = payload as PortfolioImagePayload
        progressView.handleProgressInfo(imagePayload.progress.oldProgress, imagePayload.progress.newProgress)

        imagePayload.newFeatureImage?.let {
            // Updating holderItem makes later taps report the new image. Using the drawable
            // already on screen as the placeholder avoids a blank frame while the new image loads.
            holderItem = holderItem.copy(image = it)
            imageLoader.loadImage(
                    photoView,
                    it,
                    placeholder = photoView.drawable,
                    transforms = cornersTransform,
                    crossFade = true
            )
            applyModeration(it)
        }
    }

    /**
     * This turns the blocked look on for blocked network images and clears it for all others.
     */
    private fun applyModeration(image: FeatureImage) {
        if (image.network && image.blockMode == 1) {
            photoView.alpha = 0.24f
            moderationErrorView.visibility = View.VISIBLE
        } else {
            photoView.alpha = 1f
            moderationErrorView.visibility = View.INVISIBLE
        }
    }

    fun renderImage(image: FeatureImage?) {
        val oldHash = lastImageHash
        // The hash is recorded before loading and is set to null for a null image, so the next
        // image after a null one always takes the first branch below.
        lastImageHash = image?.hash

        if (image != null) {
            if (image.hash == null || oldHash != image.hash) {
                //если хеш нулл, то будем грузить по старому
                //либо, если хеш изменился (произошла замена контента)
                imageLoader.loadImage(photoView, image, transforms = cornersTransform)
            } else {
                //если старый хеш полностью совпдает с новым показываем без анимации
                imageLoader.loadImage(
                        photoView,
                        image,
                        transforms = cornersTransform,
                        crossFade = true
                )
            }

            applyModeration(image)
        } else {
            // With no image, the tile is reset to its unblocked look, since a reused holder may
            // still show the blocked alpha and error mark.
            imageLoader.loadImage(photoView, File(""), true)
            photoView.alpha = 1f
            moderationErrorView.visibility = View.INVISIBLE
        }
    }

    private fun View.dispatchPhotoClick(holder: PhotoGalleryPhotoViewHolder) {
        // Reads holderItem at tap time, so an image delivered by a payload is sent rather than the
        // one from the last bind.
        holder.processor.onNext(BaseUiEvent.GalleryPhotoClick(
                holder.holderItem.portfolioId,
                holder.holderItem.image,
                holder.holderItem.position
        ))
    }
}
