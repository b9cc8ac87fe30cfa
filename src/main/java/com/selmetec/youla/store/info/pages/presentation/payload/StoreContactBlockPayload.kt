/*
 * Carries an updated contact info block item as an adapter payload, with default id 340, unlike
 * the others here.
 */
package com.selmetec.youla.store.info.pages.presentation.payload

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.store.info.pages.presentation.model.StoreContactInfoBlockItem

class StoreContactBlockPayload(
    val newValue: StoreContactInfoBlockItem,
    override val id: Int = 340
) : Payload
