package com.selmetec.youla.payment_services.presentation.viewmodels

import android.os.Parcelable
import com.selmetec.youla.base.action.api.model.base.Action
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to null, so callers may pass any subset.
 */
@Parcelize
class TariffListInitData(
    val tariffFeatureId: String? = null,
    val productId: String? = null,
    val source: TariffFeatureSource? = null,
    val action: Action? = null,
) : Parcelable
