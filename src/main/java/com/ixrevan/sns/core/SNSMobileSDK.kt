/*
 * Holds the verification SDK's global settings and builds flow instances. Builder collects the
 * base URL, token, theme and callbacks, and build copies the debug flag into this shared object
 * before creating an SDK. Each SDK runs its callbacks on the main thread and completes at most
 * once: launch ends it abnormally and dismiss ends it normally, whichever comes first.
 */
package com.ixrevan.sns.core

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.StyleRes
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSSDKState

/**
 * Entry to the identity verification flow. The flow runs against the verification service at the base
 * URL; this build reaches no such service, so launch reports the service unreachable: the error handler
 * gets SNSException.Network, the state becomes Failed.Unknown and the flow completes abnormally.
 */
object SNSMobileSDK {

    @Volatile
    var isDebug: Boolean = false
        internal set

    @Volatile
    var iconHandler: com.ixrevan.sns.core.data.listener.SNSIconHandler = com.ixrevan.sns.core.data.listener.SNSIconHandler.Default

    /** Values every analytics event of the flow carries (level, document type, country, ...). */
    @Volatile
    var analyticState: Map<com.ixrevan.sns.core.analytics.GlobalStatePayload, String> = emptyMap()
        internal set

    /** Applied by the screens to views they build, so the host can restyle them. */
    fun interface Customization {
        fun apply(view: android.view.View)
    }

    @Volatile
    var customization: Customization? = null

    /** The host's own instructions views for the steps; null keeps the SDK's content. */
    @Volatile
    var instructionsViewHandler: com.ixrevan.sns.core.data.listener.SNSInstructionsViewHandler? = null

    @Volatile
    var countryPicker: com.ixrevan.sns.core.data.listener.SNSCountryPicker = com.ixrevan.sns.core.data.listener.SNSCountryPicker.Default

    @Volatile
    var locale: java.util.Locale = java.util.Locale.getDefault()
        internal set

    val packageName: String = "com.ixrevan.sns"
    val versionName: String = "1.0"
    val versionCode: Int = 1

    /**
     * A running verification flow.
     */
    class SDK internal constructor(
        private val activity: Activity,
        private val baseUrl: String,
        private val accessToken: String,
        private val onError: ((SNSException) -> Unit)?,
        private val onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)?,
        private val onCompleted: ((SNSCompletionResult, SNSSDKState) -> Unit)?
    ) {
        /**
         * All callbacks run on the main looper. state and finished are changed only inside posted
         * runnables, so launch and dismiss need no locking between them.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
        private var state: SNSSDKState = SNSSDKState.Initial
        private var finished = false

        fun launch() {
            mainHandler.post {
                // A dismiss posted before this runnable runs wins, and the launch then does
                // nothing, not even the error callback.
                if (finished) return@post
                val error = java.io.IOException("Verification service $baseUrl is not reachable in this build")
                onError?.invoke(SNSException.Network(error))
                val failed = SNSSDKState.Failed.Unknown(error)
                // The previous state is captured before it is overwritten, so onStateChanged gets
                // (new, old). On a first launch that is (Failed.Unknown, Initial).
                val previous = state
                state = failed
                onStateChanged?.invoke(failed, previous)
                // finish runs after state was set, so onCompleted receives the failed state.
                finish(SNSCompletionResult.AbnormalTermination(error))
            }
        }

        fun dismiss() {
            mainHandler.post { finish(SNSCompletionResult.SuccessTermination()) }
        }

        private fun finish(result: SNSCompletionResult) {
            // This guard makes completion happen once: after launch has finished the flow, a later
            // dismiss is a no-op, and the reverse also holds.
            if (finished) return
            finished = true
            onCompleted?.invoke(result, state)
        }
    }

    class Builder(private val activity: Activity) {
        private var baseUrl: String = ""
        private var accessToken: String = ""
        private var tokenExpirationHandler: TokenExpirationHandler? = null
        private var debug = false
        @StyleRes
        private var theme: Int = 0
        private var onError: ((SNSException) -> Unit)? = null
        private var onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)? = null
        private var onCompleted: ((SNSCompletionResult, SNSSDKState) -> Unit)? = null

        fun withBaseUrl(url: String): Builder = apply { baseUrl = url }

        fun withAccessToken(token: String, handler: TokenExpirationHandler): Builder = apply {
            accessToken = token
            tokenExpirationHandler = handler
        }

        fun withDebug(debug: Boolean): Builder = apply { this.debug = debug }

        fun withTheme(@StyleRes theme: Int): Builder = apply { this.theme = theme }

        /**
         * Unlike the other setters, this writes the shared locale at once, even if build is never
         * called.
         */
        fun withLocale(locale: java.util.Locale): Builder = apply { SNSMobileSDK.locale = locale }

        fun withHandlers(
            onError: ((SNSException) -> Unit)? = null,
            onStateChanged: ((SNSSDKState, SNSSDKState) -> Unit)? = null,
            onCompleted: ((SNSCompletionResult, SNSSDKState) -> Unit)? = null
        ): Builder = apply {
            this.onError = onError
            this.onStateChanged = onStateChanged
            this.onCompleted = onCompleted
        }

        fun build(): SDK {
            // The debug flag is global, so building a second SDK overwrites it for every instance.
            isDebug = debug
            return SDK(activity, baseUrl, accessToken, onError, onStateChanged, onCompleted)
        }
    }
}
