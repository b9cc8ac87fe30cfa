/*
 * Exposes a view's height as an animatable Property, so an animator can drive the layout height
 * through the view's layout params.
 */
package com.selmetec.youla.utils.anim

import android.util.Property
import android.view.View
import java.util.Objects

class HeightProperty : Property<View, Int>(Int::class.java, "height") {

    override fun get(view: View): Int = view.height

    override fun set(view: View, value: Int) {
        // Throws NullPointerException when the view has no layout params yet.
        val params = Objects.requireNonNull(view.layoutParams)
        params.height = value
        // Assigning the params back makes the view lay out again at the new height.
        view.layoutParams = params
    }
}
