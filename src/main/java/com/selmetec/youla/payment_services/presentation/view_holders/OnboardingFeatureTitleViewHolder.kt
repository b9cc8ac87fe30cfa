/*
 * Binds an onboarding title with an optional subtitle. New items get the ic_badge_new drawable
 * after the title, the title colour comes from the item, and the subtitle is hidden when its text
 * ends up empty.
 */
package com.selmetec.youla.payment_services.presentation.view_holders

import android.view.View
import androidx.core.view.isVisible
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.base.utils.ktx.textWithEndingImage
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.presentation.model.OnboardingFeatureTitleItem
import com.selmetec.youla.presentation.adapters.YViewHolder

class OnboardingFeatureTitleViewHolder(
    itemView: View
) : YViewHolder<OnboardingFeatureTitleItem>(itemView) {

    private val titleComponent = itemView.findViewById<TextComponent>(R.id.title_tc)
    private val subtitleComponent = itemView.findViewById<TextComponent>(R.id.subtitle_tc)

    override fun bind(item: OnboardingFeatureTitleItem) {
        // Both branches write the title, so a recycled holder moving from a new item to an old one
        // drops the badge.
        when {
            item.isNew -> titleComponent.textWithEndingImage(
                item.title,
                com.selmetec.youla.base.design_resources.R.drawable.ic_badge_new
            )
            else -> titleComponent.updateText(item.title)
        }
        titleComponent.setTextColor(itemView.context.getColorCompat(item.titleColor))
        subtitleComponent.updateText(item.subtitle)
        // This checks the text actually set, not item.subtitle. An empty subtitle makes the view
        // GONE and a non-empty one VISIBLE, on every bind.
        subtitleComponent.isVisible = subtitleComponent.text.isNotEmpty()
    }
}
