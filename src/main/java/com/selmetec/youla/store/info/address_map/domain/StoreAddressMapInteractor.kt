/*
 * Loads one block of a store page from StoreBlockRepository and, when that block holds contacts,
 * turns them into points for the address map. getPoints keeps only a contacts block, casts it, and
 * hands its contacts to toAddressMapPoints, so a block of any other type completes the Maybe
 * empty.
 */
package com.selmetec.youla.store.info.address_map.domain

import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.location.common.data.model.Location
import com.selmetec.youla.store.data.models.blocks.StoreBlockContactsCords
import com.selmetec.youla.store.data.models.blocks.StoreBlockContactsEntity
import com.selmetec.youla.store.data.models.blocks.StoreBlockContactsItem
import com.selmetec.youla.store.data.repository.StoreBlockRepository
import com.selmetec.youla.store.info.address_map.data.StoreAddressMapPoint
import io.reactivex.Maybe
import javax.inject.Inject

internal class StoreAddressMapInteractor @Inject constructor(
    private val storeBlockRepository: StoreBlockRepository
) {

    // Only contacts that have coordinates can be shown on the map
    private fun toAddressMapPoints(items: List<StoreBlockContactsItem>): List<StoreAddressMapPoint> =
        items
            .filter { it.cords != null }
            .map {
                // The !! cannot throw here because the filter above already dropped every item
                // whose cords is null.
                val cords: StoreBlockContactsCords = it.cords!!
                // The contact's address is shown as the point's subtitle.
                StoreAddressMapPoint(
                    id = it.id,
                    location = Location(
                        lat = cords.latitude,
                        lng = cords.longitude
                    ),
                    title = it.title,
                    subtitle = it.address,
                    description = it.description
                )
            }

    /**
     * The type check must run before the cast in the next map, or a block of another type would
     * throw instead of completing empty.
     */
    fun getPoints(blockId: String, pageId: String, storeId: String): Maybe<List<StoreAddressMapPoint>> =
        storeBlockRepository.loadStorePageBlock(
            storeId = storeId,
            pageId = pageId,
            blockId = blockId
        )
            .filter { it.get() is StoreBlockContactsEntity }
            .map { it.get() as StoreBlockContactsEntity }
            .map { toAddressMapPoints(it.contacts) }
}
