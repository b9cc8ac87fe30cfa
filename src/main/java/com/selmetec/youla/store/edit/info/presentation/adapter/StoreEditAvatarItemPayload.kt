/*
 * Wraps a StoreEditAvatarItem as a change payload with a default id of 332, which differs from the
 * sibling payloads' 331 and 337.
 */
package com.selmetec.youla.store.edit.info.presentation.adapter

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.store.edit.info.presentation.models.StoreEditAvatarItem

data class StoreEditAvatarItemPayload(
    val item: StoreEditAvatarItem,
    override val id: Int = 332
) : Payload
