/*
 * Binds MyPortfolioItem entries to rows inflated from item_portfolio_field, following the same
 * claim, create and bind flow as ListPortfolioDelegate. The layout is fixed, and only the event
 * processor is passed on to PortfolioRowViewHolder.
 */
package com.selmetec.youla.portfolio.presentation.adapter.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.portfolio.R
import com.selmetec.youla.portfolio.presentation.adapter.viewholder.PortfolioRowViewHolder
import com.selmetec.youla.portfolio.presentation.model.MyPortfolioItem
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import org.reactivestreams.Processor

class PortfolioFieldDelegate(
    private val inflater: LayoutInflater,
    private val processor: Processor<UIEvent, UIEvent>
) : AbsListItemAdapterDelegate<MyPortfolioItem,
        AdapterItem,
        PortfolioRowViewHolder>() {
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is MyPortfolioItem

    /**
     * Payloads are not read here, so every bind through this delegate runs the holder's full bind.
     */
    override fun onBindViewHolder(
        item: MyPortfolioItem,
        holder: PortfolioRowViewHolder,
        payloads: MutableList<Any>
    ) = holder.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup): PortfolioRowViewHolder {
        val view: View = inflater.inflate(R.layout.item_portfolio_field, parent, false)
        return PortfolioRowViewHolder(view, processor)
    }
}
