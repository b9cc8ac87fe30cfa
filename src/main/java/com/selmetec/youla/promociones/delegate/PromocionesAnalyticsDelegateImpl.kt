/*
 * Implements the analytics delegate by passing the source screen unchanged to
 * PromocionesAnalytics, so callers depend only on the interface.
 */
package com.selmetec.youla.promociones.delegate

import com.selmetec.youla.analitycs.PromocionesAnalytics
import javax.inject.Inject

class PromocionesAnalyticsDelegateImpl @Inject constructor(
    private val promocionesAnalytics: PromocionesAnalytics
) : PromocionesAnalyticsDelegate {

    override fun send(sourceScreen: String) = promocionesAnalytics
        .send(sourceScreen)
}
