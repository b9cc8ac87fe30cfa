/*
 * Shows a block of tariff pack entries as a nested list and, when the block is marked clickable,
 * turns a tap on that list into a benefit-selection event. The constructor builds the inner
 * adapter once and attaches it together with the click listener. bind then copies the block's
 * flag, meta, styling, spacing and entries onto the list. A payload under key 403 re-runs the same
 * bind with the payload's item, so the listener always sees the flag and meta from the latest
 * bind.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import android.view.ViewGroup
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.getLayoutInflater
import com.selmetec.youla.base.utils.ktx.setItemDecorations
import com.selmetec.youla.base.utils.ktx.setMargins
import com.selmetec.youla.base.utils.ktx.setPaddingTopBottom
import com.selmetec.youla.design.view.recycler.NonTouchableRecyclerView
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffPackBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffPackItemMeta
import com.selmetec.youla.tariff.presentation.TariffUIEvent
import com.selmetec.youla.tariff.presentation.adapters.TariffPackItemsAdapter
import com.selmetec.youla.tariff.presentation.diff.TariffBlockPayload
import org.reactivestreams.Processor

class TariffPackListViewHolder(
        view: View,
        processor: Processor<UIEvent, UIEvent>,
        imageLoader: ImageLoader
) : YViewHolder<TariffPackBlockItem>(view, processor) {
    private val recyclerView: NonTouchableRecyclerView =
            view.findViewById(R.id.recycler_view)
    private val adapter: TariffPackItemsAdapter
    /**
     * Starts false, so the click listener never reads meta before bind has set it, since the &&
     * check stops at this flag.
     */
    private var clickable: Boolean = false
    private lateinit var meta: TariffPackItemMeta

    init {
        adapter = TariffPackItemsAdapter(
                view.context.getLayoutInflater(),
                processor,
                imageLoader
        )
        recyclerView.setHasFixedSize(true)
        // Copies the current params into MarginLayoutParams so the view carries margin fields for
        // the margins that bind applies.
        recyclerView.layoutParams = ViewGroup.MarginLayoutParams(recyclerView.layoutParams)
        recyclerView.adapter = adapter
        recyclerView.setOnClickListener {
            if (clickable && meta is TariffPackItemMeta.Package) {
                // meta is a mutable property, so Kotlin cannot smart-cast it after the is check,
                // and each read has to cast again.
                val slugId = (meta as TariffPackItemMeta.Package).slugId
                val geo = (meta as TariffPackItemMeta.Package).geoType
                processor.onNext(TariffUIEvent.ActionSelectBenefit(slugId, geo))
            }
        }
        registerHandler(403) { payload ->
            bind((payload as TariffBlockPayload).item)
        }
    }

    override fun bind(item: TariffPackBlockItem) {
        clickable = item.clickable
        meta = item.meta
        // Touch and click state both follow item.clickable, which is the same flag the click
        // listener checks.
        recyclerView.setIsTouchable(item.clickable)
        recyclerView.isClickable = item.clickable
        recyclerView.setBackgroundResource(item.background)
        recyclerView.setItemDecorations(item.itemDecorations)
        recyclerView.setMargins(item.marginLeft, item.marginTop, item.marginRight, item.marginBottom)
        recyclerView.setPaddingTopBottom(item.paddingTop, item.paddingBottom)
        adapter.updateItems(item.items)
    }
}
