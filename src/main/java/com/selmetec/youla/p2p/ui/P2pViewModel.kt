/*
 * Connects the call screen to the call interactor. Every call state from the interactor becomes a
 * view state and is posted to the screen. UI events are checked against microphone and camera
 * permissions before they reach the interactor, and retry actions send analytics first. Interactor
 * service events become router or service events. The microphone result saved in the storage
 * delegate and the interactor's one-shot withVideo flag are the shared state: Init and
 * PermissionChanged both read and reset them.
 */
package com.selmetec.youla.p2p.ui

import android.app.KeyguardManager
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.analitycs.api.model.Sources
import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegate
import com.selmetec.youla.p2p.delegate.P2pStorageDelegate
import com.selmetec.youla.p2p.interactor.P2pCallState
import com.selmetec.youla.p2p.interactor.P2pInteractor
import com.selmetec.youla.p2p.interactor.P2pInteractorForViewModel
import com.selmetec.youla.p2p.interactor.P2pInteractorServiceEvent
import com.selmetec.youla.p2p.ok.conversation.ConversationHolder
import com.selmetec.youla.p2p.util.P2pPermissionManager
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import ru.ok.android.externcalls.sdk.ui.TextureViewRenderer
import ru.ok.android.externcalls.sdk.video.ParticipantVideoViewManager
import javax.inject.Inject

class P2pViewModel @Inject constructor(
    private val keyguardManager: KeyguardManager,
    p2pAnalyticsDelegate: P2pAnalyticsDelegate,
    p2pPermissionManager: P2pPermissionManager,
    p2pStorageDelegate: P2pStorageDelegate,
    private val conversationHolder: ConversationHolder,
    p2pInteractor: P2pInteractor
) : BaseVm<P2pViewState>() {

    private val analyticsDelegate: P2pAnalyticsDelegate = p2pAnalyticsDelegate
    private val permissionManager: P2pPermissionManager = p2pPermissionManager
    private val storageDelegate: P2pStorageDelegate = p2pStorageDelegate
    /**
     * The same object as p2pInteractor, held through the narrower P2pInteractorForViewModel type.
     * Init reads the states stream from the full interactor type.
     */
    private val interactor: P2pInteractorForViewModel = p2pInteractor

    init {
        // The locked-device check in doOnNext runs before postViewState. So on a locked device, a
        // CallFinished state first requests the close and is then still posted.
        disposables += p2pInteractor.states
            .map { state -> state.toViewState() }
            .doOnNext { viewState ->
                // A finished call on a locked device closes the call screen
                if (viewState is P2pViewState.CallFinished && keyguardManager.isKeyguardLocked) {
                    closeScreen()
                }
            }
            .subscribe(this::postViewState)

        subscribeServiceEvents()
    }

    override fun accept(event: UIEvent?) {
        when (event) {
            is P2pUiEvent.BackPressed -> closeScreen()

            is P2pUiEvent.Init -> {
                // Restoring and video setup happen only once the conversation holder is inited. If
                // either participant id is null, the restore still runs but no SetupVideo is
                // posted.
                if (conversationHolder.isInited()) {
                    interactor.restore()

                    val meId = conversationHolder.getMeId()
                    val oppId = conversationHolder.getOpponentId()

                    if (meId != null && oppId != null) {
                        postEvent(P2pServiceEvent.SetupVideo(meId, oppId, videoController))
                    }
                }

                // Runs before any permission branch, so a grant or revoke made outside the app is
                // reported to analytics on every Init.
                syncMicrophonePermission()

                // Only outgoing calls act on permissions here. Without microphone permission they
                // ask for it. With it, a requested video start is replayed once through the
                // Click.Video branch and withVideo is cleared, so later Init or PermissionChanged
                // events do not replay it.
                if (interactor.isOutgoing) {
                    if (permissionManager.checkMicrophonePermission()) {
                        if (interactor.withVideo) {
                            // Not marked fromUser, so the Click.Video branch sends no video-button
                            // analytics. It still checks opponent video and camera permission.
                            accept(P2pUiEvent.Click.Video(fromUser = false))
                            interactor.withVideo = false
                        }
                    } else {
                        requestMicrophonePermission()
                    }
                }
            }

            is P2pUiEvent.Click.Video -> {
                if (event.fromUser) {
                    interactor.sendVideoButtonClickEvent()
                }

                // Camera permission is checked or requested only when the opponent allows video.
                // Otherwise the toast is shown and clickVideo is not called.
                if (interactor.isOpponentHasVideo) {
                    if (permissionManager.checkCameraPermission()) {
                        interactor.clickVideo()
                    } else {
                        interactor.sendCameraPermissionShowedEvent()
                        postEvent(P2pRouterEvent.ShowPermission.Camera())
                    }
                } else {
                    postEvent(P2pServiceEvent.ShowVideoNotAllowedToast())
                }
            }

            is P2pUiEvent.Click.Accept -> {
                // Without microphone permission, accepting only asks for it. The grant later comes
                // back as PermissionChanged, which calls permissionGranted on the interactor.
                if (permissionManager.checkMicrophonePermission()) {
                    interactor.clickAccept()
                } else {
                    requestMicrophonePermission()
                }
            }
            is P2pUiEvent.Click.Camera -> interactor.switchCamera()
            is P2pUiEvent.Click.Cancel -> {
                // The interactor is told about the cancel before the close event is posted.
                interactor.clickCancel()
                closeScreen()
            }
            is P2pUiEvent.Click.Audio -> interactor.clickAudio()
            is P2pUiEvent.Click.Speaker -> interactor.clickSpeaker()
            is P2pUiEvent.Click.Dummy -> interactor.clickDummy()
            is P2pUiEvent.Click.Minimize -> closeScreen()
            is P2pUiEvent.Click.HungUp -> interactor.clickHungUp()
            is P2pUiEvent.Click.Close -> {
                interactor.clickClose()
                closeScreen()
            }

            is P2pUiEvent.Click.Space -> interactor.clickSpace()

            is P2pUiEvent.Click.Write -> {
                val product = event.productId
                // "retry" is the same literal sent by every retry action in this class.
                analyticsDelegate.pressSellerChat(product, "retry", event.callId)
                postEvent(P2pRouterEvent.OpenChat(product))
            }

            is P2pUiEvent.Click.Call -> {
                val phone = event.phone
                val product = event.productId

                // With no phone, the seller is called in-app right away. With a phone, analytics
                // is sent with a null call type and a menu opens. The choice then arrives as
                // Menu.Youla (in-app, bottom sheet) or Menu.Dialer (system dialer).
                if (phone == null) {
                    callSeller(false, product)
                } else {
                    analyticsDelegate.pressSellerCall(
                        false,
                        buildSources(),
                        null,
                        product,
                        interactor.analyticsParams.isFirePromoEnabled,
                        "retry",
                        null,
                        null
                    )

                    postEvent(P2pRouterEvent.OpenMenu(phone, product))
                }
            }

            is P2pUiEvent.Menu.Youla -> {
                callSeller(true, event.productId)
            }
            is P2pUiEvent.Menu.Dialer -> {
                val sources = buildSources()
                analyticsDelegate.pressSellerCall(
                    true,
                    sources,
                    "system",
                    event.productId,
                    interactor.analyticsParams.isFirePromoEnabled,
                    "retry",
                    null,
                    null
                )
                postEvent(P2pRouterEvent.OpenDialer(event.phone))
            }

            is P2pUiEvent.PermissionChanged -> {
                // A denied microphone after the permission result both informs the interactor and
                // closes the screen. The call cannot continue without audio.
                syncMicrophonePermission()
                if (permissionManager.checkMicrophonePermission()) {
                    interactor.permissionGranted()
                    if (interactor.withVideo) {
                        accept(P2pUiEvent.Click.Video(fromUser = false))
                        // Same one-shot reset as in Init. As there, the click is not marked
                        // fromUser, so no video button analytics event is sent.
                        interactor.withVideo = false
                    }
                } else {
                    interactor.permissionDenied()
                    closeScreen()
                }
            }
            is P2pUiEvent.Permission.Granted.Camera -> {
                interactor.sendCameraPermissionGrantedEvent()
                interactor.clickVideo()
            }
            is P2pUiEvent.Permission.Denied.Camera -> interactor.sendCameraPermissionDeniedEvent()
            is P2pUiEvent.Permission.Cancel -> interactor.sendCameraPermissionCancelEvent()

            is P2pUiEvent.Screen.Visible -> {
                interactor.screenVisible()
                // A screen shown with no active call closes itself right after reporting
                // visibility.
                if (interactor.hasCall().not()) {
                    closeScreen()
                }
            }
            is P2pUiEvent.Screen.Invisible -> interactor.screenInvisible()
            is P2pUiEvent.Screen.Destroyed -> interactor.screenDestroyed()
        }
    }

    override fun onCleared() = clearAll()

    /**
     * The getter builds a new manager on every read, so each SetupVideo gets its own instance.
     * getConversation is passed as a function reference, not a value, so the manager decides when
     * to fetch the conversation.
     */
    val videoController: ParticipantVideoViewManager<TextureViewRenderer>
        get() = ParticipantVideoViewManager.newInstance(
                conversationHolder::getConversation,
                ::TextureViewRenderer
        )

    /**
     * Compares the last stored result with the current check and reports only a change. Stored
     * true and now false sends micPermissionDisable; equal values send nothing. The current value
     * is always written back.
     */
    private fun syncMicrophonePermission() {
        val wasGranted = storageDelegate.microphonePermissionResult
        val isGranted = permissionManager.checkMicrophonePermission()

        if (wasGranted && !isGranted) {
            analyticsDelegate.micPermissionDisable()
        } else if (!wasGranted && isGranted) {
            analyticsDelegate.micPermissionEnable()
        }
        storageDelegate.microphonePermissionResult = isGranted
    }

    /**
     * The current source is the call screen's retry control. The previous source comes from the
     * interactor's analytics params.
     */
    private fun buildSources(): Sources {
        val source = Source(Source.Screen.CALL, Source.Control.RETRY, null)
        return Sources(
            source,
            interactor.analyticsParams.previousSource)
    }

    /**
     * A null productId is sent to analytics as an empty string. Analytics is sent before the
     * interactor starts the call.
     */
    private fun callSeller(fromBottomSheet: Boolean, productId: String?) {
        analyticsDelegate.pressSellerCall(
            fromBottomSheet,
            buildSources(),
            "p2p",
            productId.orEmpty(),
            interactor.analyticsParams.isFirePromoEnabled,
            "retry",
            null,
            null
        )

        interactor.clickCall()
    }

    /**
     * Only posts a router event. Closing the screen is left to whatever consumes the event.
     */
    private fun closeScreen() {
        postEvent(P2pRouterEvent.Close())
    }

    /**
     * The interactor is told the prompt was shown before the router is asked to show it.
     */
    private fun requestMicrophonePermission() {
        interactor.permissionShowed()
        postEvent(P2pRouterEvent.ShowPermission.Microphone())
    }

    /**
     * Connected posts SetupVideo with ids from the event itself. Init instead reads them from the
     * conversation holder.
     */
    private fun subscribeServiceEvents() {
        disposables += interactor.serviceEvents
            .subscribe { event ->
                when (event) {
                    is P2pInteractorServiceEvent.Connected -> {
                        postEvent(
                            P2pServiceEvent.SetupVideo(
                                event.myId,
                                event.opponentId,
                                videoController
                            )
                        )
                    }
                    is P2pInteractorServiceEvent.CloseScreen -> closeScreen()
                    is P2pInteractorServiceEvent.ShowP2pRating -> {
                        postEvent(P2pRouterEvent.ShowRatingDialog(event.bundle))
                    }
                }
            }
    }

    /**
     * A `when` used as a value with no else branch must cover every P2pCallState subtype. Each
     * subtype is copied field by field into the view state of the same name.
     */
    private fun P2pCallState.toViewState() = when (this) {
        is P2pCallState.Incoming -> P2pViewState.Incoming(
            productId = productId,
            productName = productName,
            status = status,
            userName = userName,
            userImage = userImage,
            productImage = productImage
        )
        is P2pCallState.InCall -> P2pViewState.InCall(
            isAudioEnabled = isAudioEnabled,
            isDummyEnabled = isDummyEnabled,
            isFlipAllowed = isFlipAllowed,
            isMyVideoEnabled = isMyVideoEnabled,
            isOpponentVideoEnabled = isOpponentVideoEnabled,
            isSpeakerEnabled = isSpeakerEnabled,
            isVideoAllowed = isVideoAllowed,
            withAnimation = withAnimation,
            isIncoming = isIncoming,
            productId = productId,
            productName = productName,
            status = status,
            userName = userName,
            userImage = userImage,
            productImage = productImage
        )
        is P2pCallState.CallFinished -> P2pViewState.CallFinished(
            hasWriteButton = hasWriteButton,
            callId = callId,
            phone = phone,
            userImage = userImage,
            productId = productId,
            productName = productName,
            status = status,
            userName = userName,
            productImage = productImage
        )
    }
}
