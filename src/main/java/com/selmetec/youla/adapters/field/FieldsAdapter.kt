/*
 * Renders a list of FieldEntity rows by mapping each entity's string type to one of three layouts
 * and view holders: static text, input or link. Unknown type strings fall back to static text in
 * both the view-type lookup and holder creation. setData replaces the list and redraws every row.
 * Link holders receive the shared processor, so their UI events reach whoever subscribed through
 * getEvents.
 */
package com.selmetec.youla.adapters.field

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.viewholders.fields.InputFieldsViewHolder
import com.selmetec.youla.adapters.viewholders.fields.LinkFieldsViewHolder
import com.selmetec.youla.adapters.viewholders.fields.TextFieldsViewHolder
import com.selmetec.youla.data.model.field.FieldEntity
import com.selmetec.youla.utils.ktx.layoutInflater
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class FieldsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var TYPE_TEXT = 0
    /**
     * This is shared with every LinkFieldsViewHolder, and as a PublishProcessor it delivers only
     * to subscribers present at emission time.
     */
    private val processor = PublishProcessor.create<UIEvent>()

    private val TYPE_INPUT = 1
    private val TYPE_LINK = 2

    private val TYPE_TEXT_VALUE = "none"
    private val TYPE_INPUT_VALUE = "int"
    private val TYPE_LINK_VALUE = "link"

    private var data: List<FieldEntity> = mutableListOf()

    fun getEvents(): Flowable<UIEvent>{
        return processor
    }

    fun setData(list: List<FieldEntity>) {
        data = list
        // the last input field is marked as the final editable one
        val filedEntity = list.lastOrNull { it.type == TYPE_INPUT_VALUE }
        // The flag is written into the caller's entity object, and only on the last "int" entry;
        // with no input entries nothing is marked.
        filedEntity?.isLastEditField = true
        // Every row is rebound without any diffing.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutId: Int = when (viewType) {
            TYPE_TEXT -> R.layout.item_field_static_text
            TYPE_INPUT -> R.layout.item_field_input
            TYPE_LINK -> R.layout.item_field_link
            else -> R.layout.item_field_static_text
        }

        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = parent.context.layoutInflater.inflate(layoutId, parent, false)
        return when(viewType){
            TYPE_TEXT -> TextFieldsViewHolder(view)
            TYPE_INPUT -> InputFieldsViewHolder(view)
            TYPE_LINK -> LinkFieldsViewHolder(view, processor)
            else -> TextFieldsViewHolder(view)
        }
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        // For example, a type "date" matches none of the values and is shown as TYPE_TEXT.
        return when (data[position].type) {
            TYPE_TEXT_VALUE -> TYPE_TEXT
            TYPE_INPUT_VALUE -> TYPE_INPUT
            TYPE_LINK_VALUE -> TYPE_LINK
            else -> TYPE_TEXT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = data[position]
        // The view type is re-derived with the same mapping as onCreateViewHolder, so each cast
        // matches the holder that was created.
        val viewType : Int = getItemViewType(position)
        if (viewType == TYPE_TEXT) (holder as TextFieldsViewHolder).bind(entity)
        else if (viewType == TYPE_INPUT) (holder as InputFieldsViewHolder).bind(entity)
        else if (viewType == TYPE_LINK) (holder as LinkFieldsViewHolder).bind(entity)
    }
}
