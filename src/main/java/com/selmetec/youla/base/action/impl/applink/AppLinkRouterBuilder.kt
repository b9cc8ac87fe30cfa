/*
 * Collects routes in call order, which settles score ties, turning each string into an exact
 * matcher, keeping matchers as given and throwing for any other element.
 */
package com.selmetec.youla.base.action.impl.applink

class AppLinkRouterBuilder {

    private val routes: MutableList<AppLinkRoute> = mutableListOf()

    fun build(): List<AppLinkRoute> = routes

    fun route(parts: Array<out Any>, destination: AppLinkActionParams.Destination) {
        val segments = parts.map {
            when (it) {
                is String -> exact(it)
                is SegmentMatcher -> it
                else -> error("Unsupported matcher: $it")
            }
        }
        routes += AppLinkRoute(
            segmentMatchers = segments,
            destination = destination
        )
    }
}
