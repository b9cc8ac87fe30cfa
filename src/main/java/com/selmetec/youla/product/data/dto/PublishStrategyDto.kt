/*
 * Describes, through Gson key names, the server's answer about how a product is published. The
 * answer has three parts: a strategy type with its text, optional tariff data, and info for the
 * button plus an optional detail link with its popup.
 */
package com.selmetec.youla.product.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields without calling the Kotlin constructor when no no-arg one exists. A key
 * missing from the JSON therefore leaves even a non-null type such as strategy or info holding
 * null. Only tariffInfo and detail are declared optional.
 */
class PublishStrategyDto(
        @SerializedName("publish_strategy") val strategy: StrategyDto,
        @SerializedName("tariff_info") val tariffInfo: TariffInfoDto?,
        @SerializedName("info") val info: InfoDto
) {
    class StrategyDto(
            @SerializedName("type") val type: String,
            @SerializedName("description") val description: String
    )

    /**
     * Every field here is nullable, so a tariff object may arrive with any subset of its keys.
     */
    class TariffInfoDto(
            @SerializedName("id") val id: String?,
            @SerializedName("offer_url") val offerUrl: String?,
            @SerializedName("card_id") val cardId: String?,
            @SerializedName("payment_selection_description") val paymentSelectionDescription: String?,
            @SerializedName("popup_inactive") val popupInactive: PopupInactiveDto?
    ) {
        class PopupInactiveDto(
                @SerializedName("title") val title: String,
                @SerializedName("description") val description: String,
                @SerializedName("action") val action: String
        )
    }

    class InfoDto(
            @SerializedName("is_paid") val isPaid: Boolean,
            @SerializedName("button_text") val buttonText: String,
            @SerializedName("detail") val detail: DetailDto?
    ) {
        class DetailDto(
                @SerializedName("type") val type: String,
                @SerializedName("description") val description: String,
                @SerializedName("url_text") val urlText: String,
                @SerializedName("url") val url: String,
                @SerializedName("popup") val popup: PopupDto?
        ) {
            class PopupDto(
                    @SerializedName("title") val title: String,
                    @SerializedName("description") val description: String
            )
        }
    }
}
