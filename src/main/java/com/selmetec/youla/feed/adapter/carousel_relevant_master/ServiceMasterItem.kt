/*
 * Data class describing one service master card in a carousel.
 */
package com.selmetec.youla.feed.adapter.carousel_relevant_master

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.domain.model.badge.Badge

import org.json.JSONObject

data class ServiceMasterItem(
    val masterId: String,
    val imageUrl: String,
    val name: String,
    val serviceName: String,
    val ratingMark: String?,
    val ratingCount: String,
    val buttonText: String,
    val badge: Badge,
    val action: JSONObject,
) : AdapterItem {
    /**
     * Uses the generated data-class equals, so a change to any property, badge and action
     * included, marks the contents as changed.
     */
    override fun contentsTheSame(item: AdapterItem): Boolean =
        item is ServiceMasterItem && item == this

    /**
     * masterId is the identity key: the same master with different fields counts as an update, not
     * a new item.
     */
    override fun itemsTheSame(item: AdapterItem): Boolean =
        item is ServiceMasterItem && item.masterId == masterId
}
