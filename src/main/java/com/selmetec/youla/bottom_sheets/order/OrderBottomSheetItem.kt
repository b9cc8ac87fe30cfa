/*
 * Immutable data for one order row; a null period shows no period text.
 */
package com.selmetec.youla.bottom_sheets.order

import android.graphics.drawable.Drawable

class OrderBottomSheetItem(
    val hasSale: Boolean,
    val icon: Drawable,
    val price: String,
    val title: String,
    val period: String?
)
