/*
 * View holder for a promocodes block: a title above a snapping list of coupons. The coupons get
 * their own adapter that shares this block's processor, so coupon clicks and header clicks go into
 * one event stream. bind stores the block id for later header clicks, replaces the coupons and
 * scrolls back to the first one.
 */
package com.selmetec.youla.feed.adapter

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.feed.PromocodesUiEvent
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class PromocodesBlockViewHolder(
    imageLoaderProvider: ImageLoaderProvider,
    processor: Processor<UIEvent, UIEvent>,
    view: View
): YViewHolder<PromocodesBlockAdapterItem>(view, processor) {
    private val couponAdapter = PromocodesCouponAdapter(imageLoaderProvider, processor)

    private val titleComponent: TextComponent = view.findViewById(R.id.title_tc)
    private val contentRecycler: RecyclerView = view.findViewById(R.id.content_rv)

    init {
        // A tap anywhere on the block view sends a Header click, and the id is read from itemId at
        // tap time, not when the listener is set.
        view.setOnClickListener { onHeaderClick(this, processor, it) }
        contentRecycler.adapter = couponAdapter
        // Scrolling snaps so that one coupon settles at a time, page by page.
        PagerSnapHelper().attachToRecyclerView(contentRecycler)
    }

    private var itemId: String? = null

    override fun bind(item: PromocodesBlockAdapterItem) {
        itemId = item.id
        couponAdapter.setItems(item.items)
        couponAdapter.notifyDataSetChanged()
        contentRecycler.scrollToPosition(0)
        titleComponent.updateText(item.title)
    }

    companion object {
        private fun onHeaderClick(holder: PromocodesBlockViewHolder, processor: Processor<UIEvent, UIEvent>, view: View) {
            // Before the first bind itemId is null, so the click is dropped and no event is sent.
            processor.onNext(PromocodesUiEvent.Click.Header(holder.itemId ?: return))
        }
    }
}
