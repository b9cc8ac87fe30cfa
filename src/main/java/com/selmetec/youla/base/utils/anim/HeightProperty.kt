/*
 * Exposes a view's height as an animatable Property: reading returns the current height, and
 * writing sets the layout height and reassigns the params so the view lays out again.
 */
package com.selmetec.youla.base.utils.anim

import android.util.Property
import android.view.View

class HeightProperty : Property<View, Int>(Int::class.java, "height") {

    override fun get(view: View): Int {
        return view.height
    }

    override fun set(view: View, value: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = value
        view.layoutParams = layoutParams
    }
}
