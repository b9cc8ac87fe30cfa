/*
 * Abstracts sending the promotions analytics event for a source screen.
 */
package com.selmetec.youla.promociones.delegate

interface PromocionesAnalyticsDelegate {

    fun send(sourceScreen: String)
}
