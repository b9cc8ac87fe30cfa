/*
 * Watches an EditText, parses each distinct new text to an Int, colors the text by comparing it
 * with a limit and passes the number to a callback. One subscribeChange call builds the whole
 * chain, and the caller holds the returned Disposable.
 */
package com.selmetec.youla.adapters.viewholders.fields

import android.widget.EditText

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.ktx.textChanges

import io.reactivex.disposables.Disposable

/**
 * Подписчик на изменения [view] [EditText].
 * Меняет цвет текста при превышении [maxValue] и выполняет переданную
 * функцию [handle]
 */
internal class InputEditTextWatchSubscriber(
        private val view: EditText,
        @ColorRes private val textColor: Int,
        @ColorRes private val errorColor: Int) {
    fun subscribeChange(maxValue: Int, handle: (Int) -> Unit): Disposable =
            view.textChanges
                    .map { it.newText }
                    .distinctUntilChanged()
                    .subscribe {
                        val value = TypeFormatter.parseIntSafely(it)

                        // A value of 0 empties the field, and that emptying is itself a text
                        // change that runs through the same chain.
                        if (value == 0) view.text.clear()

                        view.setTextColor(ContextCompat.getColor(view.context, getTextColor(value, maxValue)))
                        handle.invoke(value)
                    }

    /**
     * With maxValue 30, a value of 35 gives errorColor and 30 keeps textColor.
     */
    private fun getTextColor(value: Int, maxValue: Int) =
            if (value > maxValue) errorColor else textColor
}
