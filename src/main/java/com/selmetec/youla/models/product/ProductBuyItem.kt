package com.selmetec.youla.models.product

/**
 * Only price, label and productType are required; other fields default to null.
 */
data class ProductBuyItem(
    val icon: Int? = null,
    val price: String,
    val oldPrice: String? = null,
    val bonuses: String? = null,
    val label: String,
    val btnText: String? = null,
    val defaultBtnText: String? = null,
    val productType: ProductBuyItemType
) {
    /**
     * The product page's form: the left icon and title are the price line, the centre title the
     * old price, the right title the bonus line, the bottom title the label; the buy button title
     * is both the button text and its fallback.
     */
    constructor(
        leftIcon: Int?,
        leftTitle: String,
        centerTitle: String? = null,
        rightTitle: String? = null,
        bottomTitle: String,
        buyButtonTitle: String? = null,
        type: ProductBuyItemType
    ) : this(leftIcon, leftTitle, centerTitle, rightTitle, bottomTitle, buyButtonTitle, buyButtonTitle, type)
}
