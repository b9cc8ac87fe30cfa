/*
 * Row holder for a hyperlink field. It shows the field name, and a click emits a Hyperlink event
 * with the current name and link into the adapter's shared processor. The listener is set once in
 * init and reads the mutable fields. A recycled holder therefore needs only bind to refresh them.
 */
package com.selmetec.youla.features.product.delivery_fields

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.data.model.field.FieldEntity
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.processors.PublishProcessor

internal class LinkFieldsViewHolder(
    private val view: View,
    private val processor: PublishProcessor<UIEvent>
) : RecyclerView.ViewHolder(view) {

    private val linkView: TextView = view.findViewById(R.id.link_tv)

    private var link: String = ""

    private var name: String = ""

    init {
        linkView.setOnClickListener {
            processor.onNext(LegacyYUIEvent.Click.Hyperlink(name, link))
        }
    }

    fun bind(item: FieldEntity) {
        linkView.text = item.name
        name = item.name
        link = item.link
    }
}
