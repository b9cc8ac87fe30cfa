// Stand-in for the VK design library's switch base androidx.appcompat.widget.VkSwitchImpl (the maker's own SDK, kept in the appcompat package): the Material switch the design-system switch builds on.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.materialswitch.MaterialSwitch

open class VkSwitchImpl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialSwitchStyle,
) : MaterialSwitch(context, attrs, defStyleAttr)
