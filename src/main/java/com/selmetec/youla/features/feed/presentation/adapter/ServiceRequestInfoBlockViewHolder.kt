/*
 * Binds a service request info block into its card views: title and description text, a remotely
 * loaded image sized to the image view, and a button label. The view lookups run once at
 * construction, and bind runs for each item. Button clicks and every bind are pushed into the
 * shared UI event processor as click and bind events, so whatever subscribes to it sees both
 * showings and taps.
 */
package com.selmetec.youla.features.feed.presentation.adapter

import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class ServiceRequestInfoBlockViewHolder(
    view: View,
    private val imageLoader: ImageLoader,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<ServiceRequestInfoBlockAdapterItem>(view, processor) {

    private val descriptionTextComponent: TextComponent = view.findViewById(R.id.description_tc)
    private val titleTextComponent: TextComponent = view.findViewById(R.id.title_tc)
    private val imageView: ImageView = view.findViewById(R.id.image_iv)
    private val buttonComponent: ButtonComponent = view.findViewById(R.id.button_bc)

    init {
        // The listener is set once here, not in bind, so rebinding does not stack listeners; the
        // click event carries no item data.
        buttonComponent.setOnClickListener { sendClick(processor, it) }
    }

    private fun sendClick(processor: Processor<UIEvent, UIEvent>, view: View) {
        processor.onNext(LegacyYUIEvent.ServiceRequestInfoBlock.Click())
    }

    override fun bind(item: ServiceRequestInfoBlockAdapterItem) {
        descriptionTextComponent.updateText(item.description)
        titleTextComponent.updateText(item.title)
        // Load right away when the size is known, otherwise wait for the next layout pass
        if ((!ViewCompat.isLaidOut(imageView) && imageView.width > 0 && imageView.height > 0) ||
            (imageView.isLaidOut && !imageView.isLayoutRequested)
        ) {
            imageLoader.load(
                item.imageUrl,
                ImageLoader.LoadTarget.ImageView(imageView),
                imageLoader.makeRequest().apply {
                    // Resizes to the view's current size, which the branch condition has just
                    // found usable.
                    resize(imageView.width, imageView.height)
                    resizeOriginalModel()
                    placeholder(R.drawable.ui_scrim_default)
                }
            )
        } else {
            imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed on its first call, so the image is requested once per bind rather
                    // than on every later layout.
                    v.removeOnLayoutChangeListener(this)
                    imageLoader.load(
                        item.imageUrl,
                        ImageLoader.LoadTarget.ImageView(imageView),
                        imageLoader.makeRequest().apply {
                            // Uses the size of the view whose layout change triggered this
                            // callback.
                            resize(v.width, v.height)
                            resizeOriginalModel()
                            placeholder(R.drawable.ui_scrim_default)
                        }
                    )
                }
            })
        }
        buttonComponent.updateText(item.buttonText)
        // Sent on every bind, including each rebind of the same item.
        processor.onNext(LegacyYUIEvent.ServiceRequestInfoBlock.Bind())
    }
}
