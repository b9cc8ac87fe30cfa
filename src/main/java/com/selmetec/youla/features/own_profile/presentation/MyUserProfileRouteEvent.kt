/*
 * Route events the profile screen emits to request navigation. There are four fixed destinations,
 * plus one carrying a JSON action and one carrying a URL.
 */
package com.selmetec.youla.features.own_profile.presentation

import com.selmetec.youla.presentation.events.RouteEvent
import org.json.JSONObject

sealed class MyUserProfileRouteEvent : RouteEvent {
    class OpenSettings : MyUserProfileRouteEvent()
    class OpenSafeDeal : MyUserProfileRouteEvent()
    class OpenProductLimits : MyUserProfileRouteEvent()
    class OpenAdditionalServices : MyUserProfileRouteEvent()
    class OpenAction(val action: JSONObject) : MyUserProfileRouteEvent()
    class OpenUrl(val url: String) : MyUserProfileRouteEvent()
}
