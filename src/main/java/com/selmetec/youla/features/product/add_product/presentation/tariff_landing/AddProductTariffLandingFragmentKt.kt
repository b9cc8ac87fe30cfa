/*
 * Creates the landing fragment with the init data stored in its arguments under the class simple
 * name, the key onViewCreated reads.
 */
package com.selmetec.youla.features.product.add_product.presentation.tariff_landing

import android.os.Bundle

fun createAddProductTariffLandingFragment(
    initData: TariffLandingInitData,
): AddProductTariffLandingFragment =
    AddProductTariffLandingFragment().apply {
        arguments = Bundle().apply {
            putParcelable(
                TariffLandingInitData::class.simpleName,
                initData
            )
        }
    }
