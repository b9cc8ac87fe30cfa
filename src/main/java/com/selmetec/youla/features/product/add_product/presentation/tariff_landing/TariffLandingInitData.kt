package com.selmetec.youla.features.product.add_product.presentation.tariff_landing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Входящее в [AddProductTariffLandingActivity] данные
 */
@Parcelize
class TariffLandingInitData(
    val url: String,
    val isPaid: Boolean,
    val buttonText: String,
) : Parcelable
