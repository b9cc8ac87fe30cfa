/*
 * Closed set of buy cases: own discounted product, external shop product with its URL, and
 * products without or with another discount that carry info dialog data.
 */
package com.selmetec.youla.models.product

import com.selmetec.youla.models.InfoDialogData

sealed class ProductBuyItemType {
    class MyProductWithDiscount: ProductBuyItemType()
    class ExternalShopProduct(val url: String): ProductBuyItemType()
    class ProductWithoutDiscount(val dialogData: InfoDialogData): ProductBuyItemType()
    class OtherProductWithDiscount(val dialogData: InfoDialogData): ProductBuyItemType()
}
