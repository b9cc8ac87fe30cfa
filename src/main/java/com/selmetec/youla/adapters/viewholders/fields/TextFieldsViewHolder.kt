/*
 * Shows a field's name as static text, small when the field's form widget is "text_small" and
 * normal otherwise.
 */
package com.selmetec.youla.adapters.viewholders.fields

import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.data.model.field.FieldEntity

class TextFieldsViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    private val TEXT_SMALL = "text_small"

    @DimenRes private val TEXT_SIZE_NORMAL = R.dimen.delivery_dimensions_text_normal
    @DimenRes private val TEXT_SIZE_SMALL = R.dimen.delivery_dimensions_text_small

    private val staticTextView: TextView = view.findViewById(R.id.staticTextView)

    fun bind(item: FieldEntity) {
        staticTextView.text = item.name
        val textSize = if (item.views.form.widget == TEXT_SMALL) TEXT_SIZE_SMALL else TEXT_SIZE_NORMAL
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        staticTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.resources.getDimension(textSize))
    }
}
