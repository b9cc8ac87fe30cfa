/*
 * An EditText that clears its own focus when Back is released before the input method handles the
 * key.
 */
package ru.am.design.hacky

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

open class DismissiveEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        // Clearing focus does not consume the key; super still handles it and decides the returned
        // result.
        return super.onKeyPreIme(keyCode, event)
    }
}
