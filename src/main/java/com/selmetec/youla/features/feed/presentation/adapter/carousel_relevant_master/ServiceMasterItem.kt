/*
 * Immutable card data for one master in a feed carousel, exposed to the list adapter's diffing
 * through the two AdapterItem checks below.
 */
package com.selmetec.youla.features.feed.presentation.adapter.carousel_relevant_master

import com.selmetec.youla.domain.model.badge.Badge
import com.selmetec.youla.presentation.model.AdapterItem
import org.json.JSONObject

data class ServiceMasterItem(val masterId: String,
                             val imageUrl: String,
                             val name: String,
                             val serviceName: String,
                             val ratingMark: String?,
                             val ratingCount: String,
                             val buttonText: String,
                             val badge: Badge,
                             val action: JSONObject) : AdapterItem {

    /**
     * Row identity rests on masterId alone, so a master whose other fields change is treated as
     * the same row and updated in place.
     */
    override fun itemsTheSame(item: AdapterItem) = item is ServiceMasterItem &&
            item.masterId == masterId
    override fun contentsTheSame(item: AdapterItem) = item is ServiceMasterItem && item == this
}
