// Stand-in for the maker's list library view com.vk.lists.AbstractErrorView: a list's error view with a retry action.
package com.vk.lists

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class AbstractErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    protected var retryClickListener: OnRetryClickListener? = null
        private set

    open fun setRetryClickListener(listener: OnRetryClickListener?) {
        retryClickListener = listener
    }
}
