/*
 * Turns a product into three label/value rows for a product screen: a status with its relative
 * date, views, and favorites count. Localized strings and the time-format set are read from
 * Resources once, at construction. Each build then picks a status and a date by the same ordered
 * checks on the product's flags.
 */
package com.selmetec.youla.product

import android.content.res.Resources
import android.text.TextUtils
import com.selmetec.youla.R
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.product.ProductInfoItem
import com.selmetec.youla.domain.model.TimeFormatStings
import com.selmetec.youla.utils.TypeFormatter

/**
 * Strings are resolved eagerly, so a new instance is needed to pick up changed resources or
 * locale.
 */
class InfoItemFabric constructor(resources: Resources) {
    private val deleted: String = resources.getString(R.string.deleted)
    private val rejected: String = resources.getString(R.string.reject)
    private val blocked: String = resources.getString(R.string.blocked)
    private val sold: String = resources.getString(R.string.sold)
    private val publishStopped: String = resources.getString(R.string.publish_stopped)
    private val moderation: String = resources.getString(R.string.moderation)
    private val expiring: String = resources.getString(R.string.expiring)
    private val placed: String = resources.getString(R.string.placed)
    private val views: String = resources.getString(R.string.views)
    private val viewsFormat: String = resources.getString(R.string.views_format)
    private val inFavorites: String = resources.getString(R.string.infavorites)
    private val timeFormatStings: TimeFormatStings = TimeFormatStings(resources)

    private val redTextColor = R.color.alert
    private val defaultTextColor = R.color.primary_text_new

    fun buildInfoItem(product: ProductEntity, isMyProduct: Boolean): List<ProductInfoItem> {

        // The first matching flag wins. For example, a product that is both deleted and sold shows
        // the deleted label.
        val status = when {
            product.isDeleted -> deleted
            product.isBlocked -> if (Product.BLOCK_MODE.isReject(product)) rejected else blocked
            product.isSold -> sold
            product.isArchived -> when {
                Product.ARCHIVE_MODE.isUser(product) -> publishStopped
                Product.ARCHIVE_MODE.isModeration(product) -> moderation
                else -> publishStopped
            }
            product.isExpiring -> expiring
            // For the owner's own product, a future archivation date also reads as expiring even
            // when isExpiring is false.
            isMyProduct && TypeFormatter.isFutureDate(product.archivationDate) -> expiring
            else -> placed
        }

        // The branches mirror the status checks in the same order, so the date always belongs to
        // the shown status. The third argument is true only in the two branches that describe the
        // archivation date as coming.
        val date = when {
                product.isDeleted -> TypeFormatter.relativeTime(timeFormatStings, product.deletedDate, false)
                product.isBlocked -> TypeFormatter.relativeTime(timeFormatStings, product.blockedDate, false)
                product.isSold -> TypeFormatter.relativeTime(timeFormatStings, product.soldDate, false)
                product.isArchived -> TypeFormatter.relativeTime(timeFormatStings, product.archivationDate, false)
                product.isExpiring -> TypeFormatter.relativeTime(timeFormatStings, product.archivationDate, true)
                isMyProduct && TypeFormatter.isFutureDate(product.archivationDate) -> TypeFormatter.relativeTime(timeFormatStings, product.archivationDate, true)
                else -> TypeFormatter.relativeTime(timeFormatStings, product.publishedDate, false)
        }.let {
                    // Capitalizes the first character and lowercases the rest, e.g. "in 3 DAYS"
                    // becomes "In 3 days". Empty or null text is passed through, because
                    // substring(0, 1) would fail on it.
                    if (!TextUtils.isEmpty(it)) {
                            it.substring(0, 1).uppercase() + it.substring(1).lowercase()
                    } else {
                            it
                    }
        }

        // Red is keyed only to isExpiring, so the owner's future-date case from the status check
        // keeps the default color.
        val colorDateText = if (product.isExpiring) redTextColor else defaultTextColor

        // viewsFormat receives the total views and today's views. When countersToday is null,
        // String.format renders that argument as the text "null".
        return listOf(
                ProductInfoItem.ProductInfoBItem(
                        status,
                        date,
                        colorDateText
                ),
                ProductInfoItem.ProductInfoBItem(
                        views,
                        String.format(viewsFormat, product.views, product.countersToday?.views),
                        defaultTextColor
                ),
                ProductInfoItem.ProductInfoBItem(
                        inFavorites,
                        product.favoriteСounter.toString(),
                        defaultTextColor
                )
        )
    }
}
