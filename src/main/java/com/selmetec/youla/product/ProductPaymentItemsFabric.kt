/*
 * Builds the payment items for the product's top block and emits them through an RxJava Single. At
 * most a delivery item is added, and only for another user's product that is unsold or sold but
 * reserved. It also needs payment and delivery both available, and a subcategory for which the
 * category interactor asks for the payment info block. The interactor's answer is cached per
 * subcategory id for the life of this instance.
 */
package com.selmetec.youla.product

import android.content.res.Resources
import com.selmetec.youla.R
import com.selmetec.youla.database.models.Product
import com.selmetec.youla.interactor.CategoryInteractor
import com.selmetec.youla.models.InfoDialogData
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.product.ProductPaymentItem
import com.selmetec.youla.utils.TypeFormatter
import io.reactivex.Single

class ProductPaymentItemsFabric(private val categoryInteractor: CategoryInteractor, resources: Resources) {

    // Cache of the payment info block flag per category id
    private val needPaymentIBMap = mutableMapOf<String, Boolean>()

    private val rub = resources.getString(R.string.roubles_short)

    private val linkTitle = resources.getString(R.string.how_works_delivery)

    /**
     * Runs inside Single.create on the subscribing thread, and a cache miss below blocks that
     * thread.
     */
    fun buildPaymentTopItems(product: ProductEntity, isMyProduct: Boolean): Single<List<ProductPaymentItem>> = Single.create<List<ProductPaymentItem>> {
        val items = mutableListOf<ProductPaymentItem>()
        LocalUser.fromUserEntity(product.owner)
        // apply sets id on the object held by Category.FAKE_INSTANCE itself, not on a copy, and
        // that object is reused on every call.
        val category = Category.FAKE_INSTANCE.apply {
            id = product.subcategory
        }

        val deliveryAndPaymentEnabled = product.isPaymentAvailable && product.isDeliveryAvailable
        if (!isMyProduct
                && !(product.isSold && !Product.SOLD_MODE.isReserved(product))
                && isNeedShowPaymentInfoBlock(category)
                && deliveryAndPaymentEnabled) {
            items.add(buildDeliveryItem(product, true))
        }
        it.onSuccess(items)
    }

    private fun buildDeliveryItem(product: ProductEntity, isTopBlock: Boolean): ProductPaymentItem {
        val info = product.info
        val title = TypeFormatter.replaceCompatRubleSymbol(rub, info.deliveryTitle)
        val description = TypeFormatter.replaceCompatRubleSymbol(rub, info.deliveryDescription)
        // isTopBlock=true puts the separator below the item, false puts it above.
        return ProductPaymentItem(
                title = title,
                description = description,
                iconRes = if (product.isPaymentAvailable && product.isDeliveryAvailable) R.drawable.icon_shipping_24 else R.drawable.icon_shipping_inactive_24,
                dialogData = InfoDialogData(
                        R.drawable.icon_shipping_100,
                        info.deliveryTitle,
                        info.deliveryPopupDescription,
                        null,
                        null),
                isDelivery = true,
                isSale = info.isDeliverySale,
                topSeparator = !isTopBlock,
                bottomSeparator = isTopBlock,
                linkText = linkTitle)
    }

    private fun isNeedShowPaymentInfoBlock(category: Category): Boolean {
        // Throws if the product's subcategory id is null.
        val id = category.id!!
        var result = needPaymentIBMap[id]
        if (result == null) {
            // Blocks until the interactor answers; the result, false included, is stored so later
            // calls for the same id skip the lookup.
            result = categoryInteractor.isNeedShowPaymentInfoBlock(category).blockingGet(false)
            needPaymentIBMap[id] = result
        }
        return result
    }
}
