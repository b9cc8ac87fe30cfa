/*
 * Sends the product-details screen to other screens and returns their results as one event stream.
 * Most destinations go through ActivityResultDelegate launchers. getActivityResults must run
 * first: it builds each launcher against the given registry, attaches it to the lifecycle, and
 * merges all their uiEvents into one Flowable. An open method that uses a launcher before that
 * call fails on Kotlin's lateinit access check. A few destinations (abuse, attribute groups,
 * portfolio photos, statistics, login, support) are started directly, with no result event. The
 * injected ProductPagerActivity hosts several of these direct starts, and some of them are guarded
 * by isAlive.
 */
package com.selmetec.youla.features.product.details.presentation.island

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.Lifecycle

import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.contract.LimitsActivityResultContract
import com.selmetec.youla.contract.LimitsInput
import com.selmetec.youla.contract.VasActivityResultContract
import com.selmetec.youla.contract.VasInput
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.order.OrderEntity
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.data.model.product.FeatureProduct
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.promotion.PromotionContract
import com.selmetec.youla.domain.model.CheckedPaymentCategoryData
import com.selmetec.youla.domain.model.OrderResult
import com.selmetec.youla.domain.model.portfolio.PortfolioResult
import com.selmetec.youla.features.abuse.presentation.ComplainProductIntent
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory
import com.selmetec.youla.features.dynamic.presentation.DynamicActionHelper
import com.selmetec.youla.features.dynamic.presentation.DynamicActivityResultContract
import com.selmetec.youla.features.dynamic.presentation.DynamicInput
import com.selmetec.youla.features.order.presentation.OrderActivity
import com.selmetec.youla.features.order.presentation.OrderActivityResultContract
import com.selmetec.youla.features.order.presentation.OrderInput
import com.selmetec.youla.features.photo_watch.PhotoWatchActivity
import com.selmetec.youla.features.photo_watch.PhotoWatchActivityResultContract
import com.selmetec.youla.features.photo_watch.PhotoWatchInput
import com.selmetec.youla.features.photo_watch.PhotoWatchResultImpl
import com.selmetec.youla.features.photo_watch.PhotoWatchType
import com.selmetec.youla.features.product.add_product.presentation.AddProductActivity
import com.selmetec.youla.features.product.add_product.presentation.AddProductActivityResultContract
import com.selmetec.youla.features.product.add_product.presentation.AddProductInitData
import com.selmetec.youla.features.product.add_product.presentation.AddProductInput
import com.selmetec.youla.features.product.delivery_fields.ProductDeliveryFieldsActivity
import com.selmetec.youla.features.product.delivery_fields.ProductDeliverySettingsContract
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity
import com.selmetec.youla.features.product.statistic.presentation.ProductStatisticsActivity
import com.selmetec.youla.features.service_request.presentation.ServiceRequestInput
import com.selmetec.youla.features.service_request.presentation.ServiceRequestResultContract
import com.selmetec.youla.fielddata.GroupItem
import com.selmetec.youla.intent.LimitsIntent
import com.selmetec.youla.intent.VasIntent
import com.selmetec.youla.portfolio.PortfoliosActivity
import com.selmetec.youla.portfolio.intent.PortfolioActivityResultContract
import com.selmetec.youla.portfolio.intent.PortfolioEmptyInput
import com.selmetec.youla.presentation.activities.LimitsActivity
import com.selmetec.youla.presentation.activities.VasActivity
import com.selmetec.youla.presentation.contract.ProductDeliverySettingsInput
import com.selmetec.youla.presentation.contract.ProductDeliverySettingsResult
import com.selmetec.youla.presentation.delegate.activityresult.ActivityResultDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.product.island.dependencies.AddProductResult
import com.selmetec.youla.product.island.dependencies.CallResult
import com.selmetec.youla.product.island.dependencies.DynamicResult
import com.selmetec.youla.product.island.dependencies.IslandProductExternalRouter
import com.selmetec.youla.product.island.dependencies.ServiceRequestResult
import com.selmetec.youla.product.island.domain.model.PhotoWatchParams
import com.selmetec.youla.product.island.presentation.CallActivityResultContract
import com.selmetec.youla.product.island.presentation.CallInput
import com.selmetec.youla.resume.domain.model.ResumeMode
import com.selmetec.youla.resume.intent.ResumeInput
import com.selmetec.youla.resume.intent.ResumeResult
import com.selmetec.youla.resume.intent.ResumeResultContract
import com.selmetec.youla.support.api.SupportHelper
import com.selmetec.youla.tariff.contract.TariffCreateActivityResultContract
import com.selmetec.youla.tariff.contract.TariffCreateInput
import com.selmetec.youla.tariff.contract.TariffCreateResult
import com.selmetec.youla.tariff.presentation.activity.CreateTariffActivity
import com.selmetec.youla.webview.contract.CashBackActivityResultContract
import com.selmetec.youla.webview.contract.CashBackResult
import com.selmetec.youla.webview.contract.EmptyCashbackInput
import com.selmetec.youla.webview.ui.WebViewActivity

import io.reactivex.Flowable

import javax.inject.Inject

import org.json.JSONObject

import timber.log.Timber

/**
 * Implements IslandProductExternalRouter. The login intent factory, the pager activity that hosts
 * direct starts and the support helper are injected; everything else is created per call or in
 * getActivityResults.
 */
class IslandProductExternalRouterImpl @Inject constructor(
    private val loginIntentFactory: LoginIntentFactory,
    private val productPagerActivity: ProductPagerActivity,
    private val supportHelper: SupportHelper
) : IslandProductExternalRouter {
    /**
     * Each launcher field is lateinit and assigned only in getActivityResults; its type pairs the
     * contract input with the result that becomes a BaseUiEvent.Result.
     */
    private lateinit var photoWatchLauncher: ActivityResultDelegate<PhotoWatchInput, PhotoWatchResultImpl?>
    private lateinit var portfolioLauncher: ActivityResultDelegate<PortfolioEmptyInput, PortfolioResult?>
    private lateinit var cashBackWebViewLauncher: ActivityResultDelegate<EmptyCashbackInput, CashBackResult>
    private lateinit var productDeliverySettingsLauncher: ActivityResultDelegate<ProductDeliverySettingsInput, ProductDeliverySettingsResult>
    private lateinit var orderLauncher: ActivityResultDelegate<OrderInput, OrderResult?>
    private lateinit var addProductLauncher: ActivityResultDelegate<AddProductInput, AddProductResult?>
    private lateinit var dynamicLauncher: ActivityResultDelegate<DynamicInput, DynamicResult>
    /**
     * The VAS and limits result types are fully qualified here and in their factory and mapper
     * methods, unlike the other result types, which are imported.
     */
    private lateinit var vasLauncher: ActivityResultDelegate<VasInput, com.selmetec.youla.contract.VasResult>
    private lateinit var limitsLauncher: ActivityResultDelegate<LimitsInput, com.selmetec.youla.contract.LimitsResult?>
    private lateinit var tariffCreateLauncher: ActivityResultDelegate<TariffCreateInput, TariffCreateResult?>
    private lateinit var resumeLauncher: ActivityResultDelegate<ResumeInput, ResumeResult>
    private lateinit var serviceRequestLauncher: ActivityResultDelegate<ServiceRequestInput, ServiceRequestResult?>
    private lateinit var callLauncher: ActivityResultDelegate<CallInput, CallResult>

    /**
     * Creates all thirteen launchers, registers them as lifecycle observers and returns their
     * merged events; each call builds a fresh set and reassigns every field.
     */
    override fun getActivityResults(
        registry: ActivityResultRegistry,
        lifecycle: Lifecycle
    ): Flowable<UIEvent> {
        // Every launcher is created from the same registry, and each one passes its registry a key
        // that differs from all the other keys in this class.
        this.photoWatchLauncher = createPhotoWatchLauncher(registry)
        this.portfolioLauncher = createPortfolioLauncher(registry)
        this.cashBackWebViewLauncher = createCashBackLauncher(registry)
        this.productDeliverySettingsLauncher = createProductDeliverySettingsLauncher(registry)
        this.orderLauncher = createOrderLauncher(registry)
        this.addProductLauncher = createAddProductLauncher(registry)
        this.dynamicLauncher = createDynamicLauncher(registry)
        this.vasLauncher = createVasLauncher(registry)
        this.limitsLauncher = createLimitsLauncher(registry)
        this.tariffCreateLauncher = createTariffCreateLauncher(registry)
        this.resumeLauncher = createResumeLauncher(registry)
        this.serviceRequestLauncher =
            createServiceRequestLauncher(registry)
        this.callLauncher = createCallLauncher(registry)

        // addObserver accepts the delegates, so they are LifecycleObservers and receive the host
        // lifecycle's state changes from here on.
        lifecycle.addObserver(this.photoWatchLauncher)
        lifecycle.addObserver(this.portfolioLauncher)
        lifecycle.addObserver(this.cashBackWebViewLauncher)
        lifecycle.addObserver(this.productDeliverySettingsLauncher)
        lifecycle.addObserver(this.orderLauncher)
        lifecycle.addObserver(this.addProductLauncher)
        lifecycle.addObserver(this.dynamicLauncher)
        lifecycle.addObserver(this.vasLauncher)
        lifecycle.addObserver(this.limitsLauncher)
        lifecycle.addObserver(this.tariffCreateLauncher)
        lifecycle.addObserver(this.resumeLauncher)
        lifecycle.addObserver(this.serviceRequestLauncher)
        lifecycle.addObserver(this.callLauncher)

        // The merge starts from the photo-watch events; mergeWith subscribes to every source, so
        // events are emitted in the order results arrive, not in the order of this chain.
        val resultsEventFlowable = photoWatchLauncher.uiEvents
        return resultsEventFlowable.mergeWith(portfolioLauncher.uiEvents)
            .mergeWith(cashBackWebViewLauncher.uiEvents)
            .mergeWith(productDeliverySettingsLauncher.uiEvents)
            .mergeWith(orderLauncher.uiEvents)
            .mergeWith(addProductLauncher.uiEvents)
            .mergeWith(dynamicLauncher.uiEvents)
            .mergeWith(vasLauncher.uiEvents)
            .mergeWith(limitsLauncher.uiEvents)
            .mergeWith(tariffCreateLauncher.uiEvents)
            .mergeWith(resumeLauncher.uiEvents)
            .mergeWith(serviceRequestLauncher.uiEvents)
            .mergeWith(callLauncher.uiEvents)
    }

    /**
     * Builds the complaint intent and runs it only while the pager activity is alive; otherwise
     * the request is dropped without notice.
     */
    override fun openAbuseIntent(
        source: Source,
        productId: String
    ) {
        val intent = ComplainProductIntent(source, productId)
        if (productPagerActivity.isAlive()) {
            intent.execute(productPagerActivity)
        }
    }

    /**
     * Prepares the product for editing and opens one of two editors. Root category id "20", or a
     * slug containing "nedvijimost", goes to the dynamic editor; everything else goes to the
     * add-product editor in edit mode.
     */
    override fun openAddProduct(
        activity: Activity,
        data: CheckedPaymentCategoryData,
        productEntity: ProductEntity,
        sourceScreen: SourceScreen
    ) {
        // The product's own delivery options are merged into the payment config first, so the
        // by-type lookup below can see them.
        val paymentConfig = data.paymentConfig
        // With no delivery on the product there is nothing to merge, and the config is used as it
        // came in data.
        if (null != productEntity.delivery) {
            paymentConfig.mergeDelivery(productEntity.delivery)
        }

        // for categories without childs add only currently used shipping
        val categoryWithoutChilds =
            productEntity
                .rootCategory
                .lastChildCategory
        // Only a category with no children is narrowed. For a category that still has children,
        // the product keeps its full delivery list.
        if (!categoryWithoutChilds.hasChilds) {
            // The lookup returns null when the config has no delivery of this type, and the safe
            // calls below then skip the narrowing.
            val currentlyUsedShipping =
                paymentConfig.getDeliveryByType("bb_pickup")
            // The narrowing applies only when that delivery lists the leaf category's slug. A null
            // delivery or a null category list gives null, which is not equal to true.
            if (currentlyUsedShipping?.deliveryCategories
                    ?.contains(categoryWithoutChilds.slug) == true
            ) {
                // This replaces the product's delivery list with a one-element list. For example,
                // a product in a listed leaf category with two deliveries ends up with only the
                // bb_pickup one. The change is made on the caller's entity and feeds
                // FeatureProduct below.
                val singleDelivery = mutableListOf<Delivery>().also {
                    it.add(currentlyUsedShipping)
                }
                productEntity.delivery = singleDelivery
            }
        }

        // True only when the product is not rejected and its promotions are not paused. It is used
        // only by the dynamic editor branch.
        val isPromoted = !ProductEntity.isReject(productEntity) &&
                !PromotionContract.STATUS.hasPaused(productEntity.promotions)

        // TextUtils.equals is null-tolerant, so a null id simply fails this test. A null slug
        // fails the second test because the safe call yields null, not true.
        if (TextUtils.equals(productEntity.rootCategory.id, "20") ||
            productEntity.rootCategory.slug?.contains("nedvijimost") == true
        ) {
            // The dynamic editor receives only the product id and the promotion flag; its
            // DynamicResult comes back through the merged event stream.
            dynamicLauncher.launch(
                DynamicInput(
                    productEntity.id,
                    isPromoted
                )
            )
        } else {
            // Anything thrown while building the init data or launching is logged with Timber and
            // swallowed, so the user sees no editor and no error.
            try {
                // The init data carries the payment config after the delivery merge, the root
                // category and both payment-availability flags. The builder calls then add the
                // product's feature form, built after the delivery narrowing above, and turn on
                // promote-after-edit, validation errors on start and edit mode.
                val addProductInitData =
                    AddProductInitData(
                        paymentConfig,
                        productEntity.rootCategory,
                        productEntity.isPaymentAvailable,
                        productEntity.rootCategory.isPaymentAvailable,
                        sourceScreen
                    )
                        .withFeatureProduct(FeatureProduct.fromProductEntity(productEntity))
                        .withShowPromoteAfterEdit()
                        .withShowValidationErrorOnStart()
                        .withEditMode()

                // The result comes back as an AddProductResult event, which may be null.
                addProductLauncher.launch(AddProductInput(addProductInitData))
            } catch (error: Throwable) {
                Timber.e(error)
            }
        }
    }

    /**
     * Starts the attribute-group screen from the pager activity, and only while that activity is
     * alive; no result is collected.
     */
    override fun openAttributesGroup(
        groupItem: GroupItem,
        product: ProductEntity
    ) {
        if (productPagerActivity.isAlive()) {
            productPagerActivity.startActivity(
                DynamicActionHelper.createGroupIntent(
                    productPagerActivity,
                    groupItem,
                    product
                )
            )
        }
    }

    /**
     * Launches the call contract with only the phone number; the CallResult is delivered through
     * the merged stream.
     */
    override fun openCall(phone: String) {
        callLauncher.launch(CallInput(phone))
    }

    /**
     * The cashback web view takes an empty input; its CashBackResult is delivered as an event.
     */
    override fun openCashBack() {
        cashBackWebViewLauncher.launch(EmptyCashbackInput())
    }

    /**
     * The delivery is handed to the settings screen, and the edited settings return as a
     * ProductDeliverySettingsResult event.
     */
    override fun openDeliverySettings(
        delivery: Delivery
    ) {
        productDeliverySettingsLauncher.launch(ProductDeliverySettingsInput(delivery))
    }

    /**
     * Always opens the resume screen in RESPOND mode, passing the product id and whether this
     * follows a call.
     */
    override fun openFillResume(
        productId: String,
        isAfterCall: Boolean
    ) {
        resumeLauncher.launch(ResumeInput(ResumeMode.RESPOND, productId, isAfterCall))
    }

    /**
     * Wraps the given limits intent in the contract input; the result may be null.
     */
    override fun openLimits(
        limitsIntent: LimitsIntent
    ) {
        limitsLauncher.launch(LimitsInput(limitsIntent))
    }

    /**
     * Builds a deferred action from the source screen and starts login with it. The product passed
     * into the action is a fresh entity holding only the id and type.
     */
    override fun openLoginIntent(
        context: Context,
        previousSource: Source,
        productId: String,
        type: String,
        sourceScreen: SourceScreen,
        userId: String?,
        analyticsIdsBox: AnalyticsIdsBox?
    ) {
        val product = ProductEntity(productId).apply {
            this.type = type
        }
        val builder = YActionBuilder()
        // Only SUBSCRIBE, SAFE_DEAL and PRODUCT_CLAIM add an action to the builder; any other
        // screen leaves it as constructed, and login still starts.
        when (sourceScreen) {
            SourceScreen.SUBSCRIBE -> builder.subscribeProductOwnerAction(product, userId, previousSource)

            SourceScreen.SAFE_DEAL -> {
                // Falls back to an empty JSONObject when the box is null or yields null for the
                // default config, so withAnalyticsIds always gets an object.
                val analyticsIdsCompat = analyticsIdsBox
                    ?.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT)
                    ?: JSONObject()
                builder.safeBuyProductAction(product, previousSource)
                // The search id is passed as is and is null when there is no box.
                builder.withSearchId(analyticsIdsBox?.searchId)
                builder.withAnalyticsIds(analyticsIdsCompat)
            }

            SourceScreen.PRODUCT_CLAIM -> builder.abuseProductAction(product, previousSource)
            else -> { /** do nothing */
            }
        }
        // build runs for every screen, including those that set no action, and the login intent is
        // then run with the given context rather than the pager activity.
        val action = builder.build()
        loginIntentFactory
            .createLoginIntent(action, sourceScreen)
            .execute(context)
    }

    /**
     * Delegates to the support helper's blocked-product form with the id, promotion flag and
     * support URL unchanged.
     */
    override fun openModerationWrite(
        productId: String,
        isPromoted: Boolean,
        supportUrl: String
    ) {
        supportHelper.openBlockedForm(
            productId,
            isPromoted,
            supportUrl
        )
    }

    /**
     * All four order arguments go into the contract input unchanged; the nullable OrderResult
     * comes back as an event.
     */
    override fun openOrder(
        order: OrderEntity,
        currentSource: Source?,
        feedSource: String?,
        isNew: Boolean
    ) {
        orderLauncher.launch(OrderInput(order, currentSource, feedSource, isNew))
    }

    /**
     * Unpacks PhotoWatchParams into the contract input, together with the product id, the images
     * and the start index; the result returns as a PhotoWatchResultImpl event.
     */
    override fun openPhotoWatch(
        productId: String,
        images: List<FeatureImage>,
        index: Int,
        photoWatchParams: PhotoWatchParams
    ) {
        photoWatchLauncher.launch(
            PhotoWatchInput(
                productId,
                images,
                index,
                photoWatchParams.prevSource,
                photoWatchParams.productWriteCallInfo,
                photoWatchParams.bundle
            )
        )
    }

    override fun openPortfolio() {
        portfolioLauncher.launch(PortfolioEmptyInput())
    }

    /**
     * Unlike openPhotoWatch, this starts the viewer through the static helper on the pager
     * activity with the PORTFOLIO type and two null arguments, so no result event is produced and
     * there is no isAlive check.
     */
    override fun openPortfolioPhotoWatch(
        productId: String,
        images: List<FeatureImage>,
        index: Int,
        previousScreen: Source?
    ) {
        PhotoWatchActivity.showPhotos(
            productPagerActivity,
            images,
            index,
            productId,
            null,
            null,
            PhotoWatchType.PORTFOLIO,
            previousScreen
        )
    }

    /**
     * Starts statistics from the activity given by the caller, not the pager. The product goes
     * into the intent extras under a literal string key, which putExtra accepts only if the entity
     * is Parcelable or Serializable.
     */
    override fun openStatistics(
        activity: Activity,
        product: ProductEntity
    ) {
        activity
            .startActivity(
                Intent(activity, ProductStatisticsActivity::class.java)
                    .putExtra(
                        "ProductEntity_extra_key",
                        product
                    )
            )
    }

    /**
     * Tariff creation takes an empty input; its nullable result comes back as an event.
     */
    override fun openTariffCreate() {
        tariffCreateLauncher.launch(TariffCreateInput())
    }

    /**
     * Wraps the VAS intent in the contract input; the result arrives on the merged stream.
     */
    override fun openVas(vasIntent: VasIntent) {
        vasLauncher.launch(VasInput(vasIntent))
    }

    /**
     * Passes the product's id, name, price and optional image to the service-request contract; the
     * nullable result becomes an event.
     */
    override fun respondToServiceRequest(
        productId: String,
        productName: String,
        productPrice: String,
        productImage: String?
    ) {
        serviceRequestLauncher.launch(
            ServiceRequestInput(productId, productName, productPrice, productImage)
        )
    }

    /**
     * Each factory ties a contract to the registry under a key and a mapper from result to
     * UIEvent. Here the key is the order screen's simple class name.
     */
    private fun createOrderLauncher(
        registry: ActivityResultRegistry
    ): ActivityResultDelegate<OrderInput, OrderResult?> {
        return ActivityResultDelegate(
            OrderActivityResultContract(),
            registry,
            OrderActivity::class.java.simpleName,
            ::createOrderEvent
        )
    }

    private fun createPhotoWatchLauncher(
        registry: ActivityResultRegistry
    ): ActivityResultDelegate<PhotoWatchInput, PhotoWatchResultImpl?> {
        return ActivityResultDelegate(
            PhotoWatchActivityResultContract(),
            registry,
            PhotoWatchActivity::class.java.simpleName,
            ::createPhotoWatchEvent
        )
    }

    private fun createPortfolioLauncher(
        registry: ActivityResultRegistry
    ): ActivityResultDelegate<PortfolioEmptyInput, PortfolioResult?> {
        return ActivityResultDelegate(
            PortfolioActivityResultContract(),
            registry,
            PortfoliosActivity::class.java.simpleName,
            ::createPortfolioEvent
        )
    }

    /**
     * This launcher uses a literal key instead of a class name, as do the call, dynamic and resume
     * launchers.
     */
    private fun createServiceRequestLauncher(
        registry: ActivityResultRegistry
    ): ActivityResultDelegate<ServiceRequestInput, ServiceRequestResult?> {
        return ActivityResultDelegate(
            ServiceRequestResultContract(),
            registry,
            "respond_to_service_request",
            ::createServiceRequestEvent
        )
    }

    private fun createTariffCreateLauncher(
        registry: ActivityResultRegistry
    ): ActivityResultDelegate<TariffCreateInput, TariffCreateResult?> {
        return ActivityResultDelegate(
            TariffCreateActivityResultContract(),
            registry,
            CreateTariffActivity::class.java.simpleName,
            ::createTariffCreateEvent
        )
    }

    private fun createVasLauncher(
        registry: ActivityResultRegistry
    ): ActivityResultDelegate<VasInput, com.selmetec.youla.contract.VasResult> {
        return ActivityResultDelegate(
            VasActivityResultContract(),
            registry,
            VasActivity::class.java.simpleName,
            ::createVasEvent
        )
    }

    private fun createAddProductLauncher(
        registry: ActivityResultRegistry
    ): ActivityResultDelegate<AddProductInput, AddProductResult?> {
        // The add-product key is the editor activity's simple class name, like the order and
        // photo-watch keys.
        return ActivityResultDelegate(AddProductActivityResultContract(),
            registry,
            AddProductActivity::class.java.simpleName,
            ::createAddProductEvent)
    }

    private fun createCallLauncher(
        registry: ActivityResultRegistry
    ): ActivityResultDelegate<CallInput, CallResult> {
        return ActivityResultDelegate(
            CallActivityResultContract(),
            registry,
            "call_request",
            ::createCallEvent
        )
    }

    /**
     * The cashback launcher is keyed by the web view activity's simple name, and it is the only
     * launcher here keyed by that class.
     */
    private fun createCashBackLauncher(
        registry: ActivityResultRegistry
    ): ActivityResultDelegate<EmptyCashbackInput, CashBackResult> {
        return ActivityResultDelegate(
            CashBackActivityResultContract(),
            registry,
            WebViewActivity::class.java.simpleName,
            ::createCashBackEvent
        )
    }

    private fun createProductDeliverySettingsLauncher(
        registry: ActivityResultRegistry
    ): ActivityResultDelegate<ProductDeliverySettingsInput, ProductDeliverySettingsResult> {
        return ActivityResultDelegate(
            ProductDeliverySettingsContract(),
            registry,
            ProductDeliveryFieldsActivity::class.java.simpleName,
            ::createProductDeliverySettingsEvent
        )
    }

    /**
     * The dynamic editor launcher uses a literal key; its result type is non-null.
     */
    private fun createDynamicLauncher(
        registry: ActivityResultRegistry
    ): ActivityResultDelegate<DynamicInput, DynamicResult> {
        return ActivityResultDelegate(
            DynamicActivityResultContract(),
            registry,
            "dynamic_request",
            ::createDynamicEvent
        )
    }

    private fun createResumeLauncher(
        registry: ActivityResultRegistry
    ): ActivityResultDelegate<ResumeInput, ResumeResult> {
        return ActivityResultDelegate(ResumeResultContract(),
            registry,
            "fill_resume_key",
            ::createResumeEvent
        )
    }

    /**
     * The limits launcher is keyed by LimitsActivity's simple name, and its result may be null.
     */
    private fun createLimitsLauncher(
        registry: ActivityResultRegistry
    ): ActivityResultDelegate<LimitsInput, com.selmetec.youla.contract.LimitsResult?> {
        return ActivityResultDelegate(
            LimitsActivityResultContract(),
            registry,
            LimitsActivity::class.java.simpleName,
            ::createLimitsEvent
        )
    }

    /**
     * Every mapper wraps its result in BaseUiEvent.Result without changing it. A nullable result
     * is wrapped as null, so consumers tell results apart by type and must handle null payloads.
     */
    companion object {
        private fun createOrderEvent(result: OrderResult?): UIEvent =
            BaseUiEvent.Result(result)

        private fun createPhotoWatchEvent(result: PhotoWatchResultImpl?): UIEvent =
            BaseUiEvent.Result(result)

        private fun createPortfolioEvent(result: PortfolioResult?): UIEvent =
            BaseUiEvent.Result(result)

        private fun createServiceRequestEvent(result: ServiceRequestResult?): UIEvent =
            BaseUiEvent.Result(result)

        private fun createTariffCreateEvent(result: TariffCreateResult?): UIEvent =
            BaseUiEvent.Result(result)

        private fun createVasEvent(result: com.selmetec.youla.contract.VasResult): UIEvent =
            BaseUiEvent.Result(result)

        private fun createAddProductEvent(result: AddProductResult?): UIEvent =
            BaseUiEvent.Result(result)

        private fun createCallEvent(result: CallResult): UIEvent =
            BaseUiEvent.Result(result)

        private fun createCashBackEvent(result: CashBackResult): UIEvent =
            BaseUiEvent.Result(result)

        private fun createProductDeliverySettingsEvent(result: ProductDeliverySettingsResult): UIEvent =
            BaseUiEvent.Result(result)

        private fun createDynamicEvent(result: DynamicResult): UIEvent =
            BaseUiEvent.Result(result)

        private fun createResumeEvent(result: ResumeResult): UIEvent =
            BaseUiEvent.Result(result)

        private fun createLimitsEvent(result: com.selmetec.youla.contract.LimitsResult?): UIEvent =
            BaseUiEvent.Result(result)
    }
}
