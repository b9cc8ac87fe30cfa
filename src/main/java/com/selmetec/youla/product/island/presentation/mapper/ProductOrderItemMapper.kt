/*
 * Turns an order block of a product page into the adapter row that shows it. The row holds a
 * status colour picked from the block's style, the status date as relative time, the status text,
 * the order number put into a string resource, and an optional button. The injected application
 * context is used only by the relative-time formatter. Strings are looked up through the resource
 * provider.
 */
package com.selmetec.youla.product.island.presentation.mapper

import android.content.Context
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.presentation.adapter.ProductOrderAdapterItem
import com.selmetec.youla.utils.TypeFormatter
import javax.inject.Inject

class ProductOrderItemMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    @param:ApplicationContext private val context: Context
) {
    /**
     * Only SUCCESS has its own colour. PRIMARY and any other style use the primary text colour, so
     * a style added later shows as primary until it gets a branch.
     */
    private fun statusColorResource(statusStyle: ProductBlock.Order.StatusStyle): Int {
        return when (statusStyle) {
            ProductBlock.Order.StatusStyle.SUCCESS -> R.color.text_success
            ProductBlock.Order.StatusStyle.PRIMARY -> R.color.text_primary
            else -> R.color.text_primary
        }
    }

    /**
     * The arguments are positional, so their order must match the item's constructor. statusDate
     * is converted to Long before formatting. A null button stays null.
     */
    internal fun map(block: ProductBlock.Order): ProductOrderAdapterItem {
        return ProductOrderAdapterItem(
            statusColorResource(block.statusStyle),
            TypeFormatter.simpleRelativeTime(
                context,
                block.statusDate.toLong()
            ),
            block.statusText,
            resourceProvider.getString(com.selmetec.youla.product.R.string.product_order_number, block.number),
            block.button?.toProductIslandButton()
        )
    }
}
