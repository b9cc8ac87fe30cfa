/*
 * Lays out a snackbar's message and action text, side by side by default and stacked vertically
 * once the message exceeds maxLines lines or the action is wider than 172 dp. The decision is made
 * inside onMeasure, which measures, switches the layout through updateStacked and measures again.
 * Once stacked, the view never returns to a row, because later passes skip the check.
 */
package com.vk.core.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.vk.core.extensions.setMarginEnd
import com.vk.core.extensions.setMarginStart
import com.vk.core.util.Screen
import com.vk.palette.VkThemeHelperBase

/**
 * Helper view to handle [VkSnackbar] layout. By default, it has orientation=HORIZONTAL. Will be changed to VERTICAL if
 * [VkSnackbar] message has more lines than [maxLines] or the action width is greater than maximum value.
 */
internal class VkSnackbarContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val messageView: TextView
    private val actionView: TextView
    /**
     * Null until the first measure; after that it records the layout that updateStacked chose.
     */
    private var stacked: Boolean? = null

    init {
        inflate(context, R.layout.vk_snackbar_content, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Theme colors are applied only when they resolve; on failure setTextColor is skipped and
        // the text keeps the color from the inflated layout.
        messageView = findViewById<TextView>(R.id.tv_message).apply {
            runCatching {
                val color = VkThemeHelperBase.resolveColor(
                    context, com.vk.core.ui.design.palette.R.attr.vk_ui_text_primary
                )
                setTextColor(color)
            }.onFailure {
                it.message
            }
        }
        actionView = findViewById<TextView>(R.id.btn_action).apply {
            runCatching {
                val color = VkThemeHelperBase.resolveColor(
                    context, com.vk.core.ui.design.palette.R.attr.vk_ui_background_accent_themed
                )
                setTextColor(color)
            }.onFailure {
                it.message
            }
        }
    }

    /**
     * Uses a 12 dp start margin next to an image and 16 dp otherwise.
     */
    fun updateMarginStart(imageVisible: Boolean) {
        setMarginStart(if (imageVisible) IMAGE_MARGIN else SIDE_MARGIN)
    }

    /**
     * When stacked, the message spans the full width and the action gets a -16 dp start margin.
     * Bottom padding is 6 dp with an action, plus 2 dp under the message, or 13 dp without one. In
     * a row without an action, only a 16 dp end margin is added.
     */
    private fun updateStacked(stacked: Boolean) {
        this.stacked = stacked
        orientation = if (stacked) VERTICAL else HORIZONTAL
        gravity = if (stacked) Gravity.START else Gravity.START or Gravity.CENTER_VERTICAL
        val hasAction = actionView.visibility == VISIBLE
        if (stacked) {
            messageView.updateLayoutParams {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            actionView.setMarginStart(-SIDE_MARGIN)
            val paddingBottom = if (hasAction) {
                messageView.setPaddingRelative(0, 0, 0, STACKED_ACTION_PADDING)
                STACKED_BOTTOM_PADDING
            } else {
                STACKED_TOP_PADDING
            }
            setPaddingRelative(0, STACKED_TOP_PADDING, SIDE_MARGIN, paddingBottom)
        } else if (!hasAction) {
            setMarginEnd(SIDE_MARGIN)
        }
    }

    /**
     * A second measure is needed because updateStacked changes orientation and padding after the
     * first one. Example: with maxLines 2, a three-line message sets stacked to true and later
     * passes skip the check; a row layout is re-evaluated on every pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (stacked == null || stacked == false) {
            updateStacked(messageView.layout.lineCount > maxLines || actionView.measuredWidth > STACK_WIDTH_THRESHOLD)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private companion object {
        private val SIDE_MARGIN = Screen.dp(16)
        private val IMAGE_MARGIN = Screen.dp(12)
        private val STACK_WIDTH_THRESHOLD = Screen.dp(172)

        private val STACKED_TOP_PADDING = Screen.dp(13)
        private val STACKED_BOTTOM_PADDING = Screen.dp(6)
        private val STACKED_ACTION_PADDING = Screen.dp(2)
    }

    /**
     * Read on each measure while the layout is not stacked; raising it afterwards does not return
     * the layout to a row.
     */
    var maxLines = 2
}
