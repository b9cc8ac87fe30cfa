/*
 * Keeps one peer-to-peer call at a time and moves it through incoming, outgoing, in-call and
 * finished states while driving sound, video, notifications, proximity sensor and analytics around
 * it. Screens and the service call the public methods, and ConversationCreator reports call
 * progress back through its event consumer set up in init. Each state change is stored in
 * callState and pushed through callStatesRelay, and screen-level commands such as closing or
 * rating go out through serviceEventsRelay. currentP2p and analyticsParams survive resetCall but
 * are dropped by clearCall, so a finished call stays readable until it is cleared.
 */
package com.selmetec.youla.p2p.interactor

import android.os.Bundle
import android.os.Handler
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.domain.provider.AuthStatus
import com.selmetec.youla.domain.provider.AuthStatusProvider
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.utils.PhoneNumberFormatter
import com.selmetec.youla.p2p.R
import com.selmetec.youla.p2p.analytics.P2pAnalyticsDelegate
import com.selmetec.youla.p2p.delegate.TripleStringFunction
import com.selmetec.youla.p2p.model.P2PAnalyticsParams
import com.selmetec.youla.p2p.model.P2p
import com.selmetec.youla.p2p.ok.conversation.ConversationCreator
import com.selmetec.youla.p2p.ok.conversation.ConversationHolder
import com.selmetec.youla.p2p.provider.P2pChecksProvider
import com.selmetec.youla.p2p.util.P2pActivityManager
import com.selmetec.youla.p2p.util.P2pNotificationManager
import com.selmetec.youla.p2p.util.P2pPermissionManager
import com.selmetec.youla.p2p.util.P2pTimerManager
import com.selmetec.youla.p2p.util.P2pTooltipManager
import com.selmetec.youla.p2p.util.P2pWakeLockManager
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so every screen and the service share the same call state and relays.
 */
@Singleton
class P2pInteractor @Inject constructor(
    private val messageBuilder: TripleStringFunction,
    private val userIdProvider: MyUserIdProvider,
    private val activityManager: P2pActivityManager,
    private val analyticsDelegate: P2pAnalyticsDelegate,
    private val checksProvider: P2pChecksProvider,
    private val notificationManager: P2pNotificationManager,
    private val permissionManager: P2pPermissionManager,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val resourceProvider: ResourceProvider,
    private val tooltipManager: P2pTooltipManager,
    private val timerManager: P2pTimerManager,
    private val wakeLockManager: P2pWakeLockManager,
    private val mediaInteractor: P2pMediaInteractor,
    private val conversationHolder: ConversationHolder,
    private val conversationCreator: ConversationCreator,
    authStatusProvider: AuthStatusProvider
) : P2pInteractorForService, P2pInteractorForViewModel {

    /**
     * Handler for the delayed opponent-video action; both onVideoEvent and resetCall clear every
     * pending message on it.
     */
    private val handler = Handler()

    /**
     * True while the call screen is in the foreground; decides whether an incoming call only rings
     * or needs a dialog or notification.
     */
    private var visible = false
    /**
     * Makes reportScreenShown fire once per call; resetCall sets it back to false.
     */
    private var screenShown = false
    /**
     * Whether the in-call screen shows the dummy in place of video: null means no override, true
     * shows it, false means the user dismissed it and it stays off until resetCall.
     */
    private var videoOverride: Boolean? = null
    private var callState: P2pCallState? = null
    private var currentP2p: P2p? = null
    override var withVideo = false

    override var analyticsParams = P2PAnalyticsParams()

    private val callStatesRelay: Relay<P2pCallState> = PublishRelay.create()

    private val serviceEventsRelay: Relay<P2pInteractorServiceEvent> = PublishRelay.create()

    /**
     * Rating is offered only for calls that ask for it and lasted over 5 seconds: a 5 second call
     * gets none, a 6 second call gets one.
     */
    private val isCallRatingNeeded: Boolean
        get() = currentP2p?.isP2pCallRatingNeeded == true &&
            timerManager.callDurationSeconds > 5

    /**
     * Leaving the AUTHORIZED status drops the call and all its data.
     */
    init {
        // для разлогина
        authStatusProvider.getAuthStatusChanges()
            .filter { it != AuthStatus.AUTHORIZED }
            .doOnNext { clearCall() }
            .subscribe()

        // Routes every call-progress event from the conversation layer to its handler.
        conversationCreator.eventConsumer = io.reactivex.functions.Consumer {
            when (it) {
                is ConversationCreator.Event.Inited.Incoming -> onIncomingInited()
                is ConversationCreator.Event.Inited.Outgoing -> onOutgoingInited()
                is ConversationCreator.Event.Video -> onVideoEvent(it)
                is ConversationCreator.Event.Accepted -> startCallTimer()
                is ConversationCreator.Event.Connected -> onConnected()
                is ConversationCreator.Event.Disconnected -> onDisconnected()
                is ConversationCreator.Event.Ended -> onCallEndedEvent(it)
            }
        }
    }

    /**
     * Clears any pending action first, so a disable that comes within a second of an enable
     * cancels the delayed enable and only the last event counts.
     */
    private fun onVideoEvent(event: ConversationCreator.Event.Video) {
        handler.removeCallbacksAndMessages(null)

        val action = {
            if (event.isEnabled && !mediaInteractor.isOpponentVideoEnabled) {
                mediaInteractor.playVideoEnabledSound()
            }

            mediaInteractor.isOpponentVideoEnabled = event.isEnabled

            updateVideoOverride()
            refreshInCall()
        }

        // Enabling is held back for 1000 ms, while disabling applies at once.
        if (event.isEnabled) {
            handler.postDelayed({ action() }, 1000)
        } else {
            action()
        }
    }

    private fun onOutgoingInited() {
        mediaInteractor.playOutgoingSound()

        connectCall()
    }

    /**
     * The three analytics helpers below quietly do nothing when there is no call id or no current
     * call.
     */
    private fun onCallAccepted(sourceScreen: String) {
        val callId = conversationHolder.getCallId() ?: return
        val p2p = currentP2p ?: return

        analyticsDelegate.callAccepted(callId, p2p.product.id, p2p.caller.id, sourceScreen)
    }

    private fun onCallDeclined(sourceScreen: String) {
        val callId = conversationHolder.getCallId() ?: return
        val p2p = currentP2p ?: return

        analyticsDelegate.callDeclined(callId, p2p.product.id, p2p.caller.id, sourceScreen)
    }

    private fun onCallEnded() {
        val callId = conversationHolder.getCallId() ?: return
        val p2p = currentP2p ?: return

        analyticsDelegate.callEnded(callId, p2p.product.id, p2p.caller.id)
    }

    /**
     * Called by the call timer with the formatted elapsed time, which becomes the in-call status
     * line.
     */
    private fun pushInCallState(time: String) {
        val p2p = currentP2p ?: return

        with(p2p) {
            emitInCallState(
                productId = product.id,
                productName = product.name,
                status = time,
                userName = caller.name,
                productImage = product.image,
                userImage = caller.image,
                isIncoming = conversationHolder.isIncoming()
            )
        }
    }

    /**
     * Builds the InCall state from the passed call details and the current media and tooltip
     * flags, so it also serves to refresh the flags.
     */
    private fun emitInCallState(
        productId: String,
        productName: String,
        status: String,
        userName: String,
        productImage: String?,
        userImage: String?,
        isIncoming: Boolean,
) {
        // Until the conversation reports connected, the given status (timer text or outgoing
        // label) is replaced by the connecting string.
        val callStatus = if (conversationHolder.isConnected()) {
            status
        } else {
            resourceProvider.getString(R.string.p2p_status_connecting)
        }

        val newState = P2pCallState.InCall(
            isAudioEnabled = mediaInteractor.isAudioEnabled,
            isDummyEnabled = videoOverride ?: false,
            isFlipAllowed = mediaInteractor.isFlipAllowed,
            isMyVideoEnabled = mediaInteractor.isMyVideoEnabled,
            isOpponentVideoEnabled = mediaInteractor.isOpponentVideoEnabled,
            isSpeakerEnabled = mediaInteractor.isSpeakerEnabled,
            isVideoAllowed = mediaInteractor.isVideoAllowed,
            withAnimation = tooltipManager.withAnimation,
            isIncoming = isIncoming,
            productId = productId,
            productName = productName,
            status = callStatus,
            userName = userName,
            productImage = productImage,
            userImage = userImage
        )

        setState(newState)
    }

    private fun emitCallFinished(text: String) {
        val p2p = currentP2p ?: return
        val caller = p2p.caller
        val product = p2p.product

        // The write button is shown only when the caller is the product owner; a blank formatted
        // phone becomes null.
        val newState = P2pCallState.CallFinished(
            hasWriteButton = caller.id == product.owner.id,
            callId = conversationHolder.getCallId(),
            phone = phoneNumberFormatter.format(caller.phone).takeUnless { it.isNullOrBlank() },
            productId = product.id,
            productName = product.name,
            status = text,
            userName = caller.name,
            productImage = product.image,
            userImage = caller.image
        )

        setState(newState)
    }

    private fun emitIncoming() {
        val p2p = currentP2p ?: return
        val caller = p2p.caller
        val product = p2p.product

        val newState = P2pCallState.Incoming(
            productId = product.id,
            productName = product.name,
            status = resourceProvider.getString(R.string.p2p_status_incoming),
            userName = caller.name,
            productImage = product.image,
            userImage = caller.image
        )

        setState(newState)
    }

    /**
     * An outgoing call is shown as an InCall state with isIncoming false, which is what isOutgoing
     * checks.
     */
    private fun emitOutgoing() {
        val p2p = currentP2p ?: return
        val caller = p2p.caller
        val product = p2p.product

        emitInCallState(
            productId = product.id,
            productName = product.name,
            status = resourceProvider.getString(R.string.p2p_status_outgoing),
            userName = caller.name,
            productImage = product.image,
            userImage = caller.image,
            isIncoming = false
        )
    }

    private fun reportScreenShown() {
        val p2p = currentP2p ?: return
        // Not reported for finished calls or for calls this user started.
        if (callState !is P2pCallState.CallFinished && !isOutgoing) {
            analyticsDelegate.screenShowed(p2p.product.id, p2p.caller.id, conversationHolder.getCallId())
        }
    }

    /**
     * Sends the seller-call event only when call id, current call and source screen are all
     * present.
     */
    private fun sendSellerCallEvent() {
        val callId = conversationHolder.getCallId() ?: return
        val p2p = currentP2p ?: return
        val sourceScreen = analyticsParams.sourceScreen ?: return

        analyticsDelegate.sendSellerCall(
            isVideoEnabled = mediaInteractor.isMyVideoEnabled,
            callId = callId,
            callType = "p2p",
            productId = p2p.product.id,
            sourceScreen = sourceScreen,
            messageId = analyticsParams.messageId
        )
    }

    private fun closeScreen() {
        serviceEventsRelay.accept(P2pInteractorServiceEvent.CloseScreen())
    }

    private fun showRating() {
        val bundle = buildCallBundle()

        serviceEventsRelay.accept(P2pInteractorServiceEvent.ShowP2pRating(bundle))
    }

    private fun showDialog() {
        val product = currentP2p?.product ?: return
        val caller = currentP2p?.caller ?: return
        notificationManager.showDialog(product.name, caller.name)
    }

    private fun showIncomingNotification(json: String?) {
        val product = currentP2p?.product ?: return
        val caller = currentP2p?.caller ?: return

        notificationManager.showIncoming(product.name, caller.name, json)
    }

    /**
     * The conversation and media must be set up before the ids are read; if either id is missing
     * the method stops there, with no Connected event, proximity listener or outgoing state.
     */
    private fun connectCall() {
        conversationCreator.init()
        mediaInteractor.setupCallMedia()

        val meId = conversationHolder.getMeId() ?: return
        val opponentId = conversationHolder.getOpponentId() ?: return

        serviceEventsRelay.accept(P2pInteractorServiceEvent.Connected(meId, opponentId))

        tooltipManager.showRippleAnimationIfNeeded(
            isVideoAllowed = mediaInteractor.isVideoAllowed,
            isMyVideoEnabled = mediaInteractor.isMyVideoEnabled,
            onAnimationEnd = ::refreshInCall
        )

        // датчик приближения работает, только когда видео не показывается
        wakeLockManager.registerProximityListener {
            // The proximity sensor may turn the screen off only when the dummy is shown or neither
            // side sends video.
            when {
                videoOverride == true -> true
                !mediaInteractor.isOpponentVideoEnabled && !mediaInteractor.isMyVideoEnabled -> true
                else -> false
            }
        }

        emitOutgoing()
    }

    /**
     * The Incoming state is emitted before the old conversation is released and the new one
     * started.
     */
    private fun startIncomingCall(callId: String, params: String) {
        emitIncoming()

        val p2p = currentP2p ?: return

        conversationCreator.release()
        conversationCreator.startIncoming(
            callId,
            userIdProvider.getValue(),
            p2p.caller.id,
            params
        )
    }

    private fun startOutgoingCall() {
        emitOutgoing()

        val p2p = currentP2p ?: return

        conversationCreator.release()

        val recipientId = p2p.caller.id
        // The message passed to startOutgoing is built from my user id, the recipient id and the
        // product id.
        val message = messageBuilder.invoke(userIdProvider.getValue(), recipientId, p2p.product.id)

        conversationCreator.startOutgoing(
            userIdProvider.getValue(),
            recipientId,
            message
        )
    }

    /**
     * Tears down media, sounds, timer, notification and sensor for the current call but keeps
     * currentP2p, analyticsParams and callState, so the finished screen can still read them.
     */
    private fun resetCall() {
        videoOverride = null
        mediaInteractor.isOpponentVideoEnabled = false
        mediaInteractor.resetAudio()

        screenShown = false
        withVideo = false

        handler.removeCallbacksAndMessages(null)

        mediaInteractor.stopAllSounds()

        wakeLockManager.unregisterProximityListener()
        notificationManager.hide()

        timerManager.reset()

        // A call already in CallFinished has ended on the conversation side, so no hang-up is sent
        // for it.
        if (callState !is P2pCallState.CallFinished) {
            conversationCreator.hungUp()
        }

        conversationCreator.release()
    }

    /**
     * Full teardown: analytics params and the current call are dropped before resetCall runs, so
     * hasCall turns false.
     */
    private fun clearCall() {
        analyticsParams = P2PAnalyticsParams()
        currentP2p = null

        resetCall()
    }

    /**
     * Once the user has dismissed the dummy (false) it is left alone. Otherwise, for example,
     * opponent video on and mine off gives true, both on gives false, and opponent off gives null.
     */
    private fun updateVideoOverride() {
        if (videoOverride == null || videoOverride == true) {
            videoOverride = when {
                mediaInteractor.isOpponentVideoEnabled -> !mediaInteractor.isMyVideoEnabled
                else -> null
            }
        }
    }

    /**
     * Re-emits InCall with its stored texts but fresh media flags; in any other state it does
     * nothing.
     */
    private fun refreshInCall() {
        val state = callState
        if (state is P2pCallState.InCall) {
            emitInCallState(
                productId = state.productId,
                productName = state.productName,
                status = state.status,
                userName = state.userName,
                productImage = state.productImage,
                userImage = state.userImage,
                isIncoming = state.isIncoming
            )
        }
    }

    /**
     * callState is updated before emitting so that states replays the latest value to new
     * subscribers.
     */
    private fun setState(state: P2pCallState) {
        callState = state
        callStatesRelay.accept(state)
    }

    private fun buildCallBundle() = Bundle().apply {
        val meId = userIdProvider.getValue()
        val ownerId = currentP2p?.product?.owner?.id
        // Marks this user as seller when their id equals the product owner's id.
        val isSeller = meId == ownerId

        putBoolean("ARG_IS_SELLER", isSeller)
        putString("ARG_CALL_ID", conversationHolder.getCallId())
        putString("ARG_PRODUCT_ID", currentP2p?.product?.id)
    }

    /**
     * Runs when the call is accepted: sends the seller-call event, stops ringing and starts the
     * timer that feeds pushInCallState.
     */
    private fun startCallTimer() {
        sendSellerCallEvent()

        mediaInteractor.stopAllSounds()
        timerManager.startTimer(::pushInCallState)
    }

    private fun onConnected() {
        mediaInteractor.playStartCallSound()
    }

    private fun onDisconnected() {
        mediaInteractor.playReconnectSound()
    }

    private fun onCallEndedEvent(event: ConversationCreator.Event.Ended) {
        // End time is set before the rating check because the check reads callDurationSeconds.
        timerManager.setEndCallTime()

        if (isCallRatingNeeded) {
            showRating()
        }

        onCallEnded()

        timerManager.stopTimer()
        // CallFinished is emitted before any reset, while currentP2p is still set, and it also
        // keeps resetCall from sending a hang-up for a call that already ended.
        emitCallFinished(event.text)

        // If the call was shown through the notification dialog, everything is dropped; otherwise
        // the finished screen keeps the call data and the hang-up sound plays.
        if (notificationManager.isNotificationShowed) {
            clearCall()
        } else {
            resetCall()

            mediaInteractor.playHangUpSound()
        }
    }

    /**
     * Load success is always sent; a visible screen only needs to ring, while a hidden one picks a
     * dialog, a notification or a silent drop from the device checks.
     */
    private fun onIncomingInited() {
        analyticsDelegate.pushLoadSuccess(analyticsParams.json)

        if (visible) {
            analyticsDelegate.pushDisplaySuccess(analyticsParams.json)
            analyticsDelegate.pushOpen(analyticsParams.json)

            mediaInteractor.playIncomingSound()
            return
        }

        val showDialog = {
            notificationManager.isNotificationShowed = true

            analyticsDelegate.pushDisplaySuccess(analyticsParams.json)
            analyticsDelegate.pushOpen(analyticsParams.json)

            mediaInteractor.playIncomingSound()
            activityManager.show()
        }

        val showNotification = {
            analyticsDelegate.pushDisplaySuccess(analyticsParams.json)
            mediaInteractor.playIncomingSound()
            showIncomingNotification(analyticsParams.json)
        }

        // For example, locked MIUI without its permission but with notifications shows a
        // notification; with neither, the call is dropped.
        val isMiuiAllowed = checksProvider.hasMiUiPermission
        val isAndroid10 = checksProvider.isAndroid10()
        val isLocked = checksProvider.isKeyguardLocked()
        val isMiui = checksProvider.isMiUi()
        val isNotifications = checksProvider.isNotificationsEnabled()

        // на Android 10 показываем уведомление со звуком, если уведомления включены
        if (isAndroid10 && isNotifications) {
            showNotification()
        } else {
            when {
                // на Android 10 без уведомлений просто сбрасываем звонок
                isAndroid10 -> clearCall()

                // на заблокированном MIUI с разрешением показываем экран звонка
                isLocked && isMiui && isMiuiAllowed -> showDialog()

                isLocked && isMiui && isNotifications -> showNotification()

                isLocked && isMiui -> clearCall()

                // в остальных случаях показываем экран звонка
                else -> showDialog()
            }
        }
    }

    /**
     * Accepting from the notification connects only if the microphone permission is already
     * granted; otherwise permissionGranted later sees the Incoming state and calls clickAccept.
     */
    override fun acceptIncoming() {
        analyticsDelegate.pushOpen(analyticsParams.json)

        if (permissionManager.checkMicrophonePermission()) {
            onCallAccepted("notification")
            connectCall()
        }
    }

    override fun clickAccept() {
        onCallAccepted("call")
        connectCall()
    }

    override fun clickAudio() {
        mediaInteractor.toggleAudio()
        refreshInCall()
    }

    override fun clickCall() {
        // A call started again from the finished screen is tagged with source screen "retry".
        analyticsParams = analyticsParams.copy(sourceScreen = "retry")
        startOutgoingCall()
    }

    override fun clickCancel() {
        onCallDeclined("call")
        clearCall()
    }

    override fun clickClose() {
        clearCall()
    }

    /**
     * Dismisses the dummy for the rest of the call, because updateVideoOverride never changes a
     * false value.
     */
    override fun clickDummy() {
        videoOverride = false
        refreshInCall()
    }

    /**
     * The end time is set first so the duration check uses it. With a rating, the call is hung up
     * but kept so CallFinished can show the hang-up text; without one, the call is dropped and the
     * screen closed.
     */
    override fun clickHungUp() {
        with(timerManager) {
            setEndCallTime()

            if (isCallRatingNeeded) {
                showRating()
                resetCall()
                emitCallFinished(resourceProvider.getString(R.string.p2p_end_hang_up))
            } else {
                clearCall()
                closeScreen()
            }
        }
    }

    override fun clickSpace() {
        refreshInCall()
    }

    override fun clickSpeaker() {
        mediaInteractor.toggleSpeaker()
        refreshInCall()
    }

    override fun clickVideo() {
        mediaInteractor.toggleVideo()
        updateVideoOverride()
        refreshInCall()
    }

    override fun declineIncoming() {
        onCallDeclined("notification")

        analyticsDelegate.pushOpen(analyticsParams.json)
        clearCall()
    }

    /**
     * Hot stream of commands for the service; events sent while nobody subscribes are lost.
     */
    override val serviceEvents: Observable<P2pInteractorServiceEvent> get() {
        return serviceEventsRelay
    }

    /**
     * New subscribers get the last stored state first, then live updates.
     */
    override val states: Observable<P2pCallState> get() {
        return callState?.let(callStatesRelay::startWith) ?: callStatesRelay
    }

    override fun hasCall(): Boolean = currentP2p != null

    /**
     * True only when a call exists and the given call differs from it; used to answer a second
     * caller as busy.
     */
    override fun hasCall(p2p: P2p): Boolean {
        return hasCall() && p2p != currentP2p
    }

    override val isOpponentHasVideo: Boolean get() {
        return currentP2p?.isVideoAvailable ?: false
    }

    override val isOutgoing: Boolean get() {
        val state = callState
        return state is P2pCallState.InCall && !state.isIncoming
    }

    /**
     * Nothing happens when there is no current call; otherwise the decline is logged and the call
     * dropped.
     */
    override fun permissionDenied() {
        val p2p = currentP2p ?: return
        analyticsDelegate.micPermissionDeclined(p2p.product.id, p2p.caller.id)

        clearCall()
    }

    /**
     * Resumes whichever flow was waiting for the microphone: answering an incoming call or
     * starting an outgoing one.
     */
    override fun permissionGranted() {
        when {
            callState is P2pCallState.Incoming -> clickAccept()
            isOutgoing -> startOutgoingCall()
        }
    }

    override fun permissionShowed() {
        val p2p = currentP2p ?: return
        analyticsDelegate.micPermissionShowed(p2p.product.id, p2p.caller.id)
    }

    override fun restore() {
        mediaInteractor.restore()
    }

    /**
     * A destroyed screen drops a finished call; live calls are kept.
     */
    override fun screenDestroyed() {
        visible = false

        if (callState is P2pCallState.CallFinished) {
            clearCall()
        }
    }

    /**
     * When the screen goes away, an active call moves to a dialog notification, a finished call is
     * dropped, and an unanswered call moves to the incoming notification without analytics json.
     */
    override fun screenInvisible() {
        visible = false

        when (callState) {
            is P2pCallState.InCall -> showDialog()
            is P2pCallState.CallFinished -> clearCall()
            is P2pCallState.Incoming -> showIncomingNotification(null)
            null -> Unit
        }
    }

    /**
     * Screen-shown analytics fire only on the first show of each call; any notification is hidden
     * since the screen now shows the call.
     */
    override fun screenVisible() {
        if (!screenShown) {
            screenShown = true
            reportScreenShown()
        }

        visible = true

        notificationManager.hide()
    }

    override fun sendCameraPermissionCancelEvent() {
        val p2p = currentP2p ?: return
        analyticsDelegate.videoPermissionDeclined(p2p.product.id, p2p.caller.id)
    }

    override fun sendCameraPermissionDeniedEvent() {
        analyticsDelegate.videoPermissionDisable()
    }

    override fun sendCameraPermissionGrantedEvent() {
        analyticsDelegate.videoPermissionEnable()
    }

    override fun sendCameraPermissionShowedEvent() {
        val p2p = currentP2p ?: return
        analyticsDelegate.videoPermissionShowed(p2p.product.id, p2p.caller.id)
    }

    override fun sendVideoButtonClickEvent() {
        val p2p = currentP2p ?: return
        analyticsDelegate.videoButtonClicked(
            isEnabled = mediaInteractor.isMyVideoEnabled,
            isIncoming = conversationHolder.isIncoming(),
            productId = p2p.product.id,
            receiverId = p2p.caller.id,
            callId = conversationHolder.getCallId()
        )
    }

    override fun startIncoming(
        p2p: P2p,
        previousSource: Source,
        callId: String,
        params: String,
        json: String?
    ) {
        // While an unfinished call exists, a different incoming call is answered as busy and the
        // same call again is ignored; with no call or a finished one, old data is dropped and the
        // new call starts.
        if (hasCall() && (callState !is P2pCallState.CallFinished)) {
            if (hasCall(p2p)) {
                json?.let { analyticsDelegate.startP2pFlow(it) }

                conversationCreator.sendBusy(callId = callId)
            }
        } else {
            analyticsDelegate.startP2pFlow(json)

            clearCall()

            analyticsParams = P2PAnalyticsParams(previousSource, json = json)
            currentP2p = p2p

            startIncomingCall(callId, params)
        }
    }

    override fun startOutgoing(
        withVideo: Boolean,
        p2p: P2p,
        previousSource: Source,
        sourceScreen: String,
        messageId: String?,
        isFirePromoEnabled: Boolean,
    ) {
        // withVideo is stored even when the request is ignored because a call exists.
        this.withVideo = withVideo

        // Any call still held, including a finished one not yet cleared, blocks a new outgoing
        // call.
        if (!hasCall()) {
            analyticsParams = P2PAnalyticsParams(
                previousSource,
                sourceScreen,
                messageId,
                isFirePromoEnabled = isFirePromoEnabled,
            )
            currentP2p = p2p

            // Without microphone permission only the outgoing InCall state is emitted.
            // permissionGranted then sees isOutgoing and starts the call.
            if (permissionManager.checkMicrophonePermission()) {
                startOutgoingCall()
            } else {
                emitOutgoing()
            }
        }
    }

    override fun switchCamera() {
        mediaInteractor.switchCamera()
    }
}
