/*
 * Hosts a nested RecyclerView of benefit rows under a header. Its inner BenefitsListAdapter shares
 * the outer processor, so button clicks in the nested rows are emitted on the same stream as the
 * rest of the screen.
 */
package com.selmetec.youla.activeseller.benefits.presentation.adapter.view_holder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.benefits.presentation.adapter.BenefitsListAdapter
import com.selmetec.youla.activeseller.benefits.presentation.model.BenefitsItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.adapters.item_decorators.DividerItemDecoration
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.utils.dpToPx
import com.selmetec.youla.utils.ktx.updateText
import org.jetbrains.annotations.NotNull
import org.reactivestreams.Processor

class BenefitsListViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
) : YViewHolder<BenefitsItem.BenefitList>(itemView, processor) {

    private val headerView: TextComponent = itemView.findViewById(R.id.header_tc)
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_v)

    /**
     * Created once per holder and reused across binds. It must stay declared above the init block,
     * because initializers run in source order and the init block reads this field.
     */
    @NotNull
    private val adapter: BenefitsListAdapter = BenefitsListAdapter(processor)

    override fun bind(item: BenefitsItem.BenefitList) {
        headerView.updateText(item.header)
        // setItems replaces the list without notifying, so the full refresh that follows is what
        // redraws the nested rows.
        adapter.setItems(item.items)
        adapter.notifyDataSetChanged()
    }

    init {
        recyclerView.adapter = adapter

        // The dividers are inset by 16 dp at both ends.
        recyclerView.addItemDecoration(
            DividerItemDecoration.Builder()
                .setDividerColor(ContextCompat.getColor(itemView.context, R.color.ui_divider))
                .setStartPadding(16.dpToPx, 0)
                .setEndPadding(16.dpToPx, 0)
                .build(),
        )

        itemView.outlineProvider = BenefitCardOutlineProviderFactory.outlineProvider
    }
}
