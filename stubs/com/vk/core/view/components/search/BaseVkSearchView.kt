// Stand-in for the maker's view-kit search field (com.vk.core.view.components.search.BaseVkSearchView): a plain container view.
package com.vk.core.view.components.search

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class BaseVkSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
