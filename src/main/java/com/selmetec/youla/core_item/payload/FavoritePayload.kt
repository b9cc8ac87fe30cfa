/*
 * Carries old and new favorite state; FavoritePayloadHandler applies newValue, and the block
 * holder registers for default id 314.
 */
package com.selmetec.youla.core_item.payload

import com.selmetec.youla.models.Payload
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo

data class FavoritePayload(
        val oldValue: FavoriteInfo?,
        val newValue: FavoriteInfo,
        override val id: Int = 314
) : Payload
