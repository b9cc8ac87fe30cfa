/*
 * Resolves a theme color attribute to its value. It reuses one TypedValue per thread, so repeated
 * calls on a thread allocate nothing new.
 */
package com.vk.superapp.ext

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes

private val typedValueHolder: ThreadLocal<TypedValue> = object : ThreadLocal<TypedValue>() {
    override fun initialValue(): TypedValue {
        return TypedValue()
    }
}

@AttrRes
public fun Int.toColorInt(context: Context): Int {
    val typedValue: TypedValue = typedValueHolder.get()!!
    context.theme.resolveAttribute(this, typedValue, true)
    return typedValue.data
}
