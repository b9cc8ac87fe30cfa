package com.selmetec.youla.design.view.watchers

import android.widget.EditText
import com.selmetec.youla.design.view.watchers.PriceFormatter.Companion.SPACE_SPLITTER
import kotlin.math.max
import kotlin.math.min

class PriceCursorWatcher {
    // Позиция курсора для восстановления
    private var savedPosition = -1

    // Вычисляем позицию курсора для дальнейшего восстановления
    fun saveCursorPosition(editTextContent: String, editTextSelectionEnd: Int, formattedPrice: String, priceText: String) {
        var editTextSpaceCount = 0
        editTextContent.forEach { if (it == SPACE_SPLITTER.first()) editTextSpaceCount++ }
        var formattedSpaceCount = 0
        formattedPrice.forEach { if (it == SPACE_SPLITTER.first()) formattedSpaceCount++ }
        val spaceCountDifference = max(editTextSpaceCount, formattedSpaceCount) - min(editTextSpaceCount, formattedSpaceCount)
        // True when formatting made the text longer. For example, "9999" becomes "9 999": the
        // space counts are 0 and 1, so a cursor at 4 moves to 5.
        val isNumberInserted = formattedPrice.length > priceText.length

        savedPosition = when {
            // Добавили символ -> курсор смещается вперед
            isNumberInserted -> editTextSelectionEnd + spaceCountDifference
            // A cursor at 0 stays at 0 unless the text grew. In that case the check below moves it
            // to the end.
            editTextSelectionEnd == 0 -> 0
            // Удалили символ -> курсор смещается назад
            else -> editTextSelectionEnd - spaceCountDifference
        }

        // В противном случае храним позицию курсора в конце текста. Такое происходит, когда
        // курсор стоит в конце текста, а не в процессе редактирования строки.
        val isAtEnd = editTextSelectionEnd == 0 || (editTextSelectionEnd == formattedPrice.length && spaceCountDifference == 0)
        // A position past the formatted text would be out of range for setSelection, so it is
        // pinned to the end.
        if ((isNumberInserted || editTextSelectionEnd != 0) &&
            (isAtEnd || editTextContent.isEmpty() || savedPosition > formattedPrice.length)) {
            savedPosition = formattedPrice.length
        }
    }

    fun restoreCursorPosition(editText: EditText) {
        // -1 means no position has been saved yet, so the selection is left as it is.
        if (savedPosition != -1) {
            editText.setSelection(savedPosition)
        }
    }
}
