/*
 * Binds a tariff feature availability row by writing the item's status text into the row view. The
 * row view is itself the text component, so no child lookup is needed.
 */
package com.selmetec.youla.tariff.tariff_features.view_holder

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.tariff.tariff_features.model.TariffFeatureAvailableStatusItem

class TariffFeatureAvailableStatusViewHolder(
    itemView: View
) : YViewHolder<TariffFeatureAvailableStatusItem>(itemView) {

    /**
     * The cast throws ClassCastException if the view passed to this holder is not a TextComponent.
     */
    private val textComponent = itemView as TextComponent

    override fun bind(item: TariffFeatureAvailableStatusItem) {
        textComponent.updateText(item.statusText)
    }
}
