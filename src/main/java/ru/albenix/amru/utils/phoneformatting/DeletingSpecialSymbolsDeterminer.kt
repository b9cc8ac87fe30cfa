/*
 * Records, before an edit is applied, whether it deletes exactly one non-digit character and at
 * what index. The watcher reads both getters after the text changes.
 */
package ru.albenix.amru.utils.phoneformatting

import android.telephony.PhoneNumberUtils

/**
 * Определитель удаления спец. символа
 */
class DeletingSpecialSymbolsDeterminer {

    private var deletedSpecialSymbolPosition = 0
    private var wasSpecialSymbolDeleted = false

    /**
     * Определить, был ли удален спец. символ
     */
    fun determineDeletedSymbol(s: CharSequence, start: Int, count: Int, after: Int) {
        // Backspacing over ')' gives count 1, after 0 and a non-digit, so the flag becomes true.
        wasSpecialSymbolDeleted = count == 1 && after == 0 && !PhoneNumberUtils.isISODigit(s[start])
        deletedSpecialSymbolPosition = start
    }

    fun getDeletedSpecialSymbolPosition() = deletedSpecialSymbolPosition
    fun getWasSpecialSymbolDeleted() = wasSpecialSymbolDeleted
}
