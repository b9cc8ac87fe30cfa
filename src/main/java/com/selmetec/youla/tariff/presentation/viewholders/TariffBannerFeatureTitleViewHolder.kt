/*
 * Binds a banner feature title item. It shows the title text, adds the new-badge drawable after it
 * when the item is marked new, and applies the item's background resource while keeping the view's
 * padding.
 */
package com.selmetec.youla.tariff.presentation.viewholders

import android.view.View
import com.selmetec.youla.base.utils.ktx.setBackgroundResourceWithSafePadding
import com.selmetec.youla.base.utils.ktx.textWithEndingImage
import com.selmetec.youla.utils.ktx.updateText
import com.selmetec.youla.design.component.TextComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.adapters.YViewHolder
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.tariff.models.presentation.TariffBannerFeatureTitleItem
import org.reactivestreams.Processor

class TariffBannerFeatureTitleViewHolder(
    itemView: View,
    processor: Processor<UIEvent, UIEvent>
) : YViewHolder<TariffBannerFeatureTitleItem>(itemView, processor) {

    private val title: TextComponent = itemView.findViewById(R.id.title_tc)

    override fun bind(item: TariffBannerFeatureTitleItem) {
        // A new item gets the badge image appended to its text; any other item gets the plain
        // title, so a recycled holder drops the badge.
        if (item.isNew) {
            title.textWithEndingImage(item.title, R.drawable.tariff_pic_badge_new)
        } else {
            title.updateText(item.title)
        }

        // Applied on every bind, so each row takes its own background.
        itemView.setBackgroundResourceWithSafePadding(item.backgroundRes)
    }
}
