package com.selmetec.youla.adapters.viewholders

import com.selmetec.youla.presentation.model.YAdapterItem

/**
 * Callbacks for an info block item being shown, opened or closed.
 */
interface InfoBlockItemListener {
    fun show(item: YAdapterItem.InfoblockItem)
    fun openUrl(openByButton: Boolean, item: YAdapterItem.InfoblockItem)
    fun close(item: YAdapterItem.InfoblockItem)
}
