/*
 * Carries the phone number into the code screen as a Parcelable fragment argument.
 */
package com.selmetec.youla.phone_confirm.presentation.code

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CodeConfirmInitData(
    val phone: String
) : Parcelable
