/*
 * Shows a list of YAdapterItem rows through one PaymentCardDelegate and publishes taps on them as
 * PaymentCardClick events. The delegate gets the same subject that clickEvents exposes, so
 * subscribers see every click the rows emit. setData replaces the list contents in place and then
 * redraws everything.
 */
package com.selmetec.youla.adapters.cards

import android.view.LayoutInflater

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.PaymentCardDelegate
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

class PaymentCardsAdapter(
        inflater: LayoutInflater,
        imageLoader: ImageLoaderProvider
) : ListDelegationAdapter<MutableList<YAdapterItem>>() {
    private val subject = PublishSubject.create<YUIEvent.Click.PaymentCardClick>()

    init {
        // The list must exist before setData runs, because setData clears and refills it through
        // non-null assertions.
        items = ArrayList<YAdapterItem>()
        delegatesManager.addDelegate(PaymentCardDelegate(inflater, subject, imageLoader))
    }

    fun setData(items: List<YAdapterItem>) {
        this.items!!.clear()
        this.items!!.addAll(items)
        notifyDataSetChanged()
    }

    val clickEvents: Observable<YUIEvent.Click.PaymentCardClick>
        get() = subject
}
