/*
 * Serves StorePromoTitleItem rows. The item-type check picks which entries this delegate handles.
 * Creating a holder inflates the title layout and pairs it with the shared processor, the same way
 * the other three promo delegates do.
 */
package com.selmetec.youla.store.store_promo.presentation.delegate

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.store.R
import com.selmetec.youla.store.store_promo.presentation.model.StorePromoTitleItem
import com.selmetec.youla.store.store_promo.presentation.view_holder.StorePromoTitleViewHolder
import org.reactivestreams.Processor

class StorePromoTitleDelegate(
    private val processor: Processor<UIEvent, UIEvent>
) : YListDelegate<StorePromoTitleItem, StorePromoTitleViewHolder>() {

    /**
     * Only the class of item matters here; the items list and position are unused.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is StorePromoTitleItem

    /**
     * Every title holder built here shares the one processor held by this delegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup): StorePromoTitleViewHolder {
        return StorePromoTitleViewHolder(parent.inflate(R.layout.store_promo_title_item), processor)
    }
}
