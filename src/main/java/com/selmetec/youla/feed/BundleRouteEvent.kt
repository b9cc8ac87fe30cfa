/*
 * Route events for bundles; the single case opens a given URL.
 */
package com.selmetec.youla.feed

import com.selmetec.youla.presentation.events.RouteEvent

sealed class BundleRouteEvent: RouteEvent {
    class OpenUrl(val url: String): BundleRouteEvent()
}
