/*
 * Receives navigation callbacks for a chosen route, a white screen request or the start of
 * registration.
 */
package com.vk.odnoklassniki.contract

interface OkAuthRouteListener {
    fun onRoute(route: OkRoute)
    fun openWhiteScreen()
    fun onRegistrationStart()
}
