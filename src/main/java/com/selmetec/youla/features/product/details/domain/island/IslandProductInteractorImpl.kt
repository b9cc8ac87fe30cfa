/*
 * Serves the product-details screen by handing product data, intents and flow results to the
 * caller, mostly by delegating to injected repositories, interactors and API clients. Many methods
 * start from the cached product and map it into a screen-specific result. The write/call path runs
 * preloadPhotoWatch, then createWriteCallResult, then buildWriteCallResult, which uses
 * shouldHideContactButton and getCallExtras, and ends in buildPhotoWatchParams. The
 * service-request respond path checks the login state when the Single is subscribed: it either
 * calls the API and maps known error codes, or returns a login intent.
 */
package com.selmetec.youla.features.product.details.domain.island

import android.os.Bundle
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.appactions.ProductAction
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.action.api.model.LoginAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.categories.impl.internal.domain.legacy.SchemeRepository
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.delivery.Delivery
import com.selmetec.youla.data.model.filters.ProductSource
import com.selmetec.youla.data.model.product.AnalyticsIdsBox
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.VasFlowInteractor
import com.selmetec.youla.domain.model.product.ProductWriteCallInfo
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory
import com.selmetec.youla.features.delivery.DeliveryInteractor
import com.selmetec.youla.features.dynamic.presentation.DynamicItemCreator
import com.selmetec.youla.features.favorites.AddToFavoriteInteractor
import com.selmetec.youla.features.product.details.data.ProductDatabaseHelper
import com.selmetec.youla.features.product.details.presentation.ProductIntent
import com.selmetec.youla.features.product.details.presentation.ProductResultFormatter
import com.selmetec.youla.features.service_request.data.ServiceRequestApi
import com.selmetec.youla.features.service_request.domain.ServiceRequestAnalytics
import com.selmetec.youla.fielddata.GroupItem
import com.selmetec.youla.intent.VasIntent
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.payment_services.presentation.viewmodels.TariffFeatureSource
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.product.island.dependencies.IslandProductCachedRepository
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor
import com.selmetec.youla.product.island.domain.model.MoreAttributesResult
import com.selmetec.youla.product.island.domain.model.PhotoWatchParams
import com.selmetec.youla.product.island.domain.model.ProductServiceRequestRespondResult
import com.selmetec.youla.product.presentation.footer.items.SafeDealInfoDialogData
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.intent.TariffCreateIntent
import com.selmetec.youla.tariff.models.domain.TariffSourceType
import com.selmetec.youla.utils.CostFormatter
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Holds no mutable state of its own, so it keeps nothing between calls; every result depends only
 * on the injected collaborators and the arguments.
 */
class IslandProductInteractorImpl @Inject constructor(
    private val productsCachedRepository: IslandProductCachedRepository,
    private val vasFlowInteractor: VasFlowInteractor,
    private val deliveryInteractor: DeliveryInteractor,
    private val abConfigProvider: AbConfigProvider,
    private val costFormatter: CostFormatter,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val schemeRepository: SchemeRepository,
    private val dynamicItemCreator: DynamicItemCreator,
    private val productDatabaseHelper: ProductDatabaseHelper,
    private val addToFavoriteInteractor: AddToFavoriteInteractor,
    private val serviceRequestApi: ServiceRequestApi,
    private val authStatusProvider: AuthStatusProvider,
    private val serviceRequestAnalytics: ServiceRequestAnalytics,
    private val loginIntentFactory: LoginIntentFactory,
    private val tariffFlowInteractor: TariffFlowInteractor,
) : IslandProductInteractor {

    /**
     * Uses the repository's plain getProductEntity, while most other methods here go through
     * getCachedProductEntity.
     */
    override fun getProduct(productId: String): Single<ProductEntity> {
        return productsCachedRepository
            .getProductEntity(productId)
    }

    override fun getCachedProduct(productId: String): Single<ProductEntity> {
        return productsCachedRepository
            .getCachedProductEntity(productId)
    }

    /**
     * A product with null info gives a dialog whose title and description are both null, rather
     * than an error.
     */
    override fun getSafeDealInfoDialogData(productId: String): Single<SafeDealInfoDialogData> {
        return getCachedProduct(productId).map { product ->
            product.info.let {
                SafeDealInfoDialogData(
                    it?.paymentTitle,
                    it?.paymentPopupDescription
                )
            }
        }
    }

    /**
     * Emits the product again from the local database each time it changes there, so callers can
     * keep a card in sync after writes such as delivery updates.
     */
    override fun getProductUpdates(productId: String): Flowable<ProductEntity> {
        return productDatabaseHelper.getChangedProduct(productId)
    }

    override fun updateDelivery(
        productId: String,
        isEnabled: Boolean,
        deliveryList: List<Delivery>,
        delivery: Delivery?
    ): Completable {
        return deliveryInteractor.updateDelivery(
            productId,
            isEnabled,
            deliveryList,
            delivery,
        )
    }

    override fun checkDeliveryFields(delivery: List<Delivery>): Single<Delivery> {
        return deliveryInteractor.checkDeliveryFields(delivery)
    }

    /**
     * Builds a minimal entity that carries only the id and type, which is enough for the favourite
     * login action to find the product again after login.
     */
    override fun getLoginAction(productId: String, productType: String, source: Source): Action {
        val product = ProductEntity(
            productId,
        ).apply {
            type = productType
        }
        return addToFavoriteInteractor.createLoginAction(
            product.id,
            ProductAction(product, source),
        )
    }

    /**
     * The analytics source is always set to the similar-products screen and product-card control.
     * The search depth is one more than the box's, so a box with simDepth 2 yields an intent with
     * depth 3, and the offset is reset to 0.
     */
    override fun getProductIntent(
        productId: String,
        productType: String,
        productName: String,
        productPrice: Long,
        analyticsBox: AnalyticsIdsBox,
        productSource: ProductSource,
        source: Source
    ): YIntent {
        return ProductIntent()
            .withSource(ProductSource.SIMILAR)
            .withProductId(productId)
            .withTitle(productName)
            .withType(productType)
            .withProductName(productName)
            .withPrice(productPrice)
            .withSource(Source(Source.Screen.SIMILARS, Source.Control.PRODUCT_CARD))
            .withSimDepth(analyticsBox.simDepth + 1)
            .withOffset(0)
            .withSearchType(analyticsBox.searchType)
    }

    /**
     * A retry is tagged "Retry" and opens the VAS flow as a modal, while a first attempt is tagged
     * "Ad".
     */
    override fun getVasIntent(
        productId: String,
        analyticsBox: AnalyticsIdsBox?,
        isRetry: Boolean,
        selectedAlias: String,
        tariffFeatureSource: TariffFeatureSource
    ): Single<VasIntent> {
        val intentFrom: String = if (isRetry) FROM_RETRY else FROM_AD

        return getProduct(productId)
            .flatMap { productEntity ->
                startVasFlow(analyticsBox, selectedAlias, intentFrom, productEntity)
            }
    }

    override fun preloadPhotoWatch(
        productId: String,
        analyticsBox: AnalyticsIdsBox,
        isOwner: Boolean,
        previousSource: Source
    ): Single<PhotoWatchParams> {
        return createWriteCallResult(productId, analyticsBox, isOwner, previousSource)
            .map { wrapper ->
                buildPhotoWatchParams(productId, wrapper)
            }
    }

    /**
     * Errors from the cached product load stop the chain before any attributes are read from the
     * database.
     */
    override fun showMoreAttributes(productId: String, subcategoryId: String): Single<MoreAttributesResult> =
        getCachedProduct(productId)
            .flatMap { product ->
                loadMoreAttributes(productId, subcategoryId, product)
            }

    /**
     * Emits an error if the current user can't be loaded, and nothing is built or started in that
     * case.
     */
    override fun getCreateTariffWithServiceRequest(): Single<YIntent> {
        return currentUserInfoProvider
            .getUserSingle()
            .map(::buildTariffFlowInitData)
            .flatMap(::startTariffFlowSingle)
    }

    /**
     * Wrapping the work in defer moves the auth check and the click analytics event to
     * subscription time, so each subscription checks the login state again and sends its own
     * event.
     */
    override fun respondServiceRequest(productId: String, prevSource: Source): Single<ProductServiceRequestRespondResult> {
        return Single
            .defer {
                deferServiceRequestRespond(productId, prevSource)
            }
    }

    private fun deferServiceRequestRespond(
        productId: String,
        prevSource: Source
    ): Single<ProductServiceRequestRespondResult> {
        return if (authStatusProvider.isAuthorised()) {
            serviceRequestAnalytics.serviceRequestResponseProductClickButton(productId)
            // Turns a completed respond call into Success; failures go through mapRespondError.
            serviceRequestApi
                .respond(productId)
                .toSingleDefault<ProductServiceRequestRespondResult>(ProductServiceRequestRespondResult.Success())
                .onErrorReturn(::mapRespondError)
        } else {
            // Unauthorised users get a NeedLogin result that carries a login intent, so the
            // respond can be replayed after login.
            getCachedProduct(productId)
                .map { product -> buildNeedLoginRespond(prevSource, product) }
        }
    }

    /**
     * Only ServerDetailException with status 402 or 424 becomes a result, and the server message
     * falls back to "" when it is null. Any other status or exception type is rethrown, so the
     * subscriber still receives the error. For example, 424 gives NotEnoughLimit and also logs the
     * limit-toast analytics event.
     */
    private fun mapRespondError(throwable: Throwable): ProductServiceRequestRespondResult {
        return (throwable as? ServerDetailException)
            ?.let { exception ->
                when (exception.statusCode) {
                    402 -> ProductServiceRequestRespondResult.PaymentRequired(exception.title, throwable.message ?: "")
                    424 -> ProductServiceRequestRespondResult.NotEnoughLimit(exception.title, throwable.message ?: "")
                    else -> throw throwable
                }.also { result ->
                    if(result is ProductServiceRequestRespondResult.NotEnoughLimit) serviceRequestAnalytics.serviceRequestResponseLimitShowToast()
                }
            } ?: throw throwable
    }

    /**
     * The login intent is tagged with the CV_RESPOND screen, and the action is built from the
     * product and the screen the user came from.
     */
    private fun buildNeedLoginRespond(
        prevSource: Source,
        product: ProductEntity
    ): ProductServiceRequestRespondResult.NeedLogin {
        val loginAction = YActionBuilder()
            .serviceRequestProductAction(product, prevSource)
            .build()
        return ProductServiceRequestRespondResult.NeedLogin(
            loginIntentFactory.createLoginIntent(loginAction, SourceScreen.CV_RESPOND),
        )
    }

    private fun loadMoreAttributes(
        productId: String,
        categoryId: String,
        productEntity: ProductEntity,
    ): Single<MoreAttributesResult> {
        // Overwrites the entity's attributes with the ones stored in the database before
        // formatting, so the result holds the stored attributes and not the ones from the cached
        // load.
        productEntity.attributes = productDatabaseHelper.loadAttributes(productId)

        val attributes = ProductResultFormatter()
            .getAsAttributes(productEntity.attributes)

        // The scheme lookup needs a Category, so the FAKE_INSTANCE object is given the subcategory
        // id and passed in.
        val category = Category.FAKE_INSTANCE.also { it.id = categoryId }

        // Only the first scheme emission is used; an empty stream fails with
        // NoSuchElementException from firstOrError. The result holds the first GroupItem among the
        // filled items, or null if there is none.
        return schemeRepository
            .getViewPresentationScheme(
                category
            )
            .map(dynamicItemCreator::mapFieldData)
            .map { dynamicItems ->
                dynamicItemCreator.fillUpDynamicItems(
                    dynamicItems,
                    attributes,
                    true,
                    true,
                    false,
                )
            }
            .firstOrError()
            .map { attributesItemsList ->
                MoreAttributesResult(
                    attributesItemsList.firstOrNull { it is GroupItem } as GroupItem?,
                    productEntity,
                )
            }

    }

    /**
     * Emits a fresh TariffCreateIntent only after the flow start completes; an error from
     * startFlow is passed on instead.
     */
    private fun startTariffFlowSingle(initData: TariffFlowInitData): Single<YIntent> {
        return tariffFlowInteractor
            .startFlow(initData)
            .toSingleDefault(
                TariffCreateIntent()
            )
    }

    /**
     * The benefit flag is false, and the category "uslugi" and the service-request source type are
     * preset. The geo type id and the first tariff id are added only when the user has them, so a
     * user with an empty or null tariff list gets no tariff id.
     */
    private fun buildTariffFlowInitData(it: UserEntity): TariffFlowInitData =
        TariffFlowInitData()
            .withHasBenefit(false)
            .withPresetCategory(PRESET_CATEGORY_USLUGI)
            .withTariffSourceType(TariffSourceType.SERVICE_REQUEST)
            .also { initData ->
                it.geoType?.let { initData.withPresetGeoType(it.id.toString()) }
                it.tariffs?.firstOrNull()?.let { initData.withTariffId(it.id) }
            }

    /**
     * A null analytics box gives an empty search id and search type rather than failing.
     */
    private fun startVasFlow(
        analyticsIds: AnalyticsIdsBox?,
        vasAlias: String,
        intentFrom: String,
        productEntity: ProductEntity,
    ): Single<VasIntent> = VasIntent()
        .withProduct(productEntity)
        .withSearchId(analyticsIds?.searchId ?: "")
        .withSearchType(analyticsIds?.searchType ?: "")
        .withSelectedVasAlias(vasAlias)
        .from(intentFrom)
        .also { intent ->
            if (FROM_RETRY == intentFrom) {
                // Modal presentation is applied only to retries, which getVasIntent marks with
                // FROM_RETRY.
                intent.asModal()
            }
        }
        .let { intent ->
            vasFlowInteractor.startFlow(intent)
        }

    /**
     * The source records the product screen, the image control and the product id, for analytics
     * on the photo viewer.
     */
    private fun buildPhotoWatchParams(
        productId: String,
        wrapper: WriteCallResult
    ) = PhotoWatchParams(
        wrapper.info,
        wrapper.bundle,
        Source(Source.Screen.PRODUCT, Source.Control.IMAGE, productId),
    )

    /**
     * Writing needs a login for any unauthorised user, whoever owns the product.
     */
    private fun needLoginToWrite(): Boolean {
        return !currentUserInfoProvider.isAuthorised()
    }

    /**
     * Unlike writing, calling a B2B owner with a manager needs no login, so an unauthorised viewer
     * of such a product gets only the write login action.
     */
    private fun needLoginOnCall(product: ProductEntity): Boolean =
        !currentUserInfoProvider.isAuthorised() && !product.owner.isB2bWithManager

    /**
     * The PRESS_CHAT screen tag tells the login flow which button started it.
     */
    private fun createChatLoginAction(
        product: ProductEntity,
        source: Source,
        analyticsIds: AnalyticsIdsBox
    ): LoginAction {
        return LoginAction(
            createChatProductAction(product, source, analyticsIds), SourceScreen.PRESS_CHAT
        )
    }

    private fun createChatProductAction(
        product: ProductEntity,
        source: Source,
        analyticsIds: AnalyticsIdsBox
    ): Action {
        // Uses the DEFAULT analytics-ids config, while the call extras bundle uses ADD_CAROUSEL.
        return YActionBuilder()
            .chatProductAction(product, source)
            .withSearchId(analyticsIds.searchId)
            .withAnalyticsIds(analyticsIds.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT))
            .build()
    }

    /**
     * The PRESS_CALL screen tag tells the login flow which button started it.
     */
    private fun createNeedCallLoginAction(
        product: ProductEntity,
        source: Source,
        analyticsIds: AnalyticsIdsBox
    ): LoginAction {
        return LoginAction(
            createNeedCallProductAction(product, source, analyticsIds), SourceScreen.PRESS_CALL
        )
    }

    private fun createNeedCallProductAction(
        product: ProductEntity,
        source: Source,
        analyticsIds: AnalyticsIdsBox
    ): Action {
        return YActionBuilder()
            .needCallProductAction(product, source)
            .withSearchId(analyticsIds.searchId)
            .withAnalyticsIds(analyticsIds.getCompatAnalyticsIds(AnalyticsIdsBox.Config.DEFAULT))
            .build()
    }

    private fun createWriteCallResult(
        productId: String,
        analyticsIds: AnalyticsIdsBox,
        callAsOwner: Boolean,
        previousSource: Source
    ): Single<WriteCallResult> {
        return getCachedProduct(productId)
            .map { product ->
                buildWriteCallResult(
                    callAsOwner,
                    analyticsIds,
                    previousSource,
                    product
                )
            }
    }

    private fun buildWriteCallResult(
        callAsOwner: Boolean,
        analyticsIds: AnalyticsIdsBox,
        previousSource: Source,
        product: ProductEntity
    ): WriteCallResult {
        // The A/B flag is read from the cached config, so a change to the config reaches this
        // check only once the provider's cache is updated.
        val shouldHideContactButton = shouldHideContactButton(
            abConfigProvider,
            product
        )
        val needShowWriteCallButton = ProductResultFormatter.needShowWriteCallButton(
            product,
            shouldHideContactButton,
            callAsOwner
        )
        // When the write/call button isn't shown, both info and bundle stay null, and the photo
        // viewer receives no contact data.
        val info = if (needShowWriteCallButton)
            ProductWriteCallInfo(
                product, null,
                previousSource, costFormatter
            ) else null
        val bundle = if (needShowWriteCallButton) getCallExtras(
            product, previousSource, analyticsIds
        ) else null
        return WriteCallResult(
            info,
            bundle
        )
    }

    /**
     * Carries the optional button info and extras from buildWriteCallResult to
     * buildPhotoWatchParams; both fields are null together or set together.
     */
    private class WriteCallResult(
        val info: ProductWriteCallInfo?,
        val bundle: Bundle?
    )

    // Contact button is hidden by the A/B test only for buyable products without an order
    private fun shouldHideContactButton(
        abConfigProvider: AbConfigProvider,
        product: ProductEntity
    ): Boolean {
        val productCardStateConfig = abConfigProvider.provideAbTestConfigCached()
        return (productCardStateConfig.tests.hideProductContactButton && product.isCanBuy
                && product.getOrderEntity() == null)
    }

    private fun getCallExtras(product: ProductEntity, source: Source, analyticsIds: AnalyticsIdsBox): Bundle {
        // The ADD_CAROUSEL analytics ids are stored in the bundle as a JSON string, because a
        // Bundle can't take the object directly.
        val jsonObject = analyticsIds.getCompatAnalyticsIds(AnalyticsIdsBox.Config.ADD_CAROUSEL)
        val bundle = Bundle()
        bundle.putString("y_extra_key_sid", analyticsIds.searchId)
        bundle.putString("y_extra_key_search_type", analyticsIds.searchType)
        bundle.putParcelable("y_extra_key_source", source)
        bundle.putString("y_extra_key_kanlids", jsonObject.toString())
        // Each login action is added only when its check is true, so a logged-in user's bundle has
        // neither key.
        if (needLoginOnCall(product)) {
            bundle.putParcelable("need_login_to_call_action", createNeedCallLoginAction(product, source, analyticsIds))
        }
        if (needLoginToWrite()) {
            bundle.putParcelable("need_login_to_write_action", createChatLoginAction(product, source, analyticsIds))
        }
        return bundle
    }

    /**
     * FROM_RETRY and FROM_AD are the values passed to VasIntent.from; startVasFlow compares
     * against FROM_RETRY to decide on modal presentation.
     */
    companion object {
        private const val PRESET_CATEGORY_USLUGI = "uslugi"
        private const val FROM_RETRY = "Retry"
        private const val FROM_AD = "Ad"
    }
}
