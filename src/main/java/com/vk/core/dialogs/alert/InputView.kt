/*
 * Inflates the alert input layout into a vertical LinearLayout and exposes its title, message,
 * input field and buttons. Before each measure pass it hides a blank title or message and adjusts
 * the input's top margin to match.
 */
package com.vk.core.dialogs.alert

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.vk.core.extensions.isGone
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setMarginTop
import com.vk.core.ui.R
import com.vk.core.util.Screen
import kotlin.jvm.JvmOverloads

class InputView @JvmOverloads constructor(context : Context, attrs : AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    val tvTitle: TextView
    val tvMessage: TextView
    val etInput: EditText
    val buttonOk: TextView
    val positiveBtn: TextView
    val negativeBtn: TextView

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.vk_alert_input, this)

        tvTitle = findViewById(R.id.title)
        tvMessage = findViewById(R.id.message)
        etInput = findViewById(R.id.input_text)
        buttonOk = findViewById(R.id.ok_button)
        positiveBtn = findViewById(R.id.tv_positive_btn)
        negativeBtn = findViewById(R.id.tv_negative_btn)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Hiding works only one way: nothing here makes these views visible again if text is set
        // later.
        if (tvMessage.text.isNullOrBlank()) {
            tvMessage.setGone()
        }

        if (tvTitle.text.isNullOrBlank()) {
            tvTitle.setGone()
        }

        // A visible message puts 16dp above the input; with both title and message gone the margin
        // is 0; a visible title alone keeps the layout's margin.
        if (!tvMessage.isGone()) {
            etInput.setMarginTop(Screen.dp(16))
        } else if (tvTitle.isGone() && tvMessage.isGone()) {
            etInput.setMarginTop(0)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
