/*
 * Matches a segment only when it equals the expected text exactly, case included.
 */
package com.selmetec.youla.base.action.impl.applink

class ExactSegment(private val expected: String) : SegmentMatcher {

    override fun match(value: String?): Boolean = value == expected
}
