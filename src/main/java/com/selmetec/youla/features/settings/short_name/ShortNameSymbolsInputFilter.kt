/*
 * Input filter that strips every character other than digits, lowercase Latin letters, underscore
 * and dot from typed or pasted text.
 */
package com.selmetec.youla.features.settings.short_name

import android.text.InputFilter
import android.text.Spanned

import com.selmetec.youla.base.utils.ktx.lazyNone

import kotlin.text.Regex

class ShortNameSymbolsInputFilter : InputFilter {

    private val regexLazy = lazyNone {
        createRegex()
    }

    private val regex: Regex
        get() {
            return regexLazy.value
        }

    private fun createRegex(): Regex = Regex("[^0-9a-z_.]")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val str = source.subSequence(start, end).toString()

        // Example: inserting "Ab.1" yields "b.1". Returning null leaves the insertion as typed.
        return if (regex.containsMatchIn(str)) {
            regex.replace(str, "")
        } else {
            null
        }
    }
}
