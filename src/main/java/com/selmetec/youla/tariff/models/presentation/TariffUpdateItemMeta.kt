/*
 * Sealed metadata for update rows. Tariff carries an id, and Detail carries a nullable priceSetId
 * and a url. Both carry isB2b.
 */
package com.selmetec.youla.tariff.models.presentation

import com.selmetec.youla.models.list.AdapterItemMeta

/**
 * Neither subclass passes a metaId, so each instance gets -7098.
 */
sealed class TariffUpdateItemMeta (override val metaId: Int = -7098) : AdapterItemMeta {

    class Tariff(
            val id: String,
            val isB2b: Boolean
    ) : TariffUpdateItemMeta()

    class Detail(
            val priceSetId: String?,
            val isB2b: Boolean,
            val url: String
    ) : TariffUpdateItemMeta()
}
