/*
 * Matches VasDetailAboutTariffItem entries and builds their holders from the
 * vas_detail_about_tariff_item layout, passing the same UIEvent Processor to every holder it
 * creates.
 */
package com.selmetec.youla.adapter.delegate

import android.view.ViewGroup
import com.selmetec.youla.adapter.view_holder.VasDetailAboutTariffViewHolder
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasDetailAboutTariffItem
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

/**
 * The processor is typed as a reactive-streams Processor rather than a concrete PublishProcessor,
 * so any implementation that both accepts and emits UIEvent fits here.
 */
class VasDetailAboutTariffDelegate(private val processor : Processor<UIEvent, UIEvent>) :
        YListDelegate<VasDetailAboutTariffItem, VasDetailAboutTariffViewHolder>() {

    override fun isForViewType(item: AdapterItem, items: List<AdapterItem>, position: Int): Boolean =
        item is VasDetailAboutTariffItem

    /**
     * The layout is inflated against parent before the holder is built, so the holder receives a
     * ready view rather than the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup)
            : VasDetailAboutTariffViewHolder =
        VasDetailAboutTariffViewHolder(parent.inflate(R.layout.vas_detail_about_tariff_item), processor)
}
