/*
 * Builds the Intent that opens AddProductActivity, either to publish a new product or to edit an
 * existing one, and returns it as a Single. Both paths first load the current user, then let a
 * fresh PaymentConfigManager check payments for a category. The listener callback then either
 * emits the finished Intent or turns the YError into an error. The publish path resolves the top
 * parent category from a subcategory id and delegates to getAddProductIntent. The edit path builds
 * its Intent inline and adds edit-only extras.
 */
package com.selmetec.youla.proxy

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.activities.product.AddProductActivity
import com.selmetec.youla.database.models.Product as DbProduct
import com.selmetec.youla.interactor.CategoryInteractor
import com.selmetec.youla.intent.YIntent
import com.selmetec.youla.interfaces.Product
import com.selmetec.youla.models.FeatureProduct
import com.selmetec.youla.models.LocalUser
import com.selmetec.youla.models.PaymentConfig
import com.selmetec.youla.models.ProductPublishInfo
import com.selmetec.youla.models.PromotionContract
import com.selmetec.youla.models.analytics.SourceScreen
import com.selmetec.youla.models.category.Category
import com.selmetec.youla.models.entity.ProductEntity
import com.selmetec.youla.network.YError
import com.selmetec.youla.network.YRequestManager
import com.selmetec.youla.payment.PaymentConfigManager
import com.selmetec.youla.providers.EditProductProxy
import com.selmetec.youla.services.UserService
import com.selmetec.youla.presentation.utils.CategoryUtils
import io.reactivex.Single
import javax.inject.Inject

/**
 * Each public call creates its own PaymentConfigManager, so calls share no payment state; the
 * injected services are only called, never replaced.
 */
class EditProductProxyImpl @Inject constructor(
    private val requestManger: YRequestManager,
    private val userService: UserService,
    private val categoryInteractor: CategoryInteractor
) : EditProductProxy {
    override fun openPublish(
        activity: BaseActivity,
        productPublishInfo: ProductPublishInfo,
        sourceScreen: SourceScreen
    ): Single<Intent> {
        // The create body runs only after the user has loaded, because PaymentConfigManager needs
        // the LocalUser; a failed user load fails the returned Single without running it.
        return getLoadUserSingle().flatMap { user ->
            Single.create { emitter ->
                val category =
                    Category()
                // Only the id is set on this bare Category, which serves as the lookup key for
                // getTopParent; blockingGet blocks the subscribing thread until the lookup
                // finishes.
                category.id = productPublishInfo.subcategoryId.toString()
                // If the lookup yields null, the elvis emits an error and returns from the create
                // lambda, so no payment check or Intent is attempted.
                val parentCategory =
                    categoryInteractor.getTopParent(category).blockingGet()
                        ?: return@create emitter.onError(
                            RuntimeException("Unknown parent category")
                        )
                val product =
                    FeatureProduct.fromProductPublishInfo(productPublishInfo, categoryInteractor)
                val paymentConfigManager =
                    PaymentConfigManager(requestManger, user, true, activity)
                // Apart from the elvis above, the emitter is only called inside this listener, so
                // the Single stays pending until checkPaymentCategory calls back.
                paymentConfigManager.checkPaymentCategory(
                    parentCategory,
                    object : PaymentConfigManager.OnCheckPaymentListener {
                        override fun onConfigLoaded(
                            isPaymentEnabled: Boolean,
                            isPromoNotShowed: Boolean
                        ) {
                            // Availability comes from the resolved parent category, not from the
                            // config load; both flags are set on the manager before its
                            // paymentConfig is read and passed on.
                            val isPaymentAvailable = parentCategory.isPaymentAvailable
                            paymentConfigManager.setPaymentEnabled(isPaymentEnabled)
                            paymentConfigManager.setPaymentAvailable(isPaymentAvailable)
                            val paymentConfig = paymentConfigManager.paymentConfig
                            emitter.onSuccess(
                                getAddProductIntent(
                                    activity,
                                    isPaymentEnabled,
                                    isPaymentAvailable,
                                    paymentConfig,
                                    parentCategory,
                                    product,
                                    sourceScreen
                                )
                            )
                        }

                        // A YError without a cause is replaced by a generic RuntimeException, so
                        // the subscriber always receives a Throwable.
                        override fun onConfigLoadError(yError: YError) {
                            val cause = yError.cause
                            if (cause == null) {
                                emitter.onError(RuntimeException("Unknown error"))
                            } else {
                                emitter.onError(cause)
                            }
                        }
                    }
                )
            }
        }
    }

    override fun openEdit(
        activity: BaseActivity,
        product: Product,
        sourceScreen: SourceScreen,
        needOpenVasOnClose: Boolean,
        vasFrom: String
    ): Single<Intent> {
        // As in openPublish, the user id is read when this method is called, and the Intent is
        // built only after the user has loaded.
        return getLoadUserSingle().flatMap { user ->
            Single.create { emitter ->
                try {
                    // Only a ProductEntity can be converted to a FeatureProduct and later cast to
                    // Parcelable; any other Product fails with "Invalid product".
                    if (product is ProductEntity) {
                        val featureProduct =
                            FeatureProduct.fromProductEntity(product)
                        val paymentConfigManager =
                            PaymentConfigManager(requestManger, user, true, activity)
                        // Unlike openPublish, the check runs on the product's own category rather
                        // than on a resolved top parent.
                        paymentConfigManager.checkPaymentCategory(
                            featureProduct.category,
                            object : PaymentConfigManager.OnCheckPaymentListener {
                                override fun onConfigLoaded(
                                    isPaymentEnabled: Boolean,
                                    isPromoNotShowed: Boolean
                                ) {
                                    val paymentConfig = paymentConfigManager.paymentConfig
                                    // The product's stored deliveries are merged into the freshly
                                    // loaded config before the lookup below, so that lookup runs
                                    // on the merged config.
                                    paymentConfig.mergeDelivery(product.delivery)
                                    val lastChildCategory =
                                        featureProduct
                                            .category
                                            .lastChildCategory
                                    // When the deepest category is a leaf and its slug is listed
                                    // in the "bb_pickup" delivery's deliveryCategories, the
                                    // caller's product gets a one-item delivery list holding just
                                    // that entry. The same object later goes out as the
                                    // PRODUCT_ENTITY extra. A missing delivery or a null list
                                    // leaves product.delivery unchanged.
                                    if (!lastChildCategory.hasChilds) {
                                        paymentConfig.getDeliveryByType("bb_pickup")
                                            ?.let { delivery ->
                                                if (delivery.deliveryCategories?.contains(lastChildCategory.slug) == true) {
                                                    product.delivery =
                                                        arrayListOf(delivery)
                                                }
                                            }
                                    }
                                    // blockingGet(default) waits for the interactor and falls back
                                    // to product.isPaymentAvailable when it completes without a
                                    // value.
                                    val showPaymentInfoBlock =
                                        categoryInteractor.isNeedShowPaymentInfoBlock(
                                            featureProduct.category.lastChildCategory
                                        ).blockingGet(product.isPaymentAvailable)
                                    // realty categories are not supported here
                                    if (!CategoryUtils.isRealtyCategory(featureProduct.category)) {
                                        // The extras mirror getAddProductIntent's but carry the
                                        // root category and the product's own payment flag.
                                        // Promotion after edit is offered only when the product is
                                        // not rejected by BLOCK_MODE and none of its promotions is
                                        // paused. Both Parcelable casts throw ClassCastException
                                        // for objects that do not implement it.
                                        val addProductIntent =
                                            Intent(
                                                activity,
                                                AddProductActivity::class.java
                                            )
                                                .putExtra(
                                                    YIntent.ExtraKeys.PAYMENT_CONFIG,
                                                    paymentConfig
                                                )
                                                .putExtra(
                                                    "category_extra_25",
                                                    featureProduct
                                                        .category
                                                        .getRootCategory()
                                                )
                                                .putExtra(
                                                    YIntent.ExtraKeys.SAFE_PAYMENT_MODE,
                                                    product.isPaymentAvailable
                                                )
                                                .putExtra(
                                                    YIntent.ExtraKeys.SAFE_PAYMENT_AVAILABLE,
                                                    showPaymentInfoBlock
                                                )
                                                .putExtra(
                                                    YIntent.ExtraKeys.PRODUCT,
                                                    featureProduct
                                                )
                                                .putExtra(
                                                    YIntent.ExtraKeys.SHOW_PROMOTE_AFTER_EDIT,
                                                    !DbProduct.BLOCK_MODE.isReject(product) &&
                                                            !PromotionContract.STATUS.hasPaused(product.promotions)
                                                )
                                                .putExtra(
                                                    YIntent.ExtraKeys.SOURCE_SCREEN,
                                                    sourceScreen as Parcelable
                                                )
                                                .putExtra(YIntent.ExtraKeys.EDIT, true)
                                                .putExtra(
                                                    YIntent.ExtraKeys.NEED_OPEN_VAS_ON_CLOSE,
                                                    needOpenVasOnClose
                                                )
                                                .putExtra(YIntent.ExtraKeys.FROM_KEY, vasFrom)
                                                .putExtra(
                                                    YIntent.ExtraKeys.PRODUCT_ENTITY,
                                                    product as Parcelable
                                                )
                                        // This is the only success emission of openEdit; realty
                                        // categories take the else branch instead.
                                        emitter.onSuccess(addProductIntent)
                                    } else {
                                        emitter.onError(RuntimeException("UnsupportedCategory"))
                                    }
                                }

                                // Same mapping as in openPublish: the YError's cause if present,
                                // otherwise a generic "Unknown error".
                                override fun onConfigLoadError(yError: YError) {
                                    yError.cause?.let {
                                        emitter.onError(it)
                                    } ?: kotlin.run {
                                        emitter.onError(
                                            RuntimeException(
                                                "Unknown error"
                                            )
                                        )
                                    }
                                }
                            }
                        )
                    } else {
                        emitter.onError(RuntimeException("Invalid product"))
                    }
                } catch (e: Throwable) {
                    emitter.onError(e)
                }
            }
        }
    }

    /**
     * Builds the publish-mode Intent: it carries the top parent category and a FeatureProduct
     * built from publish info, and it sets no EDIT extra.
     */
    private fun getAddProductIntent(
        context: Context,
        safePaymentsEnabled: Boolean,
        safePaymentAvailable: Boolean?,
        config: PaymentConfig,
        parentCategory: Category,
        product: FeatureProduct,
        sourceScreen: SourceScreen
    ): Intent {
        return Intent(context, AddProductActivity::class.java)
            .putExtra(YIntent.ExtraKeys.PAYMENT_CONFIG, config)
            .putExtra("category_extra_25", parentCategory)
            .putExtra(YIntent.ExtraKeys.SAFE_PAYMENT_MODE, safePaymentsEnabled)
            .putExtra(YIntent.ExtraKeys.SAFE_PAYMENT_AVAILABLE, safePaymentAvailable)
            .putExtra(YIntent.ExtraKeys.PRODUCT, product)
            .putExtra(YIntent.ExtraKeys.SOURCE_SCREEN, sourceScreen as Parcelable?)
    }

    /**
     * currentUserId() is evaluated when this method is called, not when the returned Single is
     * subscribed.
     */
    private fun getLoadUserSingle(): Single<LocalUser> {
        return userService.loadUserById(userService.currentUserId())
    }
}
