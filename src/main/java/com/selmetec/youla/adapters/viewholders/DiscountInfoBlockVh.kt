/*
 * Shows a discount info block with a title and a description that ends in a clickable learn-more
 * link. A click on the link publishes a Base event with DISCOUNT_INFO_BLOCK_EVENT_ID on the given
 * processor. The single span object is created once per holder and reused on every bind.
 */
package com.selmetec.youla.adapters.viewholders

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.utils.SpanUtils
import com.selmetec.youla.utils.YLinkClickableSpan
import io.reactivex.processors.PublishProcessor

class DiscountInfoBlockVh(
        private val clics: PublishProcessor<UIEvent>,
        v: View
) : RecyclerView.ViewHolder(v) {

    private val titleTv: TextView = v.findViewById(R.id.title_tv)
    private val descriptionTv: TextView = v.findViewById(R.id.description_tv)

    private val clickableSpan = object : YLinkClickableSpan() {
        override fun onClick(widget: View) {
            clics.onNext(YUIEvent.Base(YUIEvent.DISCOUNT_INFO_BLOCK_EVENT_ID))
        }
    }

    fun bind(item: YAdapterItem.DiscountInfoBlockItem) {
        titleTv.text = item.title
        // Assigning the text first replaces the old contents, so the space and the link are
        // appended once per bind and do not pile up on reused holders.
        descriptionTv.text = item.description
        descriptionTv.append(" ")
        descriptionTv.append(SpanUtils.getSpannableString(
                descriptionTv.context.getString(R.string.learn_more), clickableSpan))
        // Without LinkMovementMethod, the TextView would not pass taps to the clickable span.
        descriptionTv.movementMethod = LinkMovementMethod.getInstance()
    }
}
