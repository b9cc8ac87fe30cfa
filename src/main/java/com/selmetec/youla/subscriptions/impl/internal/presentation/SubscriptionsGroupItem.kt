/*
 * A list row for one subscribed owner: title, image, rating, a new-products flag and that owner's
 * product items. Its meta is the group meta, and the owner id in that meta is what identifies the
 * row.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation

import com.selmetec.youla.presentation.model.AdapterItem

internal data class SubscriptionsGroupItem(
    val title: String,
    val imageUrl: String,
    val ratingMark: Float,
    val ratingMarkCnt: Int,
    val hasNewProducts: Boolean = false,
    val productList: List<AdapterItem>,
    val subscriptionMeta: SubscriptionGroupMeta
) : AdapterItem {

    override val meta: SubscriptionGroupMeta = subscriptionMeta

    /**
     * Data-class equality compares every field, including productList, so any change to a product
     * triggers a rebind.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean {
        return this == item
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        // Rows count as the same item when their owner ids match, so an owner whose title or
        // products changed keeps its row and the change is rebound.
        return item is SubscriptionsGroupItem && item.subscriptionMeta.ownerId == subscriptionMeta.ownerId
    }

    @Deprecated(
            message = "override contentsTheSame to true, when you don't need check contents",
            replaceWith = ReplaceWith(
                    expression = "delete",
                    imports = []))
    /**
     * Keeps the default answer from the parent AdapterItem; the deprecation tells callers to drop
     * this override.
     */
    override fun shouldCompareContents(): Boolean = super.shouldCompareContents()
}
