/*
 * Parcelable init data whose icon and title default to -1 and whose nullable tab flag defaults to
 * false.
 */
package com.selmetec.youla.tariff.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ChargedServicesInitData(
        val navigationIcon: Int = -1,
        val toolbarTitle: Int = -1,
        val onlyTariffTab: Boolean? = false
) : Parcelable
