/*
 * Parcelable parameters for the push product list; productId defaults to null and so may be
 * absent.
 */
package com.selmetec.youla.features.push_product_list.domain

import androidx.compose.runtime.internal.StabilityInferred
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 1)
@Parcelize
class PushProductListParams(
    val productId: String? = null
) : Parcelable
