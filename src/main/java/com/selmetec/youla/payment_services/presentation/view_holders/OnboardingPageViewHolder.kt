/*
 * Hosts one onboarding page as a nested vertical list, and each bind gives it a fresh
 * OnboardingAdapter built with the shared processor and diff config. On scrolls and on each attach
 * to a window, it reports through the processor whether the last item is completely visible.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.View
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.base.utils.ktx.isLastItemCompletelyVisible
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.presentation.adapters.OnboardingAdapter
import com.selmetec.youla.payment_services.presentation.model.OnboardingPageItem
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import org.reactivestreams.Processor

class OnboardingPageViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    private val diffConfig: AsyncDifferConfig<AdapterItem>
) : YViewHolder<OnboardingPageItem>(itemView, processor) {

    private val recyclerView: RecyclerView = itemView.findViewById(R.id.onboarding_rv)

    init {
        recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(itemView.context)
            // Added once in init, so rebinding replaces only the adapter and never stacks extra
            // listeners.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // RecyclerView also calls onScrolled with zero deltas after a layout changes
                    // the visible range, so the flag is refreshed even without a user scroll.
                    processor.onNext(BaseUiEvent.RecyclerViewLastCompletelyItemVisibleChanged(isVisible = this@OnboardingPageViewHolder.recyclerView.isLastItemCompletelyVisible()))
                }
            })
        }

        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Sent on attach because a page can come back on screen without any scroll,
                    // yet its last-item visibility still needs reporting.
                    processor.onNext(BaseUiEvent.RecyclerViewLastCompletelyItemVisibleChanged(isVisible = recyclerView.isLastItemCompletelyVisible()))
                    // Before the first bind the adapter is null, so the count falls back to 0 and
                    // no scroll happens. With items present, every attach resets the page to row
                    // 0.
                    if (recyclerView.adapter?.itemCount ?: 0 > 0) {
                        recyclerView.scrollToPosition(0)
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    //nothing do
                }
            })
    }

    override fun bind(item: OnboardingPageItem) {
        // A new adapter per bind keeps a recycled page from showing the previous page's rows; only
        // diffConfig is reused.
        val adapter = OnboardingAdapter(processor, diffConfig)
        adapter.setItems(item)
        recyclerView.adapter = adapter
    }
}
