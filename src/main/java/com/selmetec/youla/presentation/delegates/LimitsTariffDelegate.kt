/*
 * Matches LimitsTariffItem rows and creates their view holders, giving each two shared processors,
 * one carrying UIEvent and one carrying UIViewEffect.
 */
package com.selmetec.youla.presentation.delegates

import android.view.ViewGroup
import com.selmetec.youla.models.LimitsTariffItem
import com.selmetec.youla.presentation.adapters.UIViewEffect
import com.selmetec.youla.presentation.adapters.YListDelegate
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewholdes.LimitsTariffItemViewHolder
import org.reactivestreams.Processor

/**
 * viewEffectProcessor has a different element type from processor, so the compiler rejects passing
 * them in each other's slot.
 */
class LimitsTariffDelegate(
    private val processor: Processor<UIEvent, UIEvent>,
    private val viewEffectProcessor: Processor<UIViewEffect, UIViewEffect>
): YListDelegate<LimitsTariffItem, LimitsTariffItemViewHolder>() {
    /**
     * Runtime type alone decides; items and position are ignored.
     */
    override fun isForViewType(
        item: AdapterItem,
        items: MutableList<AdapterItem>,
        position: Int
    ): Boolean = item is LimitsTariffItem

    override fun onCreateViewHolder(parent: ViewGroup): LimitsTariffItemViewHolder =
        LimitsTariffItemViewHolder(parent, processor, viewEffectProcessor)
}
