/*
 * Binds one plan row inside a feature's list of included plans by writing the plan name into its
 * text component.
 */
package com.selmetec.youla.tariff.tariff_features.view_holder

import android.view.View
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.tariff.tariff_features.model.TariffFeatureIncludingPlanItem

class TariffFeatureIncludingPlanViewHolder(
    itemView: View
) : YViewHolder<TariffFeatureIncludingPlanItem>(itemView) {

    /**
     * This id comes from the tariff feature module's R, whereas the description holder takes its
     * ids from the payment_services R.
     */
    private val planNameText: TextComponent = itemView.findViewById(R.id.plan_name_tc)

    override fun bind(item: TariffFeatureIncludingPlanItem) {
        planNameText.updateText(item.planName)
    }
}
