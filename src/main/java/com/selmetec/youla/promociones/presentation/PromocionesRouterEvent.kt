/*
 * Navigation commands that the promotions view model posts for the router: close, open the enter
 * screen, run a JSON-described action, or open a support URL.
 */
package com.selmetec.youla.promociones.presentation

import com.selmetec.youla.models.YRouteEvent
import org.json.JSONObject

sealed class PromocionesRouterEvent : YRouteEvent {
    class Close : PromocionesRouterEvent()

    class OpenEnterScreen : PromocionesRouterEvent()

    class OpenFromJson(
            val action: JSONObject
    ) : PromocionesRouterEvent()

    class OpenSupport(
            val url: String
    ) : PromocionesRouterEvent()
}
