// Stand-in for the maker's UI kit sub-navigation button (com.vk.core.view.components.subnavigation.SubnavigationButton):
// a selectable text button that tells its parent bar when it is tapped.
package com.vk.core.view.components.subnavigation

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class SubnavigationButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class Mode { Primary, Secondary, Tertiary, Outline }

    var mode: Mode = Mode.Primary

    init {
        isClickable = true
        setOnClickListener {
            isSelected = !isSelected
            (parent as? SubnavigationButtonParent)?.notifyChildButtonClicked(this)
        }
    }
}
