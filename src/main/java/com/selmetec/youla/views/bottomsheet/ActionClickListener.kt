/*
 * Callback that receives the action value of the tapped row.
 */
package com.selmetec.youla.views.bottomsheet

interface ActionClickListener<T : Any> {
    fun onActionClick(action: T)
}
