// Stand-in for the maker's core UI tinted drawable (com.vk.core.ui.view.RecoloredDrawable): a drawable shown in one colour.
package com.vk.core.ui.view

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableWrapper
import androidx.annotation.ColorInt

class RecoloredDrawable(drawable: Drawable?, tint: ColorStateList?) : DrawableWrapper(drawable?.mutate()) {

    constructor(drawable: Drawable?, @ColorInt color: Int) : this(drawable, ColorStateList.valueOf(color))

    init {
        this.drawable?.setTintList(tint)
    }
}
