/*
 * Carries the settings for opening the add-product screen as a Parcelable, so it can travel in an
 * Intent or Bundle. The five leading constructor values are required. The rest default to null or
 * false and are set through chainable with* methods, each of which mutates this instance through
 * apply and returns it.
 */
package com.selmetec.youla.intent

import android.os.Bundle
import android.os.Parcelable

import com.selmetec.youla.models.FeatureProduct
import com.selmetec.youla.models.PaymentConfig
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.entity.ProductEntity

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
    var fromDraft: Boolean = false
) : Parcelable {

    /**
     * Every with* method returns this same object, not a copy, so any other holder of the instance
     * sees the change.
     */
    fun withProductEntity(productEntity: ProductEntity): AddProductInitData = apply { this.productEntity = productEntity }

    fun withEditMode(): AddProductInitData = apply { this.editMode = true }

    fun withCloseOnCreate(): AddProductInitData = apply { this.closeOnCreate = true }

    fun withCloseButton(): AddProductInitData = apply { this.closeButton = true }

    fun withFeatureProduct(featureProduct: FeatureProduct): AddProductInitData = apply { this.featureProduct = featureProduct }

    fun withDraft(): AddProductInitData = apply { this.fromDraft = true }

    fun withShowPromoteAfterEdit(): AddProductInitData = apply { this.showPromoteAfterEdit = true }

    fun withAnalyticsBundle(analyticsBundle: Bundle?): AddProductInitData = apply { this.analyticsBundle = analyticsBundle }

    fun withShowValidationErrorOnStart(): AddProductInitData = apply { this.showValidationErrorOnStart = true }
}
