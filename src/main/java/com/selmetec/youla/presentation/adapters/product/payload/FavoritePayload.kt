/*
 * Carries a favorite state change: oldValue may be null, but newValue must always be given.
 */
package com.selmetec.youla.presentation.adapters.product.payload

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.presentation.adapters.product.model.FavoriteInfo

data class FavoritePayload(val oldValue: FavoriteInfo?, val newValue: FavoriteInfo, override val id: Int = 314) : Payload
