/*
 * Runs the review-answer editor: Init reads InputAnswerInitData from the bundle and posts the
 * first view state, InputAnswer updates the text and button state, and SendAnswer either sends the
 * text or deletes the existing answer when it was cleared. Both requests run on the work
 * scheduler, wrap the call in Loading(true)/Loading(false), and on success post a route event with
 * the review id followed by Close. Init must come before every other event, because all other
 * handlers read initData. SaveState writes the current text back under the same key, so a later
 * Init resumes the edit.
 */
package com.selmetec.youla.reviews.presentation.answer

import android.os.Build
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.reviews.R
import com.selmetec.youla.reviews.ReviewsListAnalytics
import com.selmetec.youla.reviews.api.SendAnswerApi
import com.selmetec.youla.reviews.api.dto.UpdateAnswerDto
import com.selmetec.youla.reviews.presentation.answer.events.InputAnswerRouteEvent
import com.selmetec.youla.reviews.presentation.answer.events.InputAnswerUiEvent
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class InputAnswerViewModel @Inject constructor(
    private val sendAnswerApi: SendAnswerApi,
    private val schedulersFactory: SchedulersFactory,
    private val analytics: ReviewsListAnalytics,
    private val resources: ResourceProvider,
) : BaseVm<InputAnswerViewState>() {
    private lateinit var initData: InputAnswerInitData

    private fun sendAnswerRequest(answer: String) {
        // Loading(true) is posted on subscribe and Loading(false) after either success or error;
        // the subscription is held in disposables.
        disposables += sendAnswerApi.sendAnswer(answer, initData.reviewId)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe(::postLoadingStarted)
            .doAfterTerminate(::postLoadingFinished)
            .subscribe(::onAnswerUpdated, ::postUpdateError)
    }

    private fun deleteAnswerRequest(answerId: String) {
        disposables += sendAnswerApi.deleteAnswer(answerId)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe(::postDeleteLoadingStarted)
            .doAfterTerminate(::postDeleteLoadingFinished)
            .subscribe(::onAnswerDeleted, ::postDeleteError)
    }

    private fun postLoadingStarted(disposable: Disposable) {
        postEvent(Loading(true))
    }

    private fun postLoadingFinished() {
        postEvent(Loading(false))
    }

    private fun postDeleteLoadingStarted(disposable: Disposable) {
        postEvent(Loading(true))
    }

    private fun postDeleteLoadingFinished() {
        postEvent(Loading(false))
    }

    /**
     * The route event carries the text returned by the server in the dto, not the locally typed
     * text.
     */
    private fun onAnswerUpdated(dto: UpdateAnswerDto) {
        postEvent(InputAnswerRouteEvent.UpdateAnswer(initData.reviewId, dto.answer))
        postEvent(BaseRouteEvent.Close())
    }

    private fun onAnswerDeleted() {
        postEvent(InputAnswerRouteEvent.DeleteAnswer(initData.reviewId))
        postEvent(BaseRouteEvent.Close())
    }

    private fun postUpdateError(t: Throwable) {
        postEvent(Error(t))
    }

    private fun postDeleteError(t: Throwable) {
        postEvent(Error(t))
    }

    /**
     * Disables sending only for an empty text when no answer exists yet. An existing answer may be
     * emptied, because sending empty text deletes it: with answerId "a1" and text "", the button
     * stays enabled and SendAnswer calls deleteAnswerRequest.
     */
    private fun isEmptyNewAnswer(answer: String): Boolean {
        return answer.isEmpty() && isNewAnswer()
    }

    private fun isNewAnswer() = initData.answerId == null

    private fun resolveSendButtonText(): String {
        return if (isNewAnswer()) {
            resources.getString(R.string.add)
        } else {
            resources.getString(R.string.change)
        }
    }

    private fun trackEditOrAddClick() {
        // Chooses the event by the starting text, not by answerId or the current text.
        if (initData.answerText.isNotEmpty()) {
            analytics.clickEditButton(initData.productId)
        } else {
            analytics.clickAddButton(initData.productId)
        }
    }

    override fun accept(uiEvent: UIEvent?) {
        when (uiEvent) {
            is BaseUiEvent.Init -> {
                val bundle = uiEvent.bundle
                // The typed getParcelable overload exists only from API 33. The key is the class
                // simple name, the same key SaveState writes, and !! throws if the bundle lacks
                // it.
                initData = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(InputAnswerInitData::class.simpleName, InputAnswerInitData::class.java)!!
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<InputAnswerInitData>(InputAnswerInitData::class.simpleName)!!
                }
                postViewState(
                    InputAnswerViewState(
                        answer = initData.answerText,
                        sendButtonText = resolveSendButtonText(),
                        sendButtonEnabled = !isEmptyNewAnswer(initData.answerText),
                    )
                )
            }
            is BaseUiEvent.SaveState -> {
                // Falls back to the starting text when no view state has been posted yet.
                val answer = viewStateProcessor.value?.answer ?: initData.answerText
                uiEvent.bundle.putParcelable(
                    InputAnswerInitData::class.simpleName,
                    initData.copy(answerText = answer)
                )
            }
            is InputAnswerUiEvent.InputAnswer -> {
                // Ignored until Init has posted a view state.
                viewStateProcessor.value?.let { lastViewState ->
                    postViewState(
                        lastViewState.copy(
                            answer = uiEvent.answer,
                            sendButtonEnabled = !isEmptyNewAnswer(uiEvent.answer)
                        )
                    )
                }
            }
            is InputAnswerUiEvent.SendAnswer -> {
                // Sends when no answer exists yet or the text is non-empty; otherwise an existing
                // answer was cleared, so answerId is non-null and the answer is deleted.
                viewStateProcessor.value?.let { lastViewState ->
                    if (isNewAnswer() || lastViewState.answer.isNotEmpty()) {
                        sendAnswerRequest(lastViewState.answer)
                    } else {
                        deleteAnswerRequest(initData.answerId!!)
                    }
                    // Tracked as soon as the request starts, whether or not it later succeeds.
                    trackEditOrAddClick()
                }

            }
        }
    }
}
