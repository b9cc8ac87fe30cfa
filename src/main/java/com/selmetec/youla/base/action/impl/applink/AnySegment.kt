/*
 * Wildcard matcher that accepts any present segment and rejects only null.
 */
package com.selmetec.youla.base.action.impl.applink

object AnySegment : SegmentMatcher {
    override fun match(value: String?): Boolean {
        return value != null
    }
}
