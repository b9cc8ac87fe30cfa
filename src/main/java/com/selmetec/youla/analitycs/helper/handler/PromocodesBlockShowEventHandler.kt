/*
 * Reports that the promocode coupon carousel was shown, tagged with the current search id:
 * canHandle accepts only PromocodesBlockMeta, map builds the event, and handle sends its searchId
 * to coupon analytics.
 */
package com.selmetec.youla.analitycs.helper.handler

import com.selmetec.youla.analitycs.PromocodeCouponAnalytics
import com.selmetec.youla.analitycs.event.PromocodesBlockShowEvent
import com.selmetec.youla.analitycs.holder.SearchIdHolder
import com.selmetec.youla.feed.adapter.PromocodesBlockMeta
import com.selmetec.youla.handler.ShowEventHandler
import com.selmetec.youla.models.list.AdapterItemMeta

class PromocodesBlockShowEventHandler(
    private val couponAnalytics: PromocodeCouponAnalytics,
    private val searchIdKey: String,
    private val searchIdHolder: SearchIdHolder
) : ShowEventHandler<PromocodesBlockShowEvent> {

    override fun handle(event: PromocodesBlockShowEvent) {
        couponAnalytics.couponCarouselShow(event.searchId)
    }

    /**
     * The id is read at mapping time; with nothing stored under searchIdKey it becomes an empty
     * string.
     */
    override fun map(meta: AdapterItemMeta): PromocodesBlockShowEvent =
        PromocodesBlockShowEvent(searchIdHolder.get(searchIdKey) ?: "")

    override fun canHandle(meta: AdapterItemMeta): Boolean =
        meta is PromocodesBlockMeta
}
