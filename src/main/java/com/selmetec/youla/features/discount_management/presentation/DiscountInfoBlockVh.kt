/*
 * View holder for the discount info row. It shows the title and the description, then adds a
 * tappable "learn more" link. A tap on the link emits a legacy UI event into the shared clicks
 * processor.
 */
package com.selmetec.youla.features.discount_management.presentation

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.presentation.events.LegacyYUIEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import io.reactivex.processors.PublishProcessor

@StabilityInferred(parameters = 0)
class DiscountInfoBlockVh(
    private val clicks: PublishProcessor<UIEvent>,
    view: View
) : RecyclerView.ViewHolder(view) {

    private val titleView: TextView = view.findViewById(R.id.title_tv)
    private val descriptionView: TextView = view.findViewById(R.id.description_tv)

    /**
     * One span is created per holder and reused on every bind. It holds no item data, so a tap
     * always emits the same event id whatever item is shown.
     */
    private val linkSpan = object : YLinkClickableSpan() {
        override fun onClick(widget: View) {
            clicks.onNext(LegacyYUIEvent.Base(LegacyYUIEvent.DISCOUNT_INFO_BLOCK_EVENT_ID))
        }
    }

    fun bind(item: YAdapterItem.DiscountInfoBlockItem) {
        titleView.text = item.title
        // Setting text replaces the earlier content, so rebinding a recycled holder does not stack
        // extra links.
        descriptionView.text = item.description
        descriptionView.append(" ")
        descriptionView.append(
            SpanUtils.getSpannableString(
                descriptionView.context.getString(R.string.learn_more),
                linkSpan
            )
        )
        // Without LinkMovementMethod, the TextView does not pass taps to clickable spans, and the
        // link would never fire.
        descriptionView.movementMethod = LinkMovementMethod.getInstance()
    }
}
