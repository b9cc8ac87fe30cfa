package com.selmetec.youla.features.product.delivery_fields

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.data.model.field.FieldEntity

/**
 * Row holder for a static text field. It shows the field name and chooses the text size from the
 * form widget: the small dimension when the widget is "text_small", and the normal one otherwise.
 */
internal class TextFieldsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private val staticTextView: TextView = view.findViewById(R.id.staticTextView)

    private val smallWidget = "text_small"
    @DimenRes
    private val normalTextSizeRes = R.dimen.delivery_dimensions_text_normal
    @DimenRes
    private val smallTextSizeRes = R.dimen.delivery_dimensions_text_small


    fun bind(item: FieldEntity) {
        staticTextView.text = item.name
        val textSizeRes = if (item.views.form.widget == smallWidget) {
            smallTextSizeRes
        } else {
            normalTextSizeRes
        }
        // getDimension returns a value already scaled to pixels, so it is applied with
        // COMPLEX_UNIT_PX to avoid scaling it a second time.
        staticTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            view.resources.getDimension(textSizeRes)
        )
    }
}
