/*
 * Carries a StoreEditInfoTextItem as a Payload, with an id that defaults to 334 unless the caller
 * supplies one.
 */
package com.selmetec.youla.store.edit.info.presentation.adapter

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditInfoTextItem

data class StoreEditInfoTextItemPayload(
    val item: StoreEditInfoTextItem,
    override val id: Int = 334
) : Payload
