/*
 * Two-value enum made Parcelable so it can travel in a Bundle.
 */
package com.selmetec.youla.push_product_list.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PushProductSource: Parcelable {
    PUSH_RECOMMENDED,
    PUSH_SIMILARS,
    ;
}
