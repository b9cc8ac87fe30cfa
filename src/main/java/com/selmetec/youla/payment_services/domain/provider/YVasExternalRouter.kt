/*
 * Declares the routing calls that payment code uses to open screens outside itself, mostly keyed
 * by strings such as the VAS alias, tariff id and product id. Callers depend only on this
 * interface, so the navigation behind it can be replaced without touching them.
 */
package com.selmetec.youla.payment_services.domain.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.payment_services.domain.model.AdditionLiteFlowData
import com.selmetec.youla.payment_services.models.presentation.PaidPopupSupportData
import com.selmetec.youla.presentation.activity.BaseActivity

interface YVasExternalRouter {
    fun createCasaIntentWithAction(context: Context, action: Action)

    /**
     * Returns Unit, so this call gives no result back to the caller. additionLiteFlowData is the
     * only argument that may be null.
     */
    fun showAdditionListTariffFlow(
        host: BaseActivity,
        vasAlias: String,
        tariffId: String,
        categorySlug: String,
        geoType: String,
        productId: String,
        popupSupportData: PaidPopupSupportData,
        needPayImmediately: Boolean,
        payButtonText: String,
        additionLiteFlowData: AdditionLiteFlowData?
    )

    /**
     * Unlike the flow above, this hands back a Fragment for the caller to place. alias is the only
     * required string, productId and tariffId may be null, and the trailing parameters default to
     * null, so callers pass only what they know.
     */
    fun getAdditionCheckFragment(
        host: BaseActivity,
        productId: String?,
        tariffId: String?,
        alias: String,
        isAutoRenewalChecked: Boolean? = null,
        addSize: Int? = null,
        isTrial: Boolean? = null,
        categorySlugId: String? = null,
        location: ExtendedLocation? = null,
        paymentMethod: Int? = null
    ): Fragment
}
