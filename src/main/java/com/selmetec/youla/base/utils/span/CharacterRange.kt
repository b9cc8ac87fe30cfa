/*
 * Holds one match found by CharacterRangeLocator, start inclusive and end exclusive.
 */
package com.selmetec.youla.base.utils.span

class CharacterRange(val startPosition: Int, val endPosition: Int)
