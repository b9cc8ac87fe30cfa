/*
 * Binds a gallery photo cell. bind sets click and edit state, draws the image through the image
 * loader and hands the item's progress to the upload progress view. A payload handler registered
 * in init later delivers upload progress and, optionally, the uploaded image, which replaces the
 * image in holderItem and is drawn with the current picture as placeholder. Each load is sized
 * from the photo view, waiting for layout when the size is not yet settled. currentHash carries
 * the last rendered hash between binds so that redrawing the same image can skip the load
 * animation.
 */
package com.selmetec.youla.presentation.adapters.gallery

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest
import com.selmetec.youla.base.image_loader.api.loadImageView
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.base.utils.ktx.getDrawableCompat
import com.selmetec.youla.core.R
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.loadFeatureImageToImageView
import com.selmetec.youla.design.legacy.imageuploadprogress.ImageUploadProgressView
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import java.io.File
import org.reactivestreams.Processor
import com.selmetec.youla.base.design_resources.R as DesignR

/**
 * Alpha of the photo view while the moderation error icon is visible; every other path resets
 * alpha to 1.
 */
private const val MODERATION_IMAGE_OPACITY = 0.24f

class PhotoGalleryPhotoViewHolder(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoader,
        settings: PhotoGalleryPhotoSettings
) : YViewHolder<PhotoGalleryPhotoItem>(itemView, processor) {
    private val wrapperView: FrameLayout = itemView.findViewById(R.id.wrapper_view)
    private val cameraView: View = itemView.findViewById(R.id.camera_iv)
    private val uploadProgressView: ImageUploadProgressView = itemView.findViewById(R.id.image_upload_progress_view)
    private val photoView: ImageView = itemView.findViewById(R.id.photo_iv)
    private val moderationErrorView: ImageView = itemView.findViewById(R.id.moderation_error_iv)
    /**
     * One drawable instance, reused on every bind; it is set as the foreground only for editable
     * cells or cells that have an image.
     */
    private val foregroundDrawable = itemView.context.getDrawableCompat(DesignR.drawable.ripple_r8_accent_on_transparent_stroke_ui_stroke)
    /**
     * Hash of the image last passed to renderImage, or null when there was no image or it had no
     * hash.
     */
    private var currentHash: String? = null

    init {
        // The cell size from settings replaces whatever layout params the inflated layout had.
        wrapperView.layoutParams = FrameLayout.LayoutParams(settings.width, settings.height)
        wrapperView.requestLayout()
        // Payloads dispatched under this id go to handlePortfolioImagePayload.
        registerHandler(336) { handlePortfolioImagePayload(it) }
    }

    private fun applyItemState(item: PhotoGalleryPhotoItem) {
        wrapperView.isClickable = !item.isEditable
        // The listener reads holderItem when clicked, not the item passed in, so an image stored
        // later by a payload is what the event carries.
        wrapperView.setOnClickListener {
            processor.onNext(
                    BaseUiEvent.GalleryPhotoClick(
                            holderItem.portfolioId,
                            holderItem.image,
                            holderItem.position
                    )
            )
        }
        cameraView.visibility = if (item.isEditable) View.VISIBLE else View.GONE
        wrapperView.setBackgroundResource(DesignR.drawable.shape_r8_ui_card_stroke_ui_stroke)
        wrapperView.foreground = if (item.isEditable || item.image != null) foregroundDrawable else null
    }

    fun renderImage(
            image: FeatureImage?
    ) {
        // The old hash is captured before being overwritten; ImageRequestConfigurer compares it
        // with the new image to decide on animation.
        val lastHash = this.currentHash
        this.currentHash = image?.hash
        // показываем загруженную фотографию
        if (image != null) {
            // A view that has a non-zero size but has not been through a layout pass is loaded
            // right away at that size.
            if (!ViewCompat.isLaidOut(photoView) && photoView.width > 0 && photoView.height > 0) {
                imageLoader.loadFeatureImageToImageView(
                        image,
                        photoView,
                        ImageRequestConfigurer(photoView.width, photoView.height, image, lastHash)
                )
            } else if (!photoView.isLaidOut || photoView.isLayoutRequested) {
                // ждём разметки, чтобы знать размер фото
                photoView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                    ) {
                        // The listener removes itself first, so it fires once and later layouts of
                        // the reused view don't start more loads.
                        view.removeOnLayoutChangeListener(this)
                        imageLoader.loadFeatureImageToImageView(
                                image,
                                photoView,
                                ImageRequestConfigurer(view.width, view.height, image, lastHash)
                        )
                    }
                })
            } else {
                imageLoader.loadFeatureImageToImageView(
                        image,
                        photoView,
                        ImageRequestConfigurer(photoView.width, photoView.height, image, lastHash)
                )
            }

            // фото заблокировано модерацией
            val moderationError = image.network && image.blockMode == 1
            // Both branches set alpha and visibility, so a reused cell never keeps the previous
            // image's moderation state.
            if (moderationError) {
                photoView.alpha = MODERATION_IMAGE_OPACITY
                moderationErrorView.visibility = View.VISIBLE
            } else {
                photoView.alpha = 1f
                moderationErrorView.visibility = View.INVISIBLE
            }
        } else {
            // показываем пустое фото
            imageLoader.loadImageView(File(""), photoView)
            // Same reset as the non-blocked branch above, since a reused cell may still show a
            // dimmed photo and the error icon.
            photoView.alpha = 1f
            moderationErrorView.visibility = View.INVISIBLE
        }
    }

    /**
     * Handles an upload update. It moves the progress view from the old to the new progress, then,
     * if the payload has an image, stores it and draws it. Unlike renderImage, it leaves
     * currentHash unchanged and always disables animation.
     */
    private fun handlePortfolioImagePayload(payload: Payload) {
        // Unchecked cast: a payload of any other type routed here throws ClassCastException.
        payload as PortfolioImagePayload

        uploadProgressView.handleProgressInfo(
                payload.progress.oldProgress,
                payload.progress.newProgress
        )

        val image = payload.newFeatureImage
        if (image != null) {
            // holderItem is replaced so that later clicks report the uploaded image.
            holderItem = holderItem.copy(image = image)

            if (!ViewCompat.isLaidOut(photoView) && photoView.width > 0 && photoView.height > 0) {
                imageLoader.loadFeatureImageToImageView(
                        image,
                        photoView,
                        PlaceholderRequestConfigurer(photoView.width, photoView.height, this)
                )
            } else if (!photoView.isLaidOut || photoView.isLayoutRequested) {
                // ждём разметки, чтобы знать размер фото
                photoView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                            view: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        imageLoader.loadFeatureImageToImageView(
                                image,
                                photoView,
                                PlaceholderRequestConfigurer(view.width, view.height, this@PhotoGalleryPhotoViewHolder)
                        )
                    }
                })
            } else {
                imageLoader.loadFeatureImageToImageView(
                        image,
                        photoView,
                        PlaceholderRequestConfigurer(photoView.width, photoView.height, this)
                )
            }
            // фото заблокировано модерацией
            val moderationError = image.network && image.blockMode == 1
            if (moderationError) {
                photoView.alpha = MODERATION_IMAGE_OPACITY
                moderationErrorView.visibility = View.VISIBLE
            } else {
                photoView.alpha = 1f
                moderationErrorView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Sets click and edit state first, then the image, then progress. Progress is passed with no
     * previous value, whereas payload updates pass both old and new.
     */
    override fun bind(item: PhotoGalleryPhotoItem) {
        applyItemState(item = item)
        renderImage(item.image)
        uploadProgressView.handleProgressInfo(
                null,
                item.progressInfo
        )
    }

    /**
     * Sets up each load from renderImage: resize to the given size, 8 dp corners on all sides,
     * resize the original model. Animation is disabled only when the hash is non-null and equals
     * the previous one. For example, previous "a" and new "a" gives no animation, while previous
     * null and new null keeps it.
     */
    private class ImageRequestConfigurer(
            private val width: Int,
            private val height: Int,
            private val image: FeatureImage,
            private val previousHash: String?
    ) : (ImageLoaderRequest) -> Unit {
        override fun invoke(request: ImageLoaderRequest) {
            request.resize(width, height)
            request.cornersAll(getDpToPx(8))
            request.resizeOriginalModel(true)
            if (image.hash != null && previousHash == image.hash) {
                request.disableAnimation()
            }
        }

    }

    /**
     * Sets up loads from payloads: same size and corners as ImageRequestConfigurer, but animation
     * is always off. The drawable currently in photoView, if any, becomes the placeholder, so the
     * old picture stays visible while the new one loads.
     */
    private class PlaceholderRequestConfigurer(
            private val width: Int,
            private val height: Int,
            private val holder: PhotoGalleryPhotoViewHolder
    ) : (ImageLoaderRequest) -> Unit {
        override fun invoke(request: ImageLoaderRequest) {
            request.resize(width, height)
            request.cornersAll(getDpToPx(8))
            request.resizeOriginalModel(true)
            request.disableAnimation()

            holder.photoView.drawable?.let {
                request.placeholder(it)
            }
        }

    }
}
