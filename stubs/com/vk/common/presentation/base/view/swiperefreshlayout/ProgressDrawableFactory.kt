// Stand-in for the maker's type com.vk.common.presentation.base.view.swiperefreshlayout.ProgressDrawableFactory: builds the spinners of a pull-to-refresh layout.
package com.vk.common.presentation.base.view.swiperefreshlayout

interface ProgressDrawableFactory {
    fun buildProgressDrawable(): ProgressDrawable

    /** True when every build gives the same kind of spinner, so one may be reused. */
    fun isProgressDrawableAlwaysBeTheSame(): Boolean
}
