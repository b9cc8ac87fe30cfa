/*
 * Carries the chosen product's id, name and image back from the chooser screen as a Parcelable.
 */
package com.selmetec.youla.chooseproduct

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChooseProductActivityResult(val productId: String,
                                       val productName: String,
                                       val productImg: String) : Parcelable
