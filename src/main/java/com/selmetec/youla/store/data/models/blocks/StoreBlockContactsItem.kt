/*
 * Holds one contact entry's text fields, two phone strings, an address and optional
 * StoreBlockContactsCords.
 */
package com.selmetec.youla.store.data.models.blocks

class StoreBlockContactsItem(
    val id: String,
    val title: String,
    val description: String,
    val phone: String,
    val phoneAdditional: String,
    val address: String,
    val cords: StoreBlockContactsCords?
)
