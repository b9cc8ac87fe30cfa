/*
 * Plain span of character positions; the locator sets endPosition one past the match.
 */
package com.selmetec.youla.utils.span

class CharacterRange(
    val startPosition: Int,
    val endPosition: Int
)
