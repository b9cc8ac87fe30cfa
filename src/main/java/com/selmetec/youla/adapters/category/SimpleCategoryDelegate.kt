/*
 * Adapter delegate that claims YAdapterItem.Category entries, builds a SimpleCategoryVh for them
 * and hands each bound item to that holder's bind.
 */
package com.selmetec.youla.adapters.category

import android.view.LayoutInflater
import android.view.ViewGroup

import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.presentation.model.YAdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

import io.reactivex.subjects.Subject

class SimpleCategoryDelegate(
    private val imageLoader: ImageLoaderProvider,
    private val inflater: LayoutInflater,
    private val subject: Subject<YUIEvent.Click.Category>
) : AbsListItemAdapterDelegate<YAdapterItem.Category, YAdapterItem, SimpleCategoryVh>() {

    /**
     * Every holder created here shares the same subject, so clicks from any row reach one stream.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        SimpleCategoryVh(inflater, imageLoader, subject, parent)

    /**
     * Items of any other type are left for the other delegates in the manager.
     */
    override fun isForViewType(
        item: YAdapterItem,
        items: MutableList<YAdapterItem>,
        position: Int
    ) = item is YAdapterItem.Category

    override fun onBindViewHolder(
        item: YAdapterItem.Category,
        viewHolder: SimpleCategoryVh,
        payloads: MutableList<Any>
    ){
        viewHolder.bind(item)
    }
}
