/*
 * Tells whether a pattern occurs in any of several texts, either exactly, ignoring case, or
 * through a bit-parallel Bitap scan that allows up to maxErrors substituted characters.
 * initAlphabet builds the per-character masks once, lazily, on first fuzzy use, and each scan step
 * advances state words with bitShiftPattern. Texts shorter than the pattern are skipped. The fuzzy
 * scan runs only when maxErrors is positive and smaller than the pattern length.
 */
package com.ixrevan.sns.core.common

import kotlin.math.min

internal class Bitap(
    private val pattern: String
) {

    private val alphabetLazy = lazy { initAlphabet(pattern) }
    private val alphabet: Alphabet by alphabetLazy

    fun fuzzySearch(maxErrors: Int, vararg text: String): Boolean {
        val shiftPattern = { inp: Int -> inp.bitShiftPattern(min(pattern.length, 31)) }
        // rd[d] holds the match state with up to d substitutions; bit 0 set means the whole
        // pattern ended at this character.
        val rd = Array(maxErrors + 1) { 0 }

        text.filter { it.length >= pattern.length }.map { it.lowercase() }.forEach { txt ->

            // Exact match
            if (txt.contains(pattern, ignoreCase = true))
                return true
            // Substitution only Bitap
            if (maxErrors > 0 && pattern.length > maxErrors) {

                rd.fill(0)

                txt.forEachIndexed { i, _ ->

                    val charMatch = alphabet[txt[i]]
                    // Computed before the loop so rd[1] still reads the previous character's
                    // rd[0].
                    val charPatternMatch = shiftPattern(rd[0]) and charMatch

                    // Descending order keeps rd[d - 1] at its previous-step value, and the or-term
                    // lets this character count as one substitution.
                    for (d in maxErrors downTo 1) {
                        rd[d] = (shiftPattern(rd[d]) and charMatch) or shiftPattern(rd[d - 1])
                    }
                    rd[0] = charPatternMatch

                    if (rd[maxErrors] and 1 > 0)
                        return true
                }
            }
        }

        return false
    }

    fun fuzzySearchWithOccurrences(maxErrors: Int, vararg text: String): List<String> {
        val result: MutableList<String> = mutableListOf()

        val shiftPattern = { inp: Int -> inp.bitShiftPattern(min(pattern.length, 31)) }
        val rd = Array(maxErrors + 1) { 0 }

        text.filter { it.length >= pattern.length }.map { it.lowercase() }.forEach { txt ->
            // Exact match
            if (txt.contains(pattern, ignoreCase = true)) {
                result.add(txt)
            }
            // Substitution only Bitap
            else if (maxErrors > 0 && pattern.length > maxErrors) {

                rd.fill(0)
                var found = false

                txt.forEachIndexed { i, _ ->

                    val charMatch = alphabet[txt[i]]
                    val charPatternMatch = shiftPattern(rd[0]) and charMatch

                    for (d in maxErrors downTo 1) {
                        rd[d] = (shiftPattern(rd[d]) and charMatch) or shiftPattern(rd[d - 1])
                    }
                    rd[0] = charPatternMatch

                    // The found flag adds each text at most once, stored as its lowercased copy.
                    if (!found && rd[maxErrors] and 1 > 0) {
                        found = true
                        result.add(txt)
                    }
                }
            }
        }

        return result
    }
}

internal fun initAlphabet(pattern: String, ignoreCase: Boolean = true): Alphabet {
    val result = Alphabet()

    val p = if (ignoreCase) pattern.lowercase() else pattern

    (0 until p.length).forEach {
        result[p[it]] = 0
    }

    p.forEachIndexed { i, c ->
        val value = result[c]
        // Position i sets bit length-i-1, so for "ab" a=0b10 and b=0b01; scanning "ab" gives
        // rd[0]=10, then 01, and bit 0 signals a match.
        result[c] = value or (1 shl (p.length - i - 1))
    }

    return result
}

/**
 * Shifts right by one and sets the top bit, so a new candidate match starts at every character.
 */
internal fun Int.bitShiftPattern(bits: Int) =
    (this shr 1) or (1 shl (bits - 1))
