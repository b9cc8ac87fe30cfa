/*
 * Parcelable load parameters; the product id defaults to null, and JvmOverloads adds a no-argument
 * constructor for Java.
 */
package com.selmetec.youla.push_product_list.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PushProductListParams @JvmOverloads constructor(
    val productId: String? = null
) : Parcelable
