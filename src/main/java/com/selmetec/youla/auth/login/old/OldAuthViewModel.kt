/*
 * Runs the old login screen: it turns UI events into VK, OK, phone and B2B login flows and
 * publishes the screen state. Success, failure, skip and analytics all go through AuthDelegate.
 * The view sees the service and route events of AuthDelegate and BaseVm as one stream each. The
 * state lives in authState and changes only by copy. An Init event must arrive first: it either
 * restores a saved state or loads the VK accounts list. Each Rx chain runs on the work scheduler,
 * delivers on main and shows a loading indicator while it runs. The interactor is prepared in the
 * constructor and released, with the delegate, in onCleared.
 */
package com.selmetec.youla.auth.login.old

import android.app.Activity
import com.selmetec.youla.auth.data.exception.VkTokenExpiredException
import com.selmetec.youla.auth.data.interactor.social.OkAuthInteractor
import com.selmetec.youla.auth.data.interactor.social.SocialAccountsInteractor
import com.selmetec.youla.auth.data.interactor.social.SocialAuthResult
import com.selmetec.youla.auth.data.mappers.AccountMatchingResultToUserItemMapper
import com.selmetec.youla.auth.data.mappers.ChoiceToListVkAccountItemMapper
import com.selmetec.youla.auth.delegate.AuthDelegate
import com.selmetec.youla.auth.login.old.model.AuthInitData
import com.selmetec.youla.auth.login.old.model.AuthState
import com.selmetec.youla.auth.login.old.model.UserAuthItem
import com.selmetec.youla.auth.model.AuthParamsProvider
import com.selmetec.youla.auth.model.ConnectResult
import com.selmetec.youla.auth.model.PhoneAuthMode
import com.selmetec.youla.auth.presentation.model.AuthRouteEvent
import com.selmetec.youla.auth.presentation.model.AuthServiceEvents
import com.selmetec.youla.auth.presentation.model.AuthUIEvent
import com.selmetec.youla.base.utils.BundleFactory
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.core.R
import com.selmetec.youla.data.model.auth.AuthType
import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.RouteEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Inject
import com.selmetec.youla.auth.R as AuthR

class OldAuthViewModel @Inject constructor(
		private val socialAccountsInteractor: SocialAccountsInteractor,
		private val okAuthInteractor: OkAuthInteractor,
		private val schedulersFactory: SchedulersFactory,
		private val userMapper: AccountMatchingResultToUserItemMapper,
		private val choiceMapper: ChoiceToListVkAccountItemMapper,
		private val authDelegate: AuthDelegate,
		private val bundleFactory: BundleFactory,
		private val resourceProvider: ResourceProvider,
		private val authParamsProvider: AuthParamsProvider,
		private val abConfigProvider: AbConfigProvider
) : BaseVm<AuthState>() {

	/**
	 * Marked volatile because the loadVkAccounts mapper reads it on the work scheduler, while
	 * every write happens on main. Starting with isLoadingAccounts = true means the first state
	 * posted shows the accounts loader.
	 */
	@Volatile
	private var authState = AuthState(isLoadingAccounts = true)

	init {
		// Paired with the release call in onCleared.
		socialAccountsInteractor.prepare()
	}

	override fun getServiceEvents(): Flowable<ServiceEvent> =
		authDelegate
				.serviceEvents
				.mergeWith(super.getServiceEvents())

	override fun getRouteEvents(): Flowable<RouteEvent> =
		authDelegate
				.routeEvents
				.mergeWith(super.getRouteEvents())

	/**
	 * Read from the cached A/B config each time it is accessed, so it is true unless
	 * authB2BDisabled is set.
	 */
	val isB2BLoginVisible get() = !abConfigProvider.provideAbTestConfigCached().tests.authB2BDisabled

	override fun onCleared() {
		super.onCleared()
		authDelegate.release()
		socialAccountsInteractor.release()
	}

	override fun accept(e: UIEvent?) {
		when (e) {
			is BaseUiEvent.Init -> handleInitEvent(e)
			is AuthUIEvent.AuthSocial -> handleAuthSocial(e.type)
			is AuthUIEvent.AuthByPhone -> handleAuthByPhone(e.isOtherPhone)
			is AuthUIEvent.ContinueAs -> when (e.authData.socialType) {
				AuthType.VK -> {
					authDelegate.authAnalytics().clickLoginByVkConnect()
					with(e.authData) {
						// Kept under CONNECT_KEY, the same key the non-VK branch below uses.
						disposables.set(CONNECT_KEY, socialAccountsInteractor
								.fastLoginWithVk(token, id)
								.subscribeOn(schedulersFactory.work)
								.observeOn(schedulersFactory.main)
								.withLoadingIndicator()
								.subscribe({
									// One finishes the login, Many opens a picker of mapped
									// accounts, and Unknown shows a generic error toast.
									when (it) {
										is ConnectResult.One -> authDelegate.successAuth(it.userEntity, AuthType.VK)
										is ConnectResult.Many -> {
											authDelegate.authAnalytics().showAccountsBottomSheet()
											postEvent(AuthServiceEvents.ShowFindVkAccounts(choiceMapper.map(it.choice)))
										}
										is ConnectResult.Unknown -> postEvent(Toast(resourceProvider.getString(R.string.auth_error)))
									}
								}, ::handleAuthError))
					}
				}
				else -> {
					authDelegate.authAnalytics().clickContinueAs(e.authData.socialType)
					disposables.set(CONNECT_KEY, socialAccountsInteractor
							.socialAuth(e.authData.token, e.authData.id, authParamsProvider.authParams, e.authData.socialType)
							.subscribeOn(schedulersFactory.work)
							.observeOn(schedulersFactory.main)
							.withLoadingIndicator()
							.subscribe({
								authDelegate.successAuth(it, e.authData.socialType)
							}) {
								// Errors here go straight to errorAuth, so the expired-VK-token
								// handling in handleAuthError does not apply to this branch.
								authDelegate.errorAuth(it, PhoneAuthMode.Auth)
							})
				}
			}
			is BaseUiEvent.ActivityResult -> when (e.requestCode) {
				// Only the OK SDK request code is handled, and other results are ignored. The SDK
				// response is turned into a server login by authenticateSocialResult.
				CODE_OK -> plusAssign(okAuthInteractor
						.handleSdkResponse(e)
						.flatMap(::authenticateSocialResult)
						.subscribeOn(schedulersFactory.work)
						.observeOn(schedulersFactory.main)
						.withLoadingIndicator()
						.subscribe({
							// A cancelled OK login arrives as (null, UNKNOWN), so the subscriber
							// returns without a success call.
							val entity = it.first ?: return@subscribe
							authDelegate.successAuth(entity, it.second)
						}) {
							authDelegate.errorAuth(it, PhoneAuthMode.Auth)
						})
			}
			is BaseUiEvent.NavigationBack -> authDelegate.skipAuth { postEvent(BaseRouteEvent.Close()) }
			is BaseUiEvent.SystemBack -> handleSystemBack()
			is BaseUiEvent.ScrollToPosition -> setViewState(authState.copy(currentPosition = e.position))
			is AuthUIEvent.ClickHelp -> postEvent(AuthRouteEvent.Admin())
			is BaseUiEvent.SaveState -> e.bundle.putParcelable(STATE_KEY, authState)
			is AuthUIEvent.VkAccountClick -> {
				// youlaId picks the one account chosen from the picker. A result other than One is
				// silently dropped.
				authDelegate.authAnalytics().clickAccountInBottomSheet(e.vkAnalyticsType)
				with(e.authData) {
					// Added without a key, so repeated clicks each keep their own subscription.
					disposables += socialAccountsInteractor
							.fastLoginWithVk(token, id, e.youlaId)
							.subscribeOn(schedulersFactory.work)
							.observeOn(schedulersFactory.main)
							.withLoadingIndicator()
							.subscribe({
								if (it is ConnectResult.One) {
									authDelegate.successAuth(it.userEntity, AuthType.VK)
								}
							}) {
								handleAuthError(it)
							}
				}
			}
			is AuthUIEvent.VkPhoneNumberDialogResult -> handleVkPhoneDialogResult(e)
			is AuthUIEvent.ClickB2BAuthButton -> handleB2BAuthClick(e)
		}
	}

	fun authOk(activity: Activity) {
		okAuthInteractor.auth(activity)
	}

	/**
	 * True when any user item has a phone, which switches the phone button title to the "other
	 * phone" text.
	 */
	private fun List<AdapterItem>.containsUserAuthWithPhone() = any {
		it is UserAuthItem && !it.isPhoneEmpty
	}

	private fun List<AdapterItem>.containsVkAuthItem() = any {
		it is UserAuthItem && it.authData.socialType == AuthType.VK
	}

	/**
	 * Loading(false) comes after either success or error. Because it uses doAfterTerminate,
	 * disposing the subscription early does not send it.
	 */
	private fun <T> Single<T>.withLoadingIndicator() = doOnSubscribe {
		postEvent(Loading(true))
	}.doAfterTerminate {
		postEvent(Loading(false))
	}

	private fun handleInitEvent(e: BaseUiEvent.Init) {
		// Init must carry AuthInitData under its simple class name, or the screen fails at once.
		val initData = e.bundle.getParcelable<AuthInitData>(AuthInitData::class.simpleName)
				?: throw IllegalStateException("args does not contain ${AuthInitData::class}")
		val showClose = !abConfigProvider.provideAbTestConfigCached().isMandatoryAuth
		authState = authState.copy(showClose = showClose)
		postViewState(authState)
		// When the bundle holds a saved state that differs from the current one, it is restored
		// with the current showClose and the accounts are not reloaded. With no saved state, for
		// example on first open, the accounts are loaded.
		if (initData.authState != null && initData.authState != authState) {
			authState = initData.authState.copy(showClose = showClose)
			postViewState(authState)
		} else {
			loadVkAccounts(initData)
		}
	}

	private fun handleSystemBack() {
		// When login is optional, back skips auth and closes the screen. When login is mandatory,
		// it only navigates back.
		if (!abConfigProvider.provideAbTestConfigCached().isMandatoryAuth) {
			authDelegate.skipAuth { postEvent(BaseRouteEvent.Close()) }
		} else {
			postEvent(BaseRouteEvent.Back())
		}
	}

	private fun trackPhoneAuthClick(isOtherPhone: Boolean) {
		if (isOtherPhone)
			authDelegate.authAnalytics().clickOtherPhoneButton()
		else
			authDelegate.authAnalytics().clickAuthPhoneButton()
	}

	/**
	 * A state equal to the current one is not posted again, which avoids redundant renders.
	 */
	private fun setViewState(newState: AuthState) {
		if (newState != authState) {
			authState = newState
			postViewState(authState)
		}
	}

	/**
	 * Success becomes a server login paired with its social type. Cancel becomes (null, UNKNOWN)
	 * rather than an error, and Error is passed through as an error.
	 */
	private fun authenticateSocialResult(result: SocialAuthResult): SingleSource<Pair<UserEntity?, AuthType>> =
			when (result) {
				is SocialAuthResult.Success ->
					socialAccountsInteractor.socialAuth(
							result.data.token, result.data.id, authParamsProvider.authParams, result.data.socialType)
							.map { Pair<UserEntity?, AuthType>(it, result.data.socialType) }
							.subscribeOn(schedulersFactory.work)
				is SocialAuthResult.Cancel -> Single.just(Pair<UserEntity?, AuthType>(null, AuthType.UNKNOWN))
				is SocialAuthResult.Error -> Single.error(result.throwable)
			}

	private fun loadVkAccounts(initData: AuthInitData?) {
		// Derives the layout from the account items. With two items, both dimens use the "with
		// indicator" variants. With one VK item, the VK button is hidden and the other-auth title
		// becomes auth_login_through.
		plusAssign(socialAccountsInteractor.getVkAccounts()
				.map { accounts -> accounts.map { userMapper.map(it) } }
				.map {
					val fabPadding = it.getOtherAuthPaddingRes()
					val isOtherAuthVisible = it.containsVkAuthItem()
					val authPhoneOther = it.containsUserAuthWithPhone()
					val listHeightRes = it.getListHeightRes()
					val otherAuthBtnTitleRes = if (isOtherAuthVisible) AuthR.string.auth_login_through else AuthR.string.auth_other
					val authPhoneBtnTitleRes = if (authPhoneOther) AuthR.string.auth_other_phone else AuthR.string.auth_login_by_phone
					// Copies authState as it stands when the mapper runs on the work thread, so it
					// keeps fields such as showClose set during Init.
					authState.copy(isLoadingAccounts = false,
							items = it,
							phoneButtonMargin = fabPadding,
							listHeight = listHeightRes,
							showVkButton = !isOtherAuthVisible,
							otherAuthButtonTitle = resourceProvider.getString(otherAuthBtnTitleRes),
							phoneButtonTitle = resourceProvider.getString(authPhoneBtnTitleRes))
				}
				.subscribeOn(schedulersFactory.work)
				.observeOn(schedulersFactory.main)
				.doOnSuccess { state ->
					postEvent(AuthServiceEvents.InitViewParams(
							margin = state.phoneButtonMargin,
							listHeight = state.listHeight))
					// initData is null when the list is reloaded after an expired VK token, so the
					// delegate is not initialised again and the screen-show event is not tracked
					// again.
					initData?.let {
						authDelegate.init(it.action, it.sourceScreenLabel, it.authAction, state.items)
						if (it.isFirstLaunch) authDelegate.authAnalytics().screenAuthorizeShow()
					}
				}
				.subscribe(::setViewState) {
					// Uses the fully qualified name to avoid confusion with Kotlin's Error.
					postEvent(com.selmetec.youla.presentation.events.Error(it))
				})
	}

	private fun List<AdapterItem>.getListHeightRes(): Int {
		// Zero or one item gives the height without the page indicator.
		return if (size > 1) {
			AuthR.dimen.auth_list_height_with_indicator
		} else {
			AuthR.dimen.auth_list_height_without_indicator
		}
	}

	private fun List<AdapterItem>.getOtherAuthPaddingRes(): Int {
		return if (size > 1) {
			AuthR.dimen.auth_other_auth_padding_with_indicator
		} else {
			AuthR.dimen.auth_other_auth_padding
		}
	}

	private fun handleB2BAuthClick(e: AuthUIEvent.ClickB2BAuthButton) {
		// The two sources are told apart only for analytics; the route event is the same.
		if (e.isFromVkConnect) {
			authDelegate.authAnalytics().clickAuthByLoginFromVkConnect()
		} else {
			authDelegate.authAnalytics().clickAuthByLogin()
		}
		postEvent(AuthRouteEvent.B2BAuth(
				e.action,
				e.sourceScreenLabel,
				e.authAction
		))
	}

	private fun handleAuthError(throwable: Throwable) {
		// With an expired VK token, the error is logged, the accounts list is refreshed so the
		// stale item can change, and a toast shows the message if there is one. Every other error
		// goes to errorAuth.
		if (throwable is VkTokenExpiredException) {
			authDelegate.logErrorAuth(throwable)
			loadVkAccounts(null)
			throwable.message?.let { postEvent(Toast(it)) }
			return
		}

		authDelegate.errorAuth(throwable, PhoneAuthMode.Auth)
	}

	private fun handleAuthByPhone(isOtherPhone: Boolean) {
		// Reads the non-cached config, unlike the other checks. When the flag is on, the phone
		// button opens the VK sheet in phone-only mode instead of the phone auth route.
		if (abConfigProvider.provideAbTestConfig().tests.authVkPasswordSkipEnabled) {
			authDelegate.authAnalytics().vkConnectBottomSheetShow()
			postEvent(AuthServiceEvents.ShowVkAuthBottomSheetDialog(
					isOnlyPhone = true
			))
			return
		}
		trackPhoneAuthClick(isOtherPhone)
		postEvent(AuthRouteEvent.PhoneAuth())
	}

	private fun handleAuthSocial(type: AuthType) = when (type) {
		AuthType.VK -> {
			authDelegate.authAnalytics().clickAuthVkButton()
			authDelegate.authAnalytics().vkConnectBottomSheetShow()
			postEvent(AuthServiceEvents.ShowVkAuthBottomSheetDialog(
					isOnlyPhone = false
			))
		}
		// Only tracks the click here. The OK SDK login itself starts through authOk, and its
		// result comes back as an ActivityResult with CODE_OK.
		AuthType.OK -> {
			authDelegate.authAnalytics().clickAuthOkButton()
		}
		else -> {
			postEvent(Toast(resourceProvider.getString(R.string.unknown_error)))
		}
	}

	/**
	 * Does nothing when no token came back. When there is a token, vkAuthType must be set, or the
	 * !! throws.
	 */
	private fun handleVkPhoneDialogResult(e: AuthUIEvent.VkPhoneNumberDialogResult) = e.vkAccessToken?.let {
		authDelegate.authAnalytics().vkLoginSuccessEvent(
				vkId = it.userId,
				vkAuthType = e.vkAuthType!!
		)
		authDelegate.vkHandleAuth(it)
	}

	companion object {
		/**
		 * Bundle key under which SaveState stores the current state.
		 */
		private const val STATE_KEY = "auth_state"
		private const val CONNECT_KEY = "key_connect"
		// Request code of the OK SDK auth result
		private const val CODE_OK = 22890
	}
}
