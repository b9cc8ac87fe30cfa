/*
 * Shows an incoming message made of images with an optional caption. The constructor inflates the
 * image content into the row's stub, gives the image container its loader, and styles the caption
 * bubble. bind hands the time, row click and fraud button to SomeoneDelegate, then fills in the
 * images and the caption. A tap on an image reaches the consumer as an ItemImageClick with the
 * tapped position and the whole image list.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.utils.ktx.setLinkTextColorResource
import com.selmetec.youla.utils.ktx.setMovementMethod
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.messenger.widget.GradientBubbleLayout
import com.selmetec.youla.messenger.widget.MessengerImageContainer
import com.selmetec.youla.presentation.adapters.YViewHolder
import io.reactivex.functions.Consumer

class SomeoneImageViewHolder(
        private val eventConsumer: Consumer<ViewModelEvent>,
        view: View,
        imageLoader: ImageLoader
) : YViewHolder<ChatItems.Someone.Image>(view) {

    /**
     * Shares the row-click and fraud-button handling with the text holder.
     */
    private val delegate: SomeoneDelegate = SomeoneDelegate(eventConsumer, view)
    private val imagesView: MessengerImageContainer
    private val messageTextView: TextView
    private val bubbleLayout: GradientBubbleLayout

    init {
        val contentLayoutStub: ViewStub = view.findViewById(R.id.content_layout)
        contentLayoutStub.setLayoutResource(R.layout.messenger_chat_content_image)
        // The cast assumes the content root is a LinearLayout. START gravity keeps the images
        // against the start edge.
        val contentLayout: LinearLayout = contentLayoutStub.inflate() as LinearLayout
        contentLayout.gravity = Gravity.START

        imagesView = contentLayout.findViewById(R.id.images_view)
        imagesView.setImageLoader(imageLoader)

        messageTextView = contentLayout.findViewById(R.id.text_view)
        messageTextView.setLinkTextColorResource(com.selmetec.youla.base.design_resources.R.color.ui_accent)

        bubbleLayout = view.findViewById(R.id.gradient_bubble_layout)

        val corner: Int = 16.dpToPx
        // The first argument gets 4dp and the other three get 16dp, so one corner is much tighter
        // than the rest. The text holder uses 16dp for all four.
        bubbleLayout.setBubble(4.dpToPx, corner, corner, corner)
        bubbleLayout.setColor(ResourcesCompat.getColor(view.resources,
                com.selmetec.youla.base.design_resources.R.color.ui_divider, view.context.theme))
    }

    override fun bind(item: ChatItems.Someone.Image) {
        delegate.bind(item.id, item.time)
        delegate.bindFraud(itemView, item.id, item.messageTextColorRes, item.fraudButtonText)
        val text: CharSequence? = item.message
        // A null caption and an empty caption are treated alike. With no text the bubble is hidden
        // and the container receives false for the caption flag.
        val hasText: Boolean = !text.isNullOrEmpty()
        imagesView.setImages(hasText, true, item.images)
        bubbleLayout.isVisible = hasText
        messageTextView.setMovementMethod(text)
        messageTextView.text = text
        // The listener captures the current item, so the event carries this item's images even
        // after the holder is reused.
        imagesView.setOnClickListener { onImageClick(item, this, it) }
    }

    /**
     * position is the index handed over by the container's click callback. It is sent together
     * with the full list of images.
     */
    private fun onImageClick(image: ChatItems.Someone.Image, viewHolder: SomeoneImageViewHolder, position: Int) {
        viewHolder.eventConsumer.accept(ViewModelEvent.ItemImageClick(position, image.images))
    }

}
