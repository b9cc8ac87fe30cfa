/*
 * Runs a peer rating flow of stars, then reason options, then an optional comment, and reports
 * each step to analytics before emitting route or toast events. The view sends every UI event to
 * accept, and Init must come first because it fills cachedData, which every other branch reads.
 * Reason options are loaded from the text repository into a BehaviorProcessor. The view observes
 * that processor through states, and selection changes overwrite it. selectedIndex marks the
 * highlighted option, and lastOptionIndex marks the final option, which leads on to the comment
 * screen.
 */
package com.selmetec.youla.p2prate.presentation

import android.os.Bundle
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.p2prate.R
import com.selmetec.youla.p2prate.analytics.P2pRateAnalyticsImpl
import com.selmetec.youla.p2prate.presentation.comment.P2pRateCommentUiEvents
import com.selmetec.youla.p2prate.presentation.options.P2pRateOptionsState
import com.selmetec.youla.p2prate.presentation.options.P2pRateOptionsUiEvents
import com.selmetec.youla.p2prate.presentation.stars.P2pRateStarsUiEvents
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.HideSoftKeyboard
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.texts.api.data.model.P2pRatingReasonsTexts
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject
import kotlin.math.roundToInt

class P2pRateViewModel @Inject constructor(
    private val analytics: P2pRateAnalyticsImpl,
    private val resourceProvider: ResourceProvider,
    private val textRepository: TextRepository,
    private val schedulersFactory: SchedulersFactory,
    private val textsMapper: P2pRateTextsToP2pRateOptionsStateMapper
) : BaseVm<ViewState>() {

    /**
     * Starts as an empty loading state so that the value!! reads elsewhere find a state before the
     * texts arrive.
     */
    private val statesProcessor: BehaviorProcessor<P2pRateOptionsState> = BehaviorProcessor
        .createDefault(
            P2pRateOptionsState(
                options = emptyList(),
                isLoading = true
            )
        )

    /**
     * Assigned only by Init, so any event handled before Init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cachedData: P2pRateInitData
    private var selectedIndex: Int = 0
    /**
     * Kept up to date only while a subscriber to states receives items; four options give 3, and
     * an empty list gives -1.
     */
    private var lastOptionIndex: Int = 0

    private fun parseInitData(bundle: Bundle): P2pRateInitData {
        val isSeller = bundle.getBoolean("ARG_IS_SELLER")
        // Missing keys fall back to empty strings, so the analytics calls never receive null ids.
        val callId = bundle.getString("ARG_CALL_ID", "")
        val productId = bundle.getString("ARG_PRODUCT_ID", "")
        return P2pRateInitData(isSeller, callId, productId)
    }

    private fun showThanksAndClose() {
        postEvent(Toast(resourceProvider.getString(R.string.p2p_rate_thanks_for_rating)))
        postEvent(P2pRateRouteEvents.Close())
    }

    val states: Flowable<P2pRateOptionsState>
        get() = statesProcessor
            .doOnNext {
                // The side effect runs for each subscriber on each emitted state, including the
                // replayed current one.
                lastOptionIndex = it.options.size - 1
            }

    override fun accept(uiEvent: UIEvent) {
        when (uiEvent) {
            is BaseUiEvent.Init -> {
                cachedData = parseInitData(uiEvent.bundle)
                loadReasons()
                analytics.showStarsRatingDialog(
                    isUserSeller = cachedData.isUserSeller,
                    callId = cachedData.callId,
                    productId = cachedData.productId
                )
            }
            is P2pRateStarsUiEvents.SetRating -> {
                sendRating(uiEvent.rating)
            }
            is P2pRateStarsUiEvents.Close -> {
                analytics.closeStarsRatingDialog(
                    isUserSeller = cachedData.isUserSeller,
                    callId = cachedData.callId,
                    productId = cachedData.productId
                )
                postEvent(P2pRateRouteEvents.Close())
            }
            is P2pRateOptionsUiEvents.RatingOptionSelected -> {
                onOptionSelected(uiEvent.position)
            }
            is P2pRateOptionsUiEvents.SendRatingAndClose -> {
                // Uses selectedIndex, which loadReasons resets to 0, so if the user never taps an
                // option the first option's key is reported.
                val optionKey =
                    statesProcessor.value!!.options[selectedIndex].key
                analytics.sendReason(
                    isUserSeller = cachedData.isUserSeller,
                    callId = cachedData.callId,
                    productId = cachedData.productId,
                    reasonId = optionKey
                )
                showThanksAndClose()
            }
            is P2pRateOptionsUiEvents.Close -> {
                analytics.closeReasonDialog(
                    isUserSeller = cachedData.isUserSeller,
                    callId = cachedData.callId,
                    productId = cachedData.productId
                )
                showThanksAndClose()
            }
            is P2pRateCommentUiEvents.SendComment -> {
                analytics.sendComment(
                    isUserSeller = cachedData.isUserSeller,
                    callId = cachedData.callId,
                    productId = cachedData.productId,
                    comment = uiEvent.text
                )
                // Hides the keyboard before the thanks toast and close, because the comment screen
                // may still have focus.
                postEvent(HideSoftKeyboard())
                showThanksAndClose()
            }
            is P2pRateCommentUiEvents.Close -> {
                analytics.closeCommentDialog(
                    isUserSeller = cachedData.isUserSeller,
                    callId = cachedData.callId,
                    productId = cachedData.productId
                )
                postEvent(HideSoftKeyboard())
                showThanksAndClose()
            }
        }
    }

    private fun onOptionSelected(newPos: Int) {
        // Tapping the option that is already selected skips the state rewrite but still reaches
        // the last-option check below, so tapping the last option again routes to the comment
        // screen again.
        if (selectedIndex != newPos) {
            moveSelection(newPos)
        }
        // Choosing the last option leads on to the comment screen
        if (selectedIndex == lastOptionIndex) {
            val optionKey = statesProcessor.value!!.options[selectedIndex].key
            analytics.sendReason(
                isUserSeller = cachedData.isUserSeller,
                callId = cachedData.callId,
                productId = cachedData.productId,
                reasonId = optionKey
            )
            postEvent(P2pRateRouteEvents.CloseCurrentAndShowComment())
        }
    }

    private fun sendRating(rating: Float) {
        // Analytics gets the rounded value, but the branch below uses the raw float, so 3.6 is
        // reported as 4 yet still counts as a low rating.
        analytics.sendRating(
            isUserSeller = cachedData.isUserSeller,
            callId = cachedData.callId,
            productId = cachedData.productId,
            rating = rating.roundToInt()
        )
        val currentState = statesProcessor.value!!

        // A high rating thanks and closes. A low rating opens the options screen unless loading
        // the reasons failed, in which case it also thanks and closes.
        when {
            isHighRating(rating) -> showThanksAndClose()
            !currentState.isError -> postEvent(P2pRateRouteEvents.CloseCurrentAndShowOptions())
            else -> showThanksAndClose()
        }
    }

    private fun isHighRating(rating: Float) = rating >= 4f

    private fun loadReasons() {
        // Reset before loading so that the selection and the state refer to the same first option.
        selectedIndex = 0

        textRepository.getTexts(P2pRatingReasonsTexts::class.java)
            .map(textsMapper::map)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .onErrorReturnItem(P2pRateOptionsState(emptyList(), isError = true))
            .subscribe(statesProcessor::onNext)
            .let { this += it }
    }

    private fun moveSelection(newPos: Int) {
        val data = statesProcessor.value!!

        // Copies only the old and new positions. Moving from 0 to 2 deselects item 0, selects item
        // 2 and leaves the rest unchanged, and the new list is then pushed as a new state.
        data.options
            .mapIndexed { index, item ->
                when (index) {
                    selectedIndex -> item.copy(isSelected = false)
                    newPos -> item.copy(isSelected = true)
                    else -> item
                }
            }
            .let { data.copy(options = it) }
            .let(statesProcessor::onNext)

        // Updated after the emission because the mapping above must see the old index in order to
        // clear it.
        selectedIndex = newPos
    }
}
