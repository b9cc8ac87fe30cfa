/*
 * Carries an updated info-text item as payload 330. The item is private, so only generated
 * data-class members read it.
 */
package com.selmetec.youla.store.presentation.adapter

import com.selmetec.youla.models.Payload
import com.selmetec.youla.store.presentation.models.StoreEditInfoTextItem

internal data class StoreEditInfoTextItemPayload(
    private val item: StoreEditInfoTextItem,
    override val id: Int = 330
): Payload
