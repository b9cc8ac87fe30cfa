/*
 * Stores and reads sign-in flow metadata in an Android Bundle, each getter paired with a setter on
 * the same fixed string key, so a value written on one side of a flow is read back on the other
 * only if both sides use these helpers. Parcelable values go through an API-level branch. The
 * white-label check is derived from the input value rather than stored on its own. The property
 * declarations at the end only forward to the functions, so both forms read and write the same
 * entries.
 */
package com.vk.auth.main

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.vk.emailforwarding.api.VkEmailForwardingConfig
import com.vk.mail.auth.api.MailAuthFlowConfig
import com.vk.superapp.api.states.VkAuthState

/**
 * A missing key yields false, so a Bundle that was never passed to setBackupFlow reads as a
 * non-backup flow.
 */
fun Bundle.getBackupFlow(): Boolean = getBoolean("backup", false)

fun Bundle.setBackupFlow(value: Boolean) = putBoolean("backup", value)

fun Bundle.isRustoreQrAuthCompleted(): Boolean {
    return getBoolean("rustore_qr_auth_completed", false)
}

fun Bundle.setRustoreQrAuthCompleted(value: Boolean) {
    putBoolean("rustore_qr_auth_completed", value)
}

/**
 * Unlike the other setters, this returns the same Bundle through apply, so the call can be chained
 * onto a freshly built Bundle.
 */
fun Bundle.setEmailForwardingConfig(config: VkEmailForwardingConfig): Bundle {
    return apply {
        putParcelable("forwarding_email", config)
    }
}

fun Bundle.getEmailForwardingConfig(): VkEmailForwardingConfig? {
    // From API 33 the class-checked getParcelable overload is used. Older levels fall back to the
    // untyped call, where the safe cast turns a value of another type under this key into null
    // instead of throwing.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable("forwarding_email", VkEmailForwardingConfig::class.java)
    } else {
        getParcelable<Parcelable>("forwarding_email") as? VkEmailForwardingConfig
    }
}

fun Bundle.getAutologinID(): String? = getString("autologin_id")

fun Bundle.setAutologinID(value: String?) = putString("autologin_id", value)

/**
 * getLong returns 0 when the key is missing, so a stored start time of 0 cannot be told apart from
 * no start time at all.
 */
fun Bundle.getAutologinStartTime(): Long = getLong("autologin_start_time")

fun Bundle.setAutologinStartTime(value: Long) = putLong("autologin_start_time", value)

fun Bundle.setQrWebToAppQrCodeId(value: String?) = putString("qr_web_to_app_qr_code_id", value)

fun Bundle.getQrWebToAppQrCodeId(): String? = getString("qr_web_to_app_qr_code_id")

fun Bundle.getMailAuthFlowConfig(): MailAuthFlowConfig? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable("mail_flow", MailAuthFlowConfig::class.java)
    } else {
        getParcelable<Parcelable>("mail_flow") as? MailAuthFlowConfig
    }
}

fun Bundle.setMailAuthFlowConfig(value: MailAuthFlowConfig?) {
    putParcelable("mail_flow", value)
}

fun Bundle.getPayload(): Bundle? = getBundle("payload")

fun Bundle.setPayload(value: Bundle?) = putBundle("payload", value)

fun Bundle.getWhiteLabelFlowInputSat(): String? =
    getString("white_label_flow_input_sat")

fun Bundle.setWhiteLabelFlowInputSat(value: String?) =
    putString("white_label_flow_input_sat", value)

fun Bundle.getWhiteLabelFlowOutputSat(): String? =
    getString("white_label_flow_output_sat")

fun Bundle.setWhiteLabelFlowOutputSat(value: String?) =
    putString("white_label_flow_output_sat", value)

/**
 * Only presence matters here: any non-null input value marks the flow as white-label, while a
 * missing key or a stored null does not.
 */
fun Bundle.isWhiteLabelFlow(): Boolean = getWhiteLabelFlowInputSat() != null

/**
 * Like getBackupFlow, this falls back to false when the key was never set.
 */
fun Bundle.isPromoOk(): Boolean =
    getBoolean("promo_ok")

fun Bundle.setPromoOk(value: Boolean) =
    putBoolean("promo_ok", value)

fun Bundle.getWhiteLabelFlowAuthState(): VkAuthState? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable("white_label_flow_auth_state", VkAuthState::class.java)
    } else {
        getParcelable<Parcelable>("white_label_flow_auth_state") as? VkAuthState
    }
}

fun Bundle.setWhiteLabelFlowAuthState(value: VkAuthState?) {
    putParcelable("white_label_flow_auth_state", value)
}

// Property forms of the accessors above, as the sign-in code reads and writes them.

var Bundle.backupFlow: Boolean
    /**
     * The JvmName is needed because the property getter for backupFlow would otherwise compile to
     * the same JVM signature as the getBackupFlow function. The same renaming is repeated on every
     * property below.
     */
    @JvmName("backupFlowProperty") get() = getBackupFlow()
    @JvmName("backupFlowProperty") set(value) = setBackupFlow(value)

var Bundle.autologinID: String?
    @JvmName("autologinIDProperty") get() = getAutologinID()
    @JvmName("autologinIDProperty") set(value) = setAutologinID(value)

var Bundle.autologinStartTime: Long
    @JvmName("autologinStartTimeProperty") get() = getAutologinStartTime()
    @JvmName("autologinStartTimeProperty") set(value) = setAutologinStartTime(value)

var Bundle.qrWebToAppQrCodeId: String?
    @JvmName("qrWebToAppQrCodeIdProperty") get() = getQrWebToAppQrCodeId()
    @JvmName("qrWebToAppQrCodeIdProperty") set(value) = setQrWebToAppQrCodeId(value)

var Bundle.mailAuthFlowConfig: MailAuthFlowConfig?
    @JvmName("mailAuthFlowConfigProperty") get() = getMailAuthFlowConfig()
    @JvmName("mailAuthFlowConfigProperty") set(value) = setMailAuthFlowConfig(value)

var Bundle.whiteLabelFlowInputSat: String?
    @JvmName("whiteLabelFlowInputSatProperty") get() = getWhiteLabelFlowInputSat()
    @JvmName("whiteLabelFlowInputSatProperty") set(value) = setWhiteLabelFlowInputSat(value)

var Bundle.whiteLabelFlowOutputSat: String?
    @JvmName("whiteLabelFlowOutputSatProperty") get() = getWhiteLabelFlowOutputSat()
    @JvmName("whiteLabelFlowOutputSatProperty") set(value) = setWhiteLabelFlowOutputSat(value)

var Bundle.whiteLabelFlowAuthState: VkAuthState?
    @JvmName("whiteLabelFlowAuthStateProperty") get() = getWhiteLabelFlowAuthState()
    @JvmName("whiteLabelFlowAuthStateProperty") set(value) = setWhiteLabelFlowAuthState(value)

/**
 * This is read-only because the value is derived from the input value and has no key of its own to
 * write.
 */
val Bundle.isWhiteLabelFlow: Boolean
    @JvmName("isWhiteLabelFlowProperty") get() = isWhiteLabelFlow()
