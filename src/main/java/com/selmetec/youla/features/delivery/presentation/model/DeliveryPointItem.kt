/*
 * List item wrapping a delivery point, so list diffing can tell a different point from a changed
 * one.
 */
package com.selmetec.youla.features.delivery.presentation.model

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.delivery.DeliveryPoint
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.YAdapterItemMeta

class DeliveryPointItem(val point: DeliveryPoint): AdapterItem {
    override fun contentsTheSame(item: AdapterItem): Boolean {
        // The content is the same only when the other item is also a DeliveryPointItem whose point
        // equals this point by equals().
        return item is DeliveryPointItem && item.point == point
    }

    override fun itemsTheSame(item: AdapterItem): Boolean {
        // Identity is the point's id alone, so a point whose other fields changed but whose id is
        // unchanged counts as the same item.
        return item is DeliveryPointItem && item.point.id == point.id
    }

    override fun shouldCompareContents(): Boolean {
        return true
    }

    override val meta: AdapterItemMeta = YAdapterItemMeta.EmptyMeta
}
