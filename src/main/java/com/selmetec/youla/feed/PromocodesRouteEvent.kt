/*
 * Navigation events for promocodes; Open branches into a support URL and an action given as raw
 * JSON.
 */
package com.selmetec.youla.feed

import com.selmetec.youla.presentation.events.RouteEvent
import org.json.JSONObject

sealed class PromocodesRouteEvent: RouteEvent {
    sealed class Open: PromocodesRouteEvent() {
        class Support(val url: String): Open()
        class FromJson(val action: JSONObject): Open()
    }
}
