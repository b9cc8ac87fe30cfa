/*
 * Builds the three info banners on the product details screen: a status line with a relative time,
 * a views line and a favorites line. The status title and its timestamp come from two `when`
 * chains that check the product flags in the same order, so a product with several flags is shown
 * under the first one that matches. The time text is capitalised before the banners are returned
 * in a fixed order.
 */
package com.selmetec.youla.features.product.details.presentation

import android.content.res.Resources
import android.text.TextUtils
import com.selmetec.youla.R
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.model.TimeFormatStings
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.utils.TypeFormatter

class InfoItemFabric(
    private val resources: Resources
) {
    /**
     * All labels are read from `Resources` once, when the factory is constructed.
     */
    private val deletedLabel = resources.getString(R.string.hidded)
    private val rejectLabel = resources.getString(R.string.removed)
    private val blockedLabel = resources.getString(R.string.blocked)
    private val publishStoppedLabel = resources.getString(R.string.publish_stopped)
    private val moderationLabel = resources.getString(R.string.moder)
    private val expiringLabel = resources.getString(R.string.expiring)
    private val placedLabel = resources.getString(R.string.placed)
    private val viewsLabel = resources.getString(R.string.views)
    private val viewsFormat = resources.getString(R.string.views_format)
    private val favoritesLabel = resources.getString(R.string.infavorites)

    private val timeFormatStrings: TimeFormatStings = TimeFormatStings(resources)
    /**
     * These are color resource IDs, not resolved color values.
     */
    private val expiringColor = R.color.infosign_bg_expiring
    private val defaultColor = R.color.infosign_bg_default

    fun buildInfoItem(
        product: ProductEntity,
        isMyProduct: Boolean
    ): List<ProductInfoItem> {
        // The order of the branches sets precedence. For example, a product that is both sold and
        // archived gets the sold title, because `isSold` is checked first. Sold items in a
        // service-request category get the "request stopped" text instead of "sold".
        val title: String = when {
            product.isDeleted -> deletedLabel
            product.isBlocked -> if (ProductEntity.isReject(product)) rejectLabel else blockedLabel
            product.isSold && CategoryUtils.isServiceRequestCategory(product.category) -> resources.getString(R.string.request_stopped_infosign)
            product.isSold -> resources.getString(R.string.product_sold)
            // An archived product shows "publish stopped" for both the user case and the fallback.
            // Only the moderation case shows its own label.
            product.isArchived -> when {
                ProductEntity.isUser(product) -> publishStoppedLabel
                ProductEntity.isModeration(product) -> moderationLabel
                else -> publishStoppedLabel
            }
            product.isExpiring -> expiringLabel
            // Only the owner sees the expiring title for a product whose archivation date is still
            // in the future.
            isMyProduct && TypeFormatter.isFutureDate(product.archivationDate) -> expiringLabel
            else -> placedLabel
        }

        // This chain follows the title chain branch by branch, so the time always matches the
        // shown status. Only the two expiring cases count forward from the archivation date
        // (`isFuture` true); every other case counts back from its event date.
        val timeStamp: Long
        val isFuture: Boolean
        when {
            product.isDeleted -> {
                timeStamp = product.deletedDate
                isFuture = false
            }
            product.isBlocked -> {
                timeStamp = product.blockedDate
                isFuture = false
            }
            product.isSold -> {
                timeStamp = product.soldDate
                isFuture = false
            }
            product.isArchived -> {
                timeStamp = product.archivationDate
                isFuture = false
            }
            product.isExpiring -> {
                timeStamp = product.archivationDate
                isFuture = true
            }
            isMyProduct && TypeFormatter.isFutureDate(product.archivationDate) -> {
                timeStamp = product.archivationDate
                isFuture = true
            }
            else -> { // public
                timeStamp = product.publishedDate
                isFuture = false
            }
        }
        var timeLabel = TypeFormatter.relativeTime(
            timeFormatStrings,
            timeStamp,
            isFuture
        )
        // The empty check keeps `substring(0, 1)` from throwing on an empty label. A non-empty
        // label is made sentence case, so "YESTERDAY" becomes "Yesterday".
        if (!TextUtils.isEmpty(timeLabel)) {
            timeLabel = timeLabel.substring(0, 1).uppercase()
                .plus(timeLabel.substring(1).lowercase())
        }


        // Only `isExpiring` turns the first banner to the expiring color. The owner's
        // future-archive case shares the expiring title but keeps the default color.
        val bannerColor = if (product.isExpiring) expiringColor else defaultColor
        // The order is status, then views, then favorites. The views text puts the total views and
        // today's views into `viewsFormat`, and today's views are passed as null when
        // `countersToday` is absent.
        return listOf(
            ProductInfoItem.ProductInfoBItem(
                title,
                timeLabel,
                bannerColor
            ),
            ProductInfoItem.ProductInfoBItem(
                viewsLabel,
                String.format(
                    viewsFormat,
                    product.views,
                    product.countersToday?.views
                ),
                defaultColor
            ),
            ProductInfoItem.ProductInfoBItem(
                favoritesLabel,
                product.favoriteCounter.toString(),
                defaultColor
            )
        )
    }
}
