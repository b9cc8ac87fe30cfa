/*
 * Finds where a fixed snippet occurs in a string and returns either the first match or all
 * non-overlapping matches as ranges with exclusive ends. Instances come only from findAll or
 * findFirst.
 */
package com.selmetec.youla.base.utils.span

class CharacterRangeLocator private constructor(private val snippet: String, private val findAllOccurrences: Boolean) {

    internal fun locate(content: String): List<CharacterRange> {
        val startingOffset = 0
        val list = mutableListOf<CharacterRange>()

        // An empty snippet would match at the same index again and again without moving forward,
        // so it yields no ranges.
        if (snippet.isEmpty()) {
            return list
        }

        val snippetLength = snippet.length
        var searchResultIndex = startingOffset

        do {
            searchResultIndex = content.indexOf(snippet, searchResultIndex)

            if (searchResultIndex == -1) {
                break
            } else {
                val newSearchIndex = searchResultIndex + snippetLength
                val characterRange = CharacterRange(searchResultIndex, newSearchIndex)
                list.add(characterRange)
                // The next search resumes after the match, which keeps results non-overlapping:
                // "aa" in "aaaa" gives (0,2) and (2,4), not (1,3).
                searchResultIndex = newSearchIndex
            }
        } while (findAllOccurrences)

        return list
    }

    companion object {
        fun findAll(word: String): CharacterRangeLocator = CharacterRangeLocator(word, true)

        fun findFirst(word: String): CharacterRangeLocator = CharacterRangeLocator(word, false)
    }
}
