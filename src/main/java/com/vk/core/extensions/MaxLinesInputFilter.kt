/*
 * Limits how many lines the text can hold by checking each edit against the text that will remain
 * around it. Newlines beyond the limit are turned into spaces, so a pasted block is kept as text
 * on fewer lines. An edit that does not exceed the limit returns null, which keeps the input as
 * typed.
 */
package com.vk.core.extensions

import android.text.InputFilter
import android.text.Spanned

internal class MaxLinesInputFilter(
    private val maxLines: Int,
) : InputFilter {

    // Переносы строки сверх лимита заменяются пробелами
    private val lineBreak = '\n'
    private val spaceReplacement = ' '

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        destStart: Int,
        destEnd: Int
    ): CharSequence? {
        var newText = source.subSequence(start, end).toString()

        // The text as it will be with the replaced range removed, so a newline being overwritten
        // is not counted.
        var text = ""
        text += dest.subSequence(0, destStart)
        text += dest.subSequence(destEnd, dest.length)

        val newTextCount = newText.count { it == lineBreak }
        val textCount = text.count { it == lineBreak }

        // Line count is newline count plus one, e.g. two newlines already present plus one
        // inserted gives 4 lines against a limit of 3.
        if (textCount + newTextCount + 1 > maxLines) {
            // Single-character input, such as one typed Enter, is dropped whole rather than turned
            // into a space.
            if (newText.length < 2) return ""

            val maxCount = maxLines - textCount - 1
            if (maxCount <= 0) return newText.replace(lineBreak, spaceReplacement)

            if (newTextCount <= 0 || maxCount <= 0) return ""

            // Заменяем лишние переносы, начиная с конца вставляемого текста
            var replaceCount = newTextCount - maxCount
            val charArray = newText.toCharArray()
            charArray.forEachIndexed { index, _ ->
                val reverseIndex = newText.lastIndex - index
                if (charArray[reverseIndex] == lineBreak) {
                    charArray[reverseIndex] = spaceReplacement
                    if (--replaceCount <= 0) return String(charArray)
                }
            }
            return String(charArray)
        }
        // Null tells the framework to accept the source unchanged.
        return null
    }
}
