/*
 * Carries an updated avatar item to its row as a change payload tagged 329.
 */
package com.selmetec.youla.store.presentation.adapter

import com.selmetec.youla.models.Payload
import com.selmetec.youla.store.presentation.models.StoreEditAvatarItem

internal data class StoreEditAvatarItemPayload(
    val item: StoreEditAvatarItem,
    override val id: Int = 329
) : Payload
