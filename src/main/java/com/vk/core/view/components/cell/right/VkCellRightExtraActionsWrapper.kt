package com.vk.core.view.components.cell.right

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.vk.core.design.annotation.DesignUiComponent

/**
 * Враппер для дочерних действий в правом блоке VkCell: не передаёт дочерним view состояние нажатия.
 */
@DesignUiComponent(
    componentName = "",
    figmaUrl = "",
    comment = "",
    exampleFile = "",
)
@StabilityInferred(parameters = 0)
class VkCellRightExtraActionsWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Left empty on purpose: the cell's pressed state is not passed to the action views, so they
     * show pressed only when touched themselves.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        // ignore
    }
}
