/*
 * Plain holder for one map point: an id, a location and three text fields.
 */
package com.selmetec.youla.store.info.address_map.data

import com.selmetec.youla.location.common.data.model.Location

class StoreAddressMapPoint(
    val id: String,
    val location: Location,
    val title: String,
    val subtitle: String,
    val description: String
)
