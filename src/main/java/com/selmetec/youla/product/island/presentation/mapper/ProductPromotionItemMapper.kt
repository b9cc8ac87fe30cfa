/*
 * Maps a promotions block to one Promotion row per promotion, keeping their order. For each item
 * it works out the auto-renewal switch state from the autopromotion flag, the pause status and
 * canAutoProlong. It then picks the progress bar: a full striped bar for payment states or zero
 * progress, and otherwise a coloured bar scaled to 0..100. Colour depends on pause, auto-prolong
 * and how much progress is left.
 */
package com.selmetec.youla.product.island.presentation.mapper

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.product.island.domain.model.ProductBlock.PromotionsItem
import com.selmetec.youla.product.island.domain.model.ProductBlock.PromotionsItem.StatusType
import com.selmetec.youla.product.island.presentation.IslandProductAdapterItemMeta
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem.Promotion
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem.Promotion.Progress.Color
import com.selmetec.youla.product.presentation.adapter.ProductAdapterItem.Promotion.Progress.Stripes
import javax.inject.Inject
import kotlin.math.roundToInt

class ProductPromotionItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    internal fun map(promotions: PromotionsItem): List<Promotion>
        = promotions.promotions.map { item ->
            val isAutoProlong = item.autopromotion.isEnabled
            // A paused promotion cannot change auto-renewal. The switch shows whether auto-prolong
            // is on.
            val isPaused = item.status == StatusType.PAUSED
            // The switch shows when auto-prolong is possible or already on, so an enabled
            // auto-prolong stays visible even if canAutoProlong is false. The status icon needs
            // both. Click is enabled for every row.
            Promotion(
                meta = IslandProductAdapterItemMeta.Promotion(item.id),
                isClickEnabled = true,
                isAutoRenewalEnabled = !isPaused,
                isAutoRenewalChecked = isAutoProlong,
                isAutoRenewalVisible = item.canAutoProlong || isAutoProlong,
                isStatusIconVisible = item.canAutoProlong && isAutoProlong,
                status = item.statusText,
                title = item.title,
                titleAutoRenewal = resourceProvider.getString(
                    com.selmetec.youla.product.R.string.product_promotion_auto_renewal
                ),
                progress = when {
                    // PAID, PAYMENT_ACCEPTED, PAYMENT_WAITING, or progress of exactly 0.0 give a
                    // full striped bar of 1 out of 1. This is checked before any colour, so a
                    // paused item with zero progress still gets stripes.
                    item.status == StatusType.PAID ||
                        item.status == StatusType.PAYMENT_ACCEPTED ||
                        item.status == StatusType.PAYMENT_WAITING ||
                        item.progress == 0.0 -> Stripes(
                        max = 1,
                        progress = 1
                    )
                    else -> Color(
                        colorRes = when {
                            // Paused comes before auto-prolong, which comes before the
                            // low-progress check. For example, progress 0.2 with no pause and no
                            // auto-prolong gives ui_error and a bar value of 20. With auto-prolong
                            // the colour stays ui_success.
                            isPaused -> R.color.ui_inactive
                            isAutoProlong -> R.color.ui_success
                            // Little remaining progress without auto-renewal is shown as critical
                            item.progress < 0.28f -> R.color.ui_error
                            else -> R.color.ui_success
                        },
                        max = 100,
                        progress = (item.progress * 100).roundToInt()
                    )
                },
                iconUrl = item.iconUrl,
                backgroundResId = R.color.transparent
            )
        }
}
