/*
 * Holder for the previews error tile; tapping the error image emits a RETRY event through the
 * processor, and bind does nothing.
 */
package com.selmetec.youla.stories.previews

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.R
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.models.ErrorItem
import org.reactivestreams.Processor

class PreviewsErrorViewHolder(
        itemView: View,
        processor: Processor<UIEvent, UIEvent>,
) : YViewHolder<ErrorItem>(itemView, processor) {
    /**
     * The listener is registered once at construction, so a recycled holder keeps a single
     * listener.
     */
    init {
        itemView.findViewById<ImageView>(R.id.error_iv).setOnClickListener {
            processor.onNext(YUIEvent.Base(YUIEvent.RETRY))
        }
    }
    override fun bind(item: ErrorItem) {

    }
}
