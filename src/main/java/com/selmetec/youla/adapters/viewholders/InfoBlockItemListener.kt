/*
 * Callbacks for when an InfoBlockEntity is shown, when its URL is opened (through its button or
 * not) and when it is closed.
 */
package com.selmetec.youla.adapters.viewholders

import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity

interface InfoBlockItemListener {
    fun show(item: InfoBlockEntity)
    fun openUrl(openByButton: Boolean, item: InfoBlockEntity)
    fun close(item: InfoBlockEntity)
}
