/*
 * Wraps StorePromoApi and turns each emitted StorePromoDto into a StorePromoEntity, resolving the
 * raw action type string through the injected TariffActionTypeMapper.
 */
package com.selmetec.youla.store.store_promo.data.repository

import com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper
import com.selmetec.youla.store.store_promo.data.api.StorePromoApi
import com.selmetec.youla.store.store_promo.domain.StorePromoEntity
import com.selmetec.youla.store.store_promo.domain.toStorePromoEntity
import io.reactivex.Single
import javax.inject.Inject

class StorePromoRepository @Inject constructor(
    private val api: StorePromoApi,
    private val tariffActionTypeMapper: TariffActionTypeMapper
) {

    /**
     * Because the conversion runs inside map, an exception from the mapper reaches subscribers as
     * an error of the returned Single instead of being thrown here.
     */
    fun getStorePromo(): Single<StorePromoEntity> {
        return api
            .getStorePromo()
            .map { it.toStorePromoEntity(tariffActionTypeMapper) }
    }
}
