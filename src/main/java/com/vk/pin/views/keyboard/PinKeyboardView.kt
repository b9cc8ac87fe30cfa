/*
 * Builds a PIN pad in code. `init` creates twelve keys by position and splits them into four rows
 * of three. Every row, and every cell within a row, gets equal layout weight, so the pad fills its
 * space evenly. `bindKey` wires each key's click to its primary action. It wires a long click only
 * for keys that report a secondary action. Both handlers read the listener field when tapped, so a
 * listener set later, or cleared to null, applies to later taps.
 */
package com.vk.pin.views.keyboard

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.vk.pin.views.keyboard.keys.BaseKeyboardKey
import com.vk.pin.views.keyboard.keys.DummyKey
import com.vk.pin.views.keyboard.keys.PinDigitKey
import com.vk.pin.views.keyboard.keys.PinRemoveKey

/**
 * The PIN pad: digits 1-9, an empty cell, 0 and a remove key, in four rows of three. A tap runs a key's action,
 * a long press its secondary action (removing everything, for the remove key).
 */
class PinKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the pad reports: a digit typed, or one (all = false) or every (all = true) digit removed. */
    interface OnKeyboardListener {
        fun onKey(key: String)

        fun onRemove(all: Boolean)
    }

    private var listener: OnKeyboardListener? = null

    private val keys: List<BaseKeyboardKey<OnKeyboardListener>>

    init {
        orientation = VERTICAL
        // `createKey` maps positions 0 to 11 in order. It can use `context` and `resources` here
        // because the `LinearLayout` constructor has already run.
        keys = (0 until KEY_COUNT).map(::createKey)
        // `chunked(3)` splits the twelve keys row by row: positions 0-2 form the top row, and 9-11
        // form the bottom row.
        keys.chunked(COLUMNS).forEach { rowKeys ->
            val row = LinearLayout(context).apply { orientation = HORIZONTAL }
            rowKeys.forEach { key ->
                row.addView(key.view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                bindKey(key)
            }
            // Height 0 with weight 1 shares the pad's height equally among the four rows. Each row
            // shares its width the same way among three cells.
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    fun setOnKeysListener(listener: OnKeyboardListener?) {
        this.listener = listener
    }

    private fun bindKey(key: BaseKeyboardKey<OnKeyboardListener>) {
        // The listener is read when the click happens, not when the key is bound.
        key.view.setOnClickListener { key.invokeAction(listener) }
        if (key.hasSecondaryAction()) {
            key.view.setOnLongClickListener {
                key.invokeSecondaryAction(listener)
                // Returning true consumes the long press, so the plain click action does not also
                // run on release.
                true
            }
        }
    }

    /**
     * Position 0 gives "1", 8 gives "9", 9 is the empty cell, 10 gives "0" and 11 is the remove
     * key.
     */
    private fun createKey(position: Int): BaseKeyboardKey<OnKeyboardListener> = when (position) {
        DUMMY_POSITION -> DummyKey(View(context))
        REMOVE_POSITION -> PinRemoveKey(
            ImageView(context).apply {
                setImageResource(android.R.drawable.ic_input_delete)
                scaleType = ImageView.ScaleType.CENTER
                minimumHeight = keyHeight()
            }
        )
        else -> {
            // For positions 0-8, `position + 1` yields digits 1-9. Position 10 is the one digit
            // cell that needs a special case.
            val digit = if (position == ZERO_POSITION) "0" else (position + 1).toString()
            PinDigitKey(
                TextView(context).apply {
                    text = digit
                    gravity = Gravity.CENTER
                    minHeight = keyHeight()
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, DIGIT_TEXT_SIZE_SP)
                },
                digit
            )
        }
    }

    /**
     * Converts 64 dp to pixels for the current screen: at density 2.0 this gives 128 px, truncated
     * by `toInt()`.
     */
    private fun keyHeight(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, KEY_HEIGHT_DP, resources.displayMetrics).toInt()

    private companion object {
        const val COLUMNS = 3
        const val KEY_COUNT = 12
        const val DUMMY_POSITION = 9
        const val ZERO_POSITION = 10
        const val REMOVE_POSITION = 11
        const val KEY_HEIGHT_DP = 64f
        const val DIGIT_TEXT_SIZE_SP = 28f
    }
}
