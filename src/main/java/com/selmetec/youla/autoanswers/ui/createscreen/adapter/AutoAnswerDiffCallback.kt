/*
 * Diff callback for the form list: two message rows yield a CreateAutoAnswerMessagePayload holding
 * the new item, and every other pair defers to the base callback's payload.
 */
package com.selmetec.youla.autoanswers.ui.createscreen.adapter

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.model.AdapterItem

class AutoAnswerDiffCallback : AdapterItemDiffItemCallback() {

    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        return when {
            oldItem is CreateAutoAnswerItem.Message && newItem is CreateAutoAnswerItem.Message -> {
                CreateAutoAnswerMessagePayload(newItem)
            }
            else -> return super.getChangePayload(oldItem, newItem)
        }
    }
}
