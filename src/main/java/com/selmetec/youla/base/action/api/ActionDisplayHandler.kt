/*
 * Declares how a notification is shown from ActionDisplayParams, returning a Boolean outcome.
 */
package com.selmetec.youla.base.action.api

interface ActionDisplayHandler {
    fun showNotification(params: ActionDisplayParams): Boolean
}
