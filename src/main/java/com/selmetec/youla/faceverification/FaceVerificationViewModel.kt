/*
 * Turns screen events for face verification into view states and route events. Init and Restore
 * store the start data and load the current status, and handleState maps that status to a
 * privacy-policy route, a success close or a status screen. When the external face flow finishes
 * without a cancel, the screen shows either verified or pending. In the pending case it subscribes
 * once to status pushes, so later changes reach handleState without a loader. Init or Restore must
 * arrive before any path that reads initData, because those paths assert it non-null.
 */
package com.selmetec.youla.faceverification

import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.faceverification.analytics.FaceVerificationAnalytics
import com.selmetec.youla.faceverification.domain.interactor.FaceRebindInteractor
import com.selmetec.youla.faceverification.domain.interactor.FaceVerificationStatusChangesProvider
import com.selmetec.youla.faceverification.domain.interactor.GetFaceVerificationStatusInteractor
import com.selmetec.youla.faceverification.domain.model.FaceVerificationState
import com.selmetec.youla.faceverification.event.FaceVerificationRouteEvent
import com.selmetec.youla.faceverification.event.FaceVerificationServiceEvent
import com.selmetec.youla.faceverification.event.FaceVerificationUiEvent
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class FaceVerificationViewModel @Inject constructor(
    private val statusInteractor: GetFaceVerificationStatusInteractor,
    private val rebindInteractor: FaceRebindInteractor,
    private val schedulers: SchedulersFactory,
    private val analytics: FaceVerificationAnalytics,
    private val statusChangesProvider: FaceVerificationStatusChangesProvider
) : BaseVm<FaceVerificationViewState>() {

    /**
     * Set only by Init or Restore; handleState and handleFaceFlowClosed assert it non-null and
     * throw if it is still null.
     */
    private var initData: FaceVerificationInitData? = null

    /**
     * Kept apart from the shared disposables so observeStatusChanges can tell whether a live
     * subscription already exists.
     */
    private var statusChangesDisposable: Disposable? = null

    override fun accept(event: UIEvent) {
        when (event) {
            is FaceVerificationUiEvent.Apply -> postEvent(FaceVerificationRouteEvent.Close(FaceVerificationResult.SUCCESS))
            is FaceVerificationUiEvent.Cancel -> postEvent(FaceVerificationRouteEvent.Close(FaceVerificationResult.CANCEL))
            is FaceVerificationUiEvent.Close,
            is FaceVerificationUiEvent.GotIt -> postEvent(FaceVerificationRouteEvent.Close(FaceVerificationResult.PENDING_OR_ERROR))
            is FaceVerificationUiEvent.Init -> handleInit(event)
            is FaceVerificationUiEvent.Restore -> handleRestore(event)
            is FaceVerificationUiEvent.CallSupport -> postEvent(FaceVerificationServiceEvent.ShowCallSupport())
            is FaceVerificationUiEvent.Start -> openFaceSdk()
            is FaceVerificationUiEvent.FaceFlowClosed -> handleFaceFlowClosed(event)
            is FaceVerificationUiEvent.Retry -> retryVerification()
            is FaceVerificationUiEvent.Rebind -> rebind()
        }
    }

    private fun handleRestore(event: FaceVerificationUiEvent.Restore) {
        initData = event.initData
        // After restoration the status is reloaded only when the restored screen was open, and
        // always silently.
        if (event.isStateOpened) {
            startVerification(true)
        }
    }

    private fun handleInit(event: FaceVerificationUiEvent.Init) {
        initData = event.initData
        startVerification(false)
    }

    private fun startVerification(silent: Boolean) {
        // With silent false the loader is shown before the request and hidden after either success
        // or error; with silent true neither happens.
        disposables += Completable.fromCallable { if (!silent) postViewState(FaceVerificationViewState(true)) }
            .observeOn(schedulers.work)
            .andThen(statusInteractor.getStatus())
            .observeOn(schedulers.main)
            .doOnTerminate { if (!silent) postViewState(FaceVerificationViewState(false)) }
            .subscribe({ handleState(it, silent) }) {
                // A silent load ignores errors, while a visible one reports the error and closes
                // the screen with CANCEL.
                if (silent) return@subscribe
                postError(it)
                postEvent(FaceVerificationRouteEvent.Close(FaceVerificationResult.CANCEL))
            }
    }

    private fun rebind() {
        // The loader is posted on the main scheduler and the rebind runs on the work scheduler; an
        // error is only reported and the screen stays open.
        disposables += Completable.fromAction { postViewState(FaceVerificationViewState(true)) }
            .subscribeOn(schedulers.main)
            .observeOn(schedulers.work)
            .andThen(rebindInteractor.rebind())
            .observeOn(schedulers.main)
            .doOnTerminate { postViewState(FaceVerificationViewState(false)) }
            .subscribe({
                // Handled as silent, so a NOT_STARTED result after a rebind does not open the
                // privacy policy.
                handleState(it, true)
            }, { postError(it) })
    }

    private fun handleState(state: FaceVerificationState, silent: Boolean) {
        when (state) {
            FaceVerificationState.NOT_STARTED -> {
                // Silent calls, from Restore, rebind or status pushes, drop NOT_STARTED, so the
                // privacy policy opens only from a visible load.
                if (silent) return
                postEvent(FaceVerificationRouteEvent.Politics())
                analytics.privacyPolicyShow(initData!!.prevSource)
            }
            FaceVerificationState.VERIFIED -> {
                // The optional success action is routed before the close event.
                initData!!.onSuccessAction?.let { postEvent(BaseRouteEvent.RouteAction(it)) }
                postEvent(FaceVerificationRouteEvent.Close(FaceVerificationResult.SUCCESS))
            }
            else -> postEvent(FaceVerificationRouteEvent.State(state))
        }
    }

    private fun observeStatusChanges() {
        // Returns only when a subscription exists and is not disposed; if it is null or disposed,
        // a new subscription is made, so repeated pending results don't stack subscriptions.
        if (statusChangesDisposable?.isDisposed == false) return
        disposables += statusChangesProvider.statusChanges()
            .subscribe { handleState(it, true) }
            .also { statusChangesDisposable = it }
    }

    private fun handleFaceFlowClosed(event: FaceVerificationUiEvent.FaceFlowClosed) {
        if (event.isCanceled) {
            postEvent(FaceVerificationRouteEvent.Close(FaceVerificationResult.CANCEL))
            return
        }

        // Without the wait-for-confirmation flag the result counts as verified at once, and the
        // analytics event is sent only when prevPrevSource is present.
        if (!initData!!.isNeedWaitConfirm) {
            initData!!.prevPrevSource
                ?.let { analytics.profileConfirmedShow(it) }
            postEvent(FaceVerificationRouteEvent.State(FaceVerificationState.VERIFIED))
            return
        }

        // Otherwise the screen shows pending, and later status pushes decide the outcome.
        postEvent(FaceVerificationRouteEvent.State(FaceVerificationState.PENDING))
        observeStatusChanges()
    }

    private fun openFaceSdk() {
        val source = Source(Source.Screen.FACE_VERIFICATION_PRIVACY_POLICY)
        postEvent(FaceVerificationRouteEvent.OpenFaceSdk(source))
    }

    private fun retryVerification() {
        analytics.tryAgainBtnClick()
        postEvent(FaceVerificationRouteEvent.Politics())
    }

    private fun postError(throwable: Throwable) { postEvent(com.selmetec.youla.presentation.events.Error(throwable)) }
}
