/*
 * Reads the payment and delivery info texts of a product from the cursor's current row into a
 * ProductInfoEntity. Column names come from the Product field constants, so the cursor must
 * include those columns.
 */
package com.selmetec.youla.data.model.ext

import android.annotation.SuppressLint
import android.database.Cursor
import com.selmetec.youla.base.database.api.model.Product
import com.selmetec.youla.data.model.product.ProductInfoEntity

@SuppressLint("Range")
fun Cursor.createProductInfoEntity() : ProductInfoEntity {
	return ProductInfoEntity().apply {
		paymentTitle = getString(getColumnIndex(Product.FIELDS.INFO_PAYMENT_TITLE))
		paymentDescription = getString(getColumnIndex(Product.FIELDS.INFO_PAYMENT_DESCRIPTION))
		paymentPopupDescription = getString(getColumnIndex(Product.FIELDS.INFO_PAYMENT_POPUP_DESCRIPTION))
		deliveryTitle = getString(getColumnIndex(Product.FIELDS.INFO_DELIVERY_TITLE))
		deliveryDescription = getString(getColumnIndex(Product.FIELDS.INFO_DELIVERY_DESCRIPTION))
		deliveryPopupDescription = getString(getColumnIndex(Product.FIELDS.INFO_DELIVERY_POPUP_DESCRIPTION))
		// The flag is stored as an integer, and any positive value marks a delivery sale.
		isDeliverySale = getInt(getColumnIndex(Product.FIELDS.INFO_DELIVERY_SALE)) > 0
	}
}
