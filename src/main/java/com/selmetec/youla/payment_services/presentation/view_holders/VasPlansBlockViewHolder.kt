/*
 * Hosts the nested list of plan rows. The regions adapter is created eagerly with the same event
 * processor, so events from the nested plan holders join the outer stream. A full bind replaces
 * the items and notifies a full data-set change. The regions payload with id 319 replaces the
 * items and then dispatches its precomputed diff, so only the changed rows animate through
 * SlideRegionsItemAnimator.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.models.presentation.VasPlansBlockItem
import com.selmetec.youla.payment_services.presentation.adapters.VasRegionBlockPayload
import com.selmetec.youla.payment_services.presentation.adapters.VasRegionsBlockAdapter
import com.selmetec.youla.payment_services.presentation.item_animator.SlideRegionsItemAnimator
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import org.reactivestreams.Processor

class VasPlansBlockViewHolder(
        parent: ViewGroup,
        processor: Processor<UIEvent, UIEvent>) : YViewHolder<VasPlansBlockItem>(
        parent.inflate(R.layout.vas_item_vas_block_plans),
        processor
) {
    private val plansRecycler: RecyclerView = itemView.findViewById(R.id.list_regions_rv)
    private val adapter = VasRegionsBlockAdapter(processor)

    init {
        plansRecycler.adapter = adapter
        plansRecycler.addItemDecoration(
                DividerItemDecorator(com.selmetec.youla.base.design_resources.R.drawable.shape_divider_horizontal)
        )
        plansRecycler.itemAnimator = SlideRegionsItemAnimator()
        // payload id of a regions block update
        registerHandler(319) { onRegionsPayload(this, it) }
    }

    private fun onRegionsPayload(holder: VasPlansBlockViewHolder, payload: Payload) {
        holder.bindRegionsPayload(payload as VasRegionBlockPayload)
    }

    private fun bindRegionsPayload(payload: VasRegionBlockPayload) = with(payload.item) {
        // toMutableList passes the adapter its own copy, so later changes to the item's plansList
        // do not reach the adapter. The items are set before the diff is dispatched so that the
        // notified positions match the new data.
        adapter.setItems(plansList.toMutableList())
        payload.diff.dispatchUpdatesTo(adapter)
    }

    override fun bind(item: VasPlansBlockItem) {
        adapter.setItems(item.plansList.toMutableList())
        adapter.notifyDataSetChanged()
    }
}
