/*
 * Shows one selectable tariff bundle: a title, a message, a "more" link, a status icon and a
 * nested, non-touchable list of rows fed by its own rows adapter. `bind` fills all of these and
 * replaces the rows wholesale, while a registered payload handler refreshes only the selection
 * state on partial updates. Clicking the container sends `SelectLimitsItem` and clicking the more
 * link sends `ShowOnboarding`, both carrying the item's meta into the shared processor. The icon
 * is loaded at the image view's measured size, and loading is deferred to a layout pass when that
 * size is not known yet.
 */
package com.selmetec.youla.presentation.viewholdes

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.design.view.recycler.NonTouchableRecyclerView
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.LimitsTariffBundleItem
import com.selmetec.youla.presentation.LimitsUIEvent
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.bundlerow.LimitsTariffBundleRowsAdapter
import com.selmetec.youla.presentation.diff.LimitsTariffBundlePayload
import com.selmetec.youla.presentation.events.UIEvent

import org.reactivestreams.Processor

class LimitsTariffBundleItemViewHolder(
    parent: ViewGroup,
    private val imageLoader: ImageLoader,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<LimitsTariffBundleItem>(parent.inflate(R.layout.limits_item_tariff_bundle, false), processor) {

    private val rowsAdapter =  LimitsTariffBundleRowsAdapter()
    private val statusImage: ImageView = itemView.findViewById(R.id.status_iv)
    private val container: View = itemView.findViewById(R.id.container)
    private val checkedIcon: View = itemView.findViewById(R.id.checked_iv)
    private val title: TextComponent = itemView.findViewById(R.id.title_tc)
    private val message: TextComponent = itemView.findViewById(R.id.message_tc)
    private val moreButton: TextComponent = itemView.findViewById(R.id.more_tc)
    private val recyclerView : NonTouchableRecyclerView = itemView.findViewById(R.id.recycler_view)

    init {
        // The adapter is attached once here and reused across binds; `bind` only swaps its items.
        recyclerView.adapter = rowsAdapter

        container.setOnClickListener {
            processor.onNext(LimitsUIEvent.SelectLimitsItem(holderItem.meta))
        }
        // Only `LimitsTariffBundlePayload` may reach this handler, since the payload is cast to
        // it. It changes selection and nothing else.
        registerHandler(6) { payload: Payload ->
            applyPayload(payload as LimitsTariffBundlePayload)
        }
    }

    private fun onMoreClick(item: LimitsTariffBundleItem, v: View) {
        processor.onNext(LimitsUIEvent.ShowOnboarding(item.meta))
    }

    private fun applyPayload(payload: LimitsTariffBundlePayload) {
        setSelected(payload.item.isSelected)
    }

    private fun setSelected(selected: Boolean) {
        container.isSelected = selected
        checkedIcon.visibility = if (selected) View.VISIBLE else View.GONE
    }

    override fun bind(item: LimitsTariffBundleItem) {
        setSelected(item.isSelected)
        title.updateText(item.title)
        message.updateText(item.message)
        moreButton.updateText(item.moreButtonText)
        // The nested rows are replaced on every bind, and `notifyDataSetChanged` redraws the whole
        // nested list rather than diffing it.
        rowsAdapter.setItems(item.rowItems)
        rowsAdapter.notifyDataSetChanged()
        // Load right away when the view size is known, otherwise wait for the next layout pass
        if ((!ViewCompat.isLaidOut(statusImage) && statusImage.width > 0 && statusImage.height > 0) ||
            (statusImage.isLaidOut && !statusImage.isLayoutRequested)
        ) {
            val width = statusImage.width
            val height = statusImage.height
            imageLoader.load(
                item.icon.orEmpty(),
                ImageLoader.LoadTarget.ImageView(statusImage),
                imageLoader.makeRequest().apply {
                    resize(width, height)
                    resizeOriginalModel(true)
                    placeholder(R.drawable.ic_fast_24)
                }
            )
        } else {
            statusImage.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener detaches itself on the first layout so the icon is requested
                    // once. The captured item is the one passed to this `bind`.
                    v.removeOnLayoutChangeListener(this)
                    val width = v.width
                    val height = v.height
                    imageLoader.load(
                        item.icon.orEmpty(),
                        ImageLoader.LoadTarget.ImageView(statusImage),
                        imageLoader.makeRequest().apply {
                            resize(width, height)
                            resizeOriginalModel(true)
                            placeholder(R.drawable.ic_fast_24)
                        }
                    )
                }
            })
        }
        // The listener is set in `bind` rather than `init` so it captures the current item. Each
        // `bind` replaces the previous listener.
        moreButton.setOnClickListener {v->onMoreClick(item, v)}
    }
}
