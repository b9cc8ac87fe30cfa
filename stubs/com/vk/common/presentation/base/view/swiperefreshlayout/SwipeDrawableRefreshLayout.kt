// Stand-in for the maker's view com.vk.common.presentation.base.view.swiperefreshlayout.SwipeDrawableRefreshLayout: a pull-to-refresh layout (androidx's SwipeRefreshLayout here, with its own spinner).
package com.vk.common.presentation.base.view.swiperefreshlayout

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

open class SwipeDrawableRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : SwipeRefreshLayout(context, attrs)
