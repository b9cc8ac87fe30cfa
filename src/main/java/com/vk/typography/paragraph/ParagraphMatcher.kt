/*
 * Marks the blank lines between paragraphs with a StandardLineHeightSpan built from the configured
 * spacing. It walks the text once, using ParagraphScanState to track a whitespace run that began
 * at a newline. It sets a span only when that run holds a further newline.
 */
package com.vk.typography.paragraph

import android.text.SpannableStringBuilder
import com.vk.typography.StandardLineHeightSpan

/**
 * Поиск параграфов в исходном тексте [input] и их стилизация на основе [paragraphConfig].
 */
internal class ParagraphMatcher {

    fun find(
        currentResult: CharSequence?,
        input: CharSequence,
        paragraphConfig: ParagraphConfig,
    ): SpannableStringBuilder {
        // Prefers currentResult over input; an existing SpannableStringBuilder is reused and
        // mutated in place, and anything else is copied into a new one.
        val foundSpannable = when {
            currentResult is SpannableStringBuilder -> currentResult
            currentResult != null -> SpannableStringBuilder(currentResult)
            input is SpannableStringBuilder -> input
            else -> SpannableStringBuilder(input)
        }

        val scanState = ParagraphScanState()

        for (i in 0..<foundSpannable.length) {
            val char = foundSpannable[i]

            if (scanState.inBlankRun) {
                when {
                    char == '\n' -> {
                        // A second newline in the run makes it a blank line, and end moves past
                        // that newline, so "a\n\nb" gets the span [2, 3).
                        scanState.end = i + 1
                        scanState.hasText = true
                    }

                    char == ' ' || char == '\t' || char == '\r' -> {
                        // продолжаем
                    }

                    else -> {
                        // A run with only one newline is an ordinary line break and gets no span.
                        if (scanState.inBlankRun && scanState.hasText) {
                            foundSpannable.setSpan(
                                StandardLineHeightSpan(paragraphConfig.spacing),
                                scanState.start,
                                scanState.end,
                                0,
                            )
                        }
                        scanState.inBlankRun = false
                        scanState.hasText = false
                    }
                }
            } else {
                if (char == '\n') {
                    scanState.inBlankRun = true
                    scanState.hasText = false
                    scanState.start = i + 1
                }
            }
        }

        // Handles a run that reaches the end of the text, such as trailing blank lines.
        if (scanState.inBlankRun && scanState.hasText) {
            foundSpannable.setSpan(
                StandardLineHeightSpan(paragraphConfig.spacing),
                scanState.start,
                scanState.end,
                0,
            )
        }

        return foundSpannable
    }

    private class ParagraphScanState {
        var start = 0
        var end = 0
        var inBlankRun = false
        var hasText = false
    }
}
