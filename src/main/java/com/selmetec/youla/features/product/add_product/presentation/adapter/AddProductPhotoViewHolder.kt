/*
 * Binds one photo cell of the add-product grid: a square view of itemSide pixels that shows the
 * image through ImageLoader above an upload progress indicator. A click passes the adapter
 * position and item to OnPhotoListener, and a long click passes the holder itself through
 * onPhotoTouch. A full bind loads the image and sets the progress state. A partial rebind gets a
 * Progress payload, built by PhotoDiffItemCallback, and passes the old and new progress to the
 * progress view. canMove reports whether the photo has a link and has finished uploading.
 */
package com.selmetec.youla.features.product.add_product.presentation.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.annotation.Px
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.data.model.loadFeatureImageToImageView
import com.selmetec.youla.design.legacy.imageuploadprogress.ImageUploadProgressView
import com.selmetec.youla.features.product.add_product.presentation.AddProductImageItem
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.adapters.gallery.Progress

class AddProductPhotoViewHolder(
        itemView: View,
        @Px private val itemSide: Int,
        private val photoListener: AddProductPhotoAdapter.OnPhotoListener,
        private val imageLoader: ImageLoader
) : YViewHolder<AddProductImageItem>(itemView) {
    private val photoImageView: ImageView = itemView.findViewById(R.id.add_product_iv)
    private val uploadProgressView: ImageUploadProgressView = itemView.findViewById(R.id.image_upload_progress_view)

    /**
     * Setup handed to the image loader: resizes to the measured view size, rounds all corners by
     * 8dp, and turns off the load animation only when the image is flagged as network.
     */
    private class ImageRequestConfigurator(
            private val width: Int,
            private val height: Int,
            private val item: AddProductImageItem
    ) : Function1<ImageLoaderRequest, Unit> {
        override fun invoke(request: ImageLoaderRequest) {
            request.resize(width, height)
            request.resizeOriginalModel()
            request.cornersAll(8f.dpToPx)
            if (item.image.network) {
                request.disableAnimation()
            }
        }
    }

    /**
     * True only when the bound item has a non-empty link and its progress reports complete.
     */
    val canMove: Boolean
        get() = holderItem.image.link.isNotNullAndNotEmpty()
                && holderItem.progressInfo.isProgressComplete

    /**
     * Forces the cell to a square of itemSide px, for example 120 by 120, whatever size the layout
     * file gives it.
     */
    init {
        val layoutParams = itemView.getLayoutParams()
        layoutParams.height = itemSide
        layoutParams.width = itemSide
        itemView.setLayoutParams(layoutParams)
        itemView.setOnClickListener { this.onPhotoClick(this, it) }
        itemView.setOnLongClickListener { this.onPhotoLongClick(this, it) }
        // Registers the handler for partial rebinds under 318 with the base holder. It expects a
        // Progress payload, and the cast throws for any other type.
        registerHandler(318) {
            handleProgressPayload(this, it)
        }
    }

    private fun onPhotoLongClick(holder: AddProductPhotoViewHolder, view: View): Boolean {
        holder.photoListener.onPhotoTouch(holder)
        // Returning true consumes the long press, so the click listener does not also fire.
        return true
    }

    private fun onPhotoClick(holder: AddProductPhotoViewHolder, view: View) {
        holder.photoListener.onPhotoClick(holder.adapterPosition, holder.holderItem)
    }

    private fun handleProgressPayload(holder: AddProductPhotoViewHolder, it: Payload) {
        val progress = it as Progress
        holder.uploadProgressView.handleProgressInfo(progress.oldProgress, progress.newProgress)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(item: AddProductImageItem) {
        if (item.image.link.isNotNullAndNotEmpty()) {
            // Load right away when the size is known, otherwise wait for the next layout pass
            if (!ViewCompat.isLaidOut(photoImageView) && photoImageView.width > 0 && photoImageView.height > 0) {
                imageLoader.loadFeatureImageToImageView(item.image, photoImageView, ImageRequestConfigurator(photoImageView.width, photoImageView.height, item))
            } else if (!photoImageView.isLaidOut || photoImageView.isLayoutRequested) {
                photoImageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        imageLoader.loadFeatureImageToImageView(item.image, photoImageView, ImageRequestConfigurator(view.width, view.height, item))
                    }

                })
            } else imageLoader.loadFeatureImageToImageView(item.image, photoImageView, ImageRequestConfigurator(photoImageView.width, photoImageView.height, item))
        } else {
            // An empty slot clears the picture and hides the progress view before the progress
            // state is applied below.
            photoImageView.setImageResource(R.color.transparent)
            uploadProgressView.isVisible = false
        }
        uploadProgressView.handleProgressInfo(null, item.progressInfo)
    }
}
