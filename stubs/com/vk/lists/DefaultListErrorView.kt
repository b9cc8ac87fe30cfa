// Stand-in for the maker's list library view com.vk.lists.DefaultListErrorView: a message and a retry button.
package com.vk.lists

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

class DefaultListErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbstractErrorView(context, attrs) {

    private val message = TextView(context).apply { gravity = Gravity.CENTER }
    private val retryButton = Button(context).apply { setOnClickListener { retryClickListener?.onRetryClick() } }

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(message)
            addView(retryButton)
        })
    }

    fun setMessage(text: CharSequence?) {
        message.text = text
    }
}
