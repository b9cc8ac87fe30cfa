package ru.am.kutils.spans

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned

/**
 * Builds styled text piece by piece; each piece gets its own spans.
 */
class SpannableStringCreator {

    private val builder = SpannableStringBuilder()

    fun append(text: CharSequence, spans: Iterable<Any> = emptyList()): SpannableStringCreator {
        val start = builder.length
        builder.append(text)
        spans.forEach { span -> builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }

    /**
     * Appends a space, then text (the space when something stands before it).
     */
    fun appendSpace(text: CharSequence, spans: Iterable<Any> = emptyList()): SpannableStringCreator {
        if (builder.isNotEmpty()) {
            builder.append(' ')
        }
        return append(text, spans)
    }

    /**
     * Appends text on a new line (the line break when something stands before it).
     */
    fun appendLn(text: CharSequence, spans: Iterable<Any> = emptyList()): SpannableStringCreator {
        if (builder.isNotEmpty()) {
            builder.append('\n')
        }
        return append(text, spans)
    }

    /**
     * Appends text on a new line, unless it is blank.
     */
    fun appendLnNotBlank(text: CharSequence?, spans: Iterable<Any> = emptyList()): SpannableStringCreator {
        if (text.isNullOrBlank()) {
            return this
        }
        if (builder.isNotEmpty()) {
            builder.append('\n')
        }
        return append(text, spans)
    }

    fun toSpannableString(): SpannableString = SpannableString(builder)

    override fun toString(): String = builder.toString()
}
