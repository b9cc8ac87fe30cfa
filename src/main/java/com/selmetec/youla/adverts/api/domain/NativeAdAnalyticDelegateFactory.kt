/*
 * Returns an analytics delegate chosen by a type string.
 */
package com.selmetec.youla.adverts.api.domain

interface NativeAdAnalyticDelegateFactory {

    fun get(type: String): NativeAdAnalyticDelegate

}
