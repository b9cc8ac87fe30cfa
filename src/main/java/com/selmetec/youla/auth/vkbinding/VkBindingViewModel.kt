/*
 * Drives the screen that links a VK account. Once Init delivers its arguments, it listens to the
 * VK connect delegate's service events and loads the current VK token state. From that state it
 * either asks for a password to extend a partial token or starts a bind. User clicks, dialog
 * results and delegate events become analytics calls and service events posted to the view.
 * actualPrevSource holds the analytics source of the latest step: each handler passes it as the
 * previous source and then replaces it, so Init must arrive before any other event.
 */
package com.selmetec.youla.auth.vkbinding

import android.os.Build
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.auth.model.VkTokenState
import com.selmetec.youla.auth.vkbinding.analytics.VkBindingAnalyticsImpl
import com.selmetec.youla.auth.vkbinding.delegate.VkConnectBindVkDelegate
import com.selmetec.youla.auth.vkbinding.event.VkBindingServiceEvent
import com.selmetec.youla.auth.vkbinding.event.VkBindingUiEvent
import com.selmetec.youla.auth.vkbinding.interactor.VkTokenStateInteractor
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import javax.inject.Inject

class VkBindingViewModel @Inject constructor(
	private val vkConnectDelegate: VkConnectBindVkDelegate,
	private val schedulersFactory: SchedulersFactory,
	private val analytics: VkBindingAnalyticsImpl,
	private val tokenStateInteractor: VkTokenStateInteractor
) : BaseVm<ViewState>() {

	private var initArgs: VkBindingInitArgs? = null
	private var tokenState: VkTokenState? = null
	/**
	 * Being lateinit, reading it before initialize assigns it throws
	 * UninitializedPropertyAccessException, for example if CancelBtnClick arrives before Init.
	 */
	private lateinit var actualPrevSource : Source

	private fun subscribeToTokenState() {
		// Stored under TOKEN_STATE_SUB_KEY, so a retry from VkTokenStateRepeatBtnClick goes under
		// the same key as the first load. Loading runs on the work scheduler, and results are
		// handled on the main scheduler.
		disposables.set(TOKEN_STATE_SUB_KEY, tokenStateInteractor.getVkTokenState()
			.subscribeOn(schedulersFactory.work)
			.observeOn(schedulersFactory.main)
			.subscribe(this::onTokenStateLoaded, this::onTokenStateError)
		)
	}

	private fun onTokenStateLoaded(tokenState: VkTokenState) {
		this@VkBindingViewModel.tokenState = tokenState
		handleTokenState(tokenState)
	}

	/**
	 * The error only shows an alert, and the view can retry through VkTokenStateRepeatBtnClick.
	 */
	private fun onTokenStateError(error: Throwable) {
		postEvent(VkBindingServiceEvent.VkTokenStateErrorAlert())
	}

	override fun accept(event: UIEvent) {
		when (event) {
			is BaseUiEvent.Init -> {
				val bundle = event.bundle
				// From API 33 the typed getParcelable overload is used, and older versions fall
				// back to the untyped one. In both cases the key is the class simple name, and !!
				// throws if the bundle lacks the arguments.
				val args = if (Build.VERSION.SDK_INT >= 33) {
					bundle.getParcelable(VkBindingInitArgs::class.simpleName, VkBindingInitArgs::class.java)!!
				} else {
					bundle.getParcelable<VkBindingInitArgs>(VkBindingInitArgs::class.simpleName)!!
				}
				initialize(args)
			}
			is VkBindingUiEvent.RebindVkAccountAgreeBtnClick -> vkConnectDelegate.forceBind()
			is VkBindingUiEvent.RebindVkAccountCancelBtnClick -> showDefaultError()
			is VkBindingUiEvent.RepeatBtnClick -> {
				// Analytics gets the new source together with the previous one, and only then does
				// the new source become current. The delegate handlers below follow the same
				// order.
				val source = Source(Source.Screen.VK_BIND_FAILED, Source.Control.TRY_AGAIN, null)
				analytics.repeatBtnClick(source, actualPrevSource)
				actualPrevSource = source
				vkConnectDelegate.bind()
			}
			is VkBindingUiEvent.CancelBtnClick -> postEvent(VkBindingServiceEvent.Cancel(actualPrevSource))
			is VkBindingUiEvent.VkTokenStateRepeatBtnClick -> subscribeToTokenState()
			is VkBindingUiEvent.VkPasswordDialogResult -> handlePasswordDialogResult(event)
			is VkBindingUiEvent.VkPhoneNumberDialogResult -> handlePhoneNumberDialogResult(event)
		}
	}

	private fun initialize(args: VkBindingInitArgs) {
		initArgs = args
		actualPrevSource = args.prevSource
		// This subscribes before the token state load, whose handler may call bind, so events from
		// that bind reach handleVkConnectServiceEvent on the main scheduler.
		disposables += vkConnectDelegate.serviceEvents
			.observeOn(schedulersFactory.main)
			.subscribe { handleVkConnectServiceEvent(it) }
		subscribeToTokenState()
	}

	private fun handleVkConnectServiceEvent(event: ServiceEvent) {
		when (event) {
			is VkConnectBindVkDelegate.Event.Success -> {
				analytics.vkLoginSuccessEvent(event.vkId)
				postEvent(VkBindingServiceEvent.Success(actualPrevSource))
			}
			is VkConnectBindVkDelegate.Event.VkTokenInvalidError -> showDefaultError()
			is VkConnectBindVkDelegate.Event.UnknownError -> showDefaultError()
			is VkConnectBindVkDelegate.Event.Error -> showDefaultError()
			is VkConnectBindVkDelegate.Event.VkTokenAlreadyUsedError -> {
				val source = Source(Source.Screen.VK_BIND_FIND_ANOTHER_VK_USER, null, null)
				analytics.tokenAlreadyUsedDialogShow(source, actualPrevSource, event.vkId)
				actualPrevSource = source
				postEvent(event)
			}
			is VkConnectBindVkDelegate.Event.VkAccountBlockedError -> {
				val source = Source(Source.Screen.VK_BIND_VK_USER_BLOCKED_IN_YOULA, null, null)
				analytics.accountBlockedDialogShow(source, actualPrevSource)
				actualPrevSource = source
				postEvent(event)
			}
			is VkConnectBindVkDelegate.Event.VkTokenNeedExtension -> {
				analytics.vkConnectPasswordViewShow()
				postEvent(event)
			}
			is VkConnectBindVkDelegate.Event.FullScreenLoading,
			is VkConnectBindVkDelegate.Event.ShowVkAuthBottomSheetDialog -> {
				postEvent(event)
			}
		}
	}

	private fun handlePasswordDialogResult(dialogResult: VkBindingUiEvent.VkPasswordDialogResult) {
		val token = dialogResult.vkAccessToken
		// A null token means the password dialog closed without extending. The close source is
		// recorded and the flow is cancelled.
		if (token == null) {
			actualPrevSource = Source(Source.Screen.PASSWORD_SCREEN, Source.Control.CLOSE_BUTTON, null)
			analytics.vkTokenExtendCancelEvent(actualPrevSource)
			postEvent(VkBindingServiceEvent.Cancel(actualPrevSource))
		} else {
			actualPrevSource = Source(Source.Screen.PASSWORD_SCREEN, Source.Control.CONFIRM_BUTTON, null)
			analytics.vkTokenExtendSuccessEvent(token.userId, actualPrevSource)
			vkConnectDelegate.bindToken(token, false)
		}
	}

	private fun handlePhoneNumberDialogResult(dialogResult: VkBindingUiEvent.VkPhoneNumberDialogResult) {
		val token = dialogResult.vkAccessToken
		// Unlike the password case, a null token cancels with the current source unchanged.
		if (token == null) postEvent(VkBindingServiceEvent.Cancel(actualPrevSource))
		else {
			val source = Source(Source.Screen.VK_CONNECT, Source.Control.CONTINUE, null)
			analytics.continueBtnInsideVkConnectClick(source, actualPrevSource)
			actualPrevSource = source
			vkConnectDelegate.bindToken(token, false)
		}
	}

	private fun handleTokenState(tokenState: VkTokenState) {
		val extensionData = tokenState.extensionData
		// Example: a PARTIAL state with extension data shows the password dialog, while NORMAL or
		// NONE binds at once. A PARTIAL state without extension data, or any other state, takes
		// neither branch, and nothing is posted.
		if (extensionData != null && tokenState.state == VkTokenState.State.PARTIAL) {
			analytics.vkConnectPasswordViewShow()
			postEvent(VkBindingServiceEvent.ShowVkPassword(
				extensionData.partialToken,
				extensionData.extendHash,
				extensionData.vkId)
			)
		} else if (tokenState.state == VkTokenState.State.NORMAL || tokenState.state == VkTokenState.State.NONE) {
			vkConnectDelegate.bind()
		}
	}

	private fun showDefaultError() {
		// The VK_BIND_FAILED source is only logged and never made current, so a later
		// RepeatBtnClick reports the source from before the error as its previous one.
		analytics.defaultErrorDialogShow(Source(Source.Screen.VK_BIND_FAILED, null, null), actualPrevSource)
		postEvent(VkBindingServiceEvent.DefaultErrorAlert())
	}

	override fun onCleared() {
		super.onCleared()
		// Release of the delegate happens once, when the view model is cleared.
		vkConnectDelegate.release()
	}

	companion object {
		private const val TOKEN_STATE_SUB_KEY = "vk_token_state"
	}
}
