/*
 * Renders YAdapterItem.Category rows through SimpleCategoryDelegate and exposes their clicks as an
 * Observable backed by the subject that the delegate receives.
 */
package com.selmetec.youla.adapters.category

import android.view.LayoutInflater

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CategoryAdapter() : ListDelegationAdapter<List<YAdapterItem>>() {
    private val subject = PublishSubject.create<YUIEvent.Click.Category>()

    /**
     * Only this constructor registers a delegate, so the no-argument constructor leaves the
     * delegates manager empty.
     */
    constructor(inflater: LayoutInflater, imageLoader: ImageLoaderProvider) : this() {
        delegatesManager.addDelegate(SimpleCategoryDelegate(imageLoader, inflater, subject))
    }

    val clickEvents: Observable<YUIEvent.Click.Category>
        get() = subject
}
