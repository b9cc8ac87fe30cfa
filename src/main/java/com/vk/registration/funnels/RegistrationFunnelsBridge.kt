/*
 * Supplies a nullable integer client id for a given context.
 */
package com.vk.registration.funnels

import android.content.Context

interface RegistrationFunnelsBridge {
    fun clientId(context: Context): Int?
}
