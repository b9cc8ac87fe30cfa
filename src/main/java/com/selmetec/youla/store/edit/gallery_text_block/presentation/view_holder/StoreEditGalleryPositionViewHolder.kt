/*
 * Shows the row where the user picks whether the gallery sits left or right of the text: a title,
 * two previews loaded from the same image, and a check mark on the chosen side. A full bind sets
 * the title, marks and both previews. The registered payload handler updates the marks and reloads
 * previews only for some image changes. Taps send GalleryPositionSelected through the processor
 * without moving the marks, so the mark changes only when a new item or payload arrives.
 */
package com.selmetec.youla.store.edit.gallery_text_block.presentation.view_holder

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getDpToPx
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.data.models.blocks.GalleryPosition
import com.selmetec.youla.store.edit.gallery_text_block.presentation.model.StoreEditGalleryPositionItem
import com.selmetec.youla.store.edit.gallery_text_block.presentation.model.StoreEditGalleryTextBlockUiEvent
import com.selmetec.youla.store.edit.info.presentation.adapter.StoreEditGalleryPositionItemPayload
import org.reactivestreams.Processor

class StoreEditGalleryPositionViewHolder(
    private val imageLoader: ImageLoader,
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
) : YViewHolder<StoreEditGalleryPositionItem>(itemView, processor) {

    private val titleView: TextComponent = itemView.findViewById(R.id.title_tc)
    private val checkboxLeft: ImageView = itemView.findViewById(R.id.checkbox_left_iv)
    private val checkboxRight: ImageView = itemView.findViewById(R.id.checkbox_right_iv)
    private val galleryLeft: View = itemView.findViewById(R.id.gallery_left)
    private val galleryRight: View = itemView.findViewById(R.id.gallery_right)
    private val galleryLeftImage: ImageView = itemView.findViewById(R.id.gallery_left_iv)
    private val galleryRightImage: ImageView = itemView.findViewById(R.id.gallery_right_iv)

    init {
        // 337 is the payload type handled by bindPayload
        registerHandler(337) { bindPayload(it as StoreEditGalleryPositionItemPayload) }
        galleryRight.setOnClickListener {
            processor.onNext(StoreEditGalleryTextBlockUiEvent.GalleryPositionSelected(GalleryPosition.RIGHT))
        }
        galleryLeft.setOnClickListener {
            processor.onNext(StoreEditGalleryTextBlockUiEvent.GalleryPositionSelected(GalleryPosition.LEFT))
        }
    }

    /**
     * Picks the size to request. A view not laid out since attach that still reports a positive
     * size, such as 300x200, loads at that size at once. A laid-out view with no pending layout
     * uses its current size. Otherwise the load waits for the next layout.
     */
    private fun loadImageWhenLaidOut(imageView: ImageView, url: String) {
        when {
            !ViewCompat.isLaidOut(imageView) && imageView.width > 0 && imageView.height > 0 -> {
                val width = imageView.width
                val height = imageView.height

                // Every branch builds the same request: resized to the measured size, corners
                // rounded by 8 dp, and a placeholder until the image arrives.
                imageLoader.load(
                    url,
                    ImageLoader.LoadTarget.ImageView(imageView),
                    imageLoader.makeRequest {
                        resize(width, height)
                        resizeOriginalModel(true)
                        cornersAll(8.getDpToPx())
                        placeholder(R.drawable.pic_photo_placeholder)
                    }
                )
            }
            (imageView.isLaidOut && !imageView.isLayoutRequested) -> {
                val width = imageView.width
                val height = imageView.height

                imageLoader.load(
                    url,
                    ImageLoader.LoadTarget.ImageView(imageView),
                    imageLoader.makeRequest {
                        resize(width, height)
                        resizeOriginalModel(true)
                        cornersAll(8.getDpToPx())
                        placeholder(R.drawable.pic_photo_placeholder)
                    }
                )
            }
            else -> {
                imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so it loads once for this call and
                        // later layouts do not reload.
                        v.removeOnLayoutChangeListener(this)

                        val width = v.width
                        val height = v.height

                        imageLoader.load(
                            url,
                            ImageLoader.LoadTarget.ImageView(imageView),
                            imageLoader.makeRequest {
                                resize(width, height)
                                resizeOriginalModel(true)
                                cornersAll(8.getDpToPx())
                                placeholder(R.drawable.pic_photo_placeholder)
                            }
                        )
                    }
                })
            }
        }
    }

    private fun loadImages(image: FeatureImage?) {
        // Both previews get the same link, so the row shows the same image in the left and right
        // arrangements.
        loadImageWhenLaidOut(galleryLeftImage, image?.link ?: "")
        loadImageWhenLaidOut(galleryRightImage, image?.link ?: "")
    }

    private fun updateSelection(position: GalleryPosition) {
        // For LEFT or RIGHT exactly one mark is selected. Any other value clears both.
        checkboxLeft.isSelected = position == GalleryPosition.LEFT
        checkboxRight.isSelected = position == GalleryPosition.RIGHT
    }

    override fun bind(item: StoreEditGalleryPositionItem) = with(item) {
        titleView.updateText(title)
        updateSelection(position)

        loadImages(imageUrl)
    }

    private fun bindPayload(payload: StoreEditGalleryPositionItemPayload) = with(payload) {
        // The selection is refreshed on every payload, whatever happened to the image.
        updateSelection(newItem.position)

        // skip reloading when a local image was replaced by its uploaded network copy
        if (oldItem.imageUrl?.network != false || newItem.imageUrl?.network != true) {
            // Compares by FeatureImage equality and reloads both previews only when the images
            // differ.
            if (oldItem.imageUrl != newItem.imageUrl) {
                loadImages(newItem.imageUrl)
            }
        }
    }
}
