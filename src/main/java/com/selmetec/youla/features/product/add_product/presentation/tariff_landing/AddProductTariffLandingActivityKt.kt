/*
 * Builds the explicit intent for the landing activity, storing the init data under the key the
 * activity reads.
 */
package com.selmetec.youla.features.product.add_product.presentation.tariff_landing

import android.content.Context
import android.content.Intent

fun createAddProductTariffLandingIntent(
    context: Context,
    initData: TariffLandingInitData,
): Intent =
    Intent(context, AddProductTariffLandingActivity::class.java).apply {
        putExtra(TariffLandingInitData::class.simpleName, initData)
    }
