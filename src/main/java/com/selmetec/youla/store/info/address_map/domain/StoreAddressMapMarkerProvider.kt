/*
 * Gives the map marker resource ids for a normal point and for a selected point.
 */
package com.selmetec.youla.store.info.address_map.domain

interface StoreAddressMapMarkerProvider {

    val pointResId: Int

    val selectedPointResId: Int
}
