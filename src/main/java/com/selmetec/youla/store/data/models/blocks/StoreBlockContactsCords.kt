/*
 * Latitude and longitude pair for a contact's map position.
 */
package com.selmetec.youla.store.data.models.blocks

class StoreBlockContactsCords(
        val latitude: Double,
        val longitude: Double
)
