/*
 * Shows one square photo tile for adding a product. bind either loads the image with rounded
 * corners, or blanks the tile when the image has no link, and passes upload progress to
 * ImageUploadProgressView. Partial updates arrive as Progress payloads, which ProgressHandler
 * forwards with both the old and the new value. Clicks and long presses go to OnPhotoListener.
 * canMove reads holderItem, so it needs a prior bind.
 */
package com.selmetec.youla.adapters.product

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import androidx.annotation.Px
import com.selmetec.youla.R
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.core_item.payload.Progress
import com.selmetec.youla.models.Payload
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.base.utils.ktx.dpToPxF
import com.selmetec.youla.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.views.ImageUploadProgressView
import com.selmetec.youla.views.picasso_transforms.RoundedCornersTransform

class AddProductPhotoViewHolder(
		itemView: View,
		@Px itemSide: Int,
		private val photoListener: AddProductPhotoAdapter.OnPhotoListener,
		private val imageLoader: ImageLoaderProvider
) : YViewHolder<AddProductImageItem>(itemView) {

	private val itemSize: Int = itemSide
	private val imageView = itemView.findViewById<ImageView>(R.id.add_product_iv)
	private val uploadProgressView = itemView.findViewById<ImageUploadProgressView>(R.id.image_upload_progress_view)

	/**
	 * The transform is built on first use, so a tile that never loads an image never creates it;
	 * each holder keeps its own instance.
	 */
	private val cornersTransform = lazy(RoundedCornersTransformFactory.instance)

	init {
		// itemView must already carry layout params. Both sides get itemSide, which makes the tile
		// square, and reassigning the params requests a new layout.
		itemView.layoutParams.let {
			it.height = itemSide
			it.width = itemSide
			itemView.layoutParams = it
		}

		itemView.setOnClickListener { handleClick(this, it) }
		itemView.setOnLongClickListener { handleLongClick(this, it) }

		registerHandler(318, ProgressHandler())
	}

	@SuppressLint("ClickableViewAccessibility")
	override fun bind(item: AddProductImageItem) {
		if (item.image.link.isNotNullAndNotEmpty())
			imageLoader.loadImage(imageView, item.image, null, null, getCornersTransform(), item.image.network
		) else {
			imageView.setImageResource(com.selmetec.youla.base.colors_night.R.color.transparent)
			uploadProgressView.visibility = View.GONE
		}
		// A full bind passes null as the old progress; only ProgressHandler supplies a previous
		// value.
		uploadProgressView.handleProgressInfo(null, item.progressInfo)
	}

	private fun getCornersTransform(): RoundedCornersTransform {
		return cornersTransform.value
	}

	private inner class ProgressHandler : (Payload) -> Unit {
		override fun invoke(payload: Payload) {
			(payload as Progress).let {
				uploadProgressView.handleProgressInfo(it.oldProgress, it.newProgress)
			}
		}
	}

	companion object {

		private fun handleClick(holder: AddProductPhotoViewHolder, view: View) {
			holder.photoListener.onPhotoClick(holder.adapterPosition, holder.holderItem)
		}

		private fun handleLongClick(holder: AddProductPhotoViewHolder, view: View): Boolean {
			// Returning true consumes the long press, so no click fires after it.
			holder.photoListener.onPhotoTouch(holder)
			return true
		}

	}

	val canMove: Boolean
		get() = holderItem.image.link.isNotNullAndNotEmpty() && holderItem.progressInfo.isProgressComplete

	private class RoundedCornersTransformFactory : () -> RoundedCornersTransform {

		companion object {
			val instance = RoundedCornersTransformFactory()
		}

		override fun invoke(): RoundedCornersTransform {
			return RoundedCornersTransform(8f.dpToPxF)
		}
	}

}
