/*
 * Two source values, made Parcelable so they can travel in a Bundle.
 */
package com.selmetec.youla.features.push_product_list.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PushProductSource : Parcelable {
    PUSH_RECOMMENDED,
    PUSH_SIMILARS
}
