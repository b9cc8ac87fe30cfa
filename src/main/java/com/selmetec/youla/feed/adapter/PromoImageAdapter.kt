/*
 * A list adapter with one registered delegate, ProductPromoImageDelegate, so it can render only
 * promoted image cards. Callers replace the contents through setItems, which forwards the list to
 * the base adapter and then redraws everything.
 */
package com.selmetec.youla.feed.adapter

import android.view.LayoutInflater
import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.reactivestreams.Processor

class PromoImageAdapter(inflater: LayoutInflater, processor: Processor<UIEvent, UIEvent>, clickListener: View.OnClickListener, imageLoader: ImageLoaderProvider) :
        ListDelegationAdapter<MutableList<out AdapterItem>>() {

    init {
        // The cast lets a delegate typed for promoted image cards register with a delegates
        // manager typed to the adapter's mutable AdapterItem list.
        delegatesManager.addDelegate(ProductPromoImageDelegate(inflater, processor, clickListener, imageLoader) as AdapterDelegate<MutableList<out AdapterItem>>)
    }

    public override fun setItems(items: MutableList<out AdapterItem>?) {
        super.setItems(items)
        // Refreshing the whole data set after every replacement redraws all rows. A null list is
        // passed to super unchanged before the refresh.
        notifyDataSetChanged()
    }
}
