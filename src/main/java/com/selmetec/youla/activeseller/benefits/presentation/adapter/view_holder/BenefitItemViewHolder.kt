/*
 * Binds one benefit row: a tinted point, a description, and an optional action button whose click
 * is sent to the shared processor along with the row's id.
 */
package com.selmetec.youla.activeseller.benefits.presentation.adapter.view_holder

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.benefits.presentation.BenefitsUiAction
import com.selmetec.youla.activeseller.benefits.presentation.model.BenefitsItem
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.base.utils.ktx.setTintIcon
import com.selmetec.youla.utils.ktx.updateText
import org.reactivestreams.Processor

class BenefitItemViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>,
) : YViewHolder<BenefitsItem.BenefitItem>(itemView, processor) {

    private val pointView: ImageView = itemView.findViewById(R.id.point_v)
    private val descriptionView: TextComponent = itemView.findViewById(R.id.description_tc)
    private val actionButton: ButtonComponent = itemView.findViewById(R.id.action_bc)

    /**
     * The listener is set once at creation and reads holderItem only when clicked, so a recycled
     * row reports the id of whichever item it currently shows.
     */
    init {
        actionButton.setOnClickListener {
            processor.onNext(BenefitsUiAction.Click.BenefitButtonAction(holderItem.id))
        }
    }

    override fun bind(item: BenefitsItem.BenefitItem) {
        // The same circle drawable is reused for every row; only its tint changes per item.
        pointView.setTintIcon(
            R.drawable.active_seller_shape_circle,
            item.pointColor,
        )
        descriptionView.updateText(item.description)

        // With no button text the button is hidden, and updateText still receives the null.
        actionButton.isVisible = item.buttonText != null
        actionButton.updateText(item.buttonText)
    }
}
