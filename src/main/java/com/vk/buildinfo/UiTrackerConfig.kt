/*
 * Declares a switch for paused-screen info updates; STUB always answers false.
 */
package com.vk.buildinfo

interface UiTrackerConfig {

    fun isOnPausedScreenInfoUpdateEnabled(): Boolean

    companion object {

        val STUB = object : UiTrackerConfig {
            override fun isOnPausedScreenInfoUpdateEnabled() = false
        }
    }
}
