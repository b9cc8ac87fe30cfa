/*
 * Display data for one order bottom-sheet row; period is optional.
 */
package com.selmetec.youla.delivery.api.model

import android.graphics.drawable.Drawable

class OrderBottomSheetItem(
    val hasSale: Boolean,
    val icon: Drawable,
    val price: String,
    val title: String,
    val period: String?
)
