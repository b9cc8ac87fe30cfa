/*
 * Text input whose typography comes from a TextStyle applied through TextDelegate. The style is
 * chosen by the yds_text_style attribute, or later by setComponentTextStyle. The delegate's extra
 * top and bottom padding is added to the compound padding the EditText uses for layout. Releasing
 * Back before the IME handles it clears focus.
 */
package com.selmetec.youla.design.component

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText

import com.selmetec.youla.base.design.R
import com.selmetec.youla.design.util.TextDelegate
import com.selmetec.youla.design.util.TextStyle

/**
 * Текстовое поле для ввода.
 */
class EditTextComponent @JvmOverloads constructor(context: Context,
                                                  attrs: AttributeSet? = null,
                                                  defStyle: Int = android.R.attr.editTextStyle) :
        AppCompatEditText(context, attrs, defStyle) {

    /**
     * Created before init runs, since init uses it to apply the attribute style.
     */
    private val textDelegate = TextDelegate(this)

    init {
        context.obtainStyledAttributes(
                attrs,
                R.styleable.EditTextComponent,
                defStyle,
                0
        ).apply {
            // Defaults to BODY_1. A stored value that matches no TextStyle makes first throw
            // NoSuchElementException.
            getInt(
                    R.styleable.EditTextComponent_yds_text_style,
                    TextStyle.BODY_1.value
            )
                    .let { styleValue ->
                        TextStyle.values().first { it.value == styleValue }
                    }
                    .run {
                        textDelegate.setTextStyle(this)
                    }
        }.recycle()
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key release clears focus. The event still goes to super, and its result is
        // returned.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    override fun getCompoundPaddingBottom() = super.getCompoundPaddingBottom() + textDelegate.extraCompoundPaddingBottom

    override fun getCompoundPaddingTop() = super.getCompoundPaddingTop() + textDelegate.extraCompoundPaddingTop

    fun setComponentTextStyle(textStyle: TextStyle) {
        textDelegate.setTextStyle(textStyle)
    }

    fun setCursorEndPosition() {
        // Null text counts as length 0, which places the cursor at the start.
        val length = text?.length ?: 0
        setSelection(length)
    }
}
