/*
 * Callbacks to show or close an info block and to handle its action, opened by button or not.
 */
package com.selmetec.youla.adapters.viewholders

import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity

interface InfoBlockListener {
    fun showInfoBlock()
    fun close(entity: InfoBlockEntity?)
    fun handleActionInfoblock(openByButton: Boolean, entity: InfoBlockEntity?)
}
