/*
 * Prepares the launch of AddProductActivity. fillUpAndValidateParameters writes the five
 * constructor values into the inherited params bundle every time, plus the optional product and
 * four boolean flags. The chained with* methods only change fields, so they must run before
 * fillUpAndValidateParameters, which reads the fields when it is called. getTargetIntent only
 * names the activity and carries no extras itself.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.selmetec.youla.activities.product.AddProductActivity
import com.selmetec.youla.models.FeatureProduct
import com.selmetec.youla.models.PaymentConfig
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.category.Category

class AddProductIntent internal constructor(
        private val paymentConfig: PaymentConfig,
        private val chosenCategory: Category,
        private val safePaymentEnabled: Boolean,
        private val safePaymentAvailable: Boolean,
        private val sourceScreen: SourceScreen) : YIntent() {

    private var product: FeatureProduct? = null
    private var showPromoteAfterEdit = false
    private var editMode = false
    private var closeButton = false
    private var closeOnCreate = false

    override fun fillUpAndValidateParameters() {
        // A local copy of the inherited bundle, read once; every put below writes into that same
        // bundle.
        val params = params
        params.putParcelable(ExtraKeys.PAYMENT_CONFIG, paymentConfig)
        params.putParcelable("category_extra_25", chosenCategory)
        params.putBoolean(ExtraKeys.SAFE_PAYMENT_MODE, safePaymentEnabled)
        params.putBoolean(ExtraKeys.SAFE_PAYMENT_AVAILABLE, safePaymentAvailable)
        params.putParcelable(ExtraKeys.SOURCE_SCREEN, sourceScreen)
        // The product is added only when withProduct was called, so without it the PRODUCT key is
        // absent rather than mapped to null.
        if (product != null) {
            params.putParcelable(ExtraKeys.PRODUCT, product)
        }
        // All four flags are written unconditionally, so the receiver always finds each key; each
        // one is false unless a with* call set it.
        params.putBoolean(ExtraKeys.SHOW_PROMOTE_AFTER_EDIT, showPromoteAfterEdit)
        params.putBoolean(ExtraKeys.EDIT, editMode)
        params.putBoolean(ExtraKeys.CLOSE_BUTTON, closeButton)
        params.putBoolean(ExtraKeys.CLOSE_ON_CREATE, closeOnCreate)
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, AddProductActivity::class.java)
    }

    fun withProduct(product: FeatureProduct): AddProductIntent {
        this.product = product
        return this
    }

    fun withCloseButton(): AddProductIntent {
        this.closeButton = true
        return this
    }

    fun withCloseOnCreate(): AddProductIntent {
        this.closeOnCreate = true
        return this
    }
}
