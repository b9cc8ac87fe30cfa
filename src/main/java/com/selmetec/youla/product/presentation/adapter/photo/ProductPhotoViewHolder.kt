/*
 * Shows one product photo in a gallery and reports taps as a photo click that carries the adapter
 * position and the item's full image list. Binding sets the photo's aspect ratio through a
 * ConstraintSet and then starts an asynchronous load at the configured height. When the load
 * succeeds, a wide bitmap in a non-fullscreen item is fitted inside the frame over a blurred copy
 * of itself. Any other bitmap is cropped to fill the frame over a plain card-colour background.
 */
package com.selmetec.youla.product.presentation.adapter.photo

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.BitmapBlurUtils
import com.selmetec.youla.base.utils.ktx.setBackgroundColorCompat
import com.selmetec.youla.base.utils.ktx.setDebounceClickListener
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.R
import com.selmetec.youla.product.presentation.ProductUiEvent
import com.selmetec.youla.product.presentation.adapter.ProductPhotoAdapterItem
import io.reactivex.functions.Consumer

internal class ProductPhotoViewHolder(
    itemView: View,
    private val imageLoader: ImageLoader,
    private val uiEventConsumer: Consumer<UIEvent>,
    private val imageHeight: Int,
) : YViewHolder<ProductPhotoAdapterItem>(itemView) {
    private val photoView = itemView.findViewById<ImageView>(R.id.photo_iv)
    /**
     * The cast requires the inflated root to be a ConstraintLayout, because bind applies
     * constraint changes to it.
     */
    private val rootLayout = itemView as ConstraintLayout

    init {
        itemView.setDebounceClickListener {
            // Taps that arrive while the holder has no adapter position are dropped.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                uiEventConsumer.accept(
                    ProductUiEvent.Click.PhotoClick(
                        adapterPosition,
                        holderItem.images
                    )
                )
            }
        }
    }

    private fun loadImage(holderItem: ProductPhotoAdapterItem) {
        imageLoader.also {
            // The callback ignores a result once the holder has been rebound to another item.
            val onLoaded = ImageLoader.LoadTarget.Callback { result ->
                if (this@ProductPhotoViewHolder.holderItem === holderItem) handleLoadResult(result)
            }

            val imageLoaderRequest = it.makeRequest()
            imageLoaderRequest.resize(0, imageHeight)
            imageLoaderRequest.resizeOriginalModel(true)

            it.load(
                holderItem.url,
                onLoaded,
                imageLoaderRequest
            )
        }
    }

    private fun handleLoadResult(result: ImageLoader.LoadResult) {
        // A result that is not a success leaves the image and background as they were.
        if (result is ImageLoader.LoadResult.Success) {
            val bmap = result.bitmap
            // Если просматриваем полноэкранное изображение или изображение имеет высоту не меньшую ширины
            // Тогда масштабируем изображение под размеры экрана
            // иначе - сохраняем пропорции
            val isVerticalImage =
                !((bmap.height < bmap.width) && !holderItem.isFullScreen)

            photoView.apply {
                scaleType = if (isVerticalImage) ImageView.ScaleType.CENTER_CROP
                else ImageView.ScaleType.FIT_CENTER
                setImageBitmap(bmap)
            }

            // Задаем фоновую картинку для изображений с низкой высотой
            if (!isVerticalImage) {
                // needToRecycle is false because the same bitmap is already set on photoView.
                val blurImage =
                    BitmapBlurUtils.addBlur(
                        bmap,
                        itemView.context,
                        radius = 25,
                        needToRecycle = false
                    )

                // If blurring returns null, the view falls back to the plain card colour used for
                // tall images.
                if (blurImage != null) {
                    photoView.apply {
                        background = BitmapDrawable(
                            itemView.resources,
                            blurImage
                        )
                    }
                } else {
                    photoView.setBackgroundColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_card)
                }
            } else {
                // Resetting the background clears any blur left by an earlier item in this reused
                // holder.
                photoView.setBackgroundColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_card)
            }
        }
    }

    override fun bind(item: ProductPhotoAdapterItem, payloads: List<Any>) {
        super.bind(item, payloads)

        // Fullscreen items get a square frame and others a 5:6 width-to-height ratio, with height
        // derived from width: a 600 px wide view gets 720 px of height.
        val set = ConstraintSet()
        set.clone(rootLayout)
        set.setDimensionRatio(
            photoView.id,
            if (item.isFullScreen) "H,1:1"
            else "H, 5:6"
        )
        set.applyTo(rootLayout)

        loadImage(item)
    }
}
