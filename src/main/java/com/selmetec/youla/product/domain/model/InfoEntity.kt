/*
 * Immutable publish info: a paid flag and button text, plus an optional detail with a type,
 * description, link text and URL, and an optional popup.
 */
package com.selmetec.youla.product.domain.model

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

        enum class Type {
            TARIFF, POPUP, NONE
        }

        data class PopupEntity(
                val title: String,
                val description: String
        )
    }
}
