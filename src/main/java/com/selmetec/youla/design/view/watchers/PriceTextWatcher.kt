/*
 * Attaches itself to an EditText as soon as it is built and rewrites each edit as grouped price
 * text with a suffix. It colours the text by a max-value check and reports the result to a
 * listener. In onTextChanged, PriceFormatter formats the text, PriceValidator picks the link or
 * error colour, and PriceCursorWatcher works out where the cursor should land; the text is then
 * written back and the cursor restored. The watcher detaches itself while writing so that its own
 * setText does not call it again. The setup overloads and the secondary constructors take the
 * colours from resources and choose the validator.
 */
package com.selmetec.youla.design.view.watchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.selmetec.youla.base.design_resources.R

class PriceTextWatcher private constructor(
    private val suffix: String,
    private val editText: EditText,
    @ColorInt private val linkColor: Int,
    @ColorInt private val errorColor: Int,
    private val listener: (text: String) -> Unit,
    private val validator: PriceValidator,
    private val maxValue: Long
) : TextWatcher {

    companion object {
        const val EMPTY_STR = ""
        const val SPACE_SPLITTER = "\u00A0"

        fun setup(suffix: String, editText: EditText, @ColorInt linkColor: Int, listener: (text: String) -> Unit = { ignoreSuffixText(it) }): PriceTextWatcher {
            return PriceTextWatcher(suffix, editText, linkColor, listener)
        }

        @JvmStatic
        fun setup(suffix: String, editText: EditText, listener: (text: String) -> Unit = { ignoreInput(it) }): PriceTextWatcher {
            return PriceTextWatcher(suffix, editText, listener)
        }

        @JvmStatic
        fun setup(suffix: String, editText: EditText, maxValue: Long): PriceTextWatcher {
            return PriceTextWatcher(suffix, editText, maxValue)
        }
        /**
         * Nothing is returned, but the instance keeps working because init has already registered
         * it with the EditText.
         */
        fun setup(@StringRes suffix: Int, editText: EditText, listener: (text: String) -> Unit = { ignoreText(it) }) {
            PriceTextWatcher(editText.resources.getString(suffix), editText, listener)
        }
    }

    /**
     * The last text this watcher wrote, so an unchanged value is not formatted again.
     */
    private var lastText = EMPTY_STR
    private val cursorWatcher = PriceCursorWatcher()
    private val formatter = PriceFormatter(suffix)

    init {
        editText.addTextChangedListener(this)
    }

    /**
     * Only this constructor sets a real limit. The others pass 0, which PriceValidator treats as
     * no limit, so the text always keeps the link colour.
     */
    constructor(suffix: String, editText: EditText, maxValue: Long) : this(
        suffix,
        editText,
        ContextCompat.getColor(editText.context, R.color.text_link),
        ContextCompat.getColor(editText.context, R.color.text_error),
        listener = { ignore(it) },
        validator = PriceValidator(maxValue = maxValue),
        maxValue = maxValue)

    constructor(suffix: String, editText: EditText, listener: (text: String) -> Unit) : this(
        suffix,
        editText,
        ContextCompat.getColor(editText.context, R.color.text_link),
        ContextCompat.getColor(editText.context, R.color.text_error),
        listener,
        validator = PriceValidator(),
        maxValue = 0L
    )

    constructor(suffix: String, editText: EditText, linkColor: Int, listener: (text: String) -> Unit) : this(
        suffix,
        editText,
        linkColor,
        ContextCompat.getColor(editText.context, R.color.text_error),
        listener,
        validator = PriceValidator(),
        maxValue = 0L
    )

    /**
     * Resets lastText first, so the next typed character is never mistaken for an unchanged value.
     */
    private fun clearText() {
        lastText = EMPTY_STR
        editText.setText(EMPTY_STR)
        listener.invoke(EMPTY_STR)
    }

    private fun updateTextColor(priceText: String) {
        if (validator.isPriceValid(priceText, suffix)) {
            editText.setTextColor(linkColor)
        } else {
            editText.setTextColor(errorColor)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(newPriceText: CharSequence, start: Int, before: Int, count: Int) {
        val priceString = newPriceText.toString()
        if (priceString == lastText) return


        editText.removeTextChangedListener(this)
        // Empty text, or text that is only the suffix, clears the field, so deleting the last
        // digit does not leave a bare suffix.
        if (priceString.isNotEmpty() && priceString != suffix) {
            val formattedPrice = formatter.formatPrice(priceString)
            updateTextColor(priceString)
            // This must run before setText because it reads the user's unformatted text and
            // selection. The suffix is stripped from both strings so that the lengths compare only
            // digits, dot and spaces.
            cursorWatcher.saveCursorPosition(
                editText.text.toString(),
                editText.selectionEnd,
                formattedPrice.replace(suffix, EMPTY_STR),
                priceString.replace(suffix, EMPTY_STR)
            )
            // An empty result leaves the user's text in place and skips the listener.
            if (formattedPrice.isNotEmpty()) {
                lastText = formattedPrice
                editText.setText(formattedPrice)
                listener.invoke(formattedPrice)
            }
            // This runs after setText, so the position applies to the new content.
            cursorWatcher.restoreCursorPosition(editText)
        } else {
            clearText()
        }
        editText.addTextChangedListener(this)

    }

    override fun afterTextChanged(s: Editable) = Unit

    /**
     * The new setting affects the colour only on the next edit, because updateTextColor runs only
     * from onTextChanged.
     */
    fun setIncludeMaxValue(includeMaxValue: Boolean) {
        validator.includeMaxValue = includeMaxValue
    }
}

/**
 * These do nothing and serve as default listeners for the setup overloads.
 */
private fun ignoreText(it: String) = Unit

private fun ignoreSuffixText(it: String) = Unit

private fun ignoreInput(it: String) = Unit

private fun ignore(text: String) = Unit
