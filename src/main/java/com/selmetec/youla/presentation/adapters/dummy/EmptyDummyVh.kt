package com.selmetec.youla.presentation.adapters.dummy

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.design.R
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.processors.PublishProcessor

/**
 * Shows an EmptyDummyItem inside a list (layout lrv_dummy_view). The button sends ActionClick
 * with the item's action into the adapter's event stream.
 */
class EmptyDummyVh(
    itemView: View,
    private val processor: PublishProcessor<UIEvent>
) : RecyclerView.ViewHolder(itemView) {

    class ActionClick(val action: EmptyDummyItem.Action?) : UIEvent

    private val image: ImageView = itemView.findViewById(R.id.dummy_imageView)
    private val title: TextView = itemView.findViewById(R.id.dummyTitle_textView)
    private val description: TextView = itemView.findViewById(R.id.dummyDescription_textView)
    private val button: Button = itemView.findViewById(R.id.dummyButton_button)
    private val container: View = itemView.findViewById(R.id.dummy_relativeLayout)

    fun bind(item: EmptyDummyItem, payloads: List<Any>) {
        if (item.imageRes == NO_DRAWABLE) {
            image.visibility = View.GONE
        } else {
            image.setImageResource(item.imageRes)
            image.visibility = View.VISIBLE
        }
        title.text = item.title
        description.text = item.description
        button.text = item.buttonText
        button.visibility = if (item.buttonText.isEmpty()) View.GONE else View.VISIBLE
        button.setOnClickListener { processor.onNext(ActionClick(item.action)) }
        container.visibility = View.VISIBLE
    }
}
