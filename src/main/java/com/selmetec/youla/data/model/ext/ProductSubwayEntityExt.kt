/*
 * Builds a ProductSubwayEntity from the subway columns of the cursor's current row, using the
 * Product field constants as column names. The icon column's string is wrapped in a SubwayIcon
 * before it is set.
 */
package com.selmetec.youla.data.model.ext

import android.annotation.SuppressLint
import android.database.Cursor
import com.selmetec.youla.base.database.api.model.Product
import com.selmetec.youla.data.model.product.ProductSubwayEntity
import com.selmetec.youla.data.model.product.SubwayIcon

@SuppressLint("Range")
fun Cursor.createProductSubwayEntity() : ProductSubwayEntity {
	return ProductSubwayEntity().apply {
		title = getString(getColumnIndex(Product.FIELDS.SUBWAY_TITLE))
		name = getString(getColumnIndex(Product.FIELDS.SUBWAY_NAME))
		color = getString(getColumnIndex(Product.FIELDS.SUBWAY_COLOR))
		distance = getString(getColumnIndex(Product.FIELDS.SUBWAY_DISTANCE))
		setSubwayIcon(SubwayIcon(getString(getColumnIndex(Product.FIELDS.SUBWAY_ICON))))
	}
}
