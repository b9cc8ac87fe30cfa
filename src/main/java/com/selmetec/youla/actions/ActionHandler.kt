package com.selmetec.youla.actions

/**
 * Takes an action to act on and returns nothing to the caller.
 */
interface ActionHandler {
    fun handleAction(action: Action)
}
