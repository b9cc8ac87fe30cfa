/*
 * Watches an EditText for text changes and parses each distinct new text to an Int. It recolors
 * the text when the number exceeds a limit and passes the number to a callback. The returned
 * Disposable owns the subscription, and the caller decides when to dispose it.
 */
package com.selmetec.youla.features.product.delivery_fields

import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.ktx.textChanges
import io.reactivex.disposables.Disposable

internal class InputEditTextWatchSubscriber(
    private val view: EditText,
    @ColorRes
    private val textColor: Int,
    @ColorRes
    private val errorColor: Int
) {
    @ColorRes
    private fun pickColor(value: Int, maxValue: Int): Int {
        // The comparison is strict: with max 100, a value of 100 keeps the normal color and 101
        // gets the error color.
        return if (value > maxValue) {
            errorColor
        } else {
            textColor
        }
    }

    fun subscribeChange(maxValue: Int, handle: (value: Int) -> Unit): Disposable {
        return view.textChanges
            .map { it.newText }
            .distinctUntilChanged()
            .subscribe { sequence ->
                val squareInt = TypeFormatter.parseIntSafely(sequence)

                // A parsed value of 0 empties the field, so a zero is never left on screen, yet
                // handle still receives 0.
                if (squareInt == 0) view.text.clear()

                // The color resource id is resolved against the view's context before it is
                // applied.
                val color = ContextCompat.getColor(view.context, pickColor(squareInt, maxValue))

                view.setTextColor(color)

                handle(squareInt)
            }
    }
}
