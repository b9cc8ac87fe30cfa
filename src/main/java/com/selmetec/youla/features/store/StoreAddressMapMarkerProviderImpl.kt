/*
 * Supplies the two drawable resource IDs used for a store address pin on a map, one for its normal
 * state and one for its selected state.
 */
package com.selmetec.youla.features.store

import com.selmetec.youla.R
import com.selmetec.youla.store.info.address_map.domain.StoreAddressMapMarkerProvider
import javax.inject.Inject

class StoreAddressMapMarkerProviderImpl @Inject constructor() : StoreAddressMapMarkerProvider {
    override val pointResId: Int = R.drawable.pin_store_address_point

    override val selectedPointResId: Int = R.drawable.pin_store_address_point_selected
}
