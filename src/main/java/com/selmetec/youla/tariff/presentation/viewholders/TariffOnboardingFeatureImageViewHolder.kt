/*
 * Shows the image of a tariff onboarding feature. The ImageView is found once at construction, and
 * each bind hands the item's resource id to the setImageResourcesOrGone extension.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.delegates.YViewHolder
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.tariff.models.presentation.TariffOnboardingFeatureImageItem
import com.selmetec.youla.base.utils.ktx.setImageResourcesOrGone
import org.reactivestreams.Processor

class TariffOnboardingFeatureImageViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffOnboardingFeatureImageItem>(itemView, processor) {

    private val image: ImageView = itemView.findViewById(R.id.image_iv)

    override fun bind(item: TariffOnboardingFeatureImageItem) {
        // Visibility and loading are decided inside setImageResourcesOrGone, so this holder keeps
        // no image state between binds.
        image.setImageResourcesOrGone(item.resId)
    }
}
