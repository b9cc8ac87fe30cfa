/*
 * Shows the user's own image message: a grid of images, an optional caption inside a bubble, and
 * the status footer handled by MyDelegate. The constructor inflates the image content into the
 * layout's ViewStub and styles the caption and bubble once. bind and the payload handler then only
 * push item data into those views. Image taps are sent to the consumer as ItemImageClick events.
 */
package com.selmetec.youla.messenger.ui.chat.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.utils.ktx.setLinkTextColorResource
import com.selmetec.youla.utils.ktx.setMovementMethod
import com.selmetec.youla.utils.ktx.setTextColorResource
import com.selmetec.youla.messenger.R
import com.selmetec.youla.messenger.adapter.MessengerPayload
import com.selmetec.youla.messenger.ui.chat.ChatItems
import com.selmetec.youla.messenger.ui.chat.events.ViewModelEvent
import com.selmetec.youla.messenger.widget.GradientBubbleLayout
import com.selmetec.youla.messenger.widget.MessengerImageContainer
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import io.reactivex.functions.Consumer
import com.selmetec.youla.base.design_resources.R as DesignR

class MyImageViewHolder(
    private val eventConsumer: Consumer<ViewModelEvent>,
    imageLoader: ImageLoader,
    view: View
) : YViewHolder<ChatItems.My.Image>(view) {

    /**
     * Created before the init block runs, so the status views come from the outer layout and not
     * from the stub content.
     */
    private val delegate = MyDelegate(eventConsumer, view)
    private val imagesView: MessengerImageContainer
    private val textView: TextView
    private val bubbleLayout: GradientBubbleLayout


    init {
        // The stub must be given its layout and inflated before images_view and text_view can be
        // found inside the returned view.
        val contentLayout: ViewStub = view.findViewById(R.id.content_layout)
        contentLayout.setLayoutResource(R.layout.messenger_chat_content_image)
        val contentView: View = contentLayout.inflate()
        val linearLayout = contentView as LinearLayout
        // END gravity pushes the images and caption to the trailing side for the user's own
        // messages.
        linearLayout.gravity = Gravity.END
        imagesView = linearLayout.findViewById(R.id.images_view)
        imagesView.setImageLoader(imageLoader)
        textView = linearLayout.findViewById(R.id.text_view)
        textView.setTextColorResource(DesignR.color.text_contrast)
        textView.setLinkTextColorResource(DesignR.color.text_contrast)
        bubbleLayout = view.findViewById(R.id.gradient_bubble_layout)
        // Three corners use 16dp and the third argument uses 4dp, so one corner of the caption
        // bubble is sharper than the rest.
        val bigRadius = 16.dpToPx
        val smallRadius = 4.dpToPx
        bubbleLayout.setBubble(bigRadius, bigRadius, smallRadius, bigRadius)
        bubbleLayout.setColor(null)

        // payload type 13 carries an updated item to rebind
        registerHandler(13) { this.onPayload(it) }
    }

    private fun onPayload(payload: Payload) {
        // The payload must be a MessengerPayload whose item is a ChatItems.My.Image; anything else
        // fails the casts with ClassCastException.
        val item = (payload as MessengerPayload).item
        bind(item as ChatItems.My.Image)
    }

    private fun onImageClick(image: ChatItems.My.Image, holder: MyImageViewHolder, position :Int)
    {
        // The event carries the tapped index and the item's whole image list, so the receiver can
        // open the set at that image.
        val eventArgs = ViewModelEvent.ItemImageClick(position, image.images)
        holder.eventConsumer.accept(eventArgs)
    }

    override fun bind(item: ChatItems.My.Image) {
        delegate.bind(item.hasError, item.inProgress, item.isDeliver, item.isRead, item.id, item.time)

        val message = item.message
        // A null or empty message hides the caption bubble. For example, a message of "" gives
        // hideTextView=true, so setImages receives false and the bubble is GONE.
        val hideTextView = message == null || message.isEmpty()
        val showTextView = !hideTextView
        imagesView.setImages(showTextView, false, item.images)
        bubbleLayout.visibility = if (hideTextView) View.GONE else View.VISIBLE
        textView.setMovementMethod(message)
        textView.text = message

        // Replaced on each bind so the lambda captures the current item.
        imagesView.setOnClickListener {position -> onImageClick(item, this, position)}
    }
}
