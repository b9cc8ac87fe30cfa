/*
 * Parcelable result returned by the product chooser; source defaults to a Source with
 * Screen.DEFAULT.
 */
package com.selmetec.youla.choose_product.contract

import android.os.Parcelable
import com.selmetec.youla.analitycs.Source
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChooseProductActivityResult(
    val category: String,
    val subCategory: String,
    val productId: String,
    val productName: String,
    val productImg: String,
    val productPrice: Long,
    val source: Source = Source(Source.Screen.DEFAULT)
) : Parcelable
