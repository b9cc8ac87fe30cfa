/*
 * Route event that carries dialog text and contact details; sipUniSource may be null.
 */
package com.selmetec.youla.payment_services.domain.model

import com.selmetec.youla.presentation.events.RouteEvent

class CallMeRouteEvent(
    val title: String,
    val message: String,
    val name: String,
    val phone: String,
    val sipUniSource: Int?,
) : RouteEvent
