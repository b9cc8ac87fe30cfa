/*
 * Creates AdditionCheckFragment with all arguments packed into one AdditionCheckInitData parcel.
 * The parcel is stored under AdditionCheckInitData::class.simpleName in the fragment's arguments.
 */
package com.selmetec.youla.tariff.addition_chek.presentation

import android.os.Bundle
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.tariff.addition_chek.presentation.model.AdditionCheckInitData

internal fun createAdditionCheckFragment(
    productId: String?,
    tariffId: String?,
    alias: String,
    isAutoRenewalChecked: Boolean?,
    addSize: Int?,
    isTrial: Boolean?,
    categorySlugId: String?,
    location: ExtendedLocation?,
    paymentMethod: Int?,
): AdditionCheckFragment {
    val fragment = AdditionCheckFragment()
    val data = AdditionCheckInitData(
        productId = productId,
        tariffId = tariffId,
        alias = alias,
        isAutoRenewalChecked = isAutoRenewalChecked,
        addSize = addSize,
        isTrial = isTrial,
        categorySlugId = categorySlugId,
        location = location,
        paymentMethod = paymentMethod,
    )
    // Arguments are set before the fragment is returned, so requireArguments in onCreate succeeds.
    // The arguments are kept across recreation.
    fragment.arguments = Bundle().apply {
        putParcelable(AdditionCheckInitData::class.simpleName, data)
    }
    return fragment
}
