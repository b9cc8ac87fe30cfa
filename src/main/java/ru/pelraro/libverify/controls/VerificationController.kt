package ru.pelraro.libverify.controls

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import java.util.UUID
import ru.pelraro.libverify.api.VerificationApi
import ru.pelraro.libverify.api.VerificationParameters
import ru.pelraro.notify.core.api.UncaughtExceptionListener
import ru.pelraro.notify.core.utils.LogReceiver

/**
 * Drives the phone verification screens: ENTER_PHONE, then ENTER_SMS_CODE once a number is given, and
 * completion once a code of the configured form is entered. This copy runs the flow on the device alone:
 * it sends no SMS and asks no verification server; the completion hands the number, a new session id and
 * the entered code to the listener, for the app's own server to check. The subclass gives the settings.
 * Listener calls are made on the main thread.
 */
abstract class VerificationController(
    @JvmField protected val context: Context
) {

    enum class State {
        ENTER_PHONE,
        ENTER_SMS_CODE,
        SUCCEEDED,
        FAILED
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var listener: VerificationListener? = null
    private var sessionId: String? = null

    var state: State = State.ENTER_PHONE
        private set

    /**
     * The number as the flow uses it: the digits given, with a leading plus.
     */
    var modifiedPhoneNumber: String? = null
        private set

    /**
     * A number found on the device to offer the user; none is looked for here.
     */
    val suggestedPhoneNumber: String? = null

    var smsCode: String? = null
        private set

    abstract fun getLogReceiver(): LogReceiver

    abstract fun getExceptionListener(): UncaughtExceptionListener

    abstract fun getPreferences(): SharedPreferences

    abstract fun getIvrTimeoutDefault(): Long

    abstract fun getAllowedPermissions(): Array<String>?

    abstract fun getAlreadyExistingProfileDataJson(): String?

    abstract fun getSmsCodeLengthDefault(): Int

    abstract fun getSmsCodeTemplatesDefault(): Map<String, String>?

    abstract fun getVerificationService(): String

    abstract fun isSmsCodeNumericDefault(): Boolean

    fun setListener(listener: VerificationListener?) {
        this.listener = listener
    }

    /**
     * Starts confirming phone. A number with fewer than 10 digits is refused as incorrect.
     */
    fun onStart(phone: String, parameters: VerificationParameters) {
        val digits = phone.filter { it.isDigit() }
        if (digits.length < MIN_PHONE_DIGITS) {
            notifyError(VerificationApi.FailReason.INCORRECT_PHONE_NUMBER)
            return
        }
        modifiedPhoneNumber = "+$digits"
        smsCode = null
        sessionId = UUID.randomUUID().toString()
        log("start ${getVerificationService()}, call ui ${parameters.isCallUIEnabled}")
        setState(State.ENTER_SMS_CODE)
    }

    /**
     * Whether code has the configured length and, when codes are numeric, only digits.
     */
    fun isValidSmsCode(code: String?): Boolean {
        if (code == null || code.length != getSmsCodeLengthDefault()) return false
        return !isSmsCodeNumericDefault() || code.all { it.isDigit() }
    }

    fun onEnterSmsCode(code: String) {
        if (state != State.ENTER_SMS_CODE) return
        smsCode = code
        if (!isValidSmsCode(code)) {
            notifyError(VerificationApi.FailReason.INCORRECT_SMS_CODE)
            return
        }
        val phone = modifiedPhoneNumber ?: return
        val session = sessionId ?: return
        post { it.onCompleted(phone, session, code) }
    }

    /**
     * Asks for the code again; the flow stays on code entry.
     */
    fun onResendSms() {
        if (state != State.ENTER_SMS_CODE) return
        smsCode = null
        log("resend")
    }

    /**
     * The user confirmed the number shown; the flow goes on as it is.
     */
    fun onConfirmed() {
        log("confirmed in $state")
    }

    /**
     * Ends the flow and goes back to number entry. True when a flow was running.
     */
    fun onCancel(reason: VerificationApi.CancelReason): Boolean {
        val running = state != State.ENTER_PHONE
        log("cancel $reason")
        sessionId = null
        smsCode = null
        if (running) {
            setState(State.ENTER_PHONE)
        }
        return running
    }

    private fun setState(newState: State) {
        state = newState
        post { it.onStateChanged(newState) }
    }

    private fun notifyError(reason: VerificationApi.FailReason) {
        post { it.onError(reason) }
    }

    private fun post(call: (VerificationListener) -> Unit) {
        mainHandler.post {
            try {
                listener?.let(call)
            } catch (e: RuntimeException) {
                getExceptionListener().uncaughtException(Thread.currentThread(), e)
                throw e
            }
        }
    }

    private fun log(message: String) {
        getLogReceiver().d(TAG, message)
    }

    private companion object {
        const val TAG = "VerificationController"
        const val MIN_PHONE_DIGITS = 10
    }
}
