/*
 * Drives a RecyclerView list of limit and tariff blocks by registering one delegate per item kind
 * on the inherited delegates manager. Most delegates get only the inherited processor. The tariff
 * delegate also gets a separate effect processor, which callers read through viewEffectEvents.
 * Callers replace the list through updateItems, passing a diff computed beforehand.
 */
package com.selmetec.youla.presentation.adapters

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.presentation.delegates.LimitsHeaderDelegate
import com.selmetec.youla.presentation.delegates.LimitsMultiOfferDelegate
import com.selmetec.youla.presentation.delegates.LimitsProductPreviewDelegate
import com.selmetec.youla.presentation.delegates.LimitsSingleBlockDelegate
import com.selmetec.youla.presentation.delegates.LimitsSingleDelegate
import com.selmetec.youla.presentation.delegates.LimitsTariffBlockDelegate
import com.selmetec.youla.presentation.delegates.LimitsTariffBundleDelegate
import com.selmetec.youla.presentation.delegates.LimitsTariffDelegate
import com.selmetec.youla.presentation.delegates.LimitsTextDividerDelegate
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewholdes.LimitsTariffItemViewHolder
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class LimitsAdapter(
    imageLoader: ImageLoader
) : BaseAdapter() {

    /**
     * Only the tariff delegate pushes into this. Because it is a PublishProcessor, effects emitted
     * before anyone subscribes to viewEffectEvents are not replayed.
     */
    private val viewEffectProcessor = PublishProcessor.create<UIViewEffect>()

    val viewEffectEvents: Flowable<UIViewEffect> get() = viewEffectProcessor

    init {
        delegatesManager
                .addDelegate(LimitsProductPreviewDelegate(imageLoader, processor))
                .addDelegate(LimitsHeaderDelegate(processor))
                .addDelegate(LimitsSingleDelegate(processor))
                .addDelegate(LimitsSingleBlockDelegate(processor, imageLoader))
                .addDelegate(LimitsTariffDelegate(processor, viewEffectProcessor))
                .addDelegate(LimitsTariffBlockDelegate(processor, imageLoader))
                .addDelegate(LimitsTextDividerDelegate(processor))
                .addDelegate(LimitsTariffBundleDelegate(processor, imageLoader))
                .addDelegate(LimitsMultiOfferDelegate(processor))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as? LimitsTariffItemViewHolder)
                ?.clear()
    }

    fun updateItems(items: List<AdapterItem>?, diff: DiffUtil.DiffResult?) {
        // Items are assigned before the diff is dispatched, so the adapter already reads the new
        // list when the diff notifies it. With a null diff, no change notification is sent from
        // here.
        this.items = items
        diff?.dispatchUpdatesTo(this)
    }
}
