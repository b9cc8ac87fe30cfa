/*
 * Wraps a StoreEditEditItem as a change payload with a default id of 331, which differs from the
 * avatar payload's 332.
 */
package com.selmetec.youla.store.edit.info.presentation.adapter

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.store.common.presentation.model.StoreEditEditItem

data class StoreEditEditItemPayload(
    val item: StoreEditEditItem,
    override val id: Int = 331
) : Payload
