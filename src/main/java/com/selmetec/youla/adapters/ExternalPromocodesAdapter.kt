/*
 * Lists a bonus count block plus active and inactive promocodes. The two promocode delegates also
 * get the image loader il, and all three report into the inherited processor.
 */
package com.selmetec.youla.adapters

import android.view.LayoutInflater
import androidx.recyclerview.widget.DiffUtil
import com.selmetec.youla.adapters.delegates.external_promocodes.ActivePromocodeDelegate
import com.selmetec.youla.adapters.delegates.external_promocodes.BonusesCountDelegate
import com.selmetec.youla.adapters.delegates.external_promocodes.InactivePromocodeDelegate
import com.selmetec.youla.external_promocodes.ExternalPromocodesAdapterItems
import com.selmetec.youla.providers.ImageLoaderProvider

class ExternalPromocodesAdapter(
        inflater: LayoutInflater,
        il: ImageLoaderProvider
) : BaseAdapter() {

    init {
        delegatesManager.addDelegate(BonusesCountDelegate(inflater, processor))
        delegatesManager.addDelegate(ActivePromocodeDelegate(inflater, processor, il))
        delegatesManager.addDelegate(InactivePromocodeDelegate(inflater, processor, il))
    }

    fun updateData(
            list: List<ExternalPromocodesAdapterItems>,
            diff: DiffUtil.DiffResult?
    ) {
        // The new list is set before dispatching so that rows rebound by the diff read it. The
        // diff must be computed from the previous list to this one, and a null diff leaves the
        // adapter unnotified.
        items = list
        diff?.dispatchUpdatesTo(this)
    }
}
