/*
 * Contract for keeping pixel sessions by string key, sending events against them, and clearing
 * sessions singly or by key prefix.
 */
package com.selmetec.youla.analitycs.api.pixel

interface PixelEngine {

    fun addSession(key: String, session: PixelSession)
    fun sendEvent(sessionKey: String, eventId: Int, prodId: String)
    fun clearSession(key: String): PixelSession?
    fun clearGroupSessionsByPrefix(prefix: String)
    fun sendPixel(pixel: String)
}
