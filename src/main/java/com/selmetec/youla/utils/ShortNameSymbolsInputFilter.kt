/*
 * Input filter that keeps only the digits 0–9, the lowercase letters a–z, underscore and dot, and
 * silently drops every other typed or pasted character, including uppercase letters.
 */
package com.selmetec.youla.utils

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

class ShortNameSymbolsInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        // Char code ranges: 48..57 covers '0'–'9' and 97..122 covers 'a'–'z'.
        val digits = 48..57
        val chars = 97..122
        val symbols = arrayOf('_', '.');
        val currentLength = end - start;
        val result = CharArray(currentLength);
        TextUtils.getChars(source, start, end, result, 0)

        val ret = arrayListOf<Char>().apply {
            for (i in 0 until currentLength) {
                if (result[i].toInt() !in digits && result[i].toInt() !in chars && !symbols.contains(result[i])) {
                    continue;
                }
                add(result[i])
            }
        }
        // A new plain String is always returned, even when nothing was removed. An input made
        // entirely of rejected characters becomes an empty string, which blocks the insertion.
        return String(ret.toCharArray())
    }
}
