/*
 * Supplies the drawable resources for a store address map pin, in its plain and selected states.
 */
package com.selmetec.youla.store.info.address_map.domain

import com.selmetec.youla.R
import javax.inject.Inject

class StoreAddressMapMarkerProviderImpl @Inject constructor() : StoreAddressMapMarkerProvider {
    override val pointResId = R.drawable.pin_store_address_point
    override val selectedPointResId = R.drawable.pin_store_address_point_selected
}
