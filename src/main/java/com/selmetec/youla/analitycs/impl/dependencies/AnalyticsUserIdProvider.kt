/*
 * Supplies the user id that the tracker stamps into event parameters.
 */
package com.selmetec.youla.analitycs.impl.dependencies

interface AnalyticsUserIdProvider {
    fun provide(): String
}
