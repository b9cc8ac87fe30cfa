/*
 * Matches any URL segment that is present, rejecting only null, whatever its text.
 */
package com.selmetec.youla.base.action.impl.applink

class ParamSegment(val name: String): SegmentMatcher {
    override fun match(value: String?): Boolean {
        return value != null
    }
}
