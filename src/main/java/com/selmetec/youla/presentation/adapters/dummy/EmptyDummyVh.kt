/*
 * Binds an EmptyDummyItem placeholder to its views and reports clicks on its one button into the
 * shared processor. The views are looked up once at construction. bind only sets the texts, the
 * image and the visibilities, and the listener installed in init reads whichever item is bound
 * when the click happens.
 */
package com.selmetec.youla.presentation.adapters.dummy

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.selmetec.youla.base.design.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.events.YUIEvent
import org.reactivestreams.Processor

/**
 * Holder of the lrv_dummy_view layout for an [EmptyDummyItem].
 */
class EmptyDummyVh(
    view: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<EmptyDummyItem>(view, processor) {

    private val imageView: ImageView = view.findViewById(R.id.dummy_imageView)
    private val titleView: TextView = view.findViewById(R.id.dummyTitle_textView)
    private val descriptionView: TextView = view.findViewById(R.id.dummyDescription_textView)
    private val button: Button = view.findViewById(R.id.dummyButton_button)

    init {
        // The click reads the item bound now, so rebinding needs no new listener.
        button.setOnClickListener {
            val action = holderItem.action
            // An item with an action emits an ActionClick carrying it, as the save-search and
            // remove-search placeholders do; an item without one sends a generic
            // DummyActionBtnClick.
            processor.onNext(if (action != null) ActionClick(action) else YUIEvent.DummyActionBtnClick())
        }
    }

    override fun bind(item: EmptyDummyItem) {
        // Either NO_DRAWABLE or 0 means no picture; the image view is then hidden, not cleared.
        if (item.imageRes == NO_DRAWABLE || item.imageRes == 0) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(item.imageRes)
        }
        titleView.text = item.title
        titleView.visibility = if (item.title.isBlank()) View.GONE else View.VISIBLE
        descriptionView.text = item.description
        descriptionView.visibility = if (item.description.isBlank()) View.GONE else View.VISIBLE
        button.text = item.buttonText
        // The button hides for null or empty text, while the title and description hide when
        // blank, so a label of only spaces still shows a button.
        button.visibility = if (item.buttonText.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The button of a dummy that carries an [EmptyDummyItem.Action] was clicked.
     */
    class ActionClick(val action: EmptyDummyItem.Action) : UIEvent
}
