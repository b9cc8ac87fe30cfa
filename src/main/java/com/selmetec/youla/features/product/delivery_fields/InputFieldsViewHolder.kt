/*
 * Row holder for a numeric delivery field. It shows the field name and a hint built from the
 * maximum and the unit. The stored value is colored by whether it exceeds the maximum. Edits flow
 * back into the FieldEntity through InputEditTextWatchSubscriber. bind writes the initial text and
 * color first and attaches the watcher last.
 */
package com.selmetec.youla.features.product.delivery_fields

import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.data.model.field.FieldEntity
import com.selmetec.youla.utils.TypeFormatter

internal class InputFieldsViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    @ColorRes
    private val textColor: Int = R.color.adStats24HeaderColor
    @ColorRes
    private val errorColor: Int = R.color.colorError

    private val nameView: TextView = view.findViewById(R.id.nameTextView)
    private val inputView: EditText = view.findViewById(R.id.inputEditText)
    /**
     * Created once per holder and tied to the same EditText for the holder's lifetime, using the
     * same color resources as bind.
     */
    private val watchSubscriber: InputEditTextWatchSubscriber =
        InputEditTextWatchSubscriber(
            view = inputView,
            textColor = textColor,
            errorColor = errorColor
        )

    init {
        // On gaining focus the cursor moves to the end of the text, so typing appends to the
        // existing number.
        inputView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                inputView.setSelection(inputView.text.length)
            }
        }
    }

    @ColorRes
    private fun pickColor(value: Int, maxValue: Int): Int {
        return if (value > maxValue) {
            errorColor
        } else {
            textColor
        }
    }

    fun bind(item: FieldEntity) {
        nameView.text = item.name
        // The field flagged by the adapter's setData shows Done on the keyboard, and every other
        // numeric field shows Next.
        inputView.imeOptions = if (item.isLastEditField()) {
            EditorInfo.IME_ACTION_DONE
        } else {
            EditorInfo.IME_ACTION_NEXT
        }
        // With maxValue 30 and unit "cm", the hint is R.string.to_ formatted with "30 cm". Without
        // a maximum the hint is blanked, so a recycled row drops its previous hint.
        if (item.maxValue != null) {
            inputView.hint = view.resources.getString(
                R.string.to_,
                "${item.maxValue} ${item.unit}"
            )
        } else {
            inputView.hint = ""
        }
        // The initial color is set here because the watcher colors only in response to text
        // changes.
        if (!TextUtils.isEmpty(item.value)) {
            val squareInt: Int = TypeFormatter.parseIntSafely(item.value)
            inputView.setTextColor(
                ContextCompat.getColor(view.context, pickColor(squareInt, item.maxValue!!))
            )
            inputView.setText(item.value)
        } else {
            // An empty value resets the text, so a recycled row does not show another item's
            // input.
            inputView.setText("")
        }
        // Each parsed number is written back into the item as a string through setValue.
        watchSubscriber.subscribeChange(item.maxValue!!) { item.setValue(it.toString()) }
    }
}
