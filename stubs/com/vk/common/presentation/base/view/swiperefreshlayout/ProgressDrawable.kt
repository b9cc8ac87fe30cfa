// Stand-in for the maker's type com.vk.common.presentation.base.view.swiperefreshlayout.ProgressDrawable: the spinner a pull-to-refresh layout draws.
package com.vk.common.presentation.base.view.swiperefreshlayout

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

abstract class ProgressDrawable : Drawable(), Animatable {
    /** The spinner's look; the stand-in draws one look for every style. */
    abstract fun setStyle(style: Int)
}
