/*
 * Input filter that lowercases any inserted text containing an uppercase character.
 */
package com.selmetec.youla.features.settings.short_name

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.Locale

class LowerCaseInputFilter : InputFilter {
    override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
    ): CharSequence? {
        // Returning null keeps the insertion unchanged. If any uppercase char appears, the whole
        // range source[start, end) is replaced, so inserting "aB" yields "ab". Locale.ROOT keeps
        // the result independent of the device language.
        for (i in start until end) {
            val character = source[i]
            if (Character.isUpperCase(character)) {
                val chars = CharArray(end - start)
                TextUtils.getChars(source, start, end, chars, 0)
                return String(chars).lowercase(Locale.ROOT)
            }
        }
        return null
    }
}
