/*
 * Recycler adapter for delivery fields. It maps each FieldEntity's type string to one of three row
 * kinds, then inflates the matching layout and holder. Link rows all share one PublishProcessor
 * exposed as events, so clicks from any row reach a single stream. setData replaces the list,
 * flags the last numeric field and redraws everything.
 */
package com.selmetec.youla.features.product.delivery_fields

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.base.utils.ktx.layoutInflater
import com.selmetec.youla.data.model.field.FieldEntity
import com.selmetec.youla.presentation.events.UIEvent
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

internal class ProductDeliveryFieldsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the list reference passed to setData and is empty until then.
     */
    private var fields: List<FieldEntity>
    private val eventsProcessor: PublishProcessor<UIEvent> = PublishProcessor.create()

    /**
     * Exposed as a Flowable, so outside code can subscribe to events but cannot emit them.
     */
    val events: Flowable<UIEvent>
        get() = eventsProcessor

    /**
     * These view type ids must stay in step with the three when blocks below.
     */
    private val textViewType = 0
    private val inputViewType = 1
    private val linkViewType = 2

    private val noneType = "none"
    private val intType = "int"
    private val linkType = "link"

    init {
        this.fields = mutableListOf()
    }

    override fun getItemViewType(position: Int): Int {
        val item = fields[position]

        // An unrecognised type string, such as "date", falls back to a static text row.
        return when (item.type) {
            noneType -> textViewType
            intType -> inputViewType
            linkType -> linkViewType
            else -> textViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId = when (viewType) {
            textViewType -> R.layout.item_field_static_text
            inputViewType -> R.layout.item_field_input
            linkViewType -> R.layout.item_field_link
            else -> R.layout.item_field_static_text
        }

        val view = parent.context.layoutInflater.inflate(layoutId, parent, false)

        return when (viewType) {
            textViewType -> TextFieldsViewHolder(view)
            inputViewType -> InputFieldsViewHolder(view)
            linkViewType -> LinkFieldsViewHolder(view, eventsProcessor)
            else -> TextFieldsViewHolder(view)
        }
    }

    override fun getItemCount() = fields.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = fields[position]

        // The view type is recomputed from the item, so each cast matches the holder built for
        // that type in onCreateViewHolder.
        when (getItemViewType(position)) {
            textViewType -> (holder as TextFieldsViewHolder).bind(item)
            inputViewType -> (holder as InputFieldsViewHolder).bind(item)
            linkViewType -> (holder as LinkFieldsViewHolder).bind(item)
        }
    }

    fun setData(list: List<FieldEntity>) {
        fields = list
        // The last numeric input gets the "done" keyboard action
        list.lastOrNull { it.type == intType }?.isLastEditField = true
        // The whole list is redrawn because no diffing is done between the old and new lists.
        notifyDataSetChanged()
    }
}
