/*
 * Contract for reacting when a user taps an action's value.
 */
package com.selmetec.youla.design.legacy.actions_bottomsheet

interface ActionClickListener<T> {
    fun onActionClick(action: T)
}
