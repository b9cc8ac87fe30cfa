/*
 * Carries an updated specialization item to its row as a change payload tagged 331.
 */
package com.selmetec.youla.store.presentation.adapter

import com.selmetec.youla.models.Payload
import com.selmetec.youla.store.presentation.models.StoreEditSpecializationItem

internal data class StoreEditSpecializationItemPayload(
    val item: StoreEditSpecializationItem,
    override val id: Int = 331
) : Payload
