/*
 * Binds a selectable limit block with an icon, a title, a message, a current price and a
 * struck-through old price. A tap on the container sends SelectLimitsItem with the meta saved by
 * the last bind into the shared event processor. Selection changes can also arrive as a payload,
 * which updates only the selected state without a full rebind. The icon is loaded at the
 * ImageView's size, either immediately or after the next layout, with a fixed placeholder.
 */
package com.selmetec.youla.presentation.viewholdes

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.inflate
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.LimitsItemMeta
import com.selmetec.youla.models.LimitsSingleBlockItem
import com.selmetec.youla.presentation.LimitsUIEvent
import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.diff.LimitsSingleBlockPayload
import com.selmetec.youla.presentation.events.UIEvent
import android.graphics.Paint
import org.reactivestreams.Processor

class LimitsSingleBlockItemViewHolder(
        parent: ViewGroup,
        private val imageLoader: ImageLoader,
        uiEventProcessor: Processor<UIEvent, UIEvent>
) : YViewHolder<LimitsSingleBlockItem>(parent.inflate(R.layout.limits_item_single_block, false), uiEventProcessor) {
    /**
     * Bind sets this and the click listener reads it, so a click before the first bind would
     * throw.
     */
    private lateinit var meta: LimitsItemMeta
    private val container: View = itemView.findViewById(R.id.container)
    private val icon: ImageView = itemView.findViewById(R.id.limit_iv)
    private val checked: View = itemView.findViewById(R.id.checked_iv)
    private val title: TextComponent = itemView.findViewById(R.id.title_tc)
    private val message: TextComponent = itemView.findViewById(R.id.message_tc)
    private val price: TextComponent = itemView.findViewById(R.id.price_tc)
    private val oldPrice: TextComponent = itemView.findViewById(R.id.old_price_tc)

    init {
        container.setOnClickListener {
            uiEventProcessor.onNext(LimitsUIEvent.SelectLimitsItem(meta))
        }
        // OR-ing keeps the flags already on the paint and adds strike-through once, because it
        // does not depend on the item.
        oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The handler casts each payload it receives to LimitsSingleBlockPayload, so any other
        // payload type given to it throws ClassCastException.
        registerHandler(5) { p: Payload ->
            applyPayload(p as LimitsSingleBlockPayload)
        }
    }

    private fun applyPayload(payload: LimitsSingleBlockPayload) {
        setSelected(payload.item.isSelected)
    }

    /**
     * Bind and the payload path both call this, so the container's selected state and the check
     * mark stay in step.
     */
    private fun setSelected(isSelected: Boolean) {
        container.isSelected = isSelected
        checked.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    override fun bind(item: LimitsSingleBlockItem) {
        meta = item.meta

        setSelected(item.isSelected)
        title.text = item.title
        message.text = item.message
        price.text = item.price
        oldPrice.text = item.oldPrice
        // Visibility is taken from the text already set, so a null or empty price hides the view.
        price.visibility = if (price.text.isNotEmpty()) View.VISIBLE else View.GONE
        oldPrice.visibility = if (oldPrice.text.isNotEmpty()) View.VISIBLE else View.GONE

        // A view that already has a size is loaded right away, otherwise loading waits for the next layout
        val sizedBeforeLayout = !ViewCompat.isLaidOut(icon) && icon.width > 0 && icon.height > 0
        // The same deferral rule as the product preview applies: load now when the icon has a size
        // and no layout is pending, otherwise wait for one layout pass.
        if (!sizedBeforeLayout && (!icon.isLaidOut || icon.isLayoutRequested)) {
            icon.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself on its first call, so the deferred load happens
                    // once per registration.
                    v.removeOnLayoutChangeListener(this)
                    val width = v.width
                    val height = v.height
                    imageLoader.load(
                            model = item.icon.orEmpty(),
                            target = ImageLoader.LoadTarget.ImageView(icon),
                            request = imageLoader.makeRequest().apply {
                                resize(width, height)
                                resizeOriginalModel(true)
                                placeholder(R.drawable.ic_item_1time_24_color)
                            }
                    )
                }
            })
        }
        else {
            imageLoader.load(
                    model = item.icon.orEmpty(),
                    target = ImageLoader.LoadTarget.ImageView(icon),
                    request = imageLoader.makeRequest().apply {
                        resize(icon.width, icon.height)
                        resizeOriginalModel(true)
                        placeholder(R.drawable.ic_item_1time_24_color)
                    }
            )
        }
    }
}
