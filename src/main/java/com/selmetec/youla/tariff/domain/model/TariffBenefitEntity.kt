/*
 * Groups titled benefit items; each item is typed and carries size and used counts.
 */
package com.selmetec.youla.tariff.domain.model

class TariffBenefitEntity(
    val id: String,
    val title: String,
    val icon: String?,
    val items: List<ItemEntity>
) {

    enum class Type {
        LIMITS,
        VAS_PREMIUM,
        VAS_TURBO,
        VAS_BOOST,
        VAS_SUPER,
        UNKNOWN
    }

    /**
     * Nothing here checks used against size or rejects negative counts.
     */
    class ItemEntity(
        val type: Type,
        val title: String,
        val icon: String,
        val sizeText: String,
        val size: Int,
        val used: Int
    )
}
