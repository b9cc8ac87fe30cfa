// Stand-in for the verification SDK copy's missing code entry field: a plain text field that takes numberOfFields characters and hands the code to its listener once all are entered.
package com.ixrevan.sns.core.widget.pincode

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class SNSPinField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    interface OnTextCompleteListener {
        /** The whole code is entered. */
        fun onTextComplete(enteredText: String): Boolean
    }

    private var onTextCompleteListener: OnTextCompleteListener? = null

    /** The length of the code; longer input is cut off. */
    var numberOfFields: Int = 4
        set(value) {
            field = value
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    fun setOnTextCompleteListener(listener: OnTextCompleteListener?) {
        onTextCompleteListener = listener
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Also runs from the superclass constructor, before this class's fields are set.
        val listener = onTextCompleteListener ?: return
        if (text != null && text.isNotEmpty() && text.length == numberOfFields) {
            listener.onTextComplete(text.toString())
        }
    }
}
