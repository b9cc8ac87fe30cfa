/*
 * Runs the external verification SDK inside a fragment. On first creation it requests init data
 * from the API on the work scheduler, then builds the SDK with the returned access token on the
 * main scheduler and launches it, with a full-screen loader shown meanwhile. The SDK reports back
 * through handlers built here. State changes drive analytics, and on a final state they dismiss
 * the SDK and post FlowSuccess to the activity. Completion clears the sdk reference and posts
 * FlowCancel unless the state was final, and exceptions are only logged. When the token expires,
 * the init request is repeated to get a new one.
 */
package com.selmetec.youla.faceverification.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import com.selmetec.youla.analitycs.Source
import com.selmetec.youla.di.Injectable
import com.selmetec.youla.faceverification.R
import com.selmetec.youla.faceverification.analytics.FaceVerificationAnalytics
import com.selmetec.youla.faceverification.data.api.FaceVerificationApi
import com.selmetec.youla.faceverification.data.dto.FaceInitDto
import com.selmetec.youla.faceverification.event.FaceVerificationServiceEvent
import com.selmetec.youla.fragments.BaseFragment
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.base.utils.ktx.oneOf
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSSDKState
import io.reactivex.Completable
import javax.inject.Inject
import timber.log.Timber

class SumSubFlowFragment : BaseFragment(), Injectable {
    @Inject
    lateinit var faceVerificationApi: FaceVerificationApi

    @Inject
    lateinit var faceVerificationAnalytics: FaceVerificationAnalytics

    @Inject
    lateinit var schedulersFactory: SchedulersFactory

    /**
     * Kept so the state listener can dismiss the SDK on a final state. Set once launch succeeds
     * and cleared when the SDK completes.
     */
    private var sdk: SNSMobileSDK.SDK? = null

    /**
     * Used only for the flow-show analytics event. If it is null, that event is skipped.
     */
    private var source: Source? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = requireArguments()
        // On API 33 and above the typed getParcelable overload is used, while older versions only
        // offer the untyped one. The key is the class simple name, matching
        // createSumSubFlowFragment.
        source = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelable(Source::class.simpleName, Source::class.java)
        } else data.getParcelable(Source::class.simpleName)

        // Runs only on first creation, so recreation with saved state does not send a second init
        // request or launch the SDK again.
        if (savedInstanceState == null) {
            startFlow()
        }
    }

    private fun startFlow() {
        // The loader is shown on subscribe and the API call runs on the work scheduler. buildSdk
        // then runs on main because it needs the activity and context. doOnTerminate hides the
        // loader on both success and error.
        disposables += Completable
            .fromAction { showFullScreenLoading() }
            .observeOn(schedulersFactory.work)
            .andThen(
                faceVerificationApi.faceInit()
            )
            .observeOn(schedulersFactory.main)
            .map(::buildSdk)
            .doOnTerminate(::hideFullScreenLoading)
            .subscribe(
                {
                    sdk = it

                    sdk?.launch()
                },
                {
                    // A failure in either the init request or SDK building is shown to the user,
                    // and the flow is cancelled through the activity if it implements
                    // EventsDelegate.
                    displayError(it)
                    (activity as? EventsDelegate)?.postEvent(FaceVerificationServiceEvent.FlowCancel())
                }
            )
    }

    private fun buildSdk(initData: FaceInitDto): SNSMobileSDK.SDK {
        val tokenExpirationHandler = createTokenExpirationHandler()
        val snsMobileSDKStateHandler = createStateListener()
        val snsMobileSDKCompletionHandler = createCompletionListener(requireContext())
        val snsMobileSDKExceptionHandler = createExceptionLogger(requireContext())

        // The init token is passed together with the expiration handler so the SDK can ask for a
        // new one. Debug mode is off and the overriding theme is applied.
        return SNSMobileSDK.Builder(requireActivity())
            .withBaseUrl("https://api.cyberity.ru")
            .withAccessToken(initData.token, tokenExpirationHandler)
            .withDebug(false)
            .withTheme(R.style.Theme_SNSCore_Override)
            .withHandlers(
                snsMobileSDKExceptionHandler,
                snsMobileSDKStateHandler,
                snsMobileSDKCompletionHandler
            )
            .build()
    }

    private fun createCompletionListener(context: Context): (SNSCompletionResult, SNSSDKState) -> Unit {
        return { result, state ->
            Timber.d("The SDK is finished. Result: $result, State: $state")

            when (result) {
                is SNSCompletionResult.SuccessTermination -> {
                    Timber.d(result.toString())
                }
                is SNSCompletionResult.AbnormalTermination -> {
                    Timber.d(result.exception)
                }
            }

            // After this, sdk?.dismiss() in the state listener does nothing, since the SDK has
            // already finished.
            sdk = null

            // For a final state the state listener posts FlowSuccess on entering it, so here
            // FlowCancel is posted only for non-final states, for example when the user leaves in
            // Incomplete.
            if (!state.isFinalState()) {
                (activity as? EventsDelegate)?.postEvent(FaceVerificationServiceEvent.FlowCancel())
            }
        }
    }

    /**
     * Exceptions are only logged. They neither change the flow nor post events.
     */
    private fun createExceptionLogger(context: Context): (SNSException) -> Unit = { exception ->
        Timber.d("The SDK throws an exception. Exception: $exception")

        when (exception) {
            is SNSException.Api -> Timber.d(
                "Api exception. ${exception.description}"
            )
            is SNSException.Network -> Timber.d(
                exception,
                "Network exception."
            )
            is SNSException.Unknown -> Timber.d(
                exception,
                "Unknown exception."
            )
        }
    }

    private fun createStateListener(): (
        SNSSDKState,
        SNSSDKState,
    ) -> Unit {
        return { newState, prevState ->
            Timber.d("The SDK state was changed: $prevState -> $newState")

            when (newState) {
                is SNSSDKState.Ready -> Timber.d("SDK is ready")
                is SNSSDKState.Failed -> when (newState) {
                    is SNSSDKState.Failed.Unauthorized -> Timber.e(
                        newState.exception,
                        "Invalid token or a token can't be refreshed by the SDK. " +
                            "Please, check your token expiration handler"
                    )
                    is SNSSDKState.Failed.Unknown -> Timber.e(
                        newState.exception,
                        "Unknown error"
                    )
                }
                is SNSSDKState.Initial -> Timber.d("No verification steps are passed yet")
                is SNSSDKState.Incomplete -> Timber.d("Some but not all verification steps are passed over")
                is SNSSDKState.Pending -> Timber.d("Verification is in pending state")
                is SNSSDKState.FinallyRejected -> Timber.d("Applicant has been finally rejected")
                is SNSSDKState.TemporarilyDeclined -> Timber.d("Applicant has been declined temporarily")
                is SNSSDKState.Approved -> Timber.d("Applicant has been approved")
                is SNSSDKState.ActionCompleted -> Timber.d("Action is completed")
            }
            // Entering Initial counts as the flow being shown, so the show event fires each time
            // that state is entered, and only when a source was passed.
            if (newState == SNSSDKState.Initial) {
                source?.let { faceVerificationAnalytics.faceVerificationFlowShow(it) }
            }
            // Completion is counted only for a direct Initial to Pending change. Reaching Pending
            // from Incomplete, for example, does not fire it.
            if (prevState == SNSSDKState.Initial && newState == SNSSDKState.Pending) {
                faceVerificationAnalytics.faceVerificationFlowComplete()
            }
            // Pending, FinallyRejected, TemporarilyDeclined and Approved all count as success for
            // the host. The SDK is closed and FlowSuccess is posted even after a rejection.
            if (newState.isFinalState()) {
                sdk?.dismiss()
                (activity as? EventsDelegate)?.postEvent(FaceVerificationServiceEvent.FlowSuccess())
            }
        }
    }

    // States after which the verification flow is considered finished
    private fun SNSSDKState.isFinalState() = oneOf(
        SNSSDKState.Pending,
        SNSSDKState.FinallyRejected,
        SNSSDKState.TemporarilyDeclined,
        SNSSDKState.Approved
    )

    /**
     * blockingGet runs the init request synchronously on whatever thread the SDK calls from and
     * returns the new token. Errors are logged instead of being thrown to the SDK.
     */
    private fun createTokenExpirationHandler() = object : TokenExpirationHandler {
        override fun onTokenExpired(): String {
            return try {
                faceVerificationApi.faceInit().blockingGet().token
            } catch (e: Exception) {
                Timber.e(e)

                ""
            }
        }
    }
}

/**
 * The source is stored under the class simple name, the same key onCreate reads, so both places
 * must change together.
 */
fun createSumSubFlowFragment(prevSource: Source) = SumSubFlowFragment().apply {
    arguments = Bundle().apply {
        putParcelable(Source::class.simpleName, prevSource)
    }
}
