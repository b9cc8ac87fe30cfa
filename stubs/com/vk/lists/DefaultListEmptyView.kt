// Stand-in for the maker's list library view com.vk.lists.DefaultListEmptyView: a centred title for an empty list.
package com.vk.lists

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class DefaultListEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val title = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setTitle(resId: Int) {
        title.setText(resId)
    }
}
