package com.selmetec.youla.features.push_product_list.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PushProductListParams(
    val productId: String? = null
) : Parcelable
