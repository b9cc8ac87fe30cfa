/*
 * Routes Action objects to the screen or background flow each one calls for. handle() records open
 * analytics first, then branches on the action's class and, for YAction, on its numeric id. Most
 * branches either start an intent directly or pass through runIfAuthorised, which redirects to
 * login, and runWithCasa, which runs the work only inside CasaActivity and otherwise forwards the
 * action in a CasaIntent. Network-backed branches build RxJava chains that load on the work
 * scheduler, deliver on the main scheduler, toggle the activity's full-screen loader and register
 * their Disposable on the activity, often under a string key the chain clears itself. Feed,
 * favorite and chat-list branches do not open screens themselves; they publish YRouteEvent values
 * that routeEvents() hands to its newest subscriber.
 */
package com.selmetec.youla.appactions

import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import androidx.appcompat.app.AlertDialog
import com.selmetec.youla.analitycs.api.model.AnalyticsAuthType
import com.selmetec.youla.analitycs.api.model.EmailStat
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.analytics.SuspectActionsAnalytics
import com.selmetec.youla.base.action.api.model.AppNotificationSettingsAction
import com.selmetec.youla.base.action.api.model.LoginAction
import com.selmetec.youla.base.action.api.model.PhoneAuthAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.push.analytics.PushAnalytics
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.categories.api.domain.CategoryInteractor
import com.selmetec.youla.data.model.category.Category
import com.selmetec.youla.data.model.email.EmailInitData
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.delivery.impl.intent.DeliveryDataIntent
import com.selmetec.youla.domain.model.CheckedPaymentCategoryData
import com.selmetec.youla.domain.model.RequiredVerifyType
import com.selmetec.youla.domain.model.SubscribeResult
import com.selmetec.youla.domain.model.SuspectAction
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.features.abuse.presentation.ComplainUserIntent
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory
import com.selmetec.youla.features.auth.presentation.PhoneAuthIntent
import com.selmetec.youla.features.callssettings.presentation.CallsSettingsAction
import com.selmetec.youla.features.callssettings.presentation.CallsSettingsScreenParams
import com.selmetec.youla.features.callssettings.presentation.createCallsSettingsActivityIntent
import com.selmetec.youla.features.discount_management.presentation.DiscountManagementIntent
import com.selmetec.youla.features.disput.presentation.history.DisputeHistoryActivity
import com.selmetec.youla.features.favorites.AddToFavoriteInteractor
import com.selmetec.youla.features.location.watch.WatchLocationIntent
import com.selmetec.youla.features.messenger.chat.ChatRepository
import com.selmetec.youla.features.messenger.intent.ChatIntent
import com.selmetec.youla.features.notification.NotificationGrouper
import com.selmetec.youla.features.order.data.OrderApi
import com.selmetec.youla.features.order.domain.OrderAction
import com.selmetec.youla.features.order.presentation.OrderIntent
import com.selmetec.youla.features.order.presentation.PaymentStep
import com.selmetec.youla.features.own_profile.domain.ProfileInteractor
import com.selmetec.youla.features.own_profile.presentation.MyProfileActivity
import com.selmetec.youla.features.product.add_product.presentation.AddProductInitData
import com.selmetec.youla.features.product.add_product.presentation.AddProductIntent
import com.selmetec.youla.features.product.add_product.presentation.CreateProductIntent
import com.selmetec.youla.features.product.common.data.ProductsRepository
import com.selmetec.youla.features.product.details.presentation.ProductIntent
import com.selmetec.youla.features.product.payment.CheckPaymentConfigInteractor
import com.selmetec.youla.features.profile_payments.presentation.FiscalDetailIntent
import com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsIntent
import com.selmetec.youla.features.recommended_list.presentation.RecommendedProductsIntent
import com.selmetec.youla.features.settings.email.presentation.EmailEditActivity
import com.selmetec.youla.features.settings.payment.PaymentSettingsActivity
import com.selmetec.youla.features.settings.settings.SettingsActivity
import com.selmetec.youla.features.similars_list.SimilarProductsIntent
import com.selmetec.youla.features.subscriptions.SubscribeUserAction
import com.selmetec.youla.features.suspectAction.SuspectActionDialog
import com.selmetec.youla.features.user.domain.LoadUserInteractor
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor
import com.selmetec.youla.features.user_cards.presentation.OpenUserCardsDelegate
import com.selmetec.youla.filters.api.data.RxFilterManager
import com.selmetec.youla.filters.api.domain.action.MainFeedAction
import com.selmetec.youla.filters.api.domain.action.SearchFeedAction
import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.main.casa.CasaIntent
import com.selmetec.youla.main.navigation.YRouteEvent
import com.selmetec.youla.main.popup.PopupActivity
import com.selmetec.youla.messenger.models.entity.ChatEntity
import com.selmetec.youla.network.NetworkConstants
import com.selmetec.youla.network.exceptions.ServerDetailException
import com.selmetec.youla.notification_settings.domain.NotificationSettingsIntent
import com.selmetec.youla.p2p.receiver.createP2pReceiverIntentForCallOutgoing
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.intent.AppNotificationSettingsIntent
import com.selmetec.youla.presentation.intent.YIntent
import com.selmetec.youla.product.island.action.OpenOwnerAction
import com.selmetec.youla.product.island.action.WatchLocationAction
import com.selmetec.youla.product.island.dependencies.ProductPaymentManager
import com.selmetec.youla.profileconfirmation.OpenProfileConfirmationAction
import com.selmetec.youla.profileconfirmation.createProfileConfirmationIntent
import com.selmetec.youla.profileconfirmation.vk_linking.VkLinkingActionHandler
import com.selmetec.youla.profileconfirmation.vk_linking.VkLinkingInteractor
import com.selmetec.youla.profileconfirmation.vk_linking.VkLinkingScreen
import com.selmetec.youla.store.intent.StoreIntent
import com.selmetec.youla.subscriptions.api.SubscribeInteractor
import com.selmetec.youla.tariff.intent.ChargedServicesIntent
import com.selmetec.youla.tariff.models.action.CreateTariffAction
import com.selmetec.youla.tariff.models.action.UserCardsAction
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.texts.api.data.model.EmailTexts
import com.selmetec.youla.utils.TypeFormatter
import com.selmetec.youla.utils.YError
import com.selmetec.youla.utils.ktx.isExpressDealToggled
import com.selmetec.youla.utils.ktx.openSafeBrowser
import com.selmetec.youla.webview.WebViewIntent
import com.selmetec.youla.webview.action.WebViewAction
import com.vk.libuilight.R
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider
import org.json.JSONObject
import timber.log.Timber

/**
 * Keeps no per-activity state apart from handlerContextHolder and the route-event subscription.
 * Every entry point receives the BaseActivity to act on, and Rx work is registered on that
 * activity's disposables. The payment manager, the favorites interactor and the user-cards
 * delegate come wrapped in Provider or Lazy, and each is resolved through get() only when its
 * branch runs, not at construction.
 */
class YActionHandler(
    private val vkLinkingInteractor: VkLinkingInteractor,
    private val chatRepository: ChatRepository,
    private val mainHandler: Handler,
    private val currentUserInfoProvider: CurrentUserInfoProvider,
    private val userService: UserServiceProvider,
    private val productsRepository: ProductsRepository,
    private val pushAnalytics: PushAnalytics,
    private val filterManager: RxFilterManager,
    private val orderApi: OrderApi,
    private val emailRepo: TextRepository,
    private val nGrouper: NotificationGrouper,
    private val profileInteractor: ProfileInteractor,
    private val loadUserInteractor: LoadUserInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val productPaymentManager: Provider<ProductPaymentManager>,
    private val subscribeInteractor: SubscribeInteractor,
    private val addToFavoriteInteractor: Lazy<AddToFavoriteInteractor>,
    private val categoryInteractor: CategoryInteractor,
    private val checkPaymentConfigInteractor: CheckPaymentConfigInteractor,
    private val loginIntentFactory: LoginIntentFactory,
    private val userSuspectCheckInteractor: UserSuspectCheckInteractor,
    private val suspectActionsAnalytics: SuspectActionsAnalytics,
    private val openUserCardsDelegateProvider: Provider<OpenUserCardsDelegate>,
) {
    /**
     * Navigation events for the host screen are published here by handle() and by the feed,
     * favorite and chat-list helpers instead of starting activities. As a PublishSubject it does
     * not replay events, so anything sent while no subscriber is attached is lost.
     */
    private val routeEventSubject: PublishSubject<YRouteEvent> = PublishSubject.create()
    /**
     * Upstream disposable of the subscriber that routeEvents() treats as current. It starts
     * already disposed, so the dispose() call made when the first subscriber arrives has no
     * effect.
     */
    private var currentDisposable: Disposable = Disposables.disposed()

    /**
     * Supplies the activity that disposableConsumer shows the loader on, so code that holds no
     * activity reference can still reach one. The lambda passed at construction receives a
     * BaseActivity and hides its full-screen loader.
     */
    val handlerContextHolder = AtomicHolder<BaseActivity> { act ->
        act.hideFullScreenLoading()
    }

    // Shows the loader on the currently held activity from the main thread.
    private val disposableConsumer: Consumer<Disposable> = Consumer {
        // doOnSubscribe can fire on whichever thread subscribes, so the UI call is posted. If the
        // holder is empty by the time the post runs, no loader appears.
        mainHandler.post {
            handlerContextHolder.get()?.run {
                showFullScreenLoading()
            }
        }
    }

    /**
     * Asks vkLinkingInteractor whether the given screen needs VK linking. On Show it starts
     * VkLinkingActionHandler's flow with the hardBan flag, nextAction and screen, and returns
     * true, so the caller must not handle the action itself. Any other result returns false and
     * leaves the work to the caller.
     */
    fun ensureVkLinking(activity: BaseActivity, screen: VkLinkingScreen, nextAction: Action): Boolean {
        return when (val result = vkLinkingInteractor.shouldShowLinking(screen)) {
            is VkLinkingInteractor.ShowLinkingResult.Show -> {
                VkLinkingActionHandler(activity).startFlow(result.hardBan, nextAction, screen)
                true
            }
            else -> false
        }
    }

    /**
     * Entry point for every action. Analytics are tracked before any branch, so actions that end
     * in a login redirect or match no branch are still counted. YAction is matched by id with no
     * else branch, so an unlisted id is tracked and otherwise ignored. Each listed id casts to the
     * subclass it expects, and that cast throws if the object has another type. Other Action
     * subclasses are matched by class further down.
     */
    fun handle(activity: BaseActivity, action: Action) {
        trackActionOpened(action)

        when (action) {
            is YAction -> {
                when (action.id) {
                    // The chat list needs a logged-in user. After the gate it goes through
                    // runWithCasa, so the chat route event is published only from CasaActivity.
                    1 -> runIfAuthorised(
                        activity,
                        action,
                        SourceScreen.CHAT_LIST,
                        { openChatList(this, activity, action) },
                    )
                    // After the login gate, handleCreateProduct runs a suspect-user check before
                    // the create screen may open.
                    2 -> runIfAuthorised(
                        activity,
                        action,
                        SourceScreen.ADD,
                        { handleCreateProduct(this, activity, action) },
                    )
                    3 -> {
                        // This cast sits outside the try below, so a wrong action type for this id
                        // is not caught by that handler.
                        val productAction: ProductAction = (action as ProductAction)
                        try {
                            // Only exceptions thrown synchronously while starting the favorite or
                            // product flow are caught here. Failures of later asynchronous loading
                            // are handled inside the Rx chains.
                            openProductOrFavorite(
                                activity,
                                productAction,
                                { openProductRoute(productAction, action, activity, this) },
                            )
                        } catch (e: Exception) {
                            val id = productAction.id
                            val pe = productAction.productEntity
                            val source = productAction.source
                            val message = "action = $action, id = $id, pe = $pe, source = $source"
                            // Only the message text of the original exception is kept. The logged
                            // throwable therefore carries this call site's stack, and the log
                            // message carries the action, id, entity and source.
                            val throwable = IllegalStateException(e.message.toString())
                            Timber.e(throwable, message)
                            activity.showToast(activity.getString(com.selmetec.youla.R.string.product_can_not_be_displayed))
                            // The fallback shows a toast and sends the default action toward
                            // CasaActivity. If the current activity already is CasaActivity, the
                            // empty lambda means nothing more happens.
                            val defAction: Action = YActionBuilder().defaultAction()
                            runWithCasa(activity, defAction, { })
                        }
                    }
                    // User screens load through loadUserInteractor, and this id has no login gate.
                    6 -> runUserAction(activity, action as UserAction)
                    // After login, the favorites action is published as a route event, and only
                    // from inside CasaActivity.
                    10 -> runIfAuthorised(
                        activity,
                        action,
                        SourceScreen.FAVORITE_TAB,
                        { openFavoriteRoute(this, activity, action) },
                    )
                    // Settings wait for the current user to load (see openSettingsScreen), then
                    // receive the YAction's nested action.
                    11 -> runIfAuthorised(
                        activity,
                        action,
                        SourceScreen.PROFILE_SETTINGS,
                        { openSettingsScreen(activity, this, action) },
                    )
                    13 -> {
                        // The VK linking check runs first. If it starts its flow, the profile
                        // action becomes that flow's nextAction and nothing else runs here.
                        if (!ensureVkLinking(activity, VkLinkingScreen.Profile, action)) {
                            with(action as MyProfileAction) {
                                // When isOwnProfile is true the profile is shown without a login
                                // gate. Otherwise authorisation is required before showMyProfile
                                // delegates to profileInteractor.
                                if (isOwnProfile) {
                                    showProfile(activity, action)
                                } else {
                                    runIfAuthorised(
                                        activity,
                                        action,
                                        SourceScreen.PROFILE,
                                        { showMyProfile(this@YActionHandler, activity, action) },
                                    )
                                }
                            }
                        }
                    }
                    // The popup receives every extra of the current activity's launch intent.
                    18 -> openPopup(activity)
                    // Subscribes to the user in the action, unless that id is blank or belongs to
                    // the current user.
                    19 -> openSubscriptions(activity, action)
                    // The full order is loaded before it opens. A load failure falls back to
                    // CasaActivity.
                    25 -> loadOrderAction(activity, action as OrderAction)
                    26 -> {
                        val disputeAction = action as DisputeHistoryAction
                        // Dispute history opens directly, with the dispute, the order and a fixed
                        // origin marker, and without a login gate.
                        val intent = Intent(activity, DisputeHistoryActivity::class.java)
                            .putExtra("dispute_extra_key", disputeAction.dispute)
                            .putExtra("order_entity_extra_key", disputeAction.order)
                            .putExtra("DisputeHistoryActivityFromKey", "from_push")
                        activity.startActivity(intent)
                    }
                    // After the login gate, delivery data opens with the fixed "settings" source.
                    32 -> runIfAuthorised(
                        activity,
                        action,
                        SourceScreen.PROFILE_SETTINGS,
                        { openDeliveryData(activity) },
                    )
                    // Payment settings open only after the current user has loaded.
                    33 -> runIfAuthorised(
                        activity,
                        action,
                        SourceScreen.PROFILE_SETTINGS,
                        { openPaymentSettings(activity, this) },
                    )
                    // The whole action travels as the "yaction" extra, and CLEAR_TOP brings an
                    // existing MyProfileActivity forward with everything above it removed.
                    37 -> runIfAuthorised(
                        activity,
                        action,
                        SourceScreen.PROFILE,
                        { openMyProfileActivity(activity, action) },
                    )
                    // Email editing either opens at once with prepared data or first loads the
                    // user and the texts (see openEmailEditRoute).
                    38 -> runIfAuthorised(
                        activity,
                        action,
                        SourceScreen.EMAIL,
                        { openEmailEditRoute(action, this, activity) },
                    )
                    43 -> {
                        val fiscalDetailAction = action as FiscalDetailAction
                        val fiscalUrl = fiscalDetailAction.fiscalUrl
                        val sourceFiscal = fiscalDetailAction.source
                        // The fiscal detail screen receives the URL and source read from the
                        // action; no login gate applies.
                        FiscalDetailIntent(fiscalUrl, sourceFiscal).execute(activity)
                    }
                    // Profile payments open with the action's tab and source once the user is
                    // authorised.
                    44 -> runIfAuthorised(
                        activity,
                        action,
                        SourceScreen.OPERATION_HISTORY,
                        { openProfilePayments(action, activity) },
                    )
                    48 -> {
                        val notificationAction = action as NotificationSettingsAction
                        val notificationSettingsFlag = notificationAction.notificationSettingsFlag
                        // The flag is passed unchanged to the notification settings screen.
                        NotificationSettingsIntent(notificationSettingsFlag).execute(activity)
                    }
                    // The cast happens in the argument, which also smart-casts action for the
                    // lambda. The category slug then goes through the suspect check and the
                    // category loading chain.
                    68 -> runIfAuthorised(
                        activity,
                        action as AddProductAction,
                        SourceScreen.ADD,
                        { openAddProductRoute(this, activity, action) },
                    )
                    52 -> {
                        // withChoice is passed to openSafeBrowser as given.
                        activity.openSafeBrowser((action as BrowserAction).url, action.withChoice)
                    }
                    53 -> {
                        // The call is started by a broadcast, after a login gate inside
                        // startP2pCall.
                        startP2pCall(activity, action as P2pAction)
                    }
                    // After login, VAS opens the user's last active product, or asks the user to
                    // publish one.
                    71 -> runIfAuthorised(
                        activity,
                        action,
                        SourceScreen.VAS,
                        { openVasAction(this, activity, action) },
                    )
                    54 -> {
                        // Looks up the chat for the product, then finishes the current activity
                        // and opens the chat.
                        openChatFromP2p(activity, action as ChatFromP2pAction)
                    }
                    61 -> {
                        // Payment starts with empty analytics ids. A price-changed error leads to
                        // a reload and a retry dialog.
                        buyFromChat(activity, action as BuyFromChatAction)
                    }
                    78 -> {
                        // The action goes straight to route subscribers, with no CasaActivity
                        // check and no login gate.
                        routeEventSubject.onNext(YRouteEvent.Action(action))
                    }
                    73 -> runIfAuthorised(
                        activity,
                        action,
                        SourceScreen.RECOMMENDED_PRODUCTS,
                        { openSimilarProducts(action, activity) },
                    )
                    // Ids 51 and 73 both use RECOMMENDED_PRODUCTS as the source screen of their
                    // login redirect.
                    51 -> runIfAuthorised(
                        activity,
                        action,
                        SourceScreen.RECOMMENDED_PRODUCTS,
                        { openRecommendedProducts(activity) },
                    )
                    // The calls settings flow loads the current user and needs that user's
                    // callsSettings to build its screen.
                    59 -> runIfAuthorised(
                        activity,
                        action,
                        SourceScreen.CALL_SETTINGS,
                        { openCallsSettingsRoute(action, this, activity) },
                    )
                    5 -> {
                        // Nothing opens when the target user is the current user.
                        openComplainUser(activity, action as AbuseUserAction)
                    }
                    64 -> {
                        // The store screen opens by id without a login gate.
                        val storeId = (action as StoreAction).storeId
                        StoreIntent(storeId).execute(activity)
                    }
                    // Discount management receives the action's source once the user is
                    // authorised.
                    41 -> runIfAuthorised(
                        activity,
                        action,
                        SourceScreen.DISCOUNT_MANAGER,
                        { openDiscountManagement(action, activity) },
                    )
                    // The store profile needs the current user loaded so that the user's store id
                    // can be read.
                    69 -> runIfAuthorised(
                        activity,
                        action,
                        SourceScreen.STORES,
                        { openStoreProfile(activity, this) },
                    )
                    // Shows the nested ToastAction's message, but only when the current activity
                    // already is CasaActivity. Elsewhere the action is forwarded in a CasaIntent
                    // and no toast is shown here.
                    0 -> runWithCasa(
                        activity,
                        action,
                        { showToastAction(action, activity) },
                    )
                }
            }
            is LoginAction -> loginIntentFactory
                .createLoginIntent(action.postLoginAction, action.sourceScreen)
                .execute(activity)
            is OpenProfileConfirmationAction -> activity.startActivity(
                createProfileConfirmationIntent(activity, action.initData),
            )
            is PhoneAuthAction ->
                (PhoneAuthIntent())
                    .withEditMode(action.withEditMode)
                    .withAction(action.action)
                    .execute(activity)
            is AppNotificationSettingsAction ->
                AppNotificationSettingsIntent().execute(activity)
            is MainFeedAction -> runWithCasa(
                activity,
                action,
                { openMainFeed(this, action) },
            )
            is SearchFeedAction -> runWithCasa(
                activity,
                action,
                { openSearchFeed(this, action) },
            )
            is WatchLocationAction -> WatchLocationIntent(action.data).execute(activity)
            is OpenOwnerAction -> handleOpenOwner(activity, action.userId)
            is WebViewAction ->
                WebViewIntent()
                    .withURL(action.url)
                    .withSourceScreen(action.source)
                    .withTitle(action.title)
                    .withAnalytics(action.analytics ?: "")
                    .withIsPartner(action.isPartner)
                    .execute(activity)
            is UserCardsAction -> runIfAuthorised(
                activity,
                action,
                SourceScreen.PROFILE_SETTINGS,
                { openUserCards(this, activity) },
            )
            is CreateTariffAction -> runIfAuthorised(
                activity,
                action,
                SourceScreen.PROFILE,
                { openChargedServices(action, activity) },
            )
        }
    }

    private fun openUserCards(handler: YActionHandler, activity: BaseActivity) {
        // A delegate is obtained from the Provider on each call and opens the user cards screen
        // for the activity.
        handler.openUserCardsDelegateProvider
            .get()
            .openUserCards(activity)
    }

    private fun openCallsSettingsRoute(
        action: Action,
        handler: YActionHandler,
        activity: BaseActivity,
    ) {
        // Only the source screen is read from the action; it is passed on to the calls settings
        // screen parameters.
        val sourceScreen = (action as CallsSettingsAction).sourceScreen
        handler.openCallsSettingsFlow(activity, sourceScreen)
    }

    /**
     * Reads the current user from a Flowable. The loader appears on subscribe, and both callbacks
     * clear the "usr_load" key and hide the loader. On success the calls settings screen is built
     * from the user's callsSettings, phone and the given source screen.
     */
    private fun openCallsSettingsFlow(activity: BaseActivity, screen: SourceScreen) {
        val disposable = currentUserInfoProvider
            .getUserFlowable()
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { activity.showFullScreenLoading() }.subscribe({ userEntity ->
                activity.clearDisposable("usr_load")
                activity.hideFullScreenLoading()
                val callsSettings = userEntity.callsSettings
                // Without callsSettings the screen cannot be built, so the case is reported as a
                // loading error with a bare RuntimeException.
                if (callsSettings != null) {
                    activity.startActivity(
                        createCallsSettingsActivityIntent(
                            activity,
                            CallsSettingsScreenParams(
                                callsSettings,
                                userEntity.phone,
                                screen,
                            ),
                        ),
                    )
                } else {
                    activity.displayLoadingError(RuntimeException())
                }
            }, { error ->
                activity.clearDisposable("usr_load")
                activity.displayLoadingError(error)
                activity.hideFullScreenLoading()
            })
        // The disposable is registered after subscribe(). Because results are delivered through
        // the main scheduler, the callbacks that clear this key run afterwards.
        activity.addDisposable("usr_load", disposable)
    }

    private fun openDiscountManagement(action: Action, activity: BaseActivity) {
        // Only the source is taken from DiscountManagementAction.
        val source = (action as DiscountManagementAction).source
        DiscountManagementIntent(source).execute(activity)
    }

    private fun openChargedServices(action: Action, activity: BaseActivity) {
        // The whole action is handed to the charged services screen.
        ChargedServicesIntent().withAction(action).execute(activity)
    }

    private fun showToastAction(action: Action, activity: BaseActivity) {
        // Only a nested ToastAction produces a toast. Any other nested action, or none, does
        // nothing.
        val message = (action as YAction).action
        (message as? ToastAction)?.let { activity.showToast(it.message) }
    }

    private fun openDeliveryData(activity: BaseActivity) {
        // The "settings" source is fixed regardless of the action.
        DeliveryDataIntent("settings").execute(activity)
    }

    private fun handleCreateProduct(handler: YActionHandler, activity: BaseActivity, action: Action) {
        // Casts to CreateProductAction, so any other action type throws here.
        handler.checkSuspectBeforeCreate(activity, action as CreateProductAction)
    }

    /**
     * Asks userSuspectCheckInteractor whether creating a product needs extra verification. The
     * loader appears on subscribe. doFinally clears "usr_check" and hides the loader after
     * success, error or disposal alike, so neither branch has to hide it.
     */
    private fun checkSuspectBeforeCreate(
        handlerContext: BaseActivity,
        action: CreateProductAction,
    ) {
        handlerContext.addDisposable(
            "usr_check",
            userSuspectCheckInteractor
                .isUserSuspect(handlerContext, null, SuspectAction.CREATE_PRODUCT)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { handlerContext.showFullScreenLoading() }
                .doFinally {
                    handlerContext.clearDisposable("usr_check")
                    handlerContext.hideFullScreenLoading()
                }
                .subscribe({ requiredVerifyType ->
                    if (requiredVerifyType == RequiredVerifyType.NONE) {
                        // RequiredVerifyType.NONE means no verification is needed. The create
                        // screen then opens for a result with request code 343, and the auth type
                        // defaults to AUTHORIZED when the action carries none.
                        CreateProductIntent()
                            .withAuthType(action.authType ?: AnalyticsAuthType.AUTHORIZED)
                            .withSourceScreen(action.source)
                            .executeForResult(handlerContext, 343)
                    } else {
                        // Any other verification type shows SuspectActionDialog for CREATE_PRODUCT
                        // instead of the create screen.
                        showSuspectActionDialog(
                            handlerContext,
                            SuspectAction.CREATE_PRODUCT,
                            requiredVerifyType,
                        )
                    }
                }, { error ->
                    Timber.e(error)
                    // Failures are logged and shown as a loading error; the finally step has
                    // already hidden the loader.
                    handlerContext.displayLoadingError(error)
                }),
        )
    }

    private fun handleOpenOwner(context: BaseActivity, userId: String) {
        // Builds a UserAction from the owner id alone and runs it through the same path as id 6.
        runUserAction(context, localUserActionBuilderFromId(userId).build())
    }

    /**
     * Called only from handlePriceChangedError, after isPriceChangedError matched, with the
     * freshly reloaded product. The cast below requires the throwable to be a
     * ServerDetailException and throws otherwise.
     */
    private fun showPaymentErrorDialog(
        baseActivity: BaseActivity,
        analyticsIds: JSONObject,
        product: ProductEntity,
        throwable: Throwable,
    ) {
        val serverDetailException: ServerDetailException = throwable as ServerDetailException
        val template: String = baseActivity.getString(2132018808)
        // The title and the message are both formatted from the same string template, substituting
        // the server's title and message through TypeFormatter.replaceCompatRubleSymbol.
        val title: String = TypeFormatter.replaceCompatRubleSymbol(
            template,
            serverDetailException.title,
        )
        val message: String = TypeFormatter.replaceCompatRubleSymbol(
            template,
            serverDetailException.message,
        )
        // The positive button pays again with the reloaded product, so the retry uses that
        // product's current discountedPrice. The negative button only dismisses.
        AlertDialog.Builder(baseActivity, 2132084561)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(2132017502) { di, i -> dismissAlert(di, i) }
            .setPositiveButton(
                2132017152,
            ) { di, i -> retryPayment(this, baseActivity, analyticsIds, product, di, i) }
            .show()
    }

    private fun dismissAlert(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * The payment chain is restarted before the dialog is dismissed. The index of the clicked
     * button is not used.
     */
    private fun retryPayment(
        handler: YActionHandler,
        activity: BaseActivity,
        analyticsIds: JSONObject,
        product: ProductEntity,
        di: DialogInterface,
        i: Int,
    ) {
        handler.payProduct(activity, analyticsIds, product)
        di.dismiss()
    }

    /**
     * Pays product.discountedPrice through a ProductPaymentManager obtained from its Provider.
     * Success and error are handled in the doOn callbacks, and only while the activity is alive,
     * so a destroyed activity is never touched. In both cases "buy_product" is cleared and the
     * loader hidden before the next step.
     */
    private fun payProduct(
        baseActivity: BaseActivity,
        analyticsIds: JSONObject,
        product: ProductEntity,
    ) {
        baseActivity.addDisposable(
            "buy_product",
            productPaymentManager
                .get()
                .pay(product, analyticsIds, product.discountedPrice)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { baseActivity.showFullScreenLoading() }
                .doOnSuccess { data ->
                    if (baseActivity.isAlive()) {
                        baseActivity.clearDisposable("buy_product")
                        baseActivity.hideFullScreenLoading()
                        // A successful payment continues into the two-click payment step with the
                        // created order and its feed source.
                        PaymentStep.TwoClick(data.order, data.feedSource).exec(baseActivity)
                    }
                }
                .doOnError { error ->
                    if (baseActivity.isAlive()) {
                        baseActivity.clearDisposable("buy_product")
                        baseActivity.hideFullScreenLoading()

                        // Errors go through price-change handling, which may reload the product
                        // and offer a retry.
                        handlePriceChangedError(baseActivity, analyticsIds, product.id, error)
                    }
                }
                .subscribe(),
        )
    }

    /**
     * Only a price-changed error triggers a reload of productId under "load_product". The reloaded
     * entity is then shown, together with the original error, in showPaymentErrorDialog. Any other
     * error, and a failure of the reload itself, goes to displayError.
     */
    private fun handlePriceChangedError(
        baseActivity: BaseActivity,
        analyticsIds: JSONObject,
        productId: String,
        throwable: Throwable,
    ) {
        if (NetworkConstants.ResponseCodes.isPriceChangedError(throwable)) {
            baseActivity.addDisposable(
                "load_product",
                productsRepository
                    .getProductEntity(productId)
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doOnSubscribe { baseActivity.showFullScreenLoading() }
                    .doOnSuccess {
                        if (baseActivity.isAlive()) {
                            baseActivity.clearDisposable("load_product")
                            baseActivity.hideFullScreenLoading()
                            showPaymentErrorDialog(baseActivity, analyticsIds, it, throwable)
                        }
                    }
                    .doOnError { error ->
                        if (baseActivity.isAlive()) {
                            baseActivity.clearDisposable("load_product")
                            baseActivity.hideFullScreenLoading()
                            baseActivity.displayError(error)
                        }
                    }
                    .subscribe(),
            )
        } else {
            baseActivity.displayError(throwable)
        }
    }

    private fun buyFromChat(baseActivity: BaseActivity, data: BuyFromChatAction) {
        // Chat purchases have no analytics ids, so an empty JSONObject is passed.
        payProduct(baseActivity, JSONObject(), data.productEntity)
    }

    private fun openStoreProfile(activity: BaseActivity, handler: YActionHandler) {
        // Loads the current user once, then opens MyProfileActivity with a StoreAction holding the
        // user's store id; a user without a store gives an empty id. doOnEvent turns the loader
        // off after success or error, and errors are otherwise ignored.
        val disposable = handler.currentUserInfoProvider.getUserSingle()
            .subscribeOn(handler.schedulersFactory.work)
            .observeOn(handler.schedulersFactory.main)
            .doOnSubscribe { activity.showFullScreenLoading(true) }.doOnEvent { _, _ ->
                activity.showFullScreenLoading(false)
            }.subscribe({ userEntity ->
                val intent = Intent(activity, MyProfileActivity::class.java)
                    .putExtra(
                        "yaction",
                        StoreAction(
                            userEntity
                                .store
                                ?.let {
                                    it.id
                                } ?: "",
                        ),
                    )
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(intent)
            }, { })
        // The disposable is stored with disposables.set under "push_settings", the same key that
        // openPaymentSettings and openSettingsScreen use.
        activity.disposables.set("push_settings", disposable)
    }

    private fun openPaymentSettings(activity: BaseActivity, handler: YActionHandler) {
        // The user load only gates the screen: its value is discarded, and on error the screen
        // does not open. doAfterTerminate turns the loader off after either outcome.
        activity.addDisposable(
            "push_settings",
            handler.currentUserInfoProvider.getUserSingle()
                .subscribeOn(handler.schedulersFactory.work)
                .observeOn(handler.schedulersFactory.main)
                .doOnSubscribe { activity.showFullScreenLoading(true) }
                .doAfterTerminate { activity.showFullScreenLoading(false) }
                .subscribe({ _ ->
                    activity.startActivity(Intent(activity, PaymentSettingsActivity::class.java))
                }, { }),
        )
    }

    private fun openSettingsScreen(activity: BaseActivity, handler: YActionHandler, action: Action) {
        // Waits for the current user, then opens SettingsActivity with the YAction's nested action
        // as the "yaction" extra. On error nothing opens, and the loader is turned off after
        // either event.
        val disposable = handler.currentUserInfoProvider.getUserSingle()
            .subscribeOn(handler.schedulersFactory.work)
            .observeOn(handler.schedulersFactory.main)
            .doOnSubscribe { activity.showFullScreenLoading(true) }
            .doOnEvent { _, _ -> activity.showFullScreenLoading(false) }
            .subscribe({ _ ->
                val intent = Intent(activity, SettingsActivity::class.java)
                    .putExtra("yaction", (action as YAction).action)
                activity.startActivity(intent)
            }, { })
        activity.disposables.set("push_settings", disposable)
    }

    private fun openEmailEditRoute(action: Action, handler: YActionHandler, activity: BaseActivity) {
        val emailEditAction: EmailEditAction = (action as EmailEditAction)
        // hasData() is relied on to mean initData is non-null; the !! below throws if it is not.
        if (emailEditAction.hasData()) {
            handler.startEmailEdit(activity, emailEditAction.initData!!)
        } else {
            handler.loadEmailEditData(activity, emailEditAction)
        }
    }

    private fun startEmailEdit(handlerContext: BaseActivity, initData: EmailInitData) {
        // The intent comes from EmailEditActivity.provideIntent with the prepared data.
        handlerContext.startActivity(EmailEditActivity.provideIntent(handlerContext, initData))
    }

    /**
     * Refreshes the current user and loads EmailTexts, and zipWith waits for both. If either
     * fails, nothing opens and nothing is shown. The screen type is 314 when the source screen is
     * WEBVIEW and 315 for any other source. No loader is shown during this load.
     */
    private fun loadEmailEditData(handlerContext: BaseActivity, emailEditAction: EmailEditAction) {
        val screenType = if (emailEditAction.source.screen == Source.Screen.WEBVIEW) 314 else 315
        val disposable = userService.updateCurrentUser()
            .zipWith(emailRepo.getTexts(EmailTexts::class.java)) { userEntity: UserEntity, emailTexts: EmailTexts ->
                buildEmailInitData(screenType, userEntity, emailTexts)
            }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe({ initData -> startEmailEdit(handlerContext, initData) }, { })
        handlerContext.addDisposable(disposable)
    }

    private fun buildEmailInitData(
        screenType: Int,
        userEntity: UserEntity,
        emailText: EmailTexts,
    ): EmailInitData {
        // A positive dateEmailConfirm counts as confirmed, so 0 gives false. A user without an
        // account counts as not having the email reward applied. EmailStat derives the status from
        // the email and the confirmed flag.
        val isEmailConfirmed = userEntity.dateEmailConfirm > 0L
        val isRewardApplied = userEntity.account?.isEmailRewardApplied ?: false
        val email = userEntity.email
        val emailStatus = EmailStat.getEmailStatus(email, isEmailConfirmed)
        return EmailInitData(
            userEntity.id,
            email,
            isEmailConfirmed,
            isRewardApplied,
            screenType,
            emailText,
            emailStatus,
        )
    }

    private fun openMyProfileActivity(activity: BaseActivity, action: Action) {
        val intent = Intent(
            activity,
            MyProfileActivity::class.java,
        ).putExtra("yaction", action)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(intent)
    }

    private fun showMyProfile(handler: YActionHandler, activity: BaseActivity, action: Action) {
        // Casts to MyProfileAction before delegating, so another action type throws here.
        handler.showProfile(activity, action as MyProfileAction)
    }

    private fun showProfile(activity: BaseActivity, action: MyProfileAction) {
        profileInteractor.showProfile(activity, action)
    }

    private fun loadProductAndOpen(
        handlerContext: BaseActivity,
        productId: String,
        productAction: ProductAction,
    ) {
        // Fetches the full product by id when the action's entity is incomplete. The loader is
        // shown through disposableConsumer, on the activity in handlerContextHolder, but after a
        // successful open it is hidden on handlerContext. The product opens with force() and the
        // action's source, or a DEFAULT source when the action has none.
        val disposable = productsRepository.getProductEntity(productId)
            .doOnSubscribe(disposableConsumer)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe { product, error ->
                if (product != null) {
                    ProductIntent()
                        .withProductEntity(product)
                        .withAction(productAction)
                        .withSource(productAction.source ?: Source(Source.Screen.DEFAULT))
                        .force()
                        .execute(handlerContext)
                    handlerContext.hideFullScreenLoading()
                }
                // A load error falls back to CasaActivity with the default action through
                // runIfAuthorisedError.
                if (error != null) {
                    runIfAuthorisedError(error, handlerContext)
                }
            }
        handlerContext.addDisposable(disposable)
    }

    private fun openVasAction(handler: YActionHandler, activity: BaseActivity, action: Action) {
        // Casts to VasAction so that it can be attached to the product screen.
        handler.openLastActiveProductForVas(activity, action as VasAction)
    }

    /**
     * Loads the last active product of the current user. An empty Optional means there is nothing
     * to promote, so an alert asks the user to publish a product. Otherwise the product opens with
     * a WEBVIEW source, its id, entity and type, and the VasAction attached. Errors go to an empty
     * handler, and the loader is turned off after either outcome.
     */
    private fun openLastActiveProductForVas(activity: BaseActivity, action: VasAction) {
        activity.disposables +=
            productsRepository
                .loadLastActiveProduct(currentUserInfoProvider.getUserId())
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { activity.showFullScreenLoading(true) }
                .doAfterTerminate { activity.showFullScreenLoading(false) }
                .subscribe({ optional ->
                    val productEntity: ProductEntity? = optional.get()
                    if (productEntity == null) {
                        activity.provideAlertBuilder()
                            .setMessage(com.selmetec.youla.R.string.publish_product_to_promote_message)
                            .setPositiveButton(R.string.ok) { di, i -> dismissDialog(di, i) }
                            .show()
                    } else {
                        ProductIntent()
                            .withProductId(productEntity.id)
                            .withSource(Source(Source.Screen.WEBVIEW))
                            .withProductEntity(productEntity)
                            .withType(productEntity.type)
                            .withAction(action)
                            .execute(activity)
                    }
                }, { error -> ignoreLastProductError(error) })
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun ignoreLastProductError(throwable: Throwable) {
    }

    private fun openAddProductRoute(handler: YActionHandler, activity: BaseActivity, action: AddProductAction) {
        // Starts the chain that checks the user, loads the category by slug, checks its payment
        // config and then opens the add-product screen.
        handler.checkSuspectForCategory(activity, action.categorySlug)
    }

    private fun startP2pCall(baseActivity: BaseActivity, action: P2pAction) {
        // P2P calls use the PRESS_CALL source screen when they redirect to login.
        runIfAuthorised(
            baseActivity,
            action,
            SourceScreen.PRESS_CALL,
            { sendP2pCallBroadcast(action, baseActivity) },
        )
    }

    private fun openChatFromP2p(baseActivity: BaseActivity, action: ChatFromP2pAction) {
        // Loads the chat for the action's productId under "chat_from_p2p". The key is passed to
        // the success and error helpers so that they can clear it.
        baseActivity.addDisposable(
            "chat_from_p2p",
            chatRepository.getChatByProductId(action.productId)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { baseActivity.showFullScreenLoading() }
                .doOnSuccess { openChatFromP2pEntity(baseActivity, action, "chat_from_p2p", it) }
                .doOnError { displayChatP2pError(baseActivity, "chat_from_p2p", it) }
                .subscribe(),
        )
    }

    private fun openChatFromP2pEntity(
        activity: BaseActivity,
        action: ChatFromP2pAction,
        key: String,
        chatEntity: ChatEntity,
    ) {
        // The cleanup, finish and chat intent run only while this activity is alive.
        if (activity.isAlive()) {
            activity.clearDisposable(key)
            activity.hideFullScreenLoading()
            // The current activity finishes before the chat intent is executed from it, so going
            // back from the chat does not return to it.
            activity.finish()

            ChatIntent.newBuilder()
                .setChatEntity(chatEntity)
                .setSource(action.previousSource)
                .build()
                .execute(activity)
        }
    }

    private fun displayChatP2pError(activity: BaseActivity, key: String, throwable: Throwable) {
        // Does nothing once the activity is no longer alive; otherwise it clears the key, hides
        // the loader and shows the error.
        if (activity.isAlive()) {
            activity.clearDisposable(key)
            activity.hideFullScreenLoading()
            activity.displayError(throwable)
        }
    }

    private fun sendP2pCallBroadcast(action: P2pAction, activity: BaseActivity) {
        // Sends the outgoing-call broadcast with a leading false, the call data, the express-deal
        // flag derived from firePromoState, the previous and source screens, and the message id.
        activity.sendBroadcast(
            createP2pReceiverIntentForCallOutgoing(
                false,
                action.p2p,
                action.firePromoState.isExpressDealToggled(),
                action.previousSource,
                action.sourceScreen,
                action.messageId,
            ),
        )
    }

    /**
     * Work that needs CasaActivity runs only when the current activity is one. Anywhere else the
     * action is handed over in a CasaIntent, and openAction is not run in this call.
     */
    private fun runWithCasa(activity: BaseActivity, action: Action, openAction: () -> Unit) {
        if (activity is CasaActivity) {
            openAction()
        } else {
            CasaIntent()
                .witAction(action)
                .execute(activity)
        }
    }

    private fun openMainFeed(handler: YActionHandler, action: Action) {
        handler.updateHomeFeed(action as MainFeedAction)
    }

    private fun updateHomeFeed(action: MainFeedAction) {
        // The home filter is stored before OpenFeed(false) is published, so the new filter is
        // already in place when the event goes out.
        filterManager.updateFilterByKey("HOME_FILTER_KEY", action.filter)
        routeEventSubject.onNext(YRouteEvent.OpenFeed(false))
    }

    private fun openSearchFeed(handler: YActionHandler, action: Action) {
        handler.updateSearchFeed(action as SearchFeedAction)
    }

    /**
     * The key is chosen by isDefaultSearch and decides which event is sent. For example, true
     * selects CATEGORY_FILTER_KEY and CategoryResult(true), while false selects
     * CATEGORY_SEARCH_FILTER_KEY and CategorySearchResult(true).
     */
    private fun updateSearchFeed(action: SearchFeedAction) {
        val filter = action.filter
        val filterKey = if (filter.isDefaultSearch) {
            "CATEGORY_FILTER_KEY"
        } else {
            "CATEGORY_SEARCH_FILTER_KEY"
        }
        // The else branch cannot be reached, because filterKey is always one of the two keys
        // above.
        val event = when (filterKey) {
            "CATEGORY_FILTER_KEY" -> YRouteEvent.CategoryResult(true)
            "CATEGORY_SEARCH_FILTER_KEY" -> YRouteEvent.CategorySearchResult(true)
            else -> error("Unsupported filterKey $filterKey")
        }
        // As with the home feed, the filter is stored before the event is published.
        filterManager.updateFilterByKey(filterKey, filter)
        routeEventSubject.onNext(event)
    }

    private fun openChatList(handler: YActionHandler, activity: BaseActivity, action: Action) {
        // Chat-list handling runs only inside CasaActivity.
        handler.runWithCasa(
            activity,
            action,
            { openChatFromDescriptor(handler, action, activity) },
        )
    }

    private fun openFavoriteRoute(
        handler: YActionHandler,
        activity: BaseActivity,
        action: Action,
    ) {
        // The favorites action becomes a route event, but only inside CasaActivity.
        handler.runWithCasa(
            activity,
            action,
            { handler.emitRouteAction(action) },
        )
    }

    /**
     * The YAction is always published as a route event. Only when its nested action has id 7 is
     * that nested action read as a ChatAction and the chat loaded from its descriptor. The
     * repository callback drives the loader with a boolean, the chat opens with the ChatAction's
     * previous source, errors are ignored, and the load is stored under "open_chat".
     */
    private fun openChatFromDescriptor(
            handler: YActionHandler,
            action: Action,
            activity: BaseActivity,
    ) {
        handler.routeEventSubject.onNext(YRouteEvent.Action(action))
        if ((action as YAction).action?.id == 7) {
            val chatAction: ChatAction = action.action as ChatAction
            activity.disposables.set(
                "open_chat",
                handler.chatRepository.getChatFromDescriptor(chatAction.desc) {
                    activity.showFullScreenLoading(it)
                }
                    .subscribeOn(handler.schedulersFactory.work)
                    .observeOn(handler.schedulersFactory.main)
                    .subscribe({
                        val chatEntity: ChatEntity = it
                        ChatIntent.newBuilder()
                            .setSource(chatAction.previousSource)
                            .setChatEntity(chatEntity)
                            .build()
                            .execute(activity)
                    }, { error -> ignoreChatError(error) }),
            )
        }
    }

    private fun ignoreChatError(error: Throwable) {

    }

    private fun emitRouteAction(action: Action) {
        routeEventSubject.onNext(YRouteEvent.Action(action))
    }

    /**
     * An authorised user gets the block run immediately. Otherwise login opens with this same
     * action and source screen, and the block is not run in this call.
     */
    private fun runIfAuthorised(
        handlerContext: BaseActivity,
        action: Action,
        sourceScreen: SourceScreen,
        runnable: () -> Unit,
    ) {
        if (currentUserInfoProvider.isAuthorised()) {
            runnable()
        } else {
            loginIntentFactory.createLoginIntent(action, sourceScreen).execute(handlerContext)
        }
    }

    /**
     * No authorisation check happens here. The default action is sent toward CasaActivity, and the
     * error is displayed only when the current activity already is CasaActivity. Elsewhere a
     * CasaIntent opens and the error is not shown here.
     */
    private fun runIfAuthorisedError(
        throwable: Throwable,
        handlerContext: BaseActivity
    ) {
        runWithCasa(
            handlerContext,
            YActionBuilder().defaultAction(),
            { handlerContext.displayLoadingError(throwable) },
        )
    }

    private fun openComplainUser(activity: BaseActivity, action: AbuseUserAction) {
        // A complaint against the current user is dropped silently.
        if (action.targetUserId == currentUserInfoProvider.getUserId()) {
            return
        }
        val targetUserId: String = action.targetUserId
        val fromSource: Source = action.currentSource
        val intent = ComplainUserIntent(
            targetUserId,
            fromSource,
        )
        intent.execute(activity)
    }

    private fun openSubscriptions(
        activity: BaseActivity,
        action: Action,
    ) {
        val userId = (action as SubscribeUserAction).userId
        // Blank ids and the current user's own id are ignored, so nothing is requested for them.
        if (userId.isNotBlank() && !currentUserInfoProvider.isCurrentUser(userId)) {
            subscribeToUser(activity, userId)
        }
    }

    private fun subscribeToUser(activity: BaseActivity, userId: String) {
        // subscribeInteractor.subscribe takes success and error callbacks and returns a disposable
        // that is added to the activity. Errors are wrapped as YError before display.
        activity.disposables += subscribeInteractor.subscribe(
            userId,
            { showFirstSubscribeAlert(activity, it) },
            { activity.displayError(YError.fromThrowable(it, null)) },
        )
    }

    private fun showFirstSubscribeAlert(
        activity: BaseActivity,
        subscribeResult: SubscribeResult,
    ) {
        // The alert appears only for an authorised user's first subscription; later subscriptions
        // succeed without any dialog.
        if (currentUserInfoProvider.isAuthorised() && subscribeResult.isFirstSubscribe) {
            activity.provideAlertBuilder()
                .setTitle(2132020799)
                .setMessage(2132020798)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    /**
     * Resolves the category by slug, then checks its payment config to produce AddProductInitData
     * for the add-product screen. doFinally clears "category_load" and hides the loader that
     * checkSuspectForCategory left on for this step.
     */
    private fun loadCategoryForProduct(handlerContext: BaseActivity, categorySlug: String) {
        val disposable = categoryInteractor
            .getBySlug(categorySlug)
            .flatMap(::checkPaymentCategory)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doFinally { clearAndHideCategoryLoading(handlerContext, "category_load") }
            .subscribe(
                { openAddProduct(handlerContext, it) },
                { handlerContext.displayLoadingError(it) },
            )
        handlerContext.addDisposable("category_load", disposable)
    }

    private fun clearAndHideCategoryLoading(activity: BaseActivity, key: String) {
        activity.clearDisposable(key)
        activity.hideFullScreenLoading()
    }

    /**
     * The category is kept alongside the payment check result, so both reach buildAddProductInit.
     */
    private fun checkPaymentCategory(category: Category): Single<AddProductInitData> =
        checkPaymentConfigInteractor
            .checkPaymentCategory(category)
            .map { checkPaymentCategoryData -> buildAddProductInit(category, checkPaymentCategoryData) }

    /**
     * Payment enabled comes from the config check, and payment available comes from the category
     * itself. The source screen is always IGNORED.
     */
    private fun buildAddProductInit(
        category: Category,
        result: CheckedPaymentCategoryData,
    ) = AddProductInitData(
            result.paymentConfig,
            category,
            result.isPaymentEnabled,
            category.isPaymentAvailable,
            SourceScreen.IGNORED,
        )

    private fun openPopup(activity: BaseActivity) {
        // Copies every extra of the current activity's launch intent into the popup intent.
        val intent = Intent(activity, PopupActivity::class.java).putExtras(activity.intent)
        activity.startActivity(intent)
    }

    private fun openProfilePayments(action: Action, activity: BaseActivity) {
        // The bare cast smart-casts action, so tab and source can be read below; another action
        // type throws here.
        action as ProfilePaymentsAction
        ProfilePaymentsIntent(
            action.tab,
            action.source,
        )
            .execute(activity)
    }

    private fun openSimilarProducts(action: Action, activity: BaseActivity) {
        // Only the product id is taken from SimilarProductsAction.
        SimilarProductsIntent((action as SimilarProductsAction).productId)
            .execute(activity)
    }

    private fun openRecommendedProducts(activity: BaseActivity) {
        RecommendedProductsIntent().execute(activity)
    }

    private fun openAddProduct(activity: BaseActivity, addProductInitData: AddProductInitData) {
        AddProductIntent(addProductInitData).execute(activity)
    }

    /**
     * NONE continues to the category load. Any other type shows the suspect dialog, which hides
     * the loader first.
     */
    private fun handleSuspectCategory(
        handler: YActionHandler,
        activity: BaseActivity,
        categorySlug: String,
        type: RequiredVerifyType,
    ) {
        if (type == RequiredVerifyType.NONE) {
            handler.loadCategoryForProduct(activity, categorySlug)
        } else {
            handler.showSuspectActionDialog(activity, SuspectAction.CREATE_PRODUCT, type)
        }
    }

    /**
     * Runs the same suspect check as checkSuspectBeforeCreate, but for a category slug. doFinally
     * only clears "usr_check". On success the loader stays up, because the next step either loads
     * the category and hides it when done, or shows the suspect dialog, which hides it first. The
     * error callback hides it itself.
     */
    private fun checkSuspectForCategory(handlerContext: BaseActivity, categorySlug: String) {
        val disposable = userSuspectCheckInteractor
            .isUserSuspect(handlerContext, null, SuspectAction.CREATE_PRODUCT)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { handlerContext.showFullScreenLoading() }
            .doFinally {
                handlerContext.clearDisposable("usr_check")
            }
            .subscribe(
                { requiredVerifyType ->
                    handleSuspectCategory(
                        this,
                        handlerContext,
                        categorySlug,
                        requiredVerifyType,
                    )
                },
                { error ->
                    Timber.e(error)
                    handlerContext.hideFullScreenLoading()
                    handlerContext.displayLoadingError(error)
                },
            )
        handlerContext.addDisposable("usr_check", disposable)
    }

    private fun loadOrderAction(handlerContext: BaseActivity, action: OrderAction) {
        // Loads the full order for the current user id, showing the loader through
        // disposableConsumer. A loaded order opens OrderIntent for a result with request code 344.
        // An error falls back to CasaActivity through runIfAuthorisedError.
        val disposable = orderApi.loadFullOrder(action.order, userId = userService.currentUserId())
            .doOnSubscribe(disposableConsumer)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                { orderEntity, error ->
                    if (orderEntity != null) {
                        OrderIntent()
                            .withOrder(orderEntity)
                            .executeForResult(handlerContext, 344)
                    }
                    if (error != null) {
                        this.runIfAuthorisedError(error, handlerContext)
                    }
                },
            )
        handlerContext.addDisposable(disposable)
    }

    private fun handleUserActionError(
        action: UserAction,
        activity: BaseActivity,
        handler: YActionHandler,
        error: Throwable,
    ) {
        // The reaction depends on sourceAction. With 0 the error is shown on the current screen,
        // with -1 the default action goes toward CasaActivity, and with any other value the error
        // is not reported.
        if (action.sourceAction == 0) {
            activity.displayLoadingError(error)
        }
        else if (action.sourceAction == -1) {
            handler.runIfAuthorisedError(error, activity)
        }
    }

    private fun executeUserIntent(
        activity: BaseActivity,
        action: UserAction,
        intent: YIntent,
    ) {
        // The loader shown in runUserAction is hidden only after the intent has executed.
        // isCloseCurrentScreen then finishes the current activity.
        intent.execute(activity)
        activity.hideFullScreenLoading()
        if (action.isCloseCurrentScreen) {
            activity.finish()
        }
    }

    /**
     * A non-null analytics string takes priority. Without one, a YAction with a push group id
     * reports that group's push parameters, and reading them also clears the stored group. Any
     * exception is logged with the action, so tracking can never stop handle().
     */
    private fun trackActionOpened(action: Action) {
        try {
            val analytics: String? = action.analytics
            if (analytics != null) {
                pushAnalytics.open(analytics)
            } else if (action is YAction && action.hasPushGroupId()) {
                val pushParameters: List<String> = nGrouper.getGroupPushParametersAndClear(
                    action.pushGroupIdAndClear,
                )!!
                pushAnalytics.open(pushParameters)
            }
        } catch (exception: Exception) {
            Timber.e(exception, "action was: $action")
        }
    }

    /**
     * Shows the loader synchronously, then asks loadUserInteractor for the intent matching the
     * action, its nested action and its analytics JSON.
     */
    private fun runUserAction(handlerContext: BaseActivity, action: UserAction) {
        handlerContext.showFullScreenLoading()
        val disposable = loadUserInteractor.getIntentByAction(
            action,
            action.action,
            action.analyticsJson,
        )
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .subscribe(
                { intent -> executeUserIntent(handlerContext, action, intent) },
                { error -> handleUserActionError(action, handlerContext, this, error) },
            )
        handlerContext.addDisposable(disposable)
    }

    private fun openProductOrFavorite(
            activity: BaseActivity,
            action: ProductAction,
            openProduct: () -> Unit,
    ) {
        // A nested action with id 66 is first handed to the favorites interactor. doOnComplete
        // clears the nested action, and doAfterTerminate then opens the product, so the product
        // opens after either outcome. On completion it opens without the favorite action. On error
        // the favorite action is still attached.
        if (action.action?.id == 66) {
            activity.addDisposable(
                addToFavoriteInteractor.get()
                    .tryToHandleFavoriteAction(action.action!!)
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .doAfterTerminate { openProduct() }
                    .doOnComplete { action.action = null }
                    .subscribe(),
            )
        } else {
            openProduct()
        }
    }

    private fun openProductRoute(
        productAction: ProductAction,
        action: Action,
        activity: BaseActivity,
        handler: YActionHandler,
    ) {
        // The entity counts as complete when type is non-null and non-empty and owner is non-null.
        // An empty type or a missing owner makes it load again by id through loadProductAndOpen.
        val productEntity = productAction.productEntity

        val type = productEntity.type
        val owner = productEntity.owner
        val isProductAvailable = type != null && type.isNotEmpty() && owner != null
        if (isProductAvailable) {
            (action as ProductAction).executeIntent(activity)
        } else {
            handler.loadProductAndOpen(activity, productEntity.id, action as ProductAction)
        }
    }

    /**
     * Hides any full-screen loader first, then shows SuspectActionDialog with the CREATE source
     * screen, whatever suspectAction is passed.
     */
    fun showSuspectActionDialog(
        context: BaseActivity,
        suspectAction: SuspectAction,
        requiredVerifyType: RequiredVerifyType,
    ) {
        context.hideFullScreenLoading()
        SuspectActionDialog(context, null, suspectActionsAnalytics)
            .show(suspectAction, requiredVerifyType, Source(Source.Screen.CREATE))
    }

    // Only the latest subscriber stays active; earlier subscriptions are disposed.
    fun routeEvents(): Observable<YRouteEvent> {
        // This variable is captured per call of routeEvents(), so it belongs to the Observable
        // that call returns, not to the handler.
        var subscribedDisposable: Disposable = Disposables.disposed()
        return routeEventSubject
            .doOnSubscribe {
                // A new subscription disposes the previous current one and takes its place. For
                // example, if host A subscribes and then host B does, A's upstream is disposed and
                // B becomes current.
                if (currentDisposable != it) {
                    currentDisposable.dispose()
                }
                subscribedDisposable = it
                currentDisposable = it
            }
            .doOnDispose {
                // The reset happens only while this Observable's subscription is still current.
                // Disposing an older subscription after a newer one took over therefore leaves the
                // newer one in place.
                if (subscribedDisposable == currentDisposable) {
                    currentDisposable = Disposables.disposed()
                }
            }
    }
}
