/*
 * Carries the settings that open the add-product screen, as a Parcelable so they can travel in an
 * Intent or Bundle. The constructor takes the required payment, category, safe-payment and source
 * values. The with* methods then set optional fields on this same instance and return it, so calls
 * can be chained in any order. Because they mutate rather than copy, every holder of the object
 * sees those changes.
 */
package com.selmetec.youla.features.product.add_product.presentation

import android.os.Bundle
import android.os.Parcelable

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.product.FeatureProduct
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.model.PaymentConfig

import kotlinx.parcelize.Parcelize

@Parcelize
class AddProductInitData @JvmOverloads constructor(
    val paymentConfig: PaymentConfig,
    val chosenCategory: Category,
    val safePaymentEnabled: Boolean,
    val safePaymentAvailable: Boolean,
    val sourceScreen: SourceScreen?,
    var productEntity: ProductEntity? = null,
    var featureProduct: FeatureProduct? = null,
    var editMode: Boolean = false,
    var closeButton: Boolean = false,
    var closeOnCreate: Boolean = false,
    var from: String? = null,
    var needOpenVasOnClose: Boolean = false,
    var showValidationErrorOnStart: Boolean = false,
    var showPromoteAfterEdit: Boolean = false,
    var analyticsBundle: Bundle? = null,
    var fromDraft: Boolean = false,
): Parcelable {
    fun withProductEntity(productEntity: ProductEntity): AddProductInitData {
        return this.also {
            it.productEntity = productEntity
        }
    }

    /**
     * This only turns edit mode on; no method here turns it back off.
     */
    fun withEditMode(): AddProductInitData {
        return this.also {
            editMode = true
        }
    }

    fun withCloseButton(): AddProductInitData {
        return this.also {
            closeButton = true
        }
    }

    fun withCloseOnCreate(): AddProductInitData {
        return this.also {
            closeOnCreate = true
        }
    }

    fun withShowValidationErrorOnStart(): AddProductInitData {
        return this.also {
            showValidationErrorOnStart = true
        }
    }

    fun withFeatureProduct(featureProduct: FeatureProduct): AddProductInitData {
        return this.also {
            it.featureProduct = featureProduct
        }
    }

    /**
     * Null is accepted here and replaces any bundle that was set before.
     */
    fun withAnalyticsBundle(analyticsBundle: Bundle?): AddProductInitData {
        return this.also {
            it.analyticsBundle = analyticsBundle
        }
    }

    fun withShowPromoteAfterEdit(): AddProductInitData {
        return this.also {
            it.showPromoteAfterEdit = true
        }
    }

    fun withDraft(): AddProductInitData {
        return this.also {
            it.fromDraft = true
        }
    }
}
