/*
 * Lists registration elements paired with functions that produce their string values on demand.
 */
package com.vk.registration.funnels

interface TrackingFieldsProvider {
    fun actualFields(): List<Pair<TrackingElement.Registration, () -> String>>
}
