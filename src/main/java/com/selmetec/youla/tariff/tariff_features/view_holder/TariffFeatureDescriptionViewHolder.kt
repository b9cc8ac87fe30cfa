/*
 * Binds a tariff feature description row. It writes the description text and shows or hides the
 * bullet icon according to the item's flag.
 */
package com.selmetec.youla.tariff.tariff_features.view_holder

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.tariff.tariff_features.model.TariffFeatureDescriptionItem

class TariffFeatureDescriptionViewHolder(
    itemView: View
) : YViewHolder<TariffFeatureDescriptionItem>(itemView) {

    /**
     * Both child views are looked up once, when the holder is created, and then reused on every
     * bind.
     */
    private val descriptionText: TextComponent = itemView.findViewById(R.id.description_tc)

    private val bulletView: ImageView = itemView.findViewById(R.id.bullet_iv)

    override fun bind(item: TariffFeatureDescriptionItem) {
        descriptionText.updateText(item.description)
        // The isVisible setter switches between VISIBLE and GONE, so a hidden bullet also takes up
        // no layout space.
        bulletView.isVisible = item.isBulletVisible
    }
}
