/*
 * Parcelable start argument carrying a toolbar title string resource id, defaulting to -1.
 */
package com.selmetec.youla.payment_services.presentation.viewmodels

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
class ChargedServicesInitData(
    @StringRes val toolbarTitle: Int = -1
) : Parcelable
