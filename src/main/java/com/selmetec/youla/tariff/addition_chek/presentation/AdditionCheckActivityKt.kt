/*
 * Builds the explicit intent that opens AdditionCheckActivity. All arguments are packed into one
 * AdditionCheckInitData parcel, stored under AdditionCheckInitData::class.simpleName, and the
 * activity reads it back with the same key.
 */
package com.selmetec.youla.tariff.addition_chek.presentation

import android.content.Intent
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.tariff.addition_chek.presentation.model.AdditionCheckInitData

/**
 * alias is the only non-null argument. Every other value may be null and is stored unchanged.
 */
internal fun createAdditionCheckActivityIntent(
    activity: BaseActivity,
    productId: String?,
    tariffId: String?,
    alias: String,
    isAutoRenewalChecked: Boolean?,
    addSize: Int?,
    isTrial: Boolean?,
    categorySlugId: String?,
    location: ExtendedLocation?,
    paymentMethod: Int?,
): Intent {
    return Intent(activity, AdditionCheckActivity::class.java).apply {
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
        // If this key and the one read in AdditionCheckActivity.onCreate drift apart, the activity
        // crashes on its !!.
        putExtra(AdditionCheckInitData::class.simpleName, data)
    }
}
