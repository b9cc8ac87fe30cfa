/*
 * Builds the Intent that opens CreateLimitActivity for buying a limit package, using chained
 * setters that each store one value and return this. fillUpAndValidateParameters requires exactly
 * one of the product-limits response or the limit-parameters response, and requires that a
 * selected limit comes with its packages list. getTargetIntent then copies only the groups that
 * are present into extras, along with the origin tag and the finish action.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.activities.CreateLimitActivity
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.models.limit.LimitPackagesResponse
import com.selmetec.youla.models.limit.LimitParametersResponse
import com.selmetec.youla.models.limit.ProductLimit
import com.selmetec.youla.models.limit.ProductLimitsResponse

class BuyLimitPackageIntent : YIntent() {

    /**
     * Set together with product by the two-argument with overload; it cannot be combined with
     * limitParametersResponse.
     */
    private var productLimits: ProductLimitsResponse? = null
    private var limitParametersResponse: LimitParametersResponse? = null
    private var product: ProductEntity? = null
    private var selectedLimit: ProductLimit? = null
    private var packages: LimitPackagesResponse? = null
    /**
     * Origin tag set by the from* methods, where the last call wins; if none is called it stays
     * null and is still put as an extra.
     */
    private var from: String? = null
    private var intentAction: YAction? = null

    fun with(
            product: ProductEntity,
            resp: ProductLimitsResponse
    ): BuyLimitPackageIntent {
        this.product = product
        this.productLimits = resp
        return this
    }

    fun with(limitParametersResponse: LimitParametersResponse): BuyLimitPackageIntent {
        this.limitParametersResponse = limitParametersResponse
        return this
    }

    fun fromLimitsPack() : BuyLimitPackageIntent {
        this.from = "limit_pack"
        return this
    }

    fun fromLimitDetail(): BuyLimitPackageIntent {
        this.from = "limit_details"
        return this
    }

    fun fromLimitsOver(): BuyLimitPackageIntent {
        this.from = "limits_over"
        return this
    }

    fun packages(packages: LimitPackagesResponse): BuyLimitPackageIntent {
        this.packages = packages
        return this
    }

    fun selectedLimit(productLimit: ProductLimit): BuyLimitPackageIntent {
        this.selectedLimit = productLimit
        return this
    }

    fun withAction(action: YAction): BuyLimitPackageIntent {
        intentAction = action
        return this
    }

    override fun fillUpAndValidateParameters() {
        // Example: calling with(limitParametersResponse) alone passes both checks, but adding
        // with(product, resp) as well makes the second check throw.
        if (productLimits == null && limitParametersResponse == null){
            throw IllegalArgumentException("Require ProductLimitsResponse or LimitParametersResponse")
        }

        if (productLimits != null && limitParametersResponse != null) {
            throw IllegalArgumentException("use only productLimits || limitParametersResponse")
        }

        // Packages must be set whenever a selected limit is, because the two are forwarded
        // together; packages without a selected limit pass validation but are never put into the
        // intent.
        if (selectedLimit != null && packages == null) {
            throw IllegalArgumentException("load packages list")
        }
    }

    override fun getTargetIntent(context: Context): Intent = Intent(context, CreateLimitActivity::class.java).apply {
        putExtra("y_extra_key_from_key", from)
        selectedLimit?.let {
            putExtra("y_extra_key_product_limit", it)
            putExtra("y_extra_key_limit_packages", packages)
        }
        productLimits?.let {
            putExtra("y_extra_key_product_limits", it)
            // Only the same overload sets product, so this branch always sends it beside
            // productLimits.
            putExtra("y_extra_key_key_product", product)
        }
        limitParametersResponse?.let {
            putExtra("y_extra_key_limit_parameters", it)
        }
        // Put even when withAction was never called, in which case the extra is null.
        putExtra("y_extra_key_finish_action", intentAction)
    }
}
