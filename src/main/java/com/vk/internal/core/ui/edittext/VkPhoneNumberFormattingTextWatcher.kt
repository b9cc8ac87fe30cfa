/*
 * Reformats phone numbers as the user types, using a shared libphonenumber as-you-type formatter.
 * beforeTextChanged records where the edit ends. afterTextChanged then runs the formatting behind
 * an isEditing guard, so the watcher's own rewrite, which fires the callbacks again, is ignored.
 * Formatting runs only when the edit ends at the end of the text. The formatter is cleared after
 * every pass.
 */
package com.vk.internal.core.ui.edittext

import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import com.vk.log.L
import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter

open class VkPhoneNumberFormattingTextWatcher(
    private val asYouTypeFormatter: AsYouTypeFormatter,
    private val shouldEditAggressively: Boolean,
    private val shouldTryAddPlus: Boolean
) : TextWatcher {

    protected var editPlace = 0
    protected var isEditing = false

    /**
     * Once set to false, nothing here sets it back to true, so a non-aggressive watcher stops
     * formatting after the first mid-text edit.
     */
    private var formatEnabled = true

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (!isEditing) {
            // Gives the position just after inserted text, clamped to start for deletions: typing
            // one character at start 5 (count 0, after 1) gives 6, and deleting two characters at
            // start 5 gives 5.
            editPlace = maxOf(after - count, 0) + start
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(edit: Editable?) {
        edit?.apply {
            val action = { formatNumber(this@VkPhoneNumberFormattingTextWatcher) }

            if (!isEditing) {
                isEditing = true
                // Exceptions are logged and swallowed, and finally resets the flag so that later
                // edits are still handled.
                try {
                    action()
                } catch (e: Exception) {
                    L.e(e)
                } finally {
                    isEditing = false
                }
            }
        }

    }

    companion object {
        private fun Editable.formatNumber(watcher: VkPhoneNumberFormattingTextWatcher) {
            val currentNumber = toString()
            val currentPlace = watcher.editPlace
            // True when the edit ended before the last character, meaning the user changed
            // something in the middle.
            val includeLastCharacter = currentPlace < currentNumber.length

            if (!watcher.shouldEditAggressively && includeLastCharacter) {
                watcher.formatEnabled = false
            }

            if (!includeLastCharacter && watcher.formatEnabled) {
                val trimmedNumber = currentNumber.trim()

                val firstDigit = trimmedNumber.firstOrNull()

                val isPhone: Boolean = firstDigit != null &&
                        (firstDigit.isDigit() || firstDigit == '+')

                val phoneNumbersRange: IntRange =
                    if (watcher.shouldEditAggressively)
                        // Both ranges count digits only, ignoring spaces and other symbols.
                        5..20
                    else //Default settings - at least 9 digits (not so aggressive)
                        9..20

                if (isPhone) {
                    val phoneFirst = phoneNumbersRange.first
                    val phoneLast = phoneNumbersRange.last
                    val digitsCount = trimmedNumber.count { it.isDigit() }

                    // Both checks must pass: for example, a non-aggressive watcher leaves
                    // "12345678" (8 digits) as typed.
                    if (digitsCount in phoneFirst..phoneLast && Patterns.PHONE.matcher(
                            trimmedNumber
                        ).matches()
                    ) {
                        val formatter = watcher.asYouTypeFormatter
                        val currentNumberString = toString()
                        // trimmedNumber is non-empty here, so first() cannot fail. With
                        // shouldTryAddPlus, "12345" is fed to the formatter as "+12345".
                        val numberStringToFormat =
                            if (!watcher.shouldTryAddPlus || currentNumberString.first() == '+') currentNumberString else "+$currentNumberString"

                        // The formatter is fed every digit; the last successful result is kept
                        var formattedNumber: String? = null
                        for (char in numberStringToFormat) {
                            if (char.isDigit() || char == '+') {
                                try {
                                    formattedNumber = formatter.inputDigit(char)
                                } catch (e: Exception) {
                                    // characters rejected by the formatter are skipped
                                }
                            }
                        }

                        // Resetting the formatter makes the next pass start from an empty state.
                        formatter.clear()

                        // Falls back to feeding the text without the added plus when the first
                        // pass produced no result.
                        if (formattedNumber == null) {
                            for (char in currentNumberString) {
                                if (char.isDigit() || char == '+') {
                                    try {
                                        formattedNumber = formatter.inputDigit(char)
                                    } catch (e: Exception) {
                                        // characters rejected by the formatter are skipped
                                    }
                                }
                            }
                            formatter.clear()
                        }

                        // Replacing the text fires the watcher again, which isEditing suppresses.
                        // Skipping identical results avoids a needless rewrite.
                        if (formattedNumber != null && formattedNumber != currentNumberString) {
                            clear()
                            insert(0, formattedNumber)
                        }
                    }
                }
            }
        }
    }
}
