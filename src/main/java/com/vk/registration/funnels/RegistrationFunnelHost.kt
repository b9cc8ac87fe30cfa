/*
 * Implemented by anything that exposes the event screen used for registration statistics.
 */
package com.vk.registration.funnels

import com.vk.stat.sak.scheme.SchemeStatSak

interface RegistrationFunnelHost {

    val eventScreen: SchemeStatSak.EventScreen
}
