/*
 * Parcelable outcome telling the caller whether the landing asked to publish.
 */
package com.selmetec.youla.features.product.add_product.presentation.tariff_landing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TariffLandingActivityResult(val isNeedPublish: Boolean) : Parcelable
