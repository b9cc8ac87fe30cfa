/*
 * Extension functions that apply a font style's typeface, letter spacing and, optionally, text
 * size to a Paint or a TextView. The overloads taking a family or a system font name resolve a
 * FontStyle through FontStyle.getStyle. When no size is given, they look the style up with the
 * current text size converted to sp, or 13 if that result is zero or negative. Every overload
 * except the first Paint one then hands the style to the style-based setFont for its target. When
 * no size is given, those overloads pass DO_NOT_CHANGE_SIZE, so only the typeface and letter
 * spacing change.
 */
package com.vk.typography

import android.content.Context
import android.graphics.Paint
import android.util.TypedValue
import android.widget.TextView

import com.vk.core.util.Screen

@JvmOverloads
fun Paint.setFont(
    context: Context,
    family: FontFamily = FontFamily.REGULAR,
    size: Float? = null,
    sizeUnit: TextSizeUnit = TextSizeUnit.SP
) {
    // The caller's unit counts only with an explicit size; the fallback size is in sp, so the unit
    // becomes SP.
    val unit = size?.let { sizeUnit } ?: TextSizeUnit.SP
    // A non-positive result, for example from a paint whose text size is 0, is replaced by 13 sp.
    val _size = (size ?: Screen.pxToSp(textSize)).let {
        if (it <= 0) 13f else it
    }
    FontStyle.getStyle(context, family, _size, unit).let {
        typeface = it.typeface
        letterSpacing = it.letterSpacing
        // Without an explicit size the current text size is kept.
        if (size != null) {
            textSize = when (unit) {
                TextSizeUnit.PX -> _size
                TextSizeUnit.SP -> Screen.sp(_size)
            }
        }
    }
}

@JvmOverloads
fun Paint.setFont(
    style: FontStyle,
    flags: Int = 0
) {
    typeface = style.typeface
    letterSpacing = style.letterSpacing
    // The size is written only when the DO_NOT_CHANGE_SIZE bit is clear, so the default flags of 0
    // always set it.
    if (flags and TextFlag.DO_NOT_CHANGE_SIZE.flag == 0) {
        textSize = when (style.sizeUnit) {
            TextSizeUnit.PX -> style.size
            TextSizeUnit.SP -> Screen.sp(style.size)
        }
    }
}

@JvmOverloads
@Throws(IllegalAccessException::class)
fun Paint.setFont(
    context: Context,
    systemName: String?,
    systemStyle: Int,
    size: Float? = null,
    sizeUnit: TextSizeUnit = TextSizeUnit.SP
) {
    // Without a size, this flag keeps the paint's current size, so the fallback size only affects
    // which style is looked up.
    val flags = if (size == null) TextFlag.DO_NOT_CHANGE_SIZE.flag else 0
    val unit = size?.let { sizeUnit } ?: TextSizeUnit.SP
    val _size = (size ?: Screen.pxToSp(textSize)).let {
        if (it <= 0) 13f else it
    }
    FontStyle.getStyle(context, systemName, systemStyle, _size, unit)
        .run {
            setFont(this, flags)
        }
}

@JvmOverloads
fun TextView.setFont(
    family: FontFamily = FontFamily.REGULAR,
    size: Float? = null,
    sizeUnit: TextSizeUnit = TextSizeUnit.SP
) {
    val flags = if (size == null) TextFlag.DO_NOT_CHANGE_SIZE.flag else 0
    val unit = size?.let { sizeUnit } ?: TextSizeUnit.SP
    val _size = (size ?: Screen.pxToSp(textSize)).let {
        if (it <= 0) 13f else it
    }
    FontStyle.getStyle(context, family, _size, unit)
        .run {
            setFont(this, flags)
        }
}

@JvmOverloads
fun TextView.setFont(
    style: FontStyle,
    flags: Int = 0
) {
    typeface = style.typeface
    letterSpacing = style.letterSpacing
    if (flags and TextFlag.DO_NOT_CHANGE_SIZE.flag == 0) {
        val unit = when (style.sizeUnit) {
            TextSizeUnit.PX -> TypedValue.COMPLEX_UNIT_PX
            TextSizeUnit.SP -> TypedValue.COMPLEX_UNIT_SP
        }
        // The TextView converts SP itself here, while the Paint overload converts through
        // Screen.sp before assigning a pixel size.
        setTextSize(unit, style.size)
    }
}

@JvmOverloads
@Throws(IllegalAccessException::class)
fun TextView.setFont(
    systemName: String?,
    systemStyle: Int,
    size: Float? = null,
    sizeUnit: TextSizeUnit = TextSizeUnit.SP
) {
    val flags = if (size == null) TextFlag.DO_NOT_CHANGE_SIZE.flag else 0
    val unit = size?.let { sizeUnit } ?: TextSizeUnit.SP
    val _size = (size ?: Screen.pxToSp(textSize)).let {
        if (it <= 0) 13f else it
    }
    FontStyle.getStyle(context, systemName, systemStyle, _size, unit)
        .run {
            setFont(this, flags)
        }
}
