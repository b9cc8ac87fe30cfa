// Stand-in for the maker's UI kit checkbox (com.vk.core.view.components.checkbox.VkCheckbox): a check box with a type; only the type its
// callers name (Unknown) is known here.
package com.vk.core.view.components.checkbox

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

open class VkCheckbox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatCheckBox(context, attrs) {

    enum class Type { Unknown }

    var type: Type = Type.Unknown
}
