/*
 * Declares a contract for setting a nullable user id and sending MediatagEvent instances.
 */
package com.selmetec.youla.analitycs.api.mediatag

interface MediatagAnalytics {
    fun setUserId(value: String?)
    fun sendEvent(event: MediatagEvent)
}
