/*
 * Shows one tariff feature row made of a title, a background and a nested list of availability
 * entries fed by its own TariffPlanFeaturesAvailabilityAdapter. Each holder creates that adapter
 * and configures the inner RecyclerView once, at construction. After that, bind only pushes the
 * title, background and item.items into views that are already wired. Row clicks go through the
 * companion dispatchClick, which sends a feature click event carrying the bound item's slug to the
 * shared consumer.
 */
package com.selmetec.youla.tariff.plans.presentation.adapter.feature

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.recycler.itemdecorator.SpaceItemDecorator
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.plans.presentation.adapter.TariffPlanFeaturesAvailabilityAdapter
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanFeatureItem
import com.selmetec.youla.tariff.plans.presentation.model.TariffPlanUIEvent
import io.reactivex.functions.Consumer
import java.util.concurrent.Executor

class TariffPlanFeatureViewHolder(
        itemView: View,
        uiEventConsumer: Consumer<UIEvent>,
        diffItemCallback: AdapterItemDiffItemCallback,
        recycledViewPool: RecyclerView.RecycledViewPool,
        workExecutor: Executor
) : YViewHolder<TariffPlanFeatureItem>(itemView) {

    private val titleView: TextComponent = itemView.findViewById(R.id.title_tc)
    private val availabilityRecyclerView: RecyclerView = itemView.findViewById(R.id.availability_rv)
    /**
     * One adapter per holder, reused across binds; bind replaces its items instead of creating a
     * new adapter.
     */
    private val availabilityAdapter = TariffPlanFeaturesAvailabilityAdapter(
            diffItemCallback,
            uiEventConsumer,
            workExecutor
    )

    init {
        val spaceBetweenAvailabilityCount = itemView.resources
                .getDimensionPixelOffset(R.dimen.tariff_plan_availability_margin)
        availabilityRecyclerView.run {
            // The pool comes from the delegate, so nested availability views can be recycled
            // between different feature rows.
            setRecycledViewPool(recycledViewPool)
            // Declares that item changes do not resize the inner list, so setItems does not force
            // it to remeasure itself.
            setHasFixedSize(true)
            adapter = availabilityAdapter
            addItemDecoration(SpaceItemDecorator(
                    spaceBetweenAvailabilityCount,
                    com.selmetec.youla.base.design_resources.R.dimen.yds_dp0
            ))
            // No item animator, so rebinding a recycled row swaps the availability entries without
            // change animations.
            itemAnimator = null
        }

        itemView.setOnClickListener {dispatchClick(uiEventConsumer, this, it) }
    }

    override fun bind(item: TariffPlanFeatureItem, payloads: List<Any>) {
        super.bind(item, payloads)

        titleView.updateText(item.title)
        itemView.setBackgroundResourceWithSafePadding(item.backgroundResId)
        availabilityAdapter.setItems(item.items)
    }

    companion object {
        private fun dispatchClick(logic: Consumer<UIEvent>,
                                  holder: TariffPlanFeatureViewHolder,
                                  view: View) {
            // Reads the slug at click time, so it reflects the item bound most recently rather
            // than the one present when the listener was set.
            logic.accept(TariffPlanUIEvent.Click.TariffPlanFeature(holder.holderItem.slug))
        }
    }
}
