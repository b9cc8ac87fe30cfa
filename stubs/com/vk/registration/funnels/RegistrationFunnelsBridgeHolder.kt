// Stand-in for the maker's sign-up funnel SDK bridge slot (com.vk.registration.funnels.registrationFunnelsBridge): where the host
// plugs in its client id for funnel events; until it does, events carry no client id.
package com.vk.registration.funnels

import android.content.Context

@Volatile
var registrationFunnelsBridge: RegistrationFunnelsBridge = object : RegistrationFunnelsBridge {
    override fun clientId(context: Context): Int? = null
}
