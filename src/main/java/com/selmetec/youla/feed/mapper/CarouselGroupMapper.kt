/*
 * Maps a carousel group to an adapter item. It passes the group's position to the shared item
 * mapper, then maps its carousels in ascending order of their order field.
 */
package com.selmetec.youla.feed.mapper

import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.entity.CarouselGroup

import io.reactivex.functions.Function

import java.util.ArrayList

class CarouselGroupMapper (
    private val itemMapper: CarouselItemMapper
) : Function<CarouselGroup, YAdapterItem.CarouselGroupItem> {
    override fun apply(gr: CarouselGroup): YAdapterItem.CarouselGroupItem {
        val res = ArrayList<YAdapterItem.CarouselItem>(gr.products.size)
        // The position must be set before any carousel is mapped, because the item mapper copies
        // it into each carousel's meta.
        itemMapper.setPosition(gr.position)
        gr.products.sortedBy { it.order }.forEach {
            res.add(itemMapper.apply(it))
        }
        return YAdapterItem.CarouselGroupItem(gr.position, res)
    }
}
