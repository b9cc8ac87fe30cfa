/*
 * Analytics hook with one parameterless call; the stub implementation does nothing.
 */
package com.vk.silentauthbylogin.domain

interface SilentAuthByLoginAnalytics {
    fun setFlowSource()
}
