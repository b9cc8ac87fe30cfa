/*
 * Reports a promocode-list display event tagged with the screen it came from.
 */
package com.selmetec.youla.promocodes.domain

interface PromocodesAnalytics {

    fun send(sourceScreen: String)
}
