/*
 * Turns store-screen navigation requests into launched screens: most methods build an intent or
 * helper call and start it on the passed activity at once. Two flows are asynchronous: adding a
 * trial feature and opening the current user's store. Both run Rx chains on the work scheduler,
 * deliver on the main one, show a full-screen loader while running and report failures through the
 * activity. Their subscriptions go into the delegated disposable container, and the trial success
 * popup is kept in a field, so release must be called to dismiss that popup and dispose pending
 * work. The popup's first button routes back through openFeature by slug.
 */
package com.selmetec.youla.features.store

import android.app.Activity
import com.selmetec.youla.R
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.choose_location.data.ChooseLocationConfig
import com.selmetec.youla.choose_location.data.RadiusBubbleItem
import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate
import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.data.model.entity.ImageEntity
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.features.abuse.presentation.ComplainUserIntent
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory
import com.selmetec.youla.features.photo_watch.PhotoWatchActivity
import com.selmetec.youla.features.photo_watch.PhotoWatchType
import com.selmetec.youla.features.product.details.presentation.ProductIntent
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.data.model.Filter
import com.selmetec.youla.filters.api.domain.FilterParamsMapper
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.main.casa.CasaIntent
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.adapters.bubble.SelectableBubbleItem
import com.selmetec.youla.presentation.adapters.product.model.ProductItemMeta
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.presentation.model.ProductMeta
import com.selmetec.youla.presentation.model.YParams
import com.selmetec.youla.presentation.router.AppRouter
import com.selmetec.youla.presentation.router.StoreExternalRouter
import com.selmetec.youla.reviews.getReviewsListActivityIntent
import com.selmetec.youla.store.intent.StoreIntent
import com.selmetec.youla.tariff.domain.TariffFlowInitData
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor
import com.selmetec.youla.tariff.domain.router.showSuccessAddTrialFeaturePopup
import com.selmetec.youla.tariff.intent.ChargedServicesIntent
import com.selmetec.youla.user_list.presentation.createFollowersActivity
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.webview.WebViewIntent
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

/**
 * The disposables container comes from DisposableDelegateImpl by delegation, so the clearAll call
 * in release disposes every chain added in this class.
 */
class StoreExternalRouterImpl @Inject constructor(
    private val rxFilterManager: RxFilterManager,
    private val filterParamsMapper: FilterParamsMapper,
    private val tariffFlowInteractor: TariffFlowInteractor,
    private val chooseLocationDelegate: ChooseLocationDelegate,
    private val schedulersFactory: SchedulersFactory,
    private val appRouter: AppRouter,
    private val resourceProvider: ResourceProvider,
    private val userService: UserServiceProvider,
    private val loginIntentFactory: LoginIntentFactory
) : StoreExternalRouter, DisposableDelegate by DisposableDelegateImpl() {

    /**
     * Set only while a trial success popup is open. It is cleared when the popup reports its
     * result, and dismissed and cleared in release.
     */
    private var popup: PopupComponent? = null

    private fun openStore(
        activity: BaseActivity
    ) {
        // Reloads the current user and opens the store found on it. The loader shows on subscribe
        // and hides after either outcome.
        disposables +=
            userService.updateCurrentUser()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe {
                    activity.showFullScreenLoading()
                }
                .doAfterTerminate {
                    activity.hideFullScreenLoading()
                }
                .subscribe({
                    // A user with no store, or a store with a null ID, yields an empty string
                    // here. The blank check then logs an error instead of launching a store
                    // screen.
                    val storeId = it.store?.id.orEmpty()
                    if (storeId.isNotBlank()) {
                        StoreIntent(storeId).execute(activity)
                    } else {
                        Timber.e("Store id is empty!")
                    }
                }, {
                    // A failed user reload shows a loading error on the same activity instead of
                    // navigating.
                    activity.displayLoadingError(it)
                })
    }

    /**
     * Read on each call, so showProduct uses whatever filter is current when the product is
     * opened.
     */
    private fun currentFilter(): Filter = rxFilterManager.getCurrentFilter()

    override fun addTrialFeature(
        activity: BaseActivity,
        tariffId: String,
        optionSlug: String,
        featureSlug: String,
        isNeedClosePrev: Boolean
    ) {
        // The init data carries only the tariff ID. The same ID and both slugs are also passed to
        // the interactor call below.
        val initData: TariffFlowInitData = TariffFlowInitData().withTariffId(tariffId)
        disposables +=
            tariffFlowInteractor
                .addTrialFeature(initData, tariffId, featureSlug, optionSlug)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe {
                    activity.showFullScreenLoading()
                }
                .doAfterTerminate {
                    // doAfterTerminate runs after the success or error handler has run, so the
                    // loader hides after the popup is shown or the error is displayed.
                    activity.hideFullScreenLoading()
                }
                .subscribe({ info ->
                    popup = activity.showSuccessAddTrialFeaturePopup(
                        message = info.description,
                        title = info.title,
                        firstButtonText = info.buttonText,
                        secondButtonText = resourceProvider.getString(R.string.cancel),
                        firstButtonClickAction = {
                            openFeature(
                                activity = activity,
                                slug = info.featureSlug
                            )
                        },
                        resultAction = {
                            popup = null
                            if (isNeedClosePrev) {
                                // Runs from the popup's result action after the field is cleared,
                                // so the calling screen closes only once the popup has finished,
                                // not when the trial is added.
                                activity.onBackPressed()
                            }
                        }
                    )
                }, {
                    // On failure no popup is created, so the popup field keeps its previous value.
                    activity.displayLoadingError(it)
                })
    }

    override fun handleAction(action: Action?) {
        // A null action is ignored; any other action is handed unchanged to the app router.
        action?.let(appRouter::handleAction)
    }

    override fun openFeature(activity: BaseActivity, slug: String) {

        // Only the slug "store" is handled. For example, a trial whose featureSlug is "store"
        // opens the user's store after a user reload, while any other slug is only logged and
        // nothing opens.
        when (slug) {
            "store" -> openStore(activity)
            else -> Timber.e("Can not open feature by slug=$slug")
        }
    }

    /**
     * Dismisses a trial popup that is still open and drops the reference. It then disposes every
     * subscription, which also stops a store or trial request still loading.
     */
    override fun release() {
        popup?.dismiss()
        popup = null
        clearAll()
    }

    override fun showCasa(activity: Activity) {
        CasaIntent().execute(activity)
    }

    override fun showChargedServices(activity: BaseActivity, isNeedClosePrev: Boolean) {
        // The charged services screen is started first. The back press then closes the calling
        // screen only when isNeedClosePrev is set.
        ChargedServicesIntent().execute(activity)
        if (isNeedClosePrev) {
            activity.onBackPressed()
        }
    }

    override fun showComplaint(
        activity: Activity,
        userId: String
    ) {
        ComplainUserIntent(userId).execute(activity)
    }

    override fun showFollowers(
        activity: Activity,
        userId: String
    ) {
        // The followers screen intent is built with a null third argument and started directly
        // rather than through an intent's execute.
        activity.startActivity(createFollowersActivity(activity, userId, null))
    }

    override fun showGalleryImages(activity: Activity, images: List<ImageEntity>, index: Int) {
        // Copies each entity's id and url into a new FeatureImage in the same order, so index
        // keeps pointing at the same picture. For example, index 2 opens on the third image.
        val list =
            images.mapTo(ArrayList(images.size)) { FeatureImage().apply { id = it.id; link = it.url } }
        PhotoWatchActivity.showPhotos(activity, list, index, null)
    }

    override fun showImageStore(activity: Activity, image: ImageEntity) {
        // Converts the single image the same way as the gallery, then opens it on its own.
        val img = FeatureImage().apply {
            id = image.id
            link = image.url
        }

        PhotoWatchActivity.showPhoto(activity, img, null)
    }

    override fun showLoginWithAbuse(
        activity: Activity,
        userId: String
    ) {
        // The login screen receives an abuse-user action for userId together with the USR_CLAIM
        // source screen.
        loginIntentFactory
            .createLoginIntent(
                action = YActionBuilder().abuseUserAction(null, userId).build(),
                sourceScreen = SourceScreen.USR_CLAIM
            )
            .execute(activity)
    }

    override fun showLoginWithSubscribe(
        activity: Activity,
        userId: String
    ) {
        // Same flow as showLoginWithAbuse, but carries a subscribe-user action and the SUBSCRIBE
        // source screen.
        loginIntentFactory
            .createLoginIntent(
                action = YActionBuilder().subscribeUserAction(userId).build(),
                sourceScreen = SourceScreen.SUBSCRIBE
            )
            .execute(activity)
    }

    override fun showPhotoWatch(activity: Activity, images: List<FeatureImage>, index: Int) {
        // Unlike showGalleryImages, this uses the longer overload so it can pass
        // PhotoWatchType.STORE, with null for the other optional arguments.
        PhotoWatchActivity.showPhotos(
            activity, images, index, null, null, null, PhotoWatchType.STORE, null
        )
    }

    override fun showProduct(
        activity: Activity,
        meta: ProductMeta,
        requestCode: Int?
    ) {
        // Callers must pass a ProductItemMeta; any other ProductMeta makes this cast throw
        // ClassCastException before anything launches.
        val productMeta = meta as ProductItemMeta
        // The filter is read once, so the mapped params and the location given to the product
        // screen come from the same filter.
        val currentFilter = currentFilter()
        val yParams = YParams()
        // The current filter's params are copied into a fresh YParams, so the product screen gets
        // the same filter state as a list opened from it.
        yParams.putAll(filterParamsMapper.map(currentFilter))

        // The search type is fixed to "default" and the analytics IDs to an empty JSON object. The
        // product entity is built from the same meta that supplies the IDs.
        ProductIntent()
            .force()
            .withProductId(productMeta.productId)
            .withOwnerId(productMeta.ownerId)
            .withSearchType("default")
            .withType(productMeta.type)
            .withEngine(productMeta.engine)
            .withLocation(currentFilter.location)
            .withLinkedId(productMeta.linkedId)
            .withAnalyticsIds(JSONObject())
            .withYParams(yParams)
            .withProductEntity(ProductEntity(productMeta))
            .withSource(Source(Source.Screen.STORE))
            .also {
                // With a request code the product screen is started for a result returned to the
                // calling activity. With null it is started plainly, so no result comes back.
                if (requestCode != null) {
                    it.executeForResult(activity, requestCode)
                } else {
                    it.execute(activity)
                }
            }
    }

    override fun showReviews(activity: Activity, userId: String, title: String) {
        activity.startActivity(getReviewsListActivityIntent(activity, userId, title))
    }

    override fun showSelectAddress(
        activity: BaseActivity,
        requestCode: Int,
        title: String,
        applyButtonText: String,
        showSearchCounter: Boolean,
        radiusList: List<SelectableBubbleItem>,
        addNewAddress: Boolean,
        startLocation: ExtendedLocation,
        isDialog: Boolean,
    ) {
        // Each item's data must hold an Int radius, otherwise this cast throws. Text and selection
        // state carry over unchanged, keeping the list order.
        val bubbles = radiusList.map {
            RadiusBubbleItem(
                radius = it.data as Int,
                text = it.text,
                isSelected = it.selected
            )
        }
        val config = ChooseLocationConfig(
            title = title,
            applyButtonText = applyButtonText,
            showSearchCounter = showSearchCounter,
            radiusList = bubbles,
            addNewAddress = addNewAddress,
            startLocation = startLocation,
            isDialog = isDialog
        )
        // The chosen location comes back to the activity under requestCode; isDialog is passed in
        // the config, but the delegate is always opened as an activity.
        chooseLocationDelegate.openAsActivity(activity, config, requestCode)
    }

    override fun showWebView(activity: Activity, url: String) {
        // Opens the given URL in the app's web view screen, with no check on the URL here.
        WebViewIntent().withURL(url).execute(activity)
    }

    override fun upgradeTariff(
        activity: BaseActivity,
        intent: YIntent,
        isNeedClosePrev: Boolean
    ) {
        // Nothing launches on a finishing or destroyed activity. Otherwise the new screen starts
        // and, when isNeedClosePrev is set, the current one is closed by the back press.
        if (activity.isAlive()) {
            intent.execute(activity)
            if (isNeedClosePrev) {
                activity.onBackPressed()
            }
        }
    }
}
