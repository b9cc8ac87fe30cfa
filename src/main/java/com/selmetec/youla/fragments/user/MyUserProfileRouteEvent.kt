/*
 * Route events of the own-profile screen: open a JSON action or a URL, or go to settings,
 * additional services, product limits or safe deal.
 */
package com.selmetec.youla.fragments.user

import com.selmetec.youla.presentation.events.RouteEvent
import org.json.JSONObject

sealed class MyUserProfileRouteEvent : RouteEvent {
    class OpenAction(val action: JSONObject) : MyUserProfileRouteEvent()
    class OpenUrl(val url: String) : MyUserProfileRouteEvent()
    class OpenSettings : MyUserProfileRouteEvent()
    class OpenAdditionalServices : MyUserProfileRouteEvent()
    class OpenProductLimits : MyUserProfileRouteEvent()
    class OpenSafeDeal: MyUserProfileRouteEvent()
}
