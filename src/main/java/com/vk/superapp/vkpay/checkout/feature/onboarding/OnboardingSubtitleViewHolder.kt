/*
 * Shows one subtitle row: the holder inflates its layout from the parent and looks up the icon and
 * text views once, then each bind call copies the item's text and icon onto them.
 */
package com.vk.superapp.vkpay.checkout.feature.onboarding

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.vk.core.ui.adapter_delegate.ListItemViewHolder
import com.vk.superapp.vkpay.checkout.R

internal class OnboardingSubtitleViewHolder(
    parent: ViewGroup
) : ListItemViewHolder<OnboardingSubtitleItem>(R.layout.vk_pay_checkout_onboarding_subtitle_item, parent) {

    private val iconView = itemView.findViewById<ImageView>(R.id.vk_pay_checkout_subtitle_icon)
    private val textView = itemView.findViewById<TextView>(R.id.vk_pay_checkout_subtitle_text)

    override fun bind(model: OnboardingSubtitleItem) {
        textView.text = model.text
        // The icon value is used as a drawable resource id.
        iconView.setImageResource(model.icon)
    }
}
