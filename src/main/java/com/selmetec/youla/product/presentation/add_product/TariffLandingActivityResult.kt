/*
 * Parcelable result that says whether publishing should go ahead.
 */
package com.selmetec.youla.product.presentation.add_product

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class TariffLandingActivityResult(val isNeedPublish: Boolean) : Parcelable
