/*
 * Renders one selectable limits package and reports taps as SelectLimitsItem events carrying the
 * item's meta. bind fills every field and stores the meta. The handler registered in init updates
 * only the selected look from a LimitsPackagePayload, so a selection change can skip a full
 * rebind. Both paths go through setSelected.
 */
package com.selmetec.youla.presentation.viewholdes

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.limits.R
import com.selmetec.youla.models.LimitsItemMeta
import com.selmetec.youla.models.LimitsPackageItem
import com.selmetec.youla.presentation.LimitsUIEvent
import com.selmetec.youla.presentation.diff.LimitsPackagePayload

import org.reactivestreams.Processor

class LimitsPackageItemViewHolder(
    inflater: LayoutInflater,
    parent: ViewGroup,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<LimitsPackageItem>(
    inflater.inflate(R.layout.limits_item_package, parent, false),
    processor
) {
    /**
     * Set by bind and read by the click listener, so bind must run before the first click or the
     * lateinit read throws.
     */
    private lateinit var meta: LimitsItemMeta
    private val containerView: View = itemView.findViewById(R.id.container)
    private val checkedImage: View = itemView.findViewById(R.id.checked_iv)
    private val titleTextView: TextView = itemView.findViewById(R.id.title_tv)
    private val messageTextView: TextView = itemView.findViewById(R.id.message_tv)

    init {
        containerView.setOnClickListener {
            processor.onNext(
                LimitsUIEvent.SelectLimitsItem(meta = meta)
            )
        }
        // Payloads under key 2 are cast to LimitsPackagePayload and only their selection flag is
        // applied.
        registerHandler(2) { handle(it as LimitsPackagePayload) }
    }

    override fun bind(item: LimitsPackageItem) {
        meta = item.meta
        setSelected(item.isSelected)
        titleTextView.text = item.title
        messageTextView.text = item.message
    }

    private fun handle(payload: LimitsPackagePayload) {
        setSelected(payload.item.isSelected)
    }

    /**
     * The container's selected state and the checkmark's visibility always change together.
     */
    private fun setSelected(isSelected: Boolean) {
        containerView.isSelected = isSelected
        checkedImage.isVisible = isSelected
    }
}
