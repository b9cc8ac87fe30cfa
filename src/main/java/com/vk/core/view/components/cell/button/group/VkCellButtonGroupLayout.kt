/*
 * A horizontal row that places its children side by side, centered vertically, with a themed
 * divider drawn only between neighbours. Before each measure pass it recomputes the outer edge
 * padding from the current children. After measuring, it derives the divider inset from the
 * measured height. A theme change reloads the divider drawable so it picks up the new theme.
 */
package com.vk.core.view.components.cell.button.group

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.vk.core.extensions.childs
import com.vk.core.extensions.getDrawableCompat
import com.vk.core.ui.ext.updatePadding
import com.vk.core.ui.design.VkPxDimens
import com.vk.core.ui.themes.Themable
import com.vk.core.util.dp
import com.vk.core.view.components.R

public class VkCellButtonGroupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), Themable {

    init {
        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableCompat(R.drawable.ds_internal_cell_button_group_divider)
        gravity = Gravity.CENTER_VERTICAL
        // Starting inset only; onMeasure replaces it with a value based on the measured height.
        dividerPadding = 10.dp
    }

    // Applies the outer horizontal spacing to the layout itself when empty, otherwise to the edge children.
    private fun updateEdgePadding() {
        val childs = childs()
        when (childs.size) {
            0 -> updatePadding(
                left = VkPxDimens.spacingSizeXl.toInt(),
                right = VkPxDimens.spacingSizeXl.toInt()
            )
            1 -> childs.first().updatePadding(
                left = VkPxDimens.spacingSizeXl.toInt(),
                right = VkPxDimens.spacingSizeXl.toInt()
            )
            else -> {
                childs.first().updatePadding(
                    left = VkPxDimens.spacingSizeXl.toInt()
                )
                childs.last().updatePadding(
                    right = VkPxDimens.spacingSizeXl.toInt()
                )
            }
        }
    }

    override fun changeTheme() {
        dividerDrawable = context.getDrawableCompat(R.drawable.ds_internal_cell_button_group_divider)
    }

    override fun measureChild(child: View?, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        updateEdgePadding()
        super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        updateEdgePadding()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps each divider 28dp tall and centered. For example, a 48dp row gives (48 - 28) / 2 =
        // 10dp. Rows shorter than 28dp give 0, so the divider spans the full height.
        dividerPadding = ((measuredHeight - 28.dp) / 2).coerceAtLeast(0)
    }

    /**
     * Children inflated from XML get zero width and weight 1, so they split the row width equally
     * whatever their own attributes say.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams =
        LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)

}
