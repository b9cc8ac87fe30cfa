/*
 * Runs the request that attaches a VK access token to the account and reports every outcome as an
 * Event on one stream. bind asks the UI to show the VK auth sheet. bindToken remembers the token,
 * runs the interactor on the work scheduler and maps its result code or error to an event on the
 * main scheduler. forceBind repeats the remembered token with forcing on. Each request is
 * bracketed by loading show/hide events, and release clears the held subscriptions.
 */
package com.selmetec.youla.auth.vkbinding.delegate

import com.selmetec.youla.auth.model.VkAccessToken
import com.selmetec.youla.auth.vkbinding.interactor.AddVkTokenInteractor
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.events.ServiceEvent
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

/**
 * Manages UI with vk token binding. This manages loading progress of
 * binding token by itself.
 */
class VkConnectBindVkDelegate @Inject constructor(
        private val addVkTokenInteractor: AddVkTokenInteractor,
        private val schedulersFactory: SchedulersFactory
) : DisposableDelegate by DisposableDelegateImpl() {
    /**
     * A PublishProcessor replays nothing, so events posted before the UI subscribes are not seen.
     */
    private val eventProcessor: PublishProcessor<Event> = PublishProcessor.create()

    /**
     * Holds the token of the latest bindToken call until bind or forceBind clears it; forceBind
     * reads it.
     */
    private var pendingVkToken: VkAccessToken? = null

    /**
     * Exposed as a Flowable so callers can observe events but cannot post them.
     */
    val serviceEvents: Flowable<Event> = eventProcessor

    sealed class Event : ServiceEvent {
        class Success(val vkId: Long) : Event()
        class VkTokenNeedExtension(val partialToken: String, val extendHash: String, val vkId: Long) : Event()
        class UnknownError : Event()
        class VkTokenInvalidError : Event()
        class VkAccountBlockedError : Event()
        class VkTokenAlreadyUsedError(val vkId: Long) : Event()
        class Error(val throwable: Throwable) : Event()
        class FullScreenLoading(val shown: Boolean) : Event()
        class ShowVkAuthBottomSheetDialog : Event()
    }

    fun bind() {
        pendingVkToken = null
        postEvent(Event.ShowVkAuthBottomSheetDialog())
    }

    fun bindToken(vkAccessToken: VkAccessToken, forceBinding: Boolean) {
        // The token is stored before the request starts, so forceBind can reuse it whatever the
        // result code is.
        pendingVkToken = vkAccessToken
        disposables["DSP_ADD_TOKEN"] = addVkTokenInteractor
                .addAccessToken(vkAccessToken.accessToken, vkAccessToken.userId, forceBinding)
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .withLoadingState()
                .subscribe({
                    // The vkId in the resulting event comes from the token's userId, not from the
                    // response.
                    onBindResult(vkAccessToken, it)
                }, {
                    onBindError(it)
                })
    }

    /**
     * Binds the last bound token again with force binding param.
     */
    fun forceBind() {
        // The property is copied to a local value so the null check smart-casts.
        val pendingVkToken = this.pendingVkToken
        if (pendingVkToken != null) {
            bindToken(pendingVkToken, true)
            // bindToken has just stored the token again, and this line clears it, so a second
            // forceBind with no new bindToken posts UnknownError.
            this.pendingVkToken = null
        } else {
            postEvent(Event.UnknownError())
        }
    }

    fun release() {
        clearAll()
    }

    private fun onBindResult(token: VkAccessToken, result: AddVkTokenInteractor.Result) {
        emitResultEvent(result, token.userId)
    }

    private fun onBindError(throwable: Throwable) {
        postEvent(Event.Error(throwable))
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun emitResultEvent(result: AddVkTokenInteractor.Result, vkId: Long) {
        when (result.code) {
            AddVkTokenInteractor.Result.Code.SUCCESS -> postEvent(Event.Success(vkId))
            AddVkTokenInteractor.Result.Code.VK_TOKEN_INVALID
            -> postEvent(Event.VkTokenInvalidError())
            AddVkTokenInteractor.Result.Code.VK_TOKEN_ALREADY_USED_ERROR
            -> postEvent(Event.VkTokenAlreadyUsedError(vkId))
            AddVkTokenInteractor.Result.Code.VK_ACCOUNT_BLOCKED_ERROR
            -> postEvent(Event.VkAccountBlockedError())
            AddVkTokenInteractor.Result.Code.UNKNOWN_ERROR
            -> postEvent(Event.UnknownError())
            AddVkTokenInteractor.Result.Code.VK_TOKEN_NEEDS_EXTENSION_ERROR -> {
                // When the result has this code but data is null, the fallback posts UnknownError
                // instead of an extension event.
                result.data?.run { postEvent(Event.VkTokenNeedExtension(partialToken, extendHash, vkId)) }
                        ?: postEvent(Event.UnknownError())
            }
        }
    }

    /**
     * doOnTerminate runs on success or error but not on disposal. A request cancelled by release
     * therefore posts FullScreenLoading(true) with no matching false.
     */
    private fun <T> Single<T>.withLoadingState(): Single<T> {
        return doOnSubscribe {
            showLoadingEvent(it)
        }.doOnTerminate {
            hideLoadingEvent()
        }
    }

    private fun showLoadingEvent(disposable: Disposable) {
        postEvent(Event.FullScreenLoading(true))
    }

    private fun hideLoadingEvent() {
        postEvent(Event.FullScreenLoading(false))
    }

    private fun postEvent(event: Event) {
        // offer posts without blocking. When a subscriber has no outstanding demand, the event is
        // not delivered and the returned flag is ignored.
        eventProcessor.offer(event)
    }
}
