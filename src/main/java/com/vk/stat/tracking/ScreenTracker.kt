/*
 * Declares callbacks for tracking the auth password, auth and start-with-phone screens.
 */
package com.vk.stat.tracking

interface ScreenTracker {
    fun trackAuthPassword()
    fun trackAuthScreen()
    fun trackStartWithPhone()
}
