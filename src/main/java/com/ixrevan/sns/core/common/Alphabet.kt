/*
 * Maps each character to a bitmask, and lookup gives 0 for any character absent from the pattern,
 * which clears every Bitap state bit.
 */
package com.ixrevan.sns.core.common

internal class Alphabet : HashMap<Char, Int>() {
    override fun get(key: Char): Int {
        return super.get(key) ?: 0
    }
}
