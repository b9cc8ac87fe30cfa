/*
 * Binds a numeric input row: a label, a hint built from the field's limit and unit, and an
 * EditText whose typed number is written back into the FieldEntity as text. bind sets the first
 * color itself, and InputEditTextWatchSubscriber sets later colors using the same two color
 * resources.
 */
package com.selmetec.youla.adapters.viewholders.fields

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.R
import com.selmetec.youla.data.model.field.FieldEntity
import com.selmetec.youla.utils.TypeFormatter

class InputFieldsViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    private val textColor = R.color.accent
    private val errorColor = R.color.alert

    private val nameTextView: TextView = view.findViewById(R.id.nameTextView)
    private val inputEditText: EditText = view.findViewById(R.id.inputEditText)
    private val subscriber = InputEditTextWatchSubscriber(inputEditText, textColor, errorColor)

    init {
        // Placing the cursor after the existing text on focus lets the user keep typing or delete
        // from the end.
        inputEditText.setOnFocusChangeListener { _, focused ->
            if (focused) {
                inputEditText.setSelection(inputEditText.text.length)
            }
        }
    }

    fun bind(item: FieldEntity) {
        nameTextView.text = item.name
        // Only the last editable field gets Done and the others get Next, so the keyboard action
        // steps through the form.
        inputEditText.imeOptions = if (item.isLastEditField) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
        if (item.maxValue != null) {
            inputEditText.hint = view.resources.getString(
                    R.string.to_,
                    "${item.maxValue} ${item.unit}"
            )
        } else {
            inputEditText.hint = ""
        }

        if (!TextUtils.isEmpty(item.value)) {
            val value = TypeFormatter.parseIntSafely(item.value)
            // The color is chosen before setText with the same rule as the subscriber, so a value
            // above maxValue shows the alert color.
            inputEditText.setTextColor(ContextCompat.getColor(view.context, getTextColor(value, item.maxValue)))
            inputEditText.setText(item.value)
        } else {
            inputEditText.setText("")
        }

        // The callback stores the parsed number back as a string, so a parsed 0 is stored as "0".
        subscriber.subscribeChange(maxValue = item.maxValue) { item.value = it.toString() }
    }

    private fun getTextColor(value: Int, maxValue: Int) =
            if (value > maxValue) errorColor else textColor

}
