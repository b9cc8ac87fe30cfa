/*
 * A single callback that receives an Action to process and returns nothing.
 */
package com.selmetec.youla.base.action.api

import com.selmetec.youla.base.action.api.model.base.Action

interface ActionHandler {
    fun handleAction(action: Action)
}
