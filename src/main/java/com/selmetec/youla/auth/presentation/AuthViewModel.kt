/*
 * Runs the authorization screen: it builds an AuthState from the VK accounts found by
 * SocialAccountsInteractor and publishes it through a BehaviorProcessor, and it turns UI events
 * into social sign-in requests whose outcomes go to AuthDelegate. Init must arrive first, because
 * it either restores a saved state or loads the accounts and calls authDelegate.init. Each state
 * change goes through currentState, which mirrors the last emitted value so that later copies
 * build on it. Route and service events from the delegate are merged with the ones the base class
 * emits. The interactor is prepared when the view model is built and released in onCleared,
 * together with the delegate.
 */
package com.selmetec.youla.auth.presentation

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.auth.R
import com.selmetec.youla.auth.data.exception.VkTokenExpiredException
import com.selmetec.youla.auth.data.interactor.social.SocialAccountsInteractor
import com.selmetec.youla.auth.data.interactor.social.SocialAuthInteractor
import com.selmetec.youla.auth.data.mappers.AccountMatchingResultToUserItemMapper
import com.selmetec.youla.auth.data.mappers.ChoiceToListVkAccountItemMapper
import com.selmetec.youla.auth.delegate.AuthDelegate
import com.selmetec.youla.auth.model.AuthParamsProvider
import com.selmetec.youla.auth.model.PhoneAuthMode
import com.selmetec.youla.auth.model.ConnectResult
import com.selmetec.youla.auth.presentation.model.AuthInitData
import com.selmetec.youla.auth.presentation.model.AuthRouteEvent
import com.selmetec.youla.auth.presentation.model.AuthServiceEvents
import com.selmetec.youla.auth.presentation.model.AuthState
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.auth.presentation.model.UserAuthItem
import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.models.BaseRouteEvent
import com.selmetec.youla.models.ServiceEvent
import com.selmetec.youla.models.YRouteEvent
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.models.events.BaseUiEvent
import com.selmetec.youla.models.events.Toast
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.network.AbConfigProvider
import com.selmetec.youla.utils.BundleFactory
import com.selmetec.youla.utils.ResourceProvider
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.selmetec.youla.vm.BaseVm

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

/**
 * Every dependency comes in through the injected constructor; socialAuthInteractor is the only
 * public one, so code outside this class can reach it.
 */
class AuthViewModel @Inject constructor(
    private val socialAccountsInteractor: SocialAccountsInteractor,
    val socialAuthInteractor: SocialAuthInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val userMapper: AccountMatchingResultToUserItemMapper,
    private val choiceMapper: ChoiceToListVkAccountItemMapper,
    private val authDelegate: AuthDelegate,
    private val bundleFactory: BundleFactory,
    private val resourceProvider: ResourceProvider,
    private val authParamsProvider: AuthParamsProvider,
    private val abConfigProvider: AbConfigProvider
) : BaseVm() {

    companion object {
        /**
         * An ActivityResult with this request code is ignored by accept; results with any other
         * code are handed to the social SDK handler.
         */
        private const val VK_CONNECT_ACTIVITY_REQUEST_CODE = 235
        /**
         * Both ContinueAs subscriptions are stored under this one key with set, while the other
         * requests are added with plusAssign.
         */
        private const val KEY_CONNECT = "key_connect"
        /**
         * SaveState writes currentState into the bundle under this key as a Parcelable.
         */
        private const val KEY_STATE = "auth_state"
    }

    /**
     * New subscribers to state get the latest AuthState replayed, but nothing is emitted until the
     * Init event is processed.
     */
    private val authState: BehaviorProcessor<AuthState> = BehaviorProcessor.create()
    /**
     * Marked volatile because currentState is written while events are handled and also read
     * inside the mapping step of handleInit's Rx chain.
     */
    @Volatile
    private var currentState: AuthState = AuthState(isLoadingAccounts = true)
    /**
     * Read-only view of the processor, so observers cannot push states into it.
     */
    val state: Flowable<AuthState>
        get() = authState

    init {
        socialAccountsInteractor.prepare()
    }

    override fun onCleared() {
        super.onCleared()
        authDelegate.release()
        socialAccountsInteractor.release()
    }

    override fun getRouteEvents(): Flowable<YRouteEvent> {
        return authDelegate.routeEvents.ofType(YRouteEvent::class.java)
            .mergeWith(super.getRouteEvents())
    }

    override fun getServiceEvents(): Flowable<ServiceEvent> {
        return authDelegate.serviceEvents.ofType(ServiceEvent::class.java)
            .mergeWith(super.getServiceEvents())
    }

    /**
     * Event types not listed in the when are ignored without any action.
     */
    override fun accept(event: UIEvent) {
        when (event) {
            is BaseUiEvent.Init -> processInitEvent(
                event
            )
            is AuthUIEvent.AuthSocial -> {
                // For VK and OK only an analytics click is recorded here; any other type shows the
                // unknown-error toast.
                when (event.type) {
                    AuthType.VK -> authDelegate.authAnalytics().clickAuthVkButton()
                    AuthType.OK -> authDelegate.authAnalytics().clickAuthOkButton()
                    else -> postEvent(Toast(resourceProvider.getString(R.string.unknown_error)))
                }
            }
            is AuthUIEvent.AuthByPhone -> {
                if (event.isOtherPhone) {
                    authDelegate.authAnalytics().clickOtherPhoneButton()
                } else {
                    authDelegate.authAnalytics().clickAuthPhoneButton()
                }
                // Both phone variants go to the same phone-auth route and differ only in the
                // analytics call.
                postEvent(AuthRouteEvent.PhoneAuth())
            }
            is AuthUIEvent.ContinueAs -> {
                // VK accounts use fastLoginWithVk, which can match one user, several users or
                // none, whereas other social types go straight to socialAuth.
                if (event.authData.socialType == AuthType.VK) {
                    authDelegate.authAnalytics().clickLoginByVkConnect()
                    val item = event.authData
                    val disposable = socialAccountsInteractor
                        .fastLoginWithVk(item.token, item.id)
                        .transform(schedulersFactory)
                        .loading()
                        .subscribe({ result ->
                            //сценарий только с кнопки Продолжить как...
                            when (result) {
                                is ConnectResult.One -> {
                                    // A single match signs in at once as a VK user.
                                    authDelegate.successAuth(result.userEntity, AuthType.VK)
                                }
                                is ConnectResult.Many -> {
                                    // Several matches open a bottom sheet listing them; the user's
                                    // pick comes back as VkAccountClick.
                                    authDelegate.authAnalytics().showAccountsBottomSheet()
                                    postEvent(
                                        AuthServiceEvents.ShowFindVkAccounts(
                                            choiceMapper.map(
                                                result.choice
                                            )
                                        )
                                    )
                                }
                                is ConnectResult.Unknown -> {
                                    postEvent(Toast(resourceProvider.getString(R.string.auth_error)))
                                }
                            }
                        }, {
                            // An expired VK token reloads the account list instead of being
                            // reported as an auth error.
                            handleConnectError(it)
                        })
                    set(KEY_CONNECT, disposable)
                } else {
                    // The authData's socialType is used both for the request and for the
                    // successAuth call.
                    authDelegate.authAnalytics().clickContinueAs(event.authData.socialType)
                    val disposable = socialAccountsInteractor.socialAuth(
                        event.authData.token,
                        event.authData.id,
                        authParamsProvider.authParams,
                        event.authData.socialType
                    )
                        .transform(schedulersFactory)
                        .loading()
                        .subscribe({
                            authDelegate.successAuth(it, event.authData.socialType)
                        }, {
                            // Failures are reported in PhoneAuthMode.Auth, the same mode used by
                            // the other sign-in paths here.
                            authDelegate.errorAuth(it, PhoneAuthMode.Auth)
                        })
                    set(KEY_CONNECT, disposable)
                }
            }
            is BaseUiEvent.ActivityResult -> {
                // SDK responses become a Pair of user and type: Success runs socialAuth on the
                // work scheduler, Cancel yields a null user with UNKNOWN, and Error fails the
                // Single, so onError sends it to errorAuth.
                if (event.requestCode != VK_CONNECT_ACTIVITY_REQUEST_CODE) {
                    val disposable = socialAuthInteractor.handleSdkResponse(event)
                        .flatMap<Pair<UserEntity?, AuthType>> { result ->
                            when (result) {
                                is SocialAuthInteractor.Result.Success -> {
                                    socialAccountsInteractor.socialAuth(
                                        result.data.token, result.data.id,
                                        authParamsProvider.authParams, result.data.socialType
                                    ).map { Pair(it, result.data.socialType) }
                                        .subscribeOn(schedulersFactory.work)
                                }
                                is SocialAuthInteractor.Result.Cancel -> Single.just(Pair(null, AuthType.UNKNOWN))
                                is SocialAuthInteractor.Result.Error -> Single.error<Pair<UserEntity?, AuthType>>(result.throwable)
                            }
                        }
                        .transform(schedulersFactory)
                        .loading()
                        .subscribe({ pair ->
                            pair.first?.let { userEntity ->
                                authDelegate.successAuth(
                                    userEntity,
                                    pair.second
                                )
                            }
                        }, {
                            authDelegate.errorAuth(it, PhoneAuthMode.Auth)
                        })
                    // Unlike ContinueAs, this subscription is added rather than stored under
                    // KEY_CONNECT.
                    plusAssign(disposable)
                }
            }
            is BaseUiEvent.NavigationBack -> {
                // The screen closes only from the callback passed to skipAuth.
                authDelegate.skipAuth {
                    postEvent(BaseRouteEvent.Close())
                }
            }
            is BaseUiEvent.SystemBack -> processSystemBackEvent()
            is BaseUiEvent.ScrollToPosition -> updateStateAndPost(
                currentState.copy(
                    currentPosition = event.position
                )
            )
            is AuthUIEvent.ClickHelp -> postEvent(AuthRouteEvent.Admin())

            is BaseUiEvent.SaveState -> event.bundle.putParcelable(
                KEY_STATE, currentState
            )
            is AuthUIEvent.VkAccountClick -> {
                // Passing youlaId selects one of the matched accounts; any result other than One
                // is dropped without feedback.
                authDelegate.authAnalytics().clickAccountInBottomSheet(event.vkAnalyticsType)
                val item = event.authData
                val disposable = socialAccountsInteractor.fastLoginWithVk(
                    item.token,
                    item.id,
                    event.youlaId
                )
                    .transform(schedulersFactory)
                    .loading()
                    .subscribe({ result ->
                        (result as? ConnectResult.One)?.let {
                            authDelegate.successAuth(it.userEntity, AuthType.VK)
                        }
                    }, {
                        handleConnectError(it)
                    })
                plusAssign(disposable)
            }
        }
    }

    private fun processSystemBackEvent() {
        // When the cached AB config makes auth mandatory, back posts the Back route instead of
        // skipping auth and closing.
        if (!abConfigProvider.provideAbTestConfigCached().isMandatoryAuth) {
            authDelegate.skipAuth {
                postEvent(BaseRouteEvent.Close())
            }
        } else {
            postEvent(AuthRouteEvent.Back())
        }
    }

    private fun processInitEvent(event: BaseUiEvent.Init) {
        // Init cannot go on without AuthInitData, so a missing one throws.
        val initData: AuthInitData = bundleFactory.getAsObject(event.bundle, AuthInitData::class)
            ?: throw NullPointerException()
        val canSkip =
            !abConfigProvider.provideAbTestConfigCached().isMandatoryAuth
        // A state carrying the showClose flag is emitted right away, so observers get a value
        // before accounts finish loading.
        this.currentState = this.currentState.copy(showClose = canSkip)
        authState.onNext(currentState)
        // A saved state that differs from the current one is restored as is (with showClose
        // recomputed), and no account loading or authDelegate.init takes place; an equal or absent
        // one leads to a fresh load.
        if (initData.authState != null && initData.authState != currentState) {
            this.currentState = initData.authState.copy(showClose = canSkip)
            authState.onNext(currentState)
        } else {
            handleInit(initData)
        }
    }

    /**
     * Maps the VK matching results to list items, derives the button titles and dimensions from
     * them, posts InitViewParams, sets up the delegate and then publishes the new state.
     */
    private fun handleInit(initData: AuthInitData?) {
        val disposable =
            socialAccountsInteractor.getVkAccounts()
                .map { matchingResults -> matchingResults.map { userMapper.mapToAuthItem(it) } }
                .map { models ->
                    val hasVkAccount = hasVkAccounts(models)
                    // Only UserAuthItem entries count in these checks; with no VK account the
                    // other-auth button gets the generic title.
                    val hasAccountsWithPhone = hasAccountsWithPhone(models)
                    // Both values are dimen resource ids, passed on unchanged in InitViewParams.
                    val margin = calculateMargin(models)
                    val height = calculateListHeight(models)
                    currentState.copy(
                        isLoadingAccounts = false,
                        items = models,
                        phoneButtonMargin = margin,
                        listHeight = height,
                        showVkButton = hasVkAccount,
                        phoneButtonTitle = resourceProvider.getString(
                            if (hasAccountsWithPhone) R.string.auth_other_phone
                            else R.string.auth_login_by_phone
                        ),
                        otherAuthButtonTitle = resourceProvider.getString(
                            if (hasVkAccount) R.string.auth_login_through
                            else R.string.auth_other
                        )
                    )
                }
                .transform(schedulersFactory)
                .doOnSuccess { state ->
                    postEvent(
                        AuthServiceEvents.InitViewParams(
                            state.phoneButtonMargin,
                            state.listHeight
                        )
                    )
                    // Null initData comes from handleConnectError after a token expiry; then only
                    // the list is refreshed and the delegate keeps its earlier setup.
                    if (initData == null) return@doOnSuccess
                    authDelegate.init(
                        initData.action as? com.selmetec.youla.base.action.api.model.base.Action
                            ?: com.selmetec.youla.base.action.api.model.IgnoreAction(),
                        initData.sourceScreenLabel,
                        initData.authAction,
                        state.items
                    )
                    // The screen-show analytics event is sent only for a first launch.
                    if (initData.isFirstLaunch) {
                        authDelegate.authAnalytics().screenAuthorizeShow()
                    }
                }
                .subscribe({ updateStateAndPost(it) }, {
                    // A failed account load is posted as an Error event, and the state stays with
                    // isLoadingAccounts still true.
                    this@AuthViewModel.postEvent(
                        com.selmetec.youla.presentation.events.Error(
                            it
                        )
                    )
                })
        plusAssign(disposable)
    }

    private fun handleConnectError(throwable: Throwable) {
        // For an expired token the accounts are loaded again and the exception's message, if any,
        // is shown as a toast.
        if (throwable is VkTokenExpiredException) {
            handleInit(null)
            throwable.message?.let {
                this@AuthViewModel.postEvent(
                    Toast(it)
                )
            }
        } else {
            authDelegate.errorAuth(throwable, PhoneAuthMode.Auth)
        }
    }

    private fun updateStateAndPost(newState: AuthState) {
        // Equal states are not emitted again, so a repeated scroll to the same position posts
        // nothing.
        if (newState != currentState) {
            this.currentState = newState
            authState.onNext(currentState)
        }
    }

    /**
     * Shows the full-screen loader on subscribe and hides it after success or error;
     * doAfterTerminate does not fire if the subscription is disposed first.
     */
    private fun <T : Any> Single<T>.loading(): Single<T> {
        return doOnSubscribe { postEvent(AuthServiceEvents.FullScreenLoading(true)) }
            .doAfterTerminate { postEvent(AuthServiceEvents.FullScreenLoading(false)) }
    }

    /**
     * More than one item means a page indicator is shown, so the padding variant with room for it
     * is used; for example 2 items pick the with-indicator dimen, while 0 or 1 pick the plain one.
     */
    private fun calculateMargin(items: List<AdapterItem>): Int {
        return if (items.size > 1) {
            R.dimen.auth_other_auth_padding_with_indicator
        } else {
            R.dimen.auth_other_auth_padding
        }
    }

    /**
     * Follows the same rule as calculateMargin: more than one item selects the taller height that
     * allows for the indicator.
     */
    private fun calculateListHeight(items: List<AdapterItem>): Int {
        return if (items.size > 1) {
            R.dimen.auth_list_height_with_indicator
        } else {
            R.dimen.auth_list_height_without_indicator
        }
    }

    /**
     * True when at least one item is a UserAuthItem whose social type is VK; an empty list gives
     * false.
     */
    private fun hasVkAccounts(items: List<AdapterItem>) =
        items.any {
            it is UserAuthItem &&
                    it.authData.socialType == AuthType.VK
        }

    /**
     * True when at least one UserAuthItem has a phone, which switches the phone button to the
     * other-phone title.
     */
    private fun hasAccountsWithPhone(items: List<AdapterItem>) =
        items.any {
            it is UserAuthItem && !it.isPhoneEmpty
        }
}
