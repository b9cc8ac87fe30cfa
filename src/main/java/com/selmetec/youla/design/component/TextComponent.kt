/*
 * A MaterialTextView whose text style and extra compound padding come from a TextDelegate. The
 * delegate reads the XML attributes during init and can switch the style later.
 */
package com.selmetec.youla.design.component

import android.content.Context
import android.util.AttributeSet
import com.selmetec.youla.design.util.TextDelegate
import com.selmetec.youla.design.util.TextStyle
import com.google.android.material.textview.MaterialTextView

open class TextComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MaterialTextView(context, attrs, defStyleAttr) {

    private val textDelegate = TextDelegate(this)

    init {
        textDelegate.loadFromAttributes(attrs, defStyleAttr)
    }

    /**
     * Adds the delegate's extra bottom padding to the usual compound padding, so text layout and
     * measuring include it.
     */
    override fun getCompoundPaddingBottom(): Int {
        return super.getCompoundPaddingBottom() + textDelegate.extraCompoundPaddingBottom
    }

    override fun getCompoundPaddingTop(): Int {
        return super.getCompoundPaddingTop() + textDelegate.extraCompoundPaddingTop
    }

    fun setComponentTextStyle(textStyle: TextStyle) {
        textDelegate.setTextStyle(textStyle)
    }
}
