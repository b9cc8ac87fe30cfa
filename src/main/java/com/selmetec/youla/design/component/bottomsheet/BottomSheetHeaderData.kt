/*
 * Header content as a value type; a null icon hides its view when bound.
 */
package com.selmetec.youla.design.component.bottomsheet

import android.graphics.drawable.Drawable

data class BottomSheetHeaderData(
    val startIcon: Drawable? = null,
    val title: String,
    val preEndIcon: Drawable? = null,
    val endIcon: Drawable? = null,
    val endActionName: String? = null,
)
