/*
 * Maps each carousel group in list order through the group mapper. It then gives the very first
 * carousel of the first group the top margin from vhSettings.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.feed.contract.VhSettings
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.entity.CarouselGroup

import io.reactivex.functions.Function

class CarouselListMapper (
    private val itemMapper: CarouselGroupMapper,
    private val vhSettings: VhSettings
) : Function<MutableList<CarouselGroup>, MutableList<YAdapterItem.CarouselGroupItem>> {
    override fun apply(l: MutableList<CarouselGroup>): MutableList<YAdapterItem.CarouselGroupItem> {
        val res = mutableListOf<YAdapterItem.CarouselGroupItem>()
        l.forEach {
            res.add(itemMapper.apply(it))
        }
        // Guards against an empty list and an empty first group. In either case no margin is set
        // and the list is returned as it is.
        if (res.isNotEmpty() && res.first().carousels.isNotEmpty()) {
            res.first().carousels.first().topMarginItem = vhSettings.getCarouselTopMarginFirstItem()
        }
        return res
    }
}
