/*
 * Shows a block of region plans as a nested list inside one row. A full bind replaces the items
 * and redraws the whole list. A payload update sets the new items, applies the payload's
 * precomputed diff to the adapter, and animates the list height from its measured height toward an
 * estimate. The estimate is the average row height multiplied by the new item count. Each
 * animation run adds its own listeners; when the run ends, they are removed and the height returns
 * to WRAP_CONTENT.
 */
package com.selmetec.youla.adapter.view_holder

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapter.VasRegionBlockPayload
import com.selmetec.youla.adapter.VasRegionsBlockAdapter
import com.selmetec.youla.payment_services.presentation.item_animator.SlideRegionsItemAnimator
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.features.vas.R
import com.selmetec.youla.models.presentation.VasPlansBlockItem
import org.reactivestreams.Processor

class VasPlansBlockViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<VasPlansBlockItem>(inflater.inflate(R.layout.vas_item_vas_block_plans, parent, false), processor) {

    private val regionsRecyclerView = itemView.findViewById<RecyclerView>(R.id.list_regions_rv)

    /**
     * The inner adapter gets the same processor, so events from its rows reach the same stream as
     * this holder's.
     */
    private val adapter = VasRegionsBlockAdapter(inflater, processor)

    private val valueAnimator =
        AnimatorInflater.loadAnimator(itemView.context, R.animator.value_animator) as ValueAnimator

    init {
        regionsRecyclerView.adapter = adapter
        regionsRecyclerView.addItemDecoration(DividerItemDecorator(R.drawable.divider_horizontal))
        regionsRecyclerView.itemAnimator = SlideRegionsItemAnimator()
        registerHandler(319) { handle(it as VasRegionBlockPayload) }
    }

    override fun bind(item: VasPlansBlockItem) {
        adapter.setItems(item.plansList)
        adapter.notifyDataSetChanged()
    }

    private fun handle(payload: VasRegionBlockPayload) {
        val currentHeight = regionsRecyclerView.measuredHeight
        val childCount = regionsRecyclerView.childCount
        // The height is divided evenly over the laid-out children; the check avoids dividing by
        // zero. Example: 300 px over 3 children gives 100 px, and 5 new items give a target of 500
        // px.
        val childHeight = if (childCount > 0) currentHeight / childCount else 0
        val item = payload.item
        adapter.setItems(item.plansList)

        // The diff must match the items set just above, because the adapter's contents have
        // already changed when the diff is applied.
        payload.diff.dispatchUpdatesTo(adapter)
        // With no laid-out children, the row height would be 0, so the height animation is
        // skipped.
        if (childCount > 0) {
            animateChangeHeight(currentHeight, adapter.itemCount * childHeight)
        }
    }

    private fun animateChangeHeight(
        fromHeight: Int,
        toHeight: Int
    ) {
        // Cancelling fires the earlier run's onAnimationEnd, which removes its listeners before
        // the new ones are added below.
        if (valueAnimator.isRunning) {
            valueAnimator.cancel()
        }

        valueAnimator.setIntValues(fromHeight, toHeight)
        valueAnimator.addUpdateListener(animateUpdateListener())
        valueAnimator.addListener(animatorListener())
        valueAnimator.start()
    }

    private fun animateUpdateListener() = object : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // A fixed height is set on every frame, so the list is clipped or padded while the
            // animation runs.
            regionsRecyclerView.layoutParams.height = animation.animatedValue as Int
            regionsRecyclerView.requestLayout()
        }
    }

    private fun animatorListener() = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // WRAP_CONTENT is restored at the end so later content changes size the list normally.
            // The listeners added for this run are removed.
            regionsRecyclerView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            regionsRecyclerView.requestLayout()
            valueAnimator.removeAllListeners()
            valueAnimator.removeAllUpdateListeners()
        }
    }
}
