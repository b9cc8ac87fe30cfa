/*
 * RxJava predicate that drops only TariffServiceEvent.Empty. Every other ServiceEvent passes,
 * including events that are not tariff events.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.tariff.presentation.TariffServiceEvent

import io.reactivex.functions.Predicate

internal object ServiceEventFilter : Predicate<ServiceEvent> {
    override fun test(event: ServiceEvent): Boolean = event !is TariffServiceEvent.Empty
}
