/*
 * Hosts the seller's similar-products list with one SellerSimilarDelegate and exposes the card
 * clicks. The adapter makes the subject, gives it to the delegate, and returns it read-only from
 * getClickEvents.
 */
package com.selmetec.youla.adapters.product

import android.view.LayoutInflater

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.SellerSimilarDelegate
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.CostFormatter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

class ProductSellerSimilarAdaper(
        layoutInflater: LayoutInflater,
        priceFormatter: CostFormatter.PriceFormatter,
        imageLoader: ImageLoaderProvider
) : ListDelegationAdapter<List<YAdapterItem>>() {
    private val subject : PublishSubject<YUIEvent.Click.SellerSimilarClick> = PublishSubject.create()
    init {
        // Starts with an empty list; new content is set by replacing items.
        items = ArrayList<YAdapterItem>()
        delegatesManager.addDelegate(SellerSimilarDelegate(layoutInflater, imageLoader, priceFormatter, subject))
    }

    /**
     * A PublishSubject replays nothing, so subscribers see only clicks made after they subscribe.
     */
    fun getClickEvents(): Observable<YUIEvent.Click.SellerSimilarClick> = subject
}
