/*
 * Shows one selectable tariff block in a list. The constructor inflates the row layout and looks
 * up its views, `bind` fills the texts, selection state and status icon, and a payload handler
 * updates only the selection when a partial change arrives. Clicking the container sends a
 * `SelectLimitsItem` event carrying the item's meta into the shared processor, so selection is
 * decided elsewhere and comes back through `bind` or a payload. The icon is loaded at the image
 * view's own size, so loading waits for a layout pass when that size is not yet known.
 */
package com.selmetec.youla.presentation.viewholdes

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.LimitsTariffBlockItem
import com.selmetec.youla.presentation.LimitsUIEvent
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.diff.LimitsTariffBlockPayload
import com.selmetec.youla.presentation.events.UIEvent

import org.reactivestreams.Processor

class LimitsTariffBlockItemViewHolder(
    parent: ViewGroup,
    private val imageLoader: ImageLoader,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<LimitsTariffBlockItem>(parent.inflate(R.layout.limits_item_tariff_block, false), processor) {

    private val statusImage: ImageView = itemView.findViewById(R.id.status_iv)
    private val container: View = itemView.findViewById(R.id.container)
    private val checkedIcon: View = itemView.findViewById(R.id.checked_iv)
    private val title: TextView = itemView.findViewById(R.id.title_tc)
    private val subtitle: TextView = itemView.findViewById(R.id.subtitle_tc)
    private val description: TextView = itemView.findViewById(R.id.description_tc)

    init {
        // `holderItem` is read when the click fires, not when the listener is set, so this one
        // listener serves every item later bound to this holder.
        container.setOnClickListener {
            processor.onNext(LimitsUIEvent.SelectLimitsItem(holderItem.meta))
        }
        // Partial updates for this holder only touch selection. The handler casts the payload to
        // `LimitsTariffBlockPayload`, so only that payload type may be routed to it.
        registerHandler(4) { payload: Payload ->
            applyPayload(payload as LimitsTariffBlockPayload)
        }
    }

    private fun applyPayload(payload: LimitsTariffBlockPayload) {
        setSelected(payload.item.isSelected)
    }

    /**
     * This is the single place that drives selection, so `bind` and partial updates show the same
     * state. The container's selected flag follows the value, and the check mark is `VISIBLE` only
     * when selected, otherwise `GONE` so it takes no space.
     */
    private fun setSelected(selected: Boolean) {
        container.isSelected = selected
        checkedIcon.visibility = if (selected) View.VISIBLE else View.GONE
    }

    override fun bind(item: LimitsTariffBlockItem) {
        setSelected(item.isSelected)
        subtitle.visibility = if (item.subtitle.isNotEmpty()) View.VISIBLE else View.GONE
        title.updateText(item.title)
        subtitle.updateText(item.subtitle)
        description.updateText(item.description)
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
                    placeholder(R.drawable.ic_briefcase_24)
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
                    // The listener is removed on its first callback so later layouts of a recycled
                    // view do not load the icon again.
                    v.removeOnLayoutChangeListener(this)
                    val width = v.width
                    val height = v.height
                    imageLoader.load(
                        item.icon.orEmpty(),
                        ImageLoader.LoadTarget.ImageView(statusImage),
                        imageLoader.makeRequest().apply {
                            resize(width, height)
                            resizeOriginalModel(true)
                            placeholder(R.drawable.ic_briefcase_24)
                        }
                    )
                }
            })
        }
    }
}
