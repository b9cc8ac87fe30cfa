/*
 * Navigation events for the promocodes screen: close it, or open the code entry screen, a support
 * URL or a JSON-described action.
 */
package com.selmetec.youla.promocodes.domain

import com.selmetec.youla.presentation.events.RouteEvent
import org.json.JSONObject

sealed class PromocodesRouteEvent : RouteEvent {
    class Close : PromocodesRouteEvent()

    sealed class Open : PromocodesRouteEvent() {
        class EnterScreen : Open()
        class Support(val url: String) : Open()
        class FromJson(val action: JSONObject) : Open()
    }
}
