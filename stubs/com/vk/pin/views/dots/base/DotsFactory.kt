// Stand-in for the maker's PIN views library dot factory (com.vk.pin.views.dots.base.DotsFactory), from its subclass
// CheckoutDotsFactory: makes the dots of a PIN row.
package com.vk.pin.views.dots.base

import android.content.Context

abstract class DotsFactory {
    abstract fun createDot(context: Context): Dot
}
