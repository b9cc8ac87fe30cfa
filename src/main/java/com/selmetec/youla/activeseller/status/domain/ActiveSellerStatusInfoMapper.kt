/*
 * Builds the seller-status display model from an ActiveSellerEntity and a flag telling whether the
 * profile belongs to the viewer. An active seller gets a title that depends on whose profile it
 * is. Only the viewer's own inactive profile gets progress text and a segment count. A missing
 * entity, or another user's inactive or unknown status, yields null so the view hides.
 */
package com.selmetec.youla.activeseller.status.domain

import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.progress.calculateSegmentsCountByProgress
import com.selmetec.youla.activeseller.status.presentation.ActiveSellerStatusInfo
import com.selmetec.youla.models.user.ActiveSellerEntity
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.base.utils.ktx.orFalse
import javax.inject.Inject

class ActiveSellerStatusInfoMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) {

    fun map(
        activeSeller: ActiveSellerEntity?,
        isMyUser: Boolean
    ): ActiveSellerStatusInfo? = when {
        activeSeller == null -> {
            null
        }
        // For the own profile, isActive passes through orFalse. Another user's status requires an
        // explicit true.
        isMyUser && activeSeller.isActive.orFalse() -> {
            ActiveSellerStatusInfo(
                isActive = true,
                statusTitle = resourceProvider.getString(R.string.active_seller_status_active_my)
            )
        }
        isMyUser.not() && activeSeller.isActive == true -> {
            ActiveSellerStatusInfo(
                isActive = true,
                statusTitle = resourceProvider.getString(R.string.active_seller_status_active)
            )
        }
        // When none of these branches matches, meaning another user whose isActive is not true,
        // the else branch returns null.
        isMyUser && activeSeller.isActive.orFalse().not() -> {
            // Missing counts become 0.
            val requiredProductsCount = activeSeller.requiredProductsCount ?: 0

            val activeProductsCount = activeSeller.activeProductsCount ?: 0

            // Once at least one product is active, the text shows how many remain. Otherwise it
            // shows the full requirement. With 10 required and 3 active, the remaining count is 7.
            val progressDescription = if (activeProductsCount > 0) {
                // When the active count exceeds the requirement, the remaining count stays at 0
                // instead of going negative.
                val availableProductsCount = (
                    requiredProductsCount - activeProductsCount
                    ).coerceAtLeast(0)
                resourceProvider.getString(
                    R.string.active_seller_status_progress_more,
                    formatProductCount(availableProductsCount)
                )
            } else {
                resourceProvider.getString(
                    R.string.active_seller_status_progress,
                    formatProductCount(requiredProductsCount)
                )
            }

            ActiveSellerStatusInfo(
                isActive = false,
                statusTitle = resourceProvider.getString(R.string.active_seller_status_inactive),
                progressDescription = progressDescription,
                progress = calculateSegmentsCountByProgress(
                    activeProductsCount,
                    requiredProductsCount
                )
            )
        }
        else -> {
            null
        }
    }

    /**
     * The count both selects the plural form and fills the format argument.
     */
    private fun formatProductCount(productCount: Int): String {
        return resourceProvider.getQuantityString(
            R.plurals.active_seller_product_count,
            quantity = productCount,
            args = *arrayOf(productCount)
        )
    }
}
