package com.vk.utils.vectordrawable.internal.animatorparser

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.TypedValue

/**
 * Reads one android: attribute of an animator tag (propertyValuesHolder or objectAnimator) from
 * the parser's current start tag.
 */
internal sealed class AnimatorAttributeGetter<out T>(private val attr: Int) {

    abstract fun read(value: TypedValue?): T

    fun get(context: Context, parser: XmlResourceParser): T {
        val array = context.obtainStyledAttributes(parser, intArrayOf(attr))
        try {
            return read(array.peekValue(0))
        } finally {
            array.recycle()
        }
    }

    /** The animated property's name; null when the tag has none. */
    object PropertyName : AnimatorAttributeGetter<String?>(android.R.attr.propertyName) {
        override fun read(value: TypedValue?): String? = value?.string?.toString()
    }

    /** The start value; null when the tag has none. */
    object ValueFrom : AnimatorAttributeGetter<AnimatorValue<*>?>(android.R.attr.valueFrom) {
        override fun read(value: TypedValue?): AnimatorValue<*>? = value.toAnimatorValue()
    }

    /** The end value; null when the tag has none. */
    object ValueTo : AnimatorAttributeGetter<AnimatorValue<*>?>(android.R.attr.valueTo) {
        override fun read(value: TypedValue?): AnimatorValue<*>? = value.toAnimatorValue()
    }

    /**
     * The declared value type (android:valueType: floatType 0, intType 1, pathType 2,
     * colorType 3), as an AnimatorValue of that kind; Undefined when the tag has none.
     */
    object ValueType : AnimatorAttributeGetter<AnimatorValue<*>>(android.R.attr.valueType) {
        override fun read(value: TypedValue?): AnimatorValue<*> = when (value?.data.takeIf { value?.type != TypedValue.TYPE_NULL }) {
            0 -> AnimatorValue.FloatNumber(0f)
            1 -> AnimatorValue.IntNumber(0)
            2 -> AnimatorValue.Path("")
            3 -> AnimatorValue.Color(0)
            else -> AnimatorValue.Undefined
        }
    }
}

private fun TypedValue?.toAnimatorValue(): AnimatorValue<*>? {
    if (this == null) return null
    return when (type) {
        TypedValue.TYPE_STRING -> AnimatorValue.Path(string.toString())
        in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT -> AnimatorValue.Color(data)
        TypedValue.TYPE_FLOAT -> AnimatorValue.FloatNumber(float)
        TypedValue.TYPE_DIMENSION -> AnimatorValue.FloatNumber(TypedValue.complexToFloat(data))
        in TypedValue.TYPE_FIRST_INT..TypedValue.TYPE_LAST_INT -> AnimatorValue.IntNumber(data)
        else -> null
    }
}
