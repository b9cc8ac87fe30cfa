/*
 * Turns a list of segment matchers into a route that tests a path prefix and scores the match by
 * specificity. It also maps parameter names to segment positions so their values can be read back
 * afterwards.
 */
package com.selmetec.youla.base.action.impl.applink

class AppLinkRoute(
    private val segmentMatchers: List<SegmentMatcher>,
    val destination: AppLinkActionParams.Destination
) {
    private val paramIndexes: Map<String, Int> = segmentMatchers
        .withIndex()
        .mapNotNull { (index, matcher) ->
            (matcher as? ParamSegment)?.name?.let { name -> name to index }
        }
        .toMap()

    // Exact segments weigh more than wildcard ones, so the most specific route wins.
    private val specificity = segmentMatchers.sumOf {
        val weight: Int = when (it) {
            is ExactSegment -> 10
            is ParamSegment, is AnySegment -> 1
            else -> 1
        }
        // Each exact segment adds 11 and each other segment adds 2, so app/user/{user_id}/sold
        // scores 35.
        weight
    } + segmentMatchers.size

    fun getParam(segments: List<String>, name: String): String? {
        val index = paramIndexes[name] ?: return null
        return segments.getOrNull(index)?.takeIf { it.isNotBlank() }
    }

    fun match(segments: List<String>): MatchResult? {
        // Longer paths still match, since only the first segmentMatchers.size segments are
        // checked.
        if (segments.size < segmentMatchers.size) return null
        for (i in segmentMatchers.indices) {
            if (!segmentMatchers[i].match(segments.getOrNull(i))) return null
        }
        return MatchResult(destination, specificity)
    }
}
