/*
 * Builds the Android Intent that opens ChargedServicesActivity with optional tariff parameters as
 * extras. Callers chain the with* setters, which change this object and return it, before
 * getTargetIntent reads the fields. A nullable field becomes an extra only when it has been set,
 * so the activity must treat a missing key as unset.
 */
package com.selmetec.youla.tariff.intent

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.tariff.presentation.activity.ChargedServicesActivity

class ChargedServicesIntent : YIntent() {

    /**
     * Each nullable field stays null until its setter runs, and getTargetIntent then leaves out
     * its extra.
     */
    private var tariffFeatureSlug: String? = null
    private var productId: String? = null
    private var navigationIcon: Int? = null
    private var onlyTariffTab: Boolean = false
    private var source: TariffFeatureSource? = null
    private var action: Action? = null

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, ChargedServicesActivity::class.java).apply {
            tariffFeatureSlug?.let { putExtra("y_extra_tariff_feature_slug", it) }
            productId?.let { putExtra("y_extra_tariff_product_id", it) }
            navigationIcon?.let { putExtra("y_extra_tariff_navigation_icon", it) }
            // This flag is written even when false, so the key is present in every Intent built
            // here.
            putExtra("y_extra_tariff_only_tariff_tab", onlyTariffTab)
            // The cast picks the Parcelable overload of putExtra, and it throws if the source is
            // not Parcelable.
            source?.let { putExtra("y_extra_tariff_feature_source", it as Parcelable) }
            action?.let { putExtra("y_extra_extra_key_tariff_action", it) }
        }
    }

    /**
     * No parameter is required here, so there is nothing to fill or reject.
     */
    override fun fillUpAndValidateParameters() { }

    fun withTariffFeature(slug: String): ChargedServicesIntent {
        this.tariffFeatureSlug = slug
        return this
    }

    fun withProductId(id: String): ChargedServicesIntent {
        this.productId = id
        return this
    }

    fun withSource(source: TariffFeatureSource?): ChargedServicesIntent {
        this.source = source
        return this
    }

    fun withAction(action: Action): ChargedServicesIntent {
        this.action = action
        return this
    }
}
