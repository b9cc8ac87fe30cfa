/*
 * Shows the profile payments list through a delegate-based adapter that sends title rows, payment
 * rows and an error item to their own delegates, with a fallback delegate for any other item type.
 * The payment and error delegates share one processor, so their UI events reach whoever subscribes
 * to clicks.
 */
package com.selmetec.youla.features.profile_payments.presentation

import android.view.LayoutInflater
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.adapters.delegates.FallbackDelegate
import com.selmetec.youla.presentation.adapters.dummy.ErrorDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.processors.PublishProcessor

class ProfilePaymentsAdapter(
        imageLoader: ImageLoader,
        inflater: LayoutInflater
) : ListDelegationAdapter<List<AdapterItem>>() {

    /**
     * This is a PublishProcessor, so subscribers only get events sent after they subscribe.
     */
    private val clicksProcessor: PublishProcessor<UIEvent> = PublishProcessor.create()

    init {
        // Starts empty so that item count and binding work before setData is first called.
        items = mutableListOf()
        delegatesManager.apply {
            addDelegate(TitleDelegate(inflater))
            addDelegate(ProfilePaymentDelegate(imageLoader, inflater, clicksProcessor))
            addDelegate(ErrorDelegate(inflater, clicksProcessor))

            setFallbackDelegate(FallbackDelegate<AdapterItem>())
        }
    }

    val clicks: PublishProcessor<UIEvent> get() = clicksProcessor

    fun setData(items: List<AdapterItem>) {
        // The caller's list is copied, so later changes to it do not reach the adapter.
        // notifyDataSetChanged then redraws every row without diffing.
        this.items = items.toMutableList()
        notifyDataSetChanged()
    }
}
