/*
 * View holder for the lottery banner row. Binding reads nothing from the item, and a tap on the
 * rules text pushes a LotteryBannerClick event into the processor given at construction. The
 * listener is set once in init, so rebinding leaves it unchanged.
 */
package com.selmetec.youla.adapter.view_holder

import android.view.ViewGroup
import com.selmetec.youla.adapter.VasUIEvent
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasLotteryBannerItem
import com.selmetec.youla.base.utils.ktx.inflate
import org.reactivestreams.Processor

class VasLotteryBannerViewHolder(
        parent: ViewGroup,
        processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasLotteryBannerItem>(parent.inflate(R.layout.vas_item_vas_lottery_banner)) {

    private val rulesText = itemView.findViewById<TextComponent>(R.id.rules_tc)

    init {
        // Clips child drawing to the view's outline, so content follows the background's shape.
        itemView.clipToOutline = true
        rulesText.setOnClickListener { onRulesClick(processor) }
    }

    override fun bind(item: VasLotteryBannerItem) = Unit

    private fun onRulesClick(processor: Processor<UIEvent, UIEvent>) {
        // Each tap emits a fresh event instance.
        processor.onNext(VasUIEvent.LotteryBannerClick())
    }
}
