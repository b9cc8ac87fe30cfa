/*
 * Two ad forms for the product credit button: an image banner with link and source, or a native ad
 * with text, icon and link. Both carry click and show pixel URL lists.
 */
package com.selmetec.youla.product.data.credit_button

internal sealed class ProductCreditButtonData {

    data class Banner(
            val clickPixels: List<String>,
            val showPixels: List<String>,
            val link: String,
            val src: String
    ) : ProductCreditButtonData()

    /**
     * infoMessage is nullable here, unlike the other text fields.
     */
    data class Native(
            val clickPixels: List<String>,
            val showPixels: List<String>,
            val body: String,
            val icon: String,
            val link: String,
            val title: String,
            val infoMessage: String?
    ) : ProductCreditButtonData()
}
