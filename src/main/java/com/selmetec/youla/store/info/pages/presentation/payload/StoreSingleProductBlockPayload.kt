/*
 * Carries an updated single product block item as an adapter payload, with default id 339, unlike
 * the others here.
 */
package com.selmetec.youla.store.info.pages.presentation.payload

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.store.info.pages.presentation.model.StoreProductBlockItem

class StoreSingleProductBlockPayload(
    val newValue: StoreProductBlockItem,
    override val id: Int = 339
) : Payload
