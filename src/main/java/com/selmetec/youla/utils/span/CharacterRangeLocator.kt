/*
 * Finds where a fixed snippet occurs in a text and returns each hit as a CharacterRange. The two
 * factories decide whether the scan stops after the first hit or collects every hit. A locator
 * holds no state between calls, so locate can be reused on any number of texts.
 */
package com.selmetec.youla.utils.span

class CharacterRangeLocator private constructor(
    private val snippet: String,
    private val findAllOccurrences: Boolean
) {

    internal fun locate(content: String): List<CharacterRange> {
        val characterRanges = mutableListOf<CharacterRange>()
        // An empty snippet yields no ranges; without this check, findAll would loop forever
        // because indexOf of an empty string returns startIndex.
        if (snippet.isEmpty()) {
            return characterRanges
        }
        val snippetLength = snippet.length
        var startIndex = 0
        do {
            val startOfSnippet: Int = content.indexOf(snippet, startIndex)
            if (startOfSnippet == -1) break
            // The search resumes after the whole match, so hits never overlap: "aa" in "aaaa"
            // gives [0,2) and [2,4).
            startIndex = startOfSnippet + snippetLength
            characterRanges.add(CharacterRange(startOfSnippet, startIndex))
        } while (findAllOccurrences)
        return characterRanges
    }

    companion object {
        fun findFirst(word: String): CharacterRangeLocator {
            return CharacterRangeLocator(
                word,
                false
            )
        }

        fun findAll(word: String): CharacterRangeLocator {
            return CharacterRangeLocator(
                word,
                true
            )
        }
    }

}
