/*
 * User and lifecycle inputs passed to the view model's accept. They cover back, enter, button and
 * info clicks with their payloads, the first load with an optional source screen, and refresh and
 * retry.
 */
package com.selmetec.youla.promociones.presentation

import com.selmetec.youla.adapters.UIEvent
import org.json.JSONObject

sealed class PromocionesUiEvent : UIEvent {
    class Back : PromocionesUiEvent()

    class Enter : PromocionesUiEvent()

    sealed class Click : PromocionesUiEvent() {
        class Button(
                val action: JSONObject
        ) : Click()

        class Info(
                val url: String
        ) : Click()
    }

    class Init(
            val sourceScreen: String?
    ) : PromocionesUiEvent()

    class Refresh : PromocionesUiEvent()

    class Retry : PromocionesUiEvent()
}
