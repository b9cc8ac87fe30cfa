/*
 * Screen states the view model posts during a load: Loading first, then Loaded with items, Empty,
 * or Error.
 */
package com.selmetec.youla.promociones.presentation

import com.selmetec.youla.models.ServiceEvent

sealed class PromocionesViewState : ServiceEvent {
    class Empty : PromocionesViewState()

    class Error : PromocionesViewState()

    class Loaded(
            val items: List<PromocionesItem>
    ) : PromocionesViewState()

    class Loading : PromocionesViewState()
}
