/*
 * Adds page-error rows to a delegate-based list adapter. It claims StoreEditPageErrorItem entries
 * and inflates store_edit_error_item for them.
 */
package com.selmetec.youla.store.edit.moderation_errors.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.edit.moderation_errors.presentation.model.StoreEditPageErrorItem
import com.selmetec.youla.store.edit.moderation_errors.presentation.view_holder.StoreEditPageErrorViewHolder
import org.reactivestreams.Processor

class StoreEditPageErrorDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StoreEditPageErrorItem, StoreEditPageErrorViewHolder>() {

    /**
     * The decision uses only the item's type, and position and the surrounding list are ignored.
     */
    override fun isForViewType(item: AdapterItem, items: MutableList<AdapterItem>, position: Int): Boolean {
        return item is StoreEditPageErrorItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): StoreEditPageErrorViewHolder {
        val view = parent.inflate(R.layout.store_edit_error_item)

        // Every holder created here shares the constructor's processor, so UI events from
        // page-error rows reach the same stream as the other delegates that are given it.
        return StoreEditPageErrorViewHolder(view, processor)
    }

}
