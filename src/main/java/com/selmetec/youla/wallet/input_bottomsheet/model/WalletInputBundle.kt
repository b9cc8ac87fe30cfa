/*
 * Parcelable settings for the wallet input bottom sheet: its texts, starting value, validation
 * pattern, Android input type, length limit and the kind of value.
 */
package com.selmetec.youla.wallet.input_bottomsheet.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WalletInputBundle constructor(
    val title: String,
    val description: String,
    val errorMessage: String,
    val hint: String,
    val inputValue: String,
    val buttonText: String,
    val validationPattern: String,
    val inputType: Int,
    val maxLength: Int,
    val valueType: WalletInputType
) : Parcelable
