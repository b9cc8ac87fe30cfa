/*
 * Contract for an event that renders itself as a URL to request.
 */
package com.selmetec.youla.analitycs.api.pixel

interface PixelEvent {
    fun getUrl(): String
}
