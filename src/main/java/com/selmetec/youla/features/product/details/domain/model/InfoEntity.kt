/*
 * Describes a product's paid status: button text plus an optional detail with description, link
 * and popup.
 */
package com.selmetec.youla.features.product.details.domain.model

data class InfoEntity(
        val isPaid: Boolean,
        val buttonText: String,
        val detail: DetailEntity?
) {
    data class DetailEntity(
            val type: Type,
            val description: String,
            val urlText: String,
            val url: String,
            val popup: PopupEntity?
    ) {
        data class PopupEntity(val title: String, val description: String)
        /**
         * NONE is a value distinct from a null detail.
         */
        enum class Type {TARIFF, POPUP, NONE}
    }
}
