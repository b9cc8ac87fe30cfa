/*
 * Binds one photo tile of a portfolio gallery. Bind sets the click behaviour, the editable or
 * read-only styling, the upload progress and the photo, while a payload handler registered in init
 * updates only the progress view between full binds. Clicks go to the shared processor as
 * PortfolioGalleryPhotoClick events. The fileId field carries the hash of the last bound image
 * from one bind to the next, which lets a rebind of the same image skip the placeholder.
 */
package com.selmetec.youla.adapters.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.ProgressInfo
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.YPayload
import com.selmetec.youla.utils.ScreenUtils
import com.selmetec.youla.views.ImageUploadProgressView
import com.selmetec.youla.views.picasso_transforms.RoundedCornersTransform

import java.io.File

import org.reactivestreams.Processor

class PortfolioGalleryPhotoVh(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>,
        private val imageLoader: ImageLoaderProvider
) : YViewHolder<YAdapterItem.PortfolioGalleryPhoto>(itemView, processor) {

    /**
     * Hash of the image from the previous bind, or null when that item had no image or no hash; it
     * is read at the start of the image block and rewritten only at the end of bind.
     */
    private var fileId: String? = null

    init {
        // upload progress payload
        registerHandler(318) { payload ->
            val progress = payload as YPayload.Progress
            itemView.findViewById<ImageUploadProgressView>(R.id.image_upload_progress_view).
                    handleProgressInfo(progress.oldProgress, progress.newProgress)
        }
        itemView.findViewById<ImageView>(R.id.camera_iv).setColorFilter(ContextCompat.getColor(itemView.context, R.color.accent))
    }

    override fun bind(item: YAdapterItem.PortfolioGalleryPhoto) {
        itemView.isClickable = item.isEditable
        itemView.setOnClickListener { processor.onNext(YUIEvent.Click.PortfolioGalleryPhotoClick(item.portfolioId, item.image, item.position)) }

        if (item.isEditable) {
            itemView.findViewById<ImageView>(R.id.camera_iv).visibility = View.VISIBLE
            itemView.findViewById<FrameLayout>(R.id.root).foreground = ContextCompat.getDrawable(itemView.context, R.drawable.accent_selector_rounded_8_stroke)
            itemView.setBackgroundResource(0)
        } else {
            // Read-only tiles get the placeholder background, and the stroke foreground appears
            // only when there is a photo. The camera icon is made INVISIBLE rather than GONE, so
            // it still takes its layout space.
            itemView.setBackgroundResource(R.drawable.corners_8_placeholder)
            if (item.image != null) {
                itemView.findViewById<FrameLayout>(R.id.root).foreground = ContextCompat.getDrawable(itemView.context, R.drawable.accent_selector_rounded_8_stroke)
            } else {
                itemView.findViewById<FrameLayout>(R.id.root).foreground = null
            }
            itemView.findViewById<ImageView>(R.id.camera_iv).visibility = View.INVISIBLE
        }

        // Resets the progress view from the item on every bind. This must run before the blockMode
        // check below, or it would overwrite that check's progress.
        itemView.findViewById<ImageUploadProgressView>(R.id.image_upload_progress_view).handleProgressInfo(null, item.progressInfo)

        if (item.image != null) {
            // With the same non-null hash as the last bind, for example "a" then "a", the loader
            // gets the drawable already shown and no placeholder resource. A change such as "a"
            // then "b", or a null hash, takes the placeholder branch.
            if (item.image.hash != null && fileId == item.image.hash) {
                val oldDrawable: Drawable? = itemView.findViewById<ImageView>(R.id.photo_iv).drawable
                imageLoader.loadImage(itemView.findViewById<ImageView>(R.id.photo_iv), item.image,
                        null, RoundedCornersTransform(ScreenUtils.dpToPx(8)), false, false, oldDrawable)
            } else {
                imageLoader.loadImage(itemView.findViewById<ImageView>(R.id.photo_iv), item.image,
                        R.drawable.corners_8_placeholder, RoundedCornersTransform(ScreenUtils.dpToPx(8)))
            }
            if (item.image.network && item.image.blockMode == 1){
                itemView.findViewById<ImageUploadProgressView>(R.id.image_upload_progress_view).handleProgressInfo(null, ProgressInfo(0, true, false, false, false))
            }
        } else {
            imageLoader.loadImage(itemView.findViewById<ImageView>(R.id.photo_iv), File(""), null)
        }
        fileId = item.image?.hash
    }
}
