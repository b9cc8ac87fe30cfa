/*
 * Reads button size and style enums from styled attributes by matching their integer value.
 */
package com.selmetec.youla.design.util.ktx

import android.content.res.TypedArray
import com.selmetec.youla.design.component.ButtonComponent

fun TypedArray.getButtonComponentSize(index: Int, defValue: ButtonComponent.ButtonSize): ButtonComponent.ButtonSize {
    val size = getInt(index, defValue.value)
    // An unset attribute or an integer matching no entry both yield defValue.
    return ButtonComponent.ButtonSize.values().find { it.value == size } ?: defValue
}

fun TypedArray.getButtonComponentStyle(index: Int, defValue: ButtonComponent.ButtonStyle): ButtonComponent.ButtonStyle {
    val style = getInt(index, defValue.value)
    return ButtonComponent.ButtonStyle.values().find { it.value == style } ?: defValue
}
