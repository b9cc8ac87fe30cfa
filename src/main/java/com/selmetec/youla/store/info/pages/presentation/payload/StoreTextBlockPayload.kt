/*
 * Carries an updated text block item as an adapter payload, with default id 338, distinct from the
 * others.
 */
package com.selmetec.youla.store.info.pages.presentation.payload

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.store.info.pages.presentation.model.StoreTextBlockItem

class StoreTextBlockPayload(
    val newValue: StoreTextBlockItem,
    override val id: Int = 338
) : Payload
