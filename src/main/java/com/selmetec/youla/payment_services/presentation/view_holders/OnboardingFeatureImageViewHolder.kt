/*
 * Shows an onboarding picture from the item's resource id. The holder is built without an event
 * processor and only writes to one image view.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.View
import android.widget.ImageView
import com.selmetec.youla.base.utils.ktx.setImageResourcesOrGone
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureImageItem
import com.selmetec.youla.presentation.adapters.YViewHolder

class OnboardingFeatureImageViewHolder(
    itemView: View
) : YViewHolder<OnboardingFeatureImageItem>(itemView) {

    private val imageView = itemView.findViewById<ImageView>(R.id.image_iv)

    override fun bind(item: OnboardingFeatureImageItem) {
        // Runs on every bind, so a recycled holder gets the current item's resId rather than
        // keeping the previous image.
        imageView.setImageResourcesOrGone(item.resId)
    }
}
