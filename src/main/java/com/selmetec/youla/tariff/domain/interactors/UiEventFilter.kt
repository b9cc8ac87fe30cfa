/*
 * RxJava predicate that drops only TariffUIEvent.Empty. Every other UIEvent passes,
 * tariff-specific or not.
 */
package com.selmetec.youla.tariff.domain.interactors

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.tariff.presentation.TariffUIEvent

import io.reactivex.functions.Predicate

internal object UiEventFilter : Predicate<UIEvent> {
    override fun test(event: UIEvent): Boolean = event !is TariffUIEvent.Empty
}
