/*
 * Carries a StoreEditSpecializationItem as a Payload; its default id of 333 differs from the
 * info-text payload's 334.
 */
package com.selmetec.youla.store.edit.info.presentation.adapter

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditSpecializationItem

data class StoreEditSpecializationItemPayload(
    val item: StoreEditSpecializationItem,
    override val id: Int = 333
) : Payload
