/*
 * Feeds a list of adapter items to two delegates, one for product rows and one for error rows, and
 * gathers their clicks into one stream.
 */
package com.selmetec.youla.chooseproduct

import android.view.LayoutInflater
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.ErrorDelegate
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.models.AdapterItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class ChooseProductAdapter(
    layoutInflater: LayoutInflater,
    imageLoader: ImageLoaderProvider
) : ListDelegationAdapter<List<AdapterItem>>() {

    private val processor: PublishProcessor<UIEvent> = PublishProcessor.create()

    /**
     * Only replaces the list; callers must notify the adapter themselves, as the activity does
     * through its view effects.
     */
    fun setData(data: List<AdapterItem>) {
        items = data
    }

    val clickEvents: Flowable<UIEvent>
        get() = processor

    init {
        delegatesManager.addDelegate(ChooseProductAdapterDelegate(layoutInflater, processor, imageLoader))
        delegatesManager.addDelegate(ErrorDelegate(layoutInflater, processor))
    }
}
