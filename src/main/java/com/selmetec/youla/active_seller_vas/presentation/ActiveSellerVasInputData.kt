/*
 * Parcelable set of product details, toolbar icon, optional follow-up action and source string,
 * passed to the active seller VAS screen through Init.
 */
package com.selmetec.youla.active_seller_vas.presentation

import android.os.Parcelable
import com.selmetec.youla.actions.Action
import kotlinx.parcelize.Parcelize

/**
 * toolbarIcon defaults to BACK and action to null, so callers may leave both out.
 */
@Parcelize
class ActiveSellerVasInputData(
    val category: String,
    val subCategory: String,
    val productId: String,
    val productImg: String,
    val productName: String,
    val productPrice: Long,
    val toolbarIcon: ActiveSellerVasToolbarIcon = ActiveSellerVasToolbarIcon.BACK,
    val action: Action? = null,
    val source: String
): Parcelable
