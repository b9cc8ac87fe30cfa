/*
 * Keeps the cursor in place while a price field is reformatted with non-breaking-space separators.
 * saveCursorPosition takes the old text and the new formatted text and stores a target position.
 * restoreCursorPosition then applies that position to the EditText, so saving has to come first.
 */
package com.selmetec.youla.views.watchers

import android.widget.EditText

/**
 * Helper class needed for keep cursor position while price text transforming
 */
class PriceCursorWatcher {

    /**
     * -1 means nothing has been saved yet, so a restore does nothing.
     */
    private var cursorPosition: Int = -1

    fun saveCursorPosition(
            editTextContent: String,
            editTextSelectionEnd: Int,
            formattedPrice: String,
            priceText: String) {
        var editTextSpacesCount = 0
        for (i in 0 until editTextContent.length) {
            if (editTextContent[i] == PriceFormatter.SPACE_SPLITTER.first()) {
                editTextSpacesCount++
            }
        }
        var formattedSpacesCount = 0
        for (i in 0 until formattedPrice.length) {
            if (formattedPrice[i] == PriceFormatter.SPACE_SPLITTER.first()) {
                formattedSpacesCount++
            }
        }
        // This is the change in the number of separators. For example, "9999" becomes "9 999":
        // diff is 1, and with the cursor at 4 while typing, it moves to 5.
        val diff = Math.abs(Math.max(editTextSpacesCount, formattedSpacesCount) - Math.min(editTextSpacesCount, formattedSpacesCount))

        val cursor: Int
        // A formatted result longer than priceText counts as typing, so the cursor moves right by
        // diff. Anything else counts as deleting, so it moves left.
        val isPriceWriting: Boolean = formattedPrice.length > priceText.length
        cursor = if (isPriceWriting) editTextSelectionEnd + diff else editTextSelectionEnd - diff

        // A deletion with the cursor at 0 keeps it at 0. Every other result is clamped to at most
        // formattedPrice.length.
        cursorPosition = if (isPriceWriting || editTextSelectionEnd != 0) {
            if (editTextSelectionEnd == 0 || (editTextSelectionEnd == formattedPrice.length && diff == 0)) { // first symbol or push new symbol in the end
                formattedPrice.length
            } else {
                if (editTextContent.isEmpty() || cursor > formattedPrice.length) {
                    formattedPrice.length
                } else {
                    cursor
                }
            }
        } else { //remove in begin
            0
        }
    }

    fun restoreCursorPosition(editText: EditText) {
        // ставим курсор в нужное положение
        if (cursorPosition != -1) {
            editText.setSelection(cursorPosition)
        }
    }
}
