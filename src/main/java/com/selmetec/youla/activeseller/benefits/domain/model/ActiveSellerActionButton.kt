/*
 * Parcelable pairing of a button label with the button's VasPackActionButtonType.
 */
package com.selmetec.youla.activeseller.benefits.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActiveSellerActionButton(
    val buttonText: String,
    val type: VasPackActionButtonType
) : Parcelable
