/*
 * Contract for showing a push action to the user and reporting a Boolean result.
 */
package com.selmetec.youla.presentation.notification

interface ActionDisplayHandler {
    fun showNotification(params: ActionDisplayParams): Boolean
}
