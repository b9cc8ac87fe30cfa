/*
 * Carries an updated edit item to its row as a change payload tagged 328.
 */
package com.selmetec.youla.store.presentation.adapter

import com.selmetec.youla.models.Payload
import com.selmetec.youla.store.presentation.models.StoreEditEditItem

internal data class StoreEditEditItemPayload(
    val item: StoreEditEditItem,
    override val id: Int = 328
) : Payload
