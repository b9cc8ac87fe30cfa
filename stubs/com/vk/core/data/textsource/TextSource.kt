// Stand-in for the maker's UI kit text holder (com.vk.core.data.textsource.TextSource): a text given either as is or as a string resource, read with a context.
package com.vk.core.data.textsource

import android.content.Context

sealed interface TextSource {

    fun asString(context: Context): CharSequence?

    data class Text(val text: CharSequence?) : TextSource {
        override fun asString(context: Context): CharSequence? = text
    }

    data class StringRes(@androidx.annotation.StringRes val resId: Int) : TextSource {
        override fun asString(context: Context): CharSequence = context.getString(resId)
    }

    companion object {
        @JvmStatic
        fun fromText(text: CharSequence?): TextSource = Text(text)

        @JvmStatic
        fun fromStringResId(@androidx.annotation.StringRes resId: Int): TextSource = StringRes(resId)
    }
}
