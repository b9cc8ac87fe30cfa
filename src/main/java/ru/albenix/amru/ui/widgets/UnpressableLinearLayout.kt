/*
 * Ignores every setPressed call, so this LinearLayout's pressed state is never changed or passed
 * on through it.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class UnpressableLinearLayout @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, style: Int = 0
) : LinearLayout(context, attributeSet, style) {

    override fun setPressed(pressed: Boolean) {
        // do nothing
    }

}
