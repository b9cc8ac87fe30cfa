/*
 * Builds the actions bottom sheet with its inputs stored as arguments under the keys that
 * TariffActionsBottomSheetFragment reads in onViewCreated, so a key renamed in one place must be
 * renamed in both.
 */
@file:JvmName("TariffActionsBottomSheetFragmentKt")

package com.selmetec.youla.tariff.presentation.fragments

import androidx.core.os.bundleOf
import com.selmetec.youla.payment_services.domain.model.TariffActionChoice

fun createTariffActionsBottomSheetFragment(
    type: String,
    choices: List<TariffActionChoice>,
    priceSetId: String?,
    tariffId: String?
): TariffActionsBottomSheetFragment {
    return TariffActionsBottomSheetFragment().apply {
        arguments = bundleOf(
            "y_extra_key_interactor_type" to type,
            "tariff_choices_data_extra" to choices,
            "tariff_price_set_data_extra" to priceSetId,
            "tariff_id_data_extra" to tariffId
        )
    }
}
