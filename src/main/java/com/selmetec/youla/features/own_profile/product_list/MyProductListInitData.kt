/*
 * Parcelable start argument saying whether the product list shows the archive.
 */
package com.selmetec.youla.features.own_profile.product_list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MyProductListInitData(
    val isArchiveList: Boolean,
) : Parcelable
