/*
 * Turns buyer-side actions on a product screen (call, write, respond to a vacancy, permission
 * results, end of a call) into async interactor requests and follow-up actions posted back to the
 * store. invoke is the single entry point: it routes each action to a helper, and each helper
 * either posts actions directly or starts an Rx task. Every task runs on the work scheduler,
 * delivers on the main scheduler and brackets itself with FullScreenLoading(true) and
 * FullScreenLoading(false). Its result is then mapped by postCallResult, postWriteResult or
 * postRespondResult into view or route actions. Some posted actions, such as ShowP2PCall and
 * EndCall, come back through invoke and start the next step.
 */
package com.selmetec.youla.product.island.presentation.mvi.sideeffect

import selletor.reduktor.core.ext.post
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.ktx.orFalse
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.core.R
import com.selmetec.youla.data.model.product.ProductEntity
import com.selmetec.youla.domain.model.SuspectAction
import com.selmetec.youla.presentation.intent.AppSettingsIntent
import com.selmetec.youla.presentation.utils.permission.PermissionsManager
import com.selmetec.youla.product.island.dependencies.IslandProductCallInteractor
import com.selmetec.youla.product.island.dependencies.IslandProductExternalAnalytics
import com.selmetec.youla.product.island.dependencies.IslandProductInteractor
import com.selmetec.youla.product.island.dependencies.IslandProductRespondToVacancyInteractor
import com.selmetec.youla.product.island.dependencies.IslandProductWriteInteractor
import com.selmetec.youla.product.island.domain.model.CallInfo
import com.selmetec.youla.product.island.domain.model.ProductActionButton
import com.selmetec.youla.product.island.domain.model.ProductBlock
import com.selmetec.youla.product.island.domain.model.ProductCallResult
import com.selmetec.youla.product.island.domain.model.ProductRespondToVacancyResult
import com.selmetec.youla.product.island.domain.model.ProductWriteResult
import com.selmetec.youla.product.island.presentation.mvi.IslandProductAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductInternalAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductRouteAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductState
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import com.selmetec.youla.util.createPartialScreenUpdateAction
import com.selmetec.youla.util.handleError
import selletor.reduktor.core.Environment
import selletor.reduktor.core.SideEffect
import selletor.reduktor.core.ext.set
import selletor.reduktor.rxjava2.ext.toTask
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

/**
 * Side effect for the buyer's view of a product, injected with the interactors it calls. It holds
 * no mutable state of its own: the phone number pending a permission request lives in
 * IslandProductState.tempPhone and is changed only by posting UpdateTempPhone.
 */
class IslandProductBuyerSideEffect @Inject constructor(
    private val writeInteractor: IslandProductWriteInteractor,
    private val callInteractor: IslandProductCallInteractor,
    private val respondToVacancyInteractor: IslandProductRespondToVacancyInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val permissionsManager: PermissionsManager,
    private val externalAnalytics: IslandProductExternalAnalytics,
    private val abConfigProvider: AbConfigProvider,
    private val productInteractor: IslandProductInteractor
) : SideEffect<IslandProductAction, IslandProductState> {
    /**
     * Each branch reads the state passed with the action rather than a stored copy, so requests
     * use the state as it was when the action arrived. Actions not listed here, and button actions
     * other than call, write and apply, are ignored.
     */
    override fun Environment<IslandProductAction>.invoke(action: IslandProductAction, state: IslandProductState) {
        when (action) {
            is IslandProductUiAction.Click.Button -> when (val buttonAction = action.action) {
                is ProductActionButton.Action.CallToSeller -> callSeller(state)
                is ProductActionButton.Action.WriteToSeller -> writeToSeller(state)
                is ProductActionButton.Action.ApplyForVacancy -> respondToVacancy(state)
                else -> Unit
            }
            is IslandProductUiAction.Click.Call.Select.Mobile -> sendMobileCall(action, state)
            is IslandProductUiAction.Click.Call.Select.P2P -> openP2PAction(action.action, state, true)
            is IslandProductViewAction.Call.ShowP2PCall -> openP2PAction(action.action, state, false)
            is IslandProductUiAction.Click.Call.TryAgain -> callSeller(state)
            is IslandProductUiAction.Click.Call.Confirm -> confirmCall(action)
            is IslandProductUiAction.Click.Call.Started -> openCall(action)
            is IslandProductUiAction.Click.Call.WriteOrRespond -> onWriteOrRespond(action, state)
            is IslandProductUiAction.Click.Call.GoToSettings -> openAppSettings()
            is IslandProductUiAction.EndCall -> checkJobRespondAvailable(state)
            is IslandProductUiAction.PermissionResult -> handlePermissionResult(action, state)
            is IslandProductInternalAction.PostAction.Write -> writeToSeller(state)
            is IslandProductInternalAction.PostAction.Call -> callSeller(state)
            is IslandProductInternalAction.PostAction.RespondToVacancy -> respondToVacancy(state)
            is IslandProductUiAction.RespondToVacancy -> postPartialScreenUpdate(state)
            else -> Unit
        }
    }

    /**
     * fromBottomSheet is true when the user picked P2P from the call choice sheet, and false when
     * ShowP2PCall arrives after postCallResult handled a CanP2P result. Both paths send the same
     * analytics event and differ only in this flag.
     */
    private fun Environment<IslandProductAction>.openP2PAction(
        action: Action,
        state: IslandProductState,
        fromBottomSheet: Boolean
    ) {
        externalAnalytics.sendPressP2P(
            state.productId,
            fromBottomSheet,
            state.prevSource
        )

        actions.post(IslandProductRouteAction.OpenAction(action))
        // Posting EndCall loops back through invoke into checkJobRespondAvailable. Starting a P2P
        // call can therefore lead to the job appliance popup.
        actions.post(IslandProductUiAction.EndCall())
    }

    private fun Environment<IslandProductAction>.openCall(action: IslandProductUiAction.Click.Call.Started) =
        actions.post(IslandProductRouteAction.OpenCall(action.phone))

    private fun Environment<IslandProductAction>.openAppSettings() = actions.post(
        IslandProductRouteAction.OpenIntent(
            AppSettingsIntent.createDefault()
        )
    )

    /**
     * Opens the dialer only once the call phone permission is held. Without it, the permission
     * request and the phone number are posted together, so handlePermissionResult can find the
     * number again in state.tempPhone.
     */
    private fun Environment<IslandProductAction>.confirmCall(action: IslandProductUiAction.Click.Call.Confirm) {
        // 1617 is the request code of the call phone permission
        if (permissionsManager.isPermissionsGranted(1617)) {
            actions.post(IslandProductViewAction.Call.OpenDial(action.phone))
        } else {
            val permissions = permissionsManager.getRequestPermission(1617)

            actions.post(
                listOf(
                    IslandProductViewAction.RequestPermission(permissions),
                    IslandProductInternalAction.UpdateTempPhone(action.phone)
                )
            )
        }
    }

    /**
     * The flag comes from the ShowRespondOrWrite dialog that postCallResult posts for a
     * RespondOrWrite result. It picks whether the dialog's confirm button responds to the vacancy
     * or opens a chat.
     */
    private fun Environment<IslandProductAction>.onWriteOrRespond(
        action: IslandProductUiAction.Click.Call.WriteOrRespond,
        state: IslandProductState
    ) {
        if (action.needToShowRespondPopup) {
            respondToVacancy(state)
        } else {
            writeToSeller(state)
        }
    }

    /**
     * Passes the state's analytics and category fields to the write interactor, stores the request
     * as the task "click_write", and hands the result to postWriteResult. Errors go to
     * handleError.
     */
    private fun Environment<IslandProductAction>.writeToSeller(state: IslandProductState) {
        tasks.set(
            "click_write",
            writeInteractor.write(
                state.productId,
                state.analyticsIdsBox,
                state.action,
                state.analyticsIdsString,
                state.prevSource,
                state.categoryId,
                state.subcategoryId
            )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { showWriteLoading(it) }
                .doAfterTerminate { hideWriteLoading() }
                .toTask({ onWriteResultReceived(it) }, { reportWriteError(it) })
        )
    }

    /**
     * state.isCallStarted is passed on, and FillResume results carry it back as isAfterCall. The
     * state captured here is also used later to find the buttons block after a SuccessResponded
     * result.
     */
    private fun Environment<IslandProductAction>.respondToVacancy(state: IslandProductState) {
        tasks.set(
            "respond_to_vacancy",
            respondToVacancyInteractor.respond(
                state.productId,
                state.prevSource,
                state.isCallStarted
            )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { showFullScreenLoading(it) }
                .doAfterTerminate { hideFullScreenLoading() }
                .toTask(
                    { result ->
                        handleRespondResult(state, result)
                    },
                    { reportRespondError(it) }
                )
        )
    }

    private fun Environment<IslandProductAction>.reportRespondError(e: Throwable) = handleError(e)

    /**
     * Runs only when the cached A/B config enables responding to vacancies on call; otherwise
     * ending a call does nothing here. Reads the product from the interactor's cache rather than
     * the network.
     */
    private fun Environment<IslandProductAction>.checkJobRespondAvailable(state: IslandProductState) {
        if (!abConfigProvider.provideAbTestConfigCached().isVacanciesRespondOnCall) {
            return
        }

        tasks.set(
            "load_job_available",
            productInteractor.getCachedProduct(state.productId)
                .map { requireNotNull(it) }
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { showJobCheckLoading(it) }
                .doAfterTerminate { hideJobCheckLoading() }
                .toTask(
                    { showJobAppliancePopupIfAvailable(state, it) },
                    { reportJobCheckError(it) }
                )
        )
    }

    private fun Environment<IslandProductAction>.reportJobCheckError(e: Throwable) = handleError(e)

    /**
     * The popup is shown only when the product says job response is available. Otherwise the check
     * finishes silently, with only the loading toggled.
     */
    private fun Environment<IslandProductAction>.showJobAppliancePopupIfAvailable(
        state: IslandProductState,
        product: ProductEntity
    ) {
        if (product.isJobRespondAvailable) {
            actions.post(IslandProductViewAction.Call.ShowJobAppliancePopup(state.productId))
        }
    }

    private fun Environment<IslandProductAction>.showJobCheckLoading(disposable: Disposable) =
        actions.post(IslandProductInternalAction.FullScreenLoading(true))

    private fun Environment<IslandProductAction>.hideJobCheckLoading() =
        actions.post(IslandProductInternalAction.FullScreenLoading(false))

    /**
     * A null isOwner is passed to the interactor as false. All outcomes, including errors reported
     * through a result type, are mapped in postCallResult. Thrown errors go to handleError.
     */
    private fun Environment<IslandProductAction>.callSeller(state: IslandProductState) {
        tasks.set(
            "click_call",
            callInteractor.call(
                state.productId,
                state.analyticsIdsBox,
                state.action,
                state.analyticsIdsString,
                state.prevSource,
                state.categoryId,
                state.subcategoryId,
                state.isOwner.orFalse()
            )
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .doOnSubscribe { showCallLoading(it) }
                .doAfterTerminate { hideCallLoading() }
                .toTask(
                    { result ->
                        handleCallResult(result, state)
                    },
                    { reportCallError(it) }
                )
        )
    }

    private fun Environment<IslandProductAction>.reportWriteError(e: Throwable) = handleError(e)

    private fun Environment<IslandProductAction>.handleRespondResult(
        state: IslandProductState,
        result: ProductRespondToVacancyResult
    ) {
        postRespondResult(result, state)
    }

    private fun Environment<IslandProductAction>.onWriteResultReceived(result: ProductWriteResult) {
        postWriteResult(result)
    }

    /**
     * Searches sections in order, and blocks within each section in order, returning the first
     * BuyerButtons block. Returns null when no section holds one, and callers then post nothing.
     */
    private fun IslandProductState.getButtonsBlock() = sections.firstNotNullOfOrNull { section ->
        section.blocks.firstNotNullOfOrNull { block ->
            block as? ProductBlock.BuyerButtons
        }
    }
    /**
     * Reposts the current buyer buttons block as a partial screen update, so the buttons can be
     * redrawn without reloading the whole screen.
     */
    private fun Environment<IslandProductAction>.postPartialScreenUpdate(state: IslandProductState) {
        state.getButtonsBlock()?.let { newBlock ->
            actions.post(createPartialScreenUpdateAction(newBlock))
        }
    }

    private fun Environment<IslandProductAction>.reportCallError(e: Throwable) = handleError(e)

    /**
     * This loading pair and the write and call pairs below all post the same FullScreenLoading
     * actions, so every request shares one full-screen indicator. The Disposable from
     * doOnSubscribe is not used.
     */
    private fun Environment<IslandProductAction>.showFullScreenLoading(disposable: Disposable) =
        actions.post(IslandProductInternalAction.FullScreenLoading(true))

    private fun Environment<IslandProductAction>.hideFullScreenLoading() =
        actions.post(IslandProductInternalAction.FullScreenLoading(false))

    private fun Environment<IslandProductAction>.showWriteLoading(disposable: Disposable) =
        actions.post(IslandProductInternalAction.FullScreenLoading(true))

    private fun Environment<IslandProductAction>.hideWriteLoading() =
        actions.post(IslandProductInternalAction.FullScreenLoading(false))

    private fun Environment<IslandProductAction>.showCallLoading(disposable: Disposable) =
        actions.post(IslandProductInternalAction.FullScreenLoading(true))

    private fun Environment<IslandProductAction>.hideCallLoading() =
        actions.post(IslandProductInternalAction.FullScreenLoading(false))

    /**
     * Reached when the user picks a mobile call from the several-calls sheet. Unlike
     * postCallResult, it sends the call analytics before checking the phone, so the event is sent
     * even when makeDialAction returns the phone error.
     */
    private fun Environment<IslandProductAction>.sendMobileCall(
        action: IslandProductUiAction.Click.Call.Select.Mobile,
        state: IslandProductState
    ) {
        externalAnalytics.sendPressSellerCall(
            action.product,
            state.categoryId,
            state.subcategoryId,
            true,
            "system",
            state.analyticsIdsBox,
            state.analyticsIdsString,
            state.action,
            state.prevSource
        )

        actions.post(makeDialAction(action.phone, action.info))
    }

    private fun Environment<IslandProductAction>.postRespondResult(
        result: ProductRespondToVacancyResult,
        state: IslandProductState
    ) {
        // Maps each respond result to at most one action. JobReplied maps to null, and so does
        // SuccessResponded when the state has no BuyerButtons block; in both cases nothing is
        // posted.
        val action = when (result) {
            is ProductRespondToVacancyResult.Info -> IslandProductViewAction.Toast(result.message)
            is ProductRespondToVacancyResult.Error -> IslandProductViewAction.Error(result.throwable)
            is ProductRespondToVacancyResult.NeedLogin -> IslandProductRouteAction.OpenIntent(result.intent)
            is ProductRespondToVacancyResult.JobReplied -> null
            is ProductRespondToVacancyResult.FillResume -> IslandProductRouteAction.OpenFillResume(
                result.productId,
                result.isAfterCall
            )
            is ProductRespondToVacancyResult.SuccessResponded -> state.getButtonsBlock()?.let { block ->
                createPartialScreenUpdateAction(block)
            }
        }

        action?.let(actions::post)
    }

    /**
     * CanWrite and NeedAuth are handled the same way: both open the intent returned by the
     * interactor, for example a chat screen or a login screen.
     */
    private fun Environment<IslandProductAction>.postWriteResult(
        response: ProductWriteResult
    ) = when (response) {
        is ProductWriteResult.BlackListed -> {
            actions.post(IslandProductViewAction.ShowBlackListed(response.message))
        }
        is ProductWriteResult.CanWrite -> {
            actions.post(IslandProductRouteAction.OpenIntent(response.intent))
        }
        is ProductWriteResult.NeedAuth -> {
            actions.post(IslandProductRouteAction.OpenIntent(response.intent))
        }
        is ProductWriteResult.UserSuspect -> {
            actions.post(IslandProductViewAction.ShowForbidContact(SuspectAction.CHAT, response.type))
            Unit
        }
    }

    /**
     * CanP2P does not open the call directly. It posts ShowP2PCall, which invoke routes to
     * openP2PAction with fromBottomSheet set to false. NeedReload posts Refresh(false) so the
     * product is loaded again.
     */
    private fun Environment<IslandProductAction>.postCallResult(
        response: ProductCallResult,
        state: IslandProductState
    ) = when (response) {
        is ProductCallResult.CanP2P -> {
            actions.post(IslandProductViewAction.Call.ShowP2PCall(response.action))
        }
        is ProductCallResult.CanMobile -> {
            val action = makeDialAction(response.phone, response.info)
            // Seller call analytics are sent only when a dial action was actually built. A blank
            // phone yields ShowPhoneError and no analytics event.
            if (action is IslandProductViewAction.Call.OpenDialInfo) {
                externalAnalytics.sendSellerCallAnalytics(
                    response.product,
                    state.categoryId,
                    state.subcategoryId,
                    state.analyticsIdsBox,
                    state.analyticsIdsString,
                    state.action
                )
            }
            actions.post(action)

            Unit
        }
        is ProductCallResult.Disabled -> {
            actions.post(
                IslandProductViewAction.Call.ShowDisabled(
                    response.title,
                    response.description
                )
            )
        }
        is ProductCallResult.NeedAuth -> {
            actions.post(IslandProductRouteAction.OpenIntent(response.intent))
        }
        is ProductCallResult.UserPhoneError -> {
            actions.post(IslandProductViewAction.Call.ShowPhoneError())
            Unit
        }
        is ProductCallResult.UserSuspect -> {
            actions.post(IslandProductViewAction.ShowForbidContact(SuspectAction.CALL, response.type))
            Unit
        }
        is ProductCallResult.HasSeveral -> {
            actions.post(
                IslandProductViewAction.Call.ShowSeveralCalls(
                    response.product,
                    response.p2pAction,
                    response.phone,
                    response.info
                )
            )
            Unit
        }
        is ProductCallResult.Blacklisted -> actions.post(
            IslandProductViewAction.ShowBlackListed(
                response.message
            )
        )
        is ProductCallResult.NeedReload ->
            actions.post(IslandProductInternalAction.Refresh(false))
        is ProductCallResult.RespondOrWrite -> {
            actions.post(
                IslandProductViewAction.Call.ShowRespondOrWrite(
                    response.title,
                    response.description,
                    response.okButtonTitle,
                    response.closeButtonTitle,
                    response.needToShowRespondPopup
                )
            )
        }
    }

    /**
     * A blank phone, for example "" or "  ", gives ShowPhoneError. Any other phone gives
     * OpenDialInfo carrying the CallInfo texts and the number.
     */
    private fun Environment<IslandProductAction>.makeDialAction(
        phone: String,
        info: CallInfo
    ): IslandProductAction {
        return if (phone.isNotBlank()) {
            IslandProductViewAction.Call.OpenDialInfo(
                info.buttonTitle,
                info.title,
                info.description,
                phone
            )
        } else {
            IslandProductViewAction.Call.ShowPhoneError()
        }
    }

    private fun Environment<IslandProductAction>.handleCallResult(
        result: ProductCallResult,
        state: IslandProductState
    ) {
        postCallResult(result, state)
    }

    /**
     * Results for other request codes are ignored. granted means every entry is granted, which
     * Kotlin's all also reports for an empty list. deny means at least one entry is refused with
     * no rationale to show, that is, denied permanently.
     */
    private fun Environment<IslandProductAction>.handlePermissionResult(
        action: IslandProductUiAction.PermissionResult,
        state: IslandProductState
    ) {
        if (action.requestCode == 1617) {
            val granted = action.permissions.all { it.isGranted }
            val deny = action.permissions.any { !it.isGranted && !it.isShouldShowRationale }

            when {
                granted -> retryCallWithPermission(state)
                deny -> showPhonePermissionRationale()
            }
        }
    }

    private fun Environment<IslandProductAction>.showPhonePermissionRationale() = actions.post(
        IslandProductViewAction.Call.ShowShouldShowRationale(
            R.string.call_phone_permission_is_denied,
            R.string.call_phone_permission_deny_forever,
            com.selmetec.youla.base.design_resources.R.drawable.ic_call_circle_48
        )
    )

    /**
     * A blank tempPhone is only logged; confirmCall still runs with it. confirmCall checks the
     * permission again, and then tempPhone is reset to "" so a later permission result does not
     * reuse the old number.
     */
    private fun Environment<IslandProductAction>.retryCallWithPermission(state: IslandProductState) {
        if (state.tempPhone.isBlank()) {
            Timber.e(IllegalStateException("Empty phone after request permission"))
        }

        confirmCall(IslandProductUiAction.Click.Call.Confirm(state.tempPhone))
        actions.post(IslandProductInternalAction.UpdateTempPhone(""))
    }
}
