package com.selmetec.youla.design.component.phone_input_field

import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter

/**
 * Reformats the whole field on every edit with [formatter]: each non-separator char is fed to
 * it and the cursor is put back where the formatter remembered it. Deleting or typing a
 * separator pauses formatting until the field is emptied. [countryCode] is the region the
 * watcher was made for.
 */
class PhoneTextWatcher(
    private val formatter: AsYouTypeFormatter,
    val countryCode: String
) : TextWatcher {

    private var replacing = false
    private var resetPending = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (!replacing && !resetPending && count > 0 && hasSeparators(s, start, count)) {
            resetFormatter()
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!replacing && !resetPending && count > 0 && hasSeparators(s, start, count)) {
            resetFormatter()
        }
    }

    @Synchronized
    override fun afterTextChanged(s: Editable) {
        if (resetPending) {
            resetPending = s.isNotEmpty()
            return
        }
        if (replacing) {
            return
        }
        val formatted = formatSequence(s, Selection.getSelectionEnd(s)) ?: return
        val cursor = formatter.rememberedPosition
        // Set so the callbacks fired by replace ignore this watcher's own edit.
        replacing = true
        s.replace(0, s.length, formatted, 0, formatted.length)
        // The cursor is set only when the text came out exactly as formatted (an input filter may
        // have cut it), so the remembered position still fits.
        if (formatted == s.toString()) {
            Selection.setSelection(s, cursor)
        }
        replacing = false
    }

    /**
     * Feeds the non-separator chars one step late, flagging the last one at or before the cursor.
     * Returns null when there is none, and the text is then left untouched.
     */
    private fun formatSequence(s: CharSequence, cursorPosition: Int): String? {
        var isCursor = false
        val digitIndex = cursorPosition - 1
        var result: String? = null
        var lastChar = 0.toChar()
        formatter.clear()
        for (i in 0 until s.length) {
            val c = s[i]
            if (PhoneNumberUtils.isNonSeparator(c)) {
                if (lastChar != 0.toChar()) {
                    result = formatDigit(lastChar, isCursor)
                    isCursor = false
                }
                lastChar = c
            }
            if (i == digitIndex) {
                isCursor = true
            }
        }
        if (lastChar != 0.toChar()) {
            result = formatDigit(lastChar, isCursor)
        }
        return result
    }

    private fun formatDigit(digit: Char, rememberPosition: Boolean): String =
        if (rememberPosition) {
            formatter.inputDigitAndRememberPosition(digit)
        } else {
            formatter.inputDigit(digit)
        }

    /**
     * Pauses formatting until afterTextChanged sees an empty field.
     */
    private fun resetFormatter() {
        resetPending = true
        formatter.clear()
    }

    private fun hasSeparators(s: CharSequence, start: Int, count: Int): Boolean =
        (start until start + count).any { !PhoneNumberUtils.isNonSeparator(s[it]) }
}
