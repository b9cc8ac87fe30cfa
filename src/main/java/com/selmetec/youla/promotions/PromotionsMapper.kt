/*
 * Turns promotion entities into list adapter items as an RxJava Function, so it can be passed
 * straight to map.
 */
package com.selmetec.youla.promotions

import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.models.PromotionContract
import com.selmetec.youla.presentation.model.YAdapterItem
import com.selmetec.youla.models.entity.PromotionEntity
import com.selmetec.youla.models.list.YAdapterItemMeta

import io.reactivex.functions.Function

import javax.inject.Inject

class PromotionsMapper @Inject constructor() : Function<List<PromotionEntity>, List<AdapterItem>> {

    /**
     * Keeps the input order and drops entities that PromotionContract.STATUS.isVisibleStatus
     * rejects. An empty input, or one with no visible entities, gives an empty list.
     */
    override fun apply(items: List<PromotionEntity>): List<AdapterItem> {
        return mutableListOf<AdapterItem>().apply {
            items.forEach {
                if (PromotionContract.STATUS.isVisibleStatus(it)) {
                    add(YAdapterItem.CardPromotionItem(YAdapterItemMeta.CardPromotionItemMeta(it)))
                }
            }
        }
    }
}
