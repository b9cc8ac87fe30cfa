/*
 * Hosts the nested list of region rows in a promotion block and animates the list's height when
 * its contents change. A full bind replaces the adapter's items and redraws everything. A payload
 * carries a new list plus a precomputed diff; the diff is dispatched so SlideRegionsItemAnimator
 * can animate the row changes. The height is then tweened from the measured size to an estimate
 * for the new row count and given back to WRAP_CONTENT when the tween ends.
 */
package com.selmetec.youla.presentation.view_holders

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.models.presentation.VasPlansBlockItem
import com.selmetec.youla.paymentsheet.R
import com.selmetec.youla.presentation.adapters.VasRegionBlockPayload
import com.selmetec.youla.presentation.adapters.VasRegionsBlockAdapter
import com.selmetec.youla.payment_services.presentation.item_animator.SlideRegionsItemAnimator

import org.reactivestreams.Processor

class VasPlansBlockViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasPlansBlockItem>(
    inflater.inflate(R.layout.vas_item_vas_block_plans, parent, false), processor
) {

    private val regionsRecyclerView: RecyclerView = itemView.findViewById(R.id.list_regions_rv)
    /**
     * Rows built by this adapter get the same processor, so their events go to the same stream as
     * this holder's.
     */
    private val adapter: VasRegionsBlockAdapter = VasRegionsBlockAdapter(inflater, processor)
    private val valueAnimator: ValueAnimator =
        AnimatorInflater.loadAnimator(itemView.context, R.animator.value_animator) as ValueAnimator

    init {
        regionsRecyclerView.adapter = adapter
        regionsRecyclerView.addItemDecoration(
            DividerItemDecorator(
                R.drawable.divider_horizontal
            )
        )
        regionsRecyclerView.itemAnimator = SlideRegionsItemAnimator()

        super.registerHandler(
            319,
            { payload -> handle(payload as VasRegionBlockPayload) }
        )
    }

    override fun bind(item: VasPlansBlockItem) {
        adapter.setItems(item.plansList)
        adapter.notifyDataSetChanged()
    }

    private fun handle(payload: VasRegionBlockPayload) {
        // Measured before the diff is dispatched, so it still reflects the old row count.
        val oldHeight = regionsRecyclerView.measuredHeight
        // All rows are assumed equal height. For 300 px over 3 children each row is 100 px, so 5
        // new items target 500 px. With no children the height is not animated.
        val childCount = regionsRecyclerView.childCount
        // Integer division drops the remainder: 301 px over 3 children gives 100.
        val oldItemHeight = if (childCount > 0) oldHeight / childCount else 0
        with(payload.item) {
            // The items are set before the diff is dispatched, so the adapter's list already
            // matches the new state when the change notifications arrive.
            adapter.setItems(plansList)
            payload.diff.dispatchUpdatesTo(adapter)
            val newHeight = adapter.itemCount * oldItemHeight
            if (childCount > 0) {
                animateChangeHeight(oldHeight, newHeight)
            }
        }
    }

    private fun animateChangeHeight(from: Int, to: Int) {
        // Cancel runs the end listener, which clears the listeners. It therefore has to
        // happen before the new ones are added.
        if (valueAnimator.isRunning) valueAnimator.cancel()
        valueAnimator.setIntValues(from, to)
        valueAnimator.addUpdateListener(animateUpdateListener())
        valueAnimator.addListener(animatorListener())
        valueAnimator.start()
    }

    private fun animateUpdateListener() = ValueAnimator.AnimatorUpdateListener { animation ->
        regionsRecyclerView.layoutParams.height = animation.animatedValue as Int
        regionsRecyclerView.requestLayout()
    }

    private fun animatorListener() = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            // WRAP_CONTENT lets the list size itself exactly, correcting the equal-row estimate.
            // The listeners are removed because each run adds new ones.
            regionsRecyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            regionsRecyclerView.requestLayout()
            valueAnimator.removeAllListeners()
            valueAnimator.removeAllUpdateListeners()
        }
    }

}
