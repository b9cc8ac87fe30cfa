/*
 * Decides what happens when a user edits, republishes or promotes a product, and carries out the
 * republish. Most public paths start from the cached product entity, resolve its top-level
 * category through the category interactor, and fill promotions, attributes and delivery from the
 * local database helper. handleRepublishClick only chooses the next screen (edit form, plain
 * republish or price-drop dialog). republishProduct sends the edit and then routes into the
 * limits, tariff or VAS flows. Every result is returned as an RxJava Single of a result model, and
 * failures propagate unless a step maps them to a fallback result.
 */
package com.selmetec.youla.features.product.details.domain.island

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.categories.api.data.CategoryConfigRepository
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.data.model.product.FeatureProduct
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.promotion.PromotionContract
import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor
import com.selmetec.youla.domain.model.CheckedPaymentCategoryData
import com.selmetec.youla.features.product.add_product.data.EditProductRepository
import com.selmetec.youla.features.product.add_product.domain.PublishProductAnalyticsImpl
import com.selmetec.youla.features.product.common.data.ProductsRepository
import com.selmetec.youla.features.product.details.data.ProductDatabaseHelper
import com.selmetec.youla.features.product.details.domain.analytics.RepublishProductAnalytics
import com.selmetec.youla.features.product.payment.CheckPaymentConfigInteractor
import com.selmetec.youla.intent.LimitsIntent
import com.selmetec.youla.intent.VasIntent
import com.selmetec.youla.payment_services.models.domain.TariffInitData
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import com.selmetec.youla.product.island.dependencies.IslandProductCachedRepository
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor
import com.selmetec.youla.product.island.dependencies.IslandProductPublishInteractor
import com.selmetec.youla.product.island.domain.model.EditProductResult
import com.selmetec.youla.product.island.domain.model.RepublishEditResult
import com.selmetec.youla.product.island.domain.model.RepublishResult
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.utils.LimitsLegacyModelsConverter
import io.reactivex.Single
import javax.inject.Inject
import timber.log.Timber

/**
 * Stateless apart from its injected collaborators, so calls can run concurrently without sharing
 * data inside this class.
 */
class IslandProductPublishInteractorImpl @Inject constructor(
    private val productsRepository: ProductsRepository,
    private val productsCachedRepository: IslandProductCachedRepository,
    private val checkPaymentConfigInteractor: CheckPaymentConfigInteractor,
    private val categoryInteractor: CategoryInteractor,
    private val abConfigProvider: AbConfigProvider,
    private val categoryConfigRepository: CategoryConfigRepository,
    private val editProductRepository: EditProductRepository,

    private val limitsFlowInteractor: LimitsFlowInteractor,
    private val tariffFlowInteractor: TariffFlowInteractor,

    private val islandProductInteractor: IslandProductInteractor,

    private val publishAnalyticsHelper: PublishProductAnalyticsImpl,
    private val republishProductAnalytics: RepublishProductAnalytics,
    private val vasFlowInteractor: VasFlowInteractor,
    private val productDatabaseHelper: ProductDatabaseHelper,
) : IslandProductPublishInteractor {

    /**
     * Produces the data for the edit screen: the root category is looked up from the subcategory
     * id, its payment configuration is checked, and the result is zipped with the cached product;
     * an error from either source fails the whole Single.
     */
    override fun editProduct(productId: String, subcategory: String, sourceScreen: SourceScreen): Single<EditProductResult> {
        return Category.FAKE_INSTANCE.apply {
            id = subcategory
        }.let(categoryInteractor::getTopParent)
            .toSingle()
            .flatMap { rootCategory ->
                val single = checkPaymentConfigInteractor.checkPaymentCategory(rootCategory)
                // Both Singles are built here, but zipWith subscribes to them only when the
                // returned Single is subscribed, and it emits only after both have produced a
                // value.
                val product = productsCachedRepository.getProductEntity(productId)
                single.zipWith(
                    product,
                    { paymentCategoryData: CheckedPaymentCategoryData, productEntity: ProductEntity ->
                        productEntity.apply {
                            this.rootCategory = rootCategory
                            // The database values replace whatever promotions, attributes and
                            // delivery the cached entity carried, so the edit screen sees the
                            // locally stored versions.
                            this.promotions = productDatabaseHelper.loadPromotions(productId)
                            this.attributes = productDatabaseHelper.loadAttributes(productId)
                            this.delivery = productDatabaseHelper.loadDelivery(productId)
                        }.let {
                            EditProductResult(paymentCategoryData, it, sourceScreen)
                        }
                    })
            }
    }

    /**
     * Decision tree: not allowed to publish gives EditProduct; allowed and price drop available
     * goes to resolveRepublishResult (dialog or republish); allowed without price drop gives
     * Republish with no extra data.
     */
    override fun handleRepublishClick(productId: String, sourceScreen: SourceScreen): Single<RepublishResult> {
        return productsCachedRepository.getProductEntity(productId)
            .flatMap { product ->
                Category.FAKE_INSTANCE.apply {
                    this.id = product.subcategory
                }.let { category ->
                    categoryInteractor
                        .getTopParent(category)
                        .toSingle()
                        .flatMap { rootCategory ->
                            product.rootCategory = rootCategory
                            // rootCategory is set on the entity first, so the FeatureProduct built
                            // from it can carry the resolved category; a null category skips the
                            // server check entirely.
                            FeatureProduct.fromProductEntity(product).category?.let { gqlCategory ->
                                productsRepository.isAllowedPublishProduct(product.id)
                                    .flatMap { allowedPublishProduct ->
                                        if (allowedPublishProduct) {
                                            // The deepest child category is passed, because the
                                            // payment-info check is category specific.
                                            isPriceDropAvailable(
                                                category = gqlCategory.lastChildCategory,
                                                isPaymentAvailable = product.isPaymentAvailable,
                                                price = product.price,
                                            )
                                                .flatMap { usePriceReduction ->
                                                    if (usePriceReduction) {
                                                        resolveRepublishResult(sourceScreen, product)
                                                    } else {
                                                        Single.just(RepublishResult.Republish(sourceScreen, null))
                                                    }
                                                }
                                        } else {
                                            Single.just(RepublishResult.EditProduct(source = sourceScreen))
                                        }
                                    }
                            } ?: Single.just<RepublishResult>(RepublishResult.Republish(sourceScreen, null))
                                .also {
                                    // Because also binds to the fallback Single only, the error is
                                    // logged just in the null-category branch, while the user
                                    // still gets a plain Republish.
                                    Timber.e(IllegalArgumentException("null category on republish"))
                                }
                        }
                }
            }
    }

    /**
     * True only when the cached AB flag is on, the price is above zero and the category needs the
     * payment info block. For example, flag on, price 0 and block needed gives false. If the
     * lookup or the mapping throws, the product's own isPaymentAvailable value is used instead.
     */
    private fun isPriceDropAvailable(category: Category, isPaymentAvailable: Boolean, price: Long): Single<Boolean> =
        categoryInteractor.isNeedShowPaymentInfoBlock(category)
            .toSingle()
            .map {
                abConfigProvider.provideAbTestConfigCached().tests.productUnarchivePriceCutEnabled && price > 0 && it
            }
            .onErrorReturnItem(isPaymentAvailable)

    /**
     * Builds the price-drop dialog only when a valid unarchive price-drop config exists for the
     * subcategory or, failing that, for its parent category; otherwise it yields a plain
     * Republish.
     */
    private fun resolveRepublishResult(
        sourceScreen: SourceScreen,
        product: ProductEntity,
    ): Single<RepublishResult> {
        return categoryConfigRepository.loadConfigForCategoryId(product.subcategory)
            .flatMap { categoryConfigResult ->
                // Fall back to the parent category's config when the subcategory has no valid price drop config
                if (!categoryConfigResult.categoryConfig.isUnarchivePriceDropConfigValid()) {
                    categoryConfigRepository.loadConfigForCategoryId(product.category)
                } else {
                    Single.just(categoryConfigResult)
                }
            }
            .map { categoryConfigResult ->
                if (!categoryConfigResult.categoryConfig.isUnarchivePriceDropConfigValid()) {
                    // Reached when neither the subcategory nor the parent category config is
                    // valid.
                    RepublishResult.Republish(sourceScreen = sourceScreen, null)
                } else {
                    // If the config is valid but its unarchivePriceDropConfig is null, the thrown
                    // NullPointerException is caught by onErrorReturn below and becomes a plain
                    // Republish.
                    RepublishResult.CreateDialog(
                        source = sourceScreen,
                        price = product.price,
                        unarchivePriceDropConfig = categoryConfigResult.categoryConfig.unarchivePriceDropConfig
                            ?: throw NullPointerException("unarchivePriceDropConfig is null"),
                    )
                }
            }.onErrorReturn {
                RepublishResult.Republish(sourceScreen, null)
            }
    }

    /**
     * Performs the republish: it logs analytics, fills the entity from the database, applies an
     * optional new price, sends the edit, and then branches on the server response.
     */
    override fun republishProduct(
        productId: String,
        sourceScreen: SourceScreen?,
        newPrice: Long?,
        analyticsIdsBox: AnalyticsIdsBox?,
        toastCallback: () -> Unit,
    ): Single<RepublishEditResult> = productsCachedRepository.getProductEntity(productId).flatMap {
        val categoryId = it.category
        val subcategoryId = it.subcategory
        val id = it.id
        // Analytics are sent before the edit request, so a click is recorded even if the request
        // later fails.
        trackRepublishClick(
            sourceScreen = sourceScreen,
            categoryId = categoryId,
            subcategoryId = subcategoryId,
            productId = id,
            productPrice = it.price,
        )
        it.apply {
            this.promotions = productDatabaseHelper.loadPromotions(productId)
            this.attributes = productDatabaseHelper.loadAttributes(productId)
            this.delivery = productDatabaseHelper.loadDelivery(productId)
        }
        FeatureProduct.fromProductEntity(it).also { editProduct ->
            if (newPrice != null) {
                // The price is overridden only when the user picked a new one, for instance from
                // the price-drop dialog; the Long value is widened to Double for the feature
                // model.
                editProduct.price = newPrice.toDouble()
            }
        }
            .let { product ->
                editProductRepository.editProduct(
                    false,
                    product,
                    true,
                    null,
                    false,
                    null
                )
                    .flatMap { response ->
                        return@flatMap if (ProductEntity.isExcessLimit(response)) {
                            // When the response says the listing limit is exceeded, the limits
                            // flow replaces the success handling, and the toast callback is not
                            // called.
                            startLimitsFlow(response)
                        } else {
                            val trimBackgroundCallback = toastCallback
                            // The callback runs only on the success path, before the promotion
                            // check.
                            trimBackgroundCallback.invoke()

                            // Promotions are reloaded from the database and overwrite the ones in
                            // the response before the paused-promotion check.
                            response.promotions = productDatabaseHelper.loadPromotions(productId)
                            val promotion = response.promotions
                            // A paused promotion, or a product that can no longer be promoted,
                            // gives only a refresh; otherwise the republish VAS screen is opened.
                            if (PromotionContract.STATUS.hasPaused(promotion) || !response.isCanPromote) Single.just<RepublishEditResult>(
                                RepublishEditResult.Refresh()
                            ) else openRepublishVas(productId, analyticsIdsBox)
                        }
                    }
            }
    }

    /**
     * The limits intent is built from the edit response converted to the legacy model, tagged with
     * the same archive_activate publish type used in analytics.
     */
    private fun startLimitsFlow(response: ProductEntity): Single<RepublishEditResult> {
        val limitsIntent = LimitsIntent()
            .withProduct(LimitsLegacyModelsConverter.convert(response))
            .withVasSourceScreen("Ad")
            .withPublishType("archive_activate")

        // If the limits flow returns tariff data, the tariff flow is started; otherwise the caller
        // gets the limits intent that the flow returned, which may differ from the one passed in.
        return limitsFlowInteractor.startFlow(limitsIntent)
            .flatMap { limitFlowData ->
                limitFlowData.tariffData?.let {
                    startTariffFlow(it)
                } ?: run {
                    Single.just<RepublishEditResult>(RepublishEditResult.OpenLimits(limitFlowData.limitsIntent))
                }
            }
    }

    /**
     * Starts the tariff flow aimed at additional payment for the limit, and emits
     * ShowTariffCreateDialog once that flow completes.
     */
    private fun startTariffFlow(tariffInitData: TariffInitData): Single<RepublishEditResult> =
        TariffFlowInitData(tariffInitData)
            .apply {
                withFlowTarget("addition_pay").withAdditionAlias("limit", false)
            }
            .let { tariffFlowInteractor.startFlow(it) }
            .toSingle { createTariffCreateDialogResult() }

    private fun createTariffCreateDialogResult(): RepublishEditResult =
        RepublishEditResult.ShowTariffCreateDialog()

    /**
     * Republish always opens VAS with the full alias and the publication tariff source; because
     * from is not Retry, the retry flag passed on is false.
     */
    private fun openRepublishVas(productId: String, analyticIds: AnalyticsIdsBox?): Single<RepublishEditResult> {
        return getVasIntentResult(
            productId = productId,
            analyticIds = analyticIds,
            from = "Republish",
            selectedAlias = "full",
            tariffFeatureSource = TariffFeatureSource.PROMO_TARIFF_PUBLICATION
        )
    }

    /**
     * Always sends the generic publish-click event. A second, screen-specific event is added only
     * for OPTIONS or PRODUCT; a null or any other screen adds nothing.
     */
    private fun trackRepublishClick(
        sourceScreen: SourceScreen?,
        categoryId: String,
        subcategoryId: String,
        productId: String,
        productPrice: Long,
    ) {
        publishAnalyticsHelper.publishClick(
            "archive_activate",
            sourceScreen,
            categoryId,
            subcategoryId,
            productId,
            false,
            productPrice,
        )
        if (sourceScreen === SourceScreen.OPTIONS) {
            republishProductAnalytics.clickRepublishFromProductMenu(productId)
        } else if (sourceScreen === SourceScreen.PRODUCT) {
            republishProductAnalytics.clickRepublishFromProduct(productId)
        }
    }

    /**
     * Reads the product through getCachedProductEntity rather than getProductEntity. The
     * buy-promotion analytics are skipped on retries, so one user intent is counted once.
     */
    override fun showPromotion(
        productId: String,
        isRetry: Boolean,
        selectedAlias: String,
        analyticsIdsBox: AnalyticsIdsBox?,
    ): Single<RepublishEditResult> {
        return productsCachedRepository.getCachedProductEntity(productId)
            .flatMap { product ->
                if (!isRetry) {
                    vasFlowInteractor.analyticDelegate.analyticPressBuyPromotion(product)
                }
                getVasIntentResult(
                    productId = productId,
                    analyticIds = analyticsIdsBox,
                    from = if (isRetry) "Retry" else "Ad",
                    selectedAlias = selectedAlias,
                    tariffFeatureSource = TariffFeatureSource.PROMO_TARIFF_SELL_FASTER
                )
            }
    }

    /**
     * The retry flag for the VAS interactor is derived from the from label, so only the exact
     * string Retry sets it; the VasIntent is wrapped in OpenVas unchanged.
     */
    private fun getVasIntentResult(
        productId: String,
        analyticIds: AnalyticsIdsBox?,
        from: String,
        selectedAlias: String,
        tariffFeatureSource: TariffFeatureSource
    ): Single<RepublishEditResult> {
        return islandProductInteractor
            .getVasIntent(productId, analyticIds, from == "Retry", selectedAlias, tariffFeatureSource)
            .map { vasIntent: VasIntent ->
                RepublishEditResult.OpenVas(vasIntent)
            }
    }

}
