/*
 * Carries, as a Parcelable, the single flag saying whether the product list shows archived
 * products.
 */
package com.selmetec.youla.fragments.user.my_product_list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class MyProductListInitData(
    val isArchiveList: Boolean,
): Parcelable
