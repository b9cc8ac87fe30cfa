package com.selmetec.youla.resume.utils

import android.text.InputFilter
import android.text.Spanned

class EditNameInputFilter: InputFilter {

    // Anything other than Cyrillic or Latin letters, hyphens, apostrophes, backticks, dots and whitespace
    private val disallowedCharsRegex = "[^а-яёЁА-Яa-zA-Z-'`.\\s]+".toRegex()

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val sourceText = source.subSequence(start, end).toString()

        // Returning null keeps the input as typed. Otherwise only the allowed characters of the
        // inserted text are kept, including in pasted text.
        return if (sourceText.contains(disallowedCharsRegex)) sourceText.replace(disallowedCharsRegex, "") else null
    }
}
