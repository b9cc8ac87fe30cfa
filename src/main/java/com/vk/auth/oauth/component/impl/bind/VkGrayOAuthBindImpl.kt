/*
 * Runs an account-binding flow as a state machine over one replayed shared flow. `bind` cancels
 * any earlier run, clears the replay cache, starts a collector that launches a new coroutine for
 * each state it receives, and then emits `Launch`. `onState` maps each state to work that emits
 * the next state. A user check follows `Launch`, a bottom sheet's answer comes back as
 * `FragmentResult`, that answer becomes a bind call and then `Result`, and `Result` leads to
 * `Clean`. The collector job, the shown fragment and the flow are shared by all handlers, and UI
 * work switches to the main dispatcher.
 */
package com.vk.auth.oauth.component.impl.bind

import com.vk.auth.oauth.component.bind.VkGrayOAuthBind
import com.vk.superapp.api.core.SuperappApiCore
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

internal class VkGrayOAuthBindImpl(
    private val checkBindExtOAuth: CheckBindExtOAuth,
    private val bindExtOAuth: BindExtOAuth,
    private val silentAuth: SilentAuth,
) : VkGrayOAuthBind {

    /**
     * Collector of the current run; `bind` replaces it and `Clean` cancels it.
     */
    private var job: Job? = null
    internal val scope = CoroutineScope(SuperappApiCore.dispatcherProvider.default)
    /**
     * With replay 1, a `Launch` emitted before the collector subscribes is still delivered to it.
     */
    internal val stateFlow by lazy { createStateFlow() }
    internal var fragment: VkGrayOAuthBindFragment? = null

    private fun createStateFlow() =
        MutableSharedFlow<BindState>(
            replay = 1,
        )

    override fun bind(params: VkGrayOAuthBind.Params) {
        // Stops the previous run so two collectors never react to the same states.
        job?.cancel()
        // Without this, the new collector would first replay the last state of the previous run,
        // such as `Clean`.
        stateFlow.resetReplayCache()
        job = scope.launch {
            try {
                stateFlow.collect { state ->
                    scope.launch {
                        updateBindState(params, state)
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation from `job?.cancel()` must propagate rather than be reported as an
                // error result.
                throw e
            } catch (e: Exception) {
                // Any other failure thrown by collection reaches the caller as `Error` on the main
                // thread.
                scope.launch(SuperappApiCore.dispatcherProvider.main) {
                    params.onResult(VkGrayOAuthBind.BindResult.Error(e))
                }
            }
        }
        scope.launch {
            stateFlow.emit(BindState.Launch())
        }
    }

    internal suspend fun onState(params: VkGrayOAuthBind.Params, state: BindState) {
        when (state) {
            is BindState.Launch -> {
                stateFlow.emit(checkBindExtOAuth.checkUser())
            }

            is BindState.OpenGrayOAuthBindFragment -> {
                // Kept so that `Clean` can dismiss the sheet later.
                fragment = onOpenGrayOAuthBindFragment(params, state)
            }

            is BindState.FragmentResult -> {
                params.handleFragmentResult(state)
            }

            is BindState.UsersNotFound -> {
                stateFlow.emit(BindState.Result(VkGrayOAuthBind.BindResult.UserNotFound))
            }

            is BindState.Result -> {
                withContext(SuperappApiCore.dispatcherProvider.main) {
                    params.onResult(state.result)
                }
                // Every delivered result is followed by teardown.
                stateFlow.emit(BindState.Clean())
            }

            is BindState.Clean -> {
                // This handler was launched on `scope`, not as a child of `job`, so the dismissal
                // below still runs after the collector is cancelled.
                job?.cancel()
                withContext(SuperappApiCore.dispatcherProvider.main) {
                    fragment?.dismiss()
                    fragment = null
                }
            }
        }
    }

    private suspend fun onOpenGrayOAuthBindFragment(
        params: VkGrayOAuthBind.Params,
        state: BindState.OpenGrayOAuthBindFragment,
    ): VkGrayOAuthBindFragment =
        withContext(SuperappApiCore.dispatcherProvider.main) {
            // showForResult shows the sheet; its answer comes back as a FragmentResult state.
            VkGrayOAuthBindFragment.showForResult(params.activity, state.silentUser, state.oauthList) { result ->
                scope.launch { stateFlow.emit(BindState.FragmentResult(result, state)) }
            }
        }

    /**
     * Turns the sheet's answer into a final result, performing the bind and its side effects on
     * success.
     */
    private suspend fun VkGrayOAuthBind.Params.handleFragmentResult(
        fragmentResult: BindState.FragmentResult
    ) {
        val result = fragmentResult.result
        val newResult = when {
            result is VkGrayOAuthBind.BindResult.SuccessBindGrayVkId -> {
                val bindResult = bindExtOAuth.bind()
                // A failed bind yields `BindUnavailable` and skips analytics and the snackbar.
                if (!bindResult) {
                    VkGrayOAuthBind.BindResult.BindUnavailable
                } else {
                    val oauthList = fragmentResult.fragmentState.oauthList
                    val trackedResult = fragmentResult.result
                    if (trackedResult == VkGrayOAuthBind.BindResult.SuccessBindGrayVkId) {
                        GrayVkIdToOAuthBindAnalytics(oauthList ?: emptyList()).success()
                    } else if (trackedResult == VkGrayOAuthBind.BindResult.SuccessBindToVkId) {
                        OAuthToGrayVkIdBindAnalytics(oauthList?.firstOrNull()).success()
                    }

                    withContext(SuperappApiCore.dispatcherProvider.main) {
                        VkBindVkIdSnackbar().show(activity)
                    }

                    // On success the sheet's own result is passed on unchanged.
                    fragmentResult.result
                }
            }

            result is VkGrayOAuthBind.BindResult.SuccessBindToVkId -> {
                val fragmentState =
                    fragmentResult.fragmentState.silentAuthInfo
                // The token and uuid are null when the sheet state carries no silent-auth info.
                val bindResult = bindExtOAuth.bind(
                    silentToken = fragmentState?.token,
                    uuid = fragmentState?.uuid,
                )
                // Missing silent-auth info yields `BindUnavailable` even if the bind call returned
                // true.
                if (!bindResult || fragmentState == null) {
                    VkGrayOAuthBind.BindResult.BindUnavailable
                } else {
                    val oauthList = fragmentResult.fragmentState.oauthList
                    val trackedResult = fragmentResult.result
                    if (trackedResult == VkGrayOAuthBind.BindResult.SuccessBindGrayVkId) {
                        GrayVkIdToOAuthBindAnalytics(oauthList ?: emptyList()).success()
                    } else if (trackedResult == VkGrayOAuthBind.BindResult.SuccessBindToVkId) {
                        OAuthToGrayVkIdBindAnalytics(oauthList?.firstOrNull()).success()
                    }

                    // After a successful bind, signs in with the silent-auth info taken from the
                    // sheet state.
                    silentAuth.auth(
                        activity = activity,
                        silentAuthInfo = fragmentState,
                    )

                    fragmentResult.result
                }
            }

            else -> {
                // Results other than the two success kinds are forwarded as they are, with no bind
                // call.
                result
            }
        }
        // Every path ends in `Result`, which delivers the callback and then triggers `Clean`.
        stateFlow.emit(BindState.Result(newResult))
    }
}
