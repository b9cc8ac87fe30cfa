/*
 * Reformats an EditText's phone number after each user edit. beforeTextChanged notes through the
 * determiner whether a single separator was deleted. afterTextChanged then, in that case, lets the
 * correcter drop the neighbouring digit, formats the digits with Formatter, writes the result back
 * and places the cursor. On Lollipop it also marks the text as a telephone number for speech.
 * Writing the text back fires the callbacks again, so isSelfChange makes them return early during
 * that replacement.
 */
package ru.albenix.amru.utils.phoneformatting

import android.annotation.TargetApi
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.TtsSpan

import ru.am.kutils.isLollipop

/**
 * Отслеживает корректность вводимого пользователем телефонного номера в EditText
 */
class PhoneNumberWatcher : TextWatcher {

    private var isSelfChange = false
    private val formatter = Formatter()
    private val deletingDeterminer = DeletingSpecialSymbolsDeterminer()
    private val deletingCorrecter = DeletingSpecialSymbolsCorrecter()

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (isSelfChange)
            return
        deletingDeterminer.determineDeletedSymbol(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // никаких действий
    }

    override fun afterTextChanged(s: Editable) {
        if (isSelfChange)
            return
        // A lone first character other than 7 gets a 7 inserted before it, and a lone 7 just has
        // the cursor moved after it.
        if (s.length == 1) {
            if (s[0] != '7')
                s.insert(0, "7")
            else
                Selection.setSelection(s, 1)
        }

        var curIndex = Selection.getSelectionEnd(s)
        val phoneNumber: String
        // When a separator was backspaced, the digit to its left is removed as well, and the
        // cursor goes to that digit's former index.
        if (deletingDeterminer.getWasSpecialSymbolDeleted()) {
            phoneNumber = deletingCorrecter.correct(s.toString(), curIndex)
            curIndex = deletingCorrecter.getCorrectedPosition()
        } else {
            phoneNumber = s.toString()
        }

        val formatted = formatter.format(phoneNumber, curIndex)

        correct(s, formatted)

        if (isLollipop()) {
            ttsSpanAsPhoneNumber(s, 0, s.length)
        }
    }

    private fun correct(source: Editable, formatted: String) = fun() {
        // The flag is set before the replacement and cleared after the selection, so the nested
        // callbacks are ignored.
        isSelfChange = true
        replaceForced(source, formatted)
        Selection.setSelection(source, formatter.getFormattedPosition())
        isSelfChange = false
    }.invoke()

    companion object {

        private fun replaceForced(s: Editable, newString : String) {
            val inputFilters = s.filters
            // The filters are cleared so the whole replacement cannot be rejected or changed, and
            // then they are restored.
            s.filters = arrayOf<InputFilter>()
            s.replace(0, s.length, newString, 0, newString.length)
            s.filters = inputFilters
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private fun ttsSpanAsPhoneNumber(s: Spannable, start: Int, end: Int) {
            s.setSpan(
                    TtsSpan.TelephoneBuilder().setNumberParts(splitAtNonNumerics(s.subSequence(start, end))).build(),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Удаляем все нечисла и пробелы из номера и заменяем идущие подряд пробелы пробелом
         */
        private fun splitAtNonNumerics(number: CharSequence): String {
            val builder = StringBuilder(number.length).run {
                for (i in 0 until number.length) {
                    // '+7 (900) 222' becomes ' 7  900  222', and then runs of spaces are collapsed
                    // and trimmed to give '7 900 222'.
                    append(if (PhoneNumberUtils.isISODigit(number[i])) number[i] else " ")
                }
                toString()
            }
            return builder
                    .replace(" +".toRegex(), " ")
                    .trim { it <= ' ' }
        }

        /**
         * Форматировать номер в вид +7 (900) 222-11-10
         */
        fun formatNumber(number: String): String {
            val formatter = Formatter()
            // A cursor of -1 never matches an index, so only the formatted text matters here.
            return formatter.format(number, -1)
        }
    }
}
