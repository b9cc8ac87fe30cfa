/*
 * Shows a field as a tappable link and, on tap, publishes a hyperlink click event with the bound
 * title and URL.
 */
package com.selmetec.youla.adapters.viewholders.fields

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.data.model.field.FieldEntity

import io.reactivex.processors.PublishProcessor

class LinkFieldsViewHolder(private val view: View, private val processor: PublishProcessor<UIEvent>) : RecyclerView.ViewHolder(view) {
    private val linkTextView: TextView = view.findViewById(R.id.link_tv)

    private var url: String = ""
    private var title: String = ""

    init {
        // The listener is set once and reads title and url at tap time, so a recycled holder
        // reports what the last bind stored; before any bind both are empty.
        linkTextView.setOnClickListener {
            processor.onNext(YUIEvent.Click.Hyperlink(title, url))
        }
    }

    fun bind(item: FieldEntity) {
        linkTextView.text = item.name
        title = item.name
        url = item.link
    }
}
