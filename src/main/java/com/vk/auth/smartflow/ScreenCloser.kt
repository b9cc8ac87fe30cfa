/*
 * Callback that the no-available-methods dialog uses to close the current screen.
 */
package com.vk.auth.smartflow

interface ScreenCloser {

    fun close()
}
