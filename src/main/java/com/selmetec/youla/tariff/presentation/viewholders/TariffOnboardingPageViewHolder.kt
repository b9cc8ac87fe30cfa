/*
 * Hosts a whole onboarding page as a nested vertical list inside an outer list item. The init
 * block sets up the inner RecyclerView once. It then reports whether the inner list's last item is
 * completely visible to the shared processor on every scroll and whenever the page is attached to
 * a window. bind builds a fresh OnboardingAdapter from the page item, passing on the same
 * processor and executor so events from nested rows reach the same stream.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingPageItem
import com.selmetec.youla.tariff.presentation.adapters.OnboardingAdapter
import com.selmetec.youla.base.utils.ktx.isLastItemCompletelyVisible
import org.reactivestreams.Processor
import java.util.concurrent.Executor

class TariffOnboardingPageViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
    private val backgroundExecutor: Executor
) : YViewHolder<TariffOnboardingPageItem>(itemView, processor) {

    private val list: RecyclerView = itemView.findViewById(R.id.onboarding_rv)

    init {
        // Tells RecyclerView that adapter content changes do not alter the list's own size, which
        // saves layout passes.
        list.setHasFixedSize(true)
        // The default LinearLayoutManager orientation is vertical.
        list.layoutManager = LinearLayoutManager(itemView.context)

        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Sends an event on every scroll callback, including small moves, so subscribers
                // get a stream of the current last-item visibility.
                processor.onNext(BaseUiEvent.RecyclerViewLastCompletelyItemVisibleChanged(list.isLastItemCompletelyVisible()))
            }
        })

        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Attaching re-emits the visibility state so subscribers see a fresh value after
                // the page returns, before any scroll happens.
                processor.onNext(BaseUiEvent.RecyclerViewLastCompletelyItemVisibleChanged(list.isLastItemCompletelyVisible()))
                // Before the first bind the adapter is null, which counts as zero items, so no
                // scroll is attempted on an empty or unset list.
                if ((list.adapter?.itemCount ?: 0) > 0) {
                    list.scrollToPosition(0)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
            }
        })
    }

    override fun bind(item: TariffOnboardingPageItem) {
        // A new adapter is made on each bind, so items from a previously bound page are dropped
        // rather than merged.
        val adapter = OnboardingAdapter(processor, backgroundExecutor)
        adapter.setItems(item)
        list.adapter = adapter
    }
}
