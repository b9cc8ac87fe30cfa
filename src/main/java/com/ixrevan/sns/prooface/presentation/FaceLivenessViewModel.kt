/*
 * Runs a face liveness session. start() rejects emulators, connects the LivenessClient and starts
 * the detector. The listener then turns server messages into LivenessState updates and finish
 * results. Frames pushed into frameFlow go through a single-thread pipeline: FrameEncoder encrypts
 * each one into a fragment request, and ResultForwarder sends it over the same client.
 * frameCounter is the shared switch: a session start sets it from the server's segment count, and
 * every ending message sets it back to zero, which makes the encoder drop frames.
 */
package com.ixrevan.sns.prooface.presentation

import android.graphics.Bitmap
import android.graphics.RectF
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ixrevan.log.L
import com.ixrevan.log.LoggerType
import com.ixrevan.log.TAG
import com.ixrevan.sns.core.SNSActionResult
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.BuildInfoProvider
import com.ixrevan.sns.core.data.model.AnswerType
import com.ixrevan.sns.core.data.model.Error
import com.ixrevan.sns.core.data.model.FlowActionType
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSLivenessReason
import com.ixrevan.sns.core.data.model.SNSLivenessResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.core.data.model.livenessSaveMode
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.data.source.settings.SettingsRepository
import com.ixrevan.sns.core.domain.SNSFaceDetector
import com.ixrevan.sns.core.presentation.base.Event
import com.ixrevan.sns.core.presentation.base.SNSViewModelWithSettings
import com.ixrevan.sns.prooface.data.LivenessRequest
import com.ixrevan.sns.prooface.data.PassiveData
import com.ixrevan.sns.prooface.data.SessionPayload
import com.ixrevan.sns.prooface.network.LivenessClient
import com.ixrevan.sns.prooface.network.LivenessEncryptor
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Timer
import java.util.concurrent.Executors

internal class FaceLivenessViewModel(
    private val detector: SNSFaceDetector,
    internal val gson: Gson,
    internal val livenessNetwork: LivenessEncryptor,
    internal val livenessClient: LivenessClient,
    private val settingsRepository: SettingsRepository,
    private val commonRepository: CommonRepository,
    private val flowName: String?,
) : SNSViewModelWithSettings(commonRepository) {

    companion object {

        internal val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    }

    /**
     * Passive data to attach to a segment once it is ready; FrameEncoder clears it after attaching
     * it, so it is not repeated.
     */
    internal var cachedSession: PassiveData? = null
    private var calibrationDone = false
    private var lastFrameTimeMs = 0L

    /**
     * With no replay or buffer, emit suspends until the encoder's collector takes the value, so a
     * producer waits while the previous frame is still being encoded.
     */
    val frameFlow =
        MutableSharedFlow<Triple<SNSFaceDetector.RawImage, SNSFaceDetector.Size, String>>()
    private val isEmulator by lazy { BuildInfoProvider().isEmulator() ?: false }
    private var watchdogTimer: Timer? = null
    private var timeoutTimer: Timer? = null
    /**
     * While this is zero, no frames are encoded or sent. It is set from the session's segment
     * count on start and set to zero by every ending message.
     */
    internal var frameCounter = 0

    // Frame index at which the last image gets blurred
    internal var blurAtFrame: Int = Int.MAX_VALUE
    /**
     * A blurred, downscaled copy of a frame, built by FrameEncoder and handed over in
     * LivenessState.Completed; it stays null if no blur ran or the blur failed.
     */
    internal var blurredLastImage: Bitmap? = null

    /**
     * Sent as sdkVersion in the metadata of every segment; it combines the OS release with the
     * host app's package name and version.
     */
    internal val userAgent =
        "msdk2 / 1.20.0 (Android ${Build.VERSION.RELEASE}) - App ${SNSMobileSDK.packageName} ${SNSMobileSDK.versionName} / ${SNSMobileSDK.versionCode}"

    val errorLiveData: MutableLiveData<Event<Error>> = MutableLiveData()
    val detectorEvents: MutableLiveData<DetectorEvent> = MutableLiveData()
    private var actionId: String? = null
    private var actionType: String? = null
    internal var sessionId: String = ""

    // Base64 key of the session
    internal var seedBase64: String = ""
    val livenessState: MutableLiveData<LivenessState> = MutableLiveData()

    // Segments wider than 720px are downscaled when enabled by the config
    internal var saveMode: Boolean = false

    /**
     * Frames are encoded and sent one at a time, in arrival order, on a dedicated thread. That
     * thread is closed when the viewModelScope job ends.
     */
    init {
        val encoderDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        viewModelScope.launch(encoderDispatcher) {
            // The flow body never completes on its own, because it collects frameFlow forever.
            // Each request FrameEncoder emits reaches ResultForwarder in the same coroutine, so a
            // frame is sent before the next one is encoded.
            flow<LivenessRequest> {
                frameFlow.collect(FrameEncoder(this, this@FaceLivenessViewModel))
            }.collect(ResultForwarder(this@FaceLivenessViewModel))
        }.invokeOnCompletion { encoderDispatcher.close() }
    }

    private var isRunning = false

    private var nextFrameTime: Long = 0

    sealed class LivenessState {
        data class Started(
            val calibrationEnabled: Boolean,
        ) : LivenessState()

        object Idle : LivenessState()

        data class Calibration(val value: Float) : LivenessState()

        data class EndCalibration(val value: Float) : LivenessState()

        data class Progress(val progress: Float) : LivenessState()

        data class Completed(
            val blurredLastImage: Bitmap?,
        ) : LivenessState()

        data class SessionResult(
            val session: SessionPayload?,
        ) : LivenessState()
    }

    sealed class DetectorEvent {
        object Idle : DetectorEvent()
        object Detecting : DetectorEvent()
        class FaceFound(val rect: RectF) : DetectorEvent()
        class FaceMoved(val rect: RectF) : DetectorEvent()
    }

    /**
     * saveMode stays false until the config loads, so early frames are not downscaled; a failure
     * while reading the config also leaves it false.
     */
    init {
        viewModelScope.launch {
            saveMode =
                try {
                    livenessSaveMode(
                        commonRepository.getConfig(flowName),
                        gson,
                    )
                } catch (e: Exception) {
                    false
                }
        }
    }

    override fun onBackClicked() {
        finishWithReason(SNSLivenessReason.UserCancelled, null)
    }

    override fun onHandleError(error: Error) {
        super.onHandleError(error)
        errorLiveData.postValue(Event(error))
    }

    /**
     * Common exit for every ending path. Without an action id, the result is a plain
     * FaceDetection. With one, the SDK state is first set to ActionCompleted, falling back to
     * FaceEnrollment when actionType is unknown, and a FaceAuth result is built. Posting happens
     * in viewModelScope, so callers return before the result is delivered.
     */
    fun finishWithReason(
        reason: SNSLivenessReason,
        reasonDetails: String?,
    ) {
        viewModelScope.launch {
            val result =
                if (actionId.isNullOrEmpty()) {
                    SNSLivenessResult.FaceDetection(reason)
                } else {
                    commonRepository.setSDKState(
                        SNSSDKState.ActionCompleted(
                            actionId!!,
                            FlowActionType.get(actionType) ?: FlowActionType.FaceEnrollment,
                            reasonDetails,
                            mapOf("reason" to reason),
                        ),
                    )
                    SNSLivenessResult.FaceAuth(actionId!!, actionType, reason, reasonDetails)
                }
            get_finishActionLiveData().postValue(Event(result))
        }
    }

    /**
     * Attached to the client in start(); every message first cancels both timers before it is
     * handled.
     */
    private val detectorListener =
        object : LivenessClient.Listener {
            override fun onMessage(message: LivenessClient.Message) {
                watchdogTimer?.cancel()
                watchdogTimer = null
                timeoutTimer?.cancel()
                timeoutTimer = null
                when (message) {
                    is LivenessClient.Message.SessionStarted -> {
                        val session = message.session
                        // A null session gives zero, so the encoder sends nothing.
                        frameCounter = session?.segmentCount ?: 0
                        lastFrameTimeMs = 0L
                        // The key is stored in seedBase64 only if the encryptor accepts it; a
                        // rejected key is logged and the session goes on.
                        session?.publicKey?.let {
                            try {
                                livenessNetwork.setKey(it)
                                seedBase64 = it
                            } catch (e: Exception) {
                                logError(e)
                                L.e(TAG, e.message ?: "", e)
                            }
                        }
                        // Calibration runs unless the server sets skipCalibration to exactly true;
                        // a null value keeps it enabled.
                        val isCalibrationEnabled = session?.skipCalibration != true
                        // Without calibration, progress is hidden and passive data is created at
                        // once; with calibration, an empty container is set up instead.
                        cachedSession =
                            if (!isCalibrationEnabled) {
                                get_showProgressLiveData().postValue(false)
                                PassiveData.create()
                            } else {
                                PassiveData(null, ArrayList())
                            }
                        livenessState.postValue(LivenessState.Started(isCalibrationEnabled))
                    }

                    is LivenessClient.Message.SessionUpdated -> {
                        // Only a Yellow answer changes anything here: the blur target becomes
                        // frame index zero and the UI restarts in the phase without calibration.
                        if (message.session?.answer == AnswerType.Yellow.value) {
                            blurAtFrame = 0
                            livenessState.postValue(LivenessState.Started(false))
                        }
                    }

                    is LivenessClient.Message.Completed -> {
                        frameCounter = 0
                        livenessState.postValue(LivenessState.Completed(blurredLastImage))
                    }

                    is LivenessClient.Message.Finished -> {
                        frameCounter = 0
                        // With an action id, the host app's result handler sees the answer first.
                        // If it throws, the exception is logged and treated as no answer, so the
                        // session result is still posted.
                        if (actionId != null) {
                            val sdkActionResult =
                                try {
                                    SNSMobileSDK.actionResultHandler?.onActionResult(
                                        actionId!!,
                                        actionType ?: "",
                                        message.session?.answer,
                                        message.session?.canContinue == true,
                                    )
                                } catch (e: Exception) {
                                    L.e(
                                        TAG,
                                        "Error while calling action result handler",
                                    )
                                    logError(e)
                                    null
                                }
                            // A Cancel from the host replaces the session result with a
                            // CancelledByHostApplication finish, using the answer as details.
                            if (sdkActionResult == SNSActionResult.Cancel) {
                                finishWithReason(SNSLivenessReason.CancelledByHostApplication, message.session?.answer)
                                return
                            }
                        }
                        livenessState.postValue(LivenessState.SessionResult(message.session))
                    }

                    is LivenessClient.Message.Ack -> {
                    }

                    is LivenessClient.Message.Failure -> {
                        frameCounter = 0
                        // The error is wrapped as a network exception, which serves both as the
                        // finish reason and as the entry for remote logging.
                        SNSException.Network(message.error as Exception)
                            .also {
                                finishWithReason(SNSLivenessReason.NetworkError(it), null)
                                logError(it)
                            }
                    }

                    LivenessClient.Message.ConnectionLost -> {
                        frameCounter = 0
                        // A dropped connection ends the session with a generic IOException as the
                        // network error.
                        finishWithReason(SNSLivenessReason.NetworkError(IOException()), null)
                    }

                    LivenessClient.Message.Closed -> {
                        frameCounter = 0
                    }
                }
            }
        }

    fun logError(th: Throwable) {
        L.logTo(LoggerType.KIBANA).e(TAG, th.message ?: "", th)
    }

    /**
     * Entry point for a session. On an emulator it finishes at once with an InitializationError
     * and connects nothing. Otherwise it shows progress, stores the ids used by finishWithReason
     * and the encoder, and resets reconnect attempts. It attaches the listener before connecting,
     * so the client's messages reach it.
     */
    fun start(
        actionId: String?,
        actionType: String?,
        sessionId: String,
    ) {
        if (isEmulator) {
            finishWithReason(
                SNSLivenessReason.InitializationError(IllegalArgumentException("Can't run on emulator")),
                null,
            )
            return
        }
        get_showProgressLiveData().postValue(true)
        this.sessionId = sessionId
        this.actionId = actionId
        this.actionType = actionType
        livenessClient.reconnectAttempts = 0
        livenessClient.listener = detectorListener
        livenessClient.connect()
        detector.start()
        L.logTo(LoggerType.KIBANA).d(TAG, "Face Detector used: ${detector.name}")
        nextFrameTime = System.currentTimeMillis() + 100
    }

    /**
     * Uses setValue rather than postValue, so it must be called on the main thread.
     */
    fun throwError(e: Exception) {
        get_throwErrorActionLiveData().value = Event(e)
    }
}
