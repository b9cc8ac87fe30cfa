/*
 * Shows one link row in the store editor: a label, an optional error or warning line, and two
 * tappable rows for the link's content and destination. bind copies the item's flags into view
 * visibility and keeps the item. The click listeners, set once in init, read that stored item to
 * build events that they push into the shared processor. Tapping the destination row sends
 * ButtonOptionsClick with the label, destination and options. Tapping the content row sends
 * SelectButtonOption. A link inside the error text sends LinkClick.
 */
package com.selmetec.youla.store.common.presentation.view_holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible

import com.selmetec.youla.base.design_resources.R as DesignR
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.domain.model.field.buildError
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.store.common.model.getIconRes
import com.selmetec.youla.store.common.presentation.model.StoreEditAddLinkItem
import com.selmetec.youla.store.common.presentation.model.StoreEditBlockUiEvent

import org.reactivestreams.Processor

internal class StoreEditAddLinkViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<StoreEditAddLinkItem>(itemView, processor) {

    private val errorColor: Int = itemView.context.getColorCompat(DesignR.color.text_error)
    private val errorTc: TextComponent = itemView.findViewById(R.id.error_tc)
    private val labelTc: TextComponent = itemView.findViewById(R.id.label_tc)
    private val contentLl: LinearLayout = itemView.findViewById(R.id.content_ll)
    private val contentTc: TextComponent = itemView.findViewById(R.id.content_tc)
    private val contentStatusIv: ImageView = itemView.findViewById(R.id.content_status_iv)
    private val contentIv: ImageView = itemView.findViewById(R.id.content_iv)
    private val destinationLl: LinearLayout = itemView.findViewById(R.id.destination_ll)
    private val destinationTc: TextComponent = itemView.findViewById(R.id.destination_tc)
    private val destinationStatusIv: ImageView = itemView.findViewById(R.id.destination_status_iv)

    /**
     * This is set only in bind, and the click listeners read it, so a tap before the first bind
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var item: StoreEditAddLinkItem

    init {
        destinationLl.setOnClickListener { emitButtonOptionsClick() }
        contentLl.setOnClickListener { emitSelectButtonOption() }
    }

    override fun bind(item: StoreEditAddLinkItem) {
        this.item = item
        val hasModerationReason = item.hasModerationReason
        // The moderation flag both shows the error line and puts the label in its selected state.
        errorTc.isVisible = hasModerationReason
        errorTc.updateText(buildErrorText(item))
        labelTc.isSelected = hasModerationReason
        labelTc.updateText(item.label)
        contentLl.isVisible = item.isVisibleContent
        contentTc.updateText(item.contentTitle)
        contentStatusIv.isVisible = item.isVisibleContentStatus
        contentStatusIv.setImageResource(item.contentStatus.getIconRes())
        contentIv.setImageResource(item.contentIconRes)
        destinationLl.isVisible = item.isVisibleDestination
        destinationTc.updateText(item.destinationTitle)
        destinationStatusIv.isVisible = item.isVisibleDestinationStatus
        destinationStatusIv.setImageResource(item.destinationStatus.getIconRes())
    }

    /**
     * An error wins over a warning: when both are set, only the error text is shown. That text is
     * built with errorColor and a callback that emits LinkClick for the tapped link. When neither
     * is set, the text is null.
     */
    private fun buildErrorText(item: StoreEditAddLinkItem): CharSequence? =
        when {
            item.error != null -> item.error.buildError(errorColor) {
                emitLinkClick(it)
            }
            item.warning != null -> item.warning.correctionText
            else -> null
        }

    private fun emitButtonOptionsClick() = processor.onNext(
        StoreEditBlockUiEvent.ButtonOptionsClick(
            item.label,
            item.destination,
            item.options
        )
    )

    private fun emitSelectButtonOption() = processor.onNext(
        StoreEditBlockUiEvent.SelectButtonOption(item.destination)
    )

    /**
     * Pushes BaseUiEvent.LinkClick carrying the link string handed over by the error text's
     * callback.
     */
    private fun emitLinkClick(link: String) = processor.onNext(BaseUiEvent.LinkClick(link))
}
