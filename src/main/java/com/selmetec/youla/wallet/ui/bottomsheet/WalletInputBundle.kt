/*
 * Holds the texts, validation pattern, input type and maximum length of one input; @Parcelize
 * generates the Parcelable code so it can travel in a Bundle.
 */
package com.selmetec.youla.wallet.ui.bottomsheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class WalletInputBundle(
    val title: String,
    val description: String,
    val errorMessage: String,
    val hint: String,
    val inputValue: String,
    val buttonText: String,
    val validationPattern: String,
    val inputType: Int,
    val maxLength: Int
) : Parcelable
