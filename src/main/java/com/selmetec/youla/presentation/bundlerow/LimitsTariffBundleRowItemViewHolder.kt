/*
 * View holder that inflates the tariff bundle row layout for the given parent and shows the row
 * item's title in a text component.
 */
package com.selmetec.youla.presentation.bundlerow

import android.view.ViewGroup
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.LimitsTariffRowItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class LimitsTariffBundleRowItemViewHolder(
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
): YViewHolder<LimitsTariffRowItem>(parent.inflate(R.layout.limits_item_tariff_bundle_row, false), processor) {

    /**
     * Looked up once when the holder is built and reused on every rebind.
     */
    private val titleView: TextComponent = itemView.findViewById(R.id.title_tv)

    override fun bind(item: LimitsTariffRowItem) {
        // Only the title is displayed; no other field of the item is read here.
        titleView.text = item.title
    }
}
