/*
 * Drives a screen where the user rates another party to a product deal and may leave a comment. An
 * Init event reads AddReviewInitData from the bundle, loads the user's existing detailed ratings
 * and comment from ReviewApi, and posts them as AddReviewViewState. Rating taps and comment edits
 * then replace parts of the current state. SendReview validates the ratings with ReviewValidator
 * and then either posts them through the API or, in SELL_MODE, sends a JSON body to the screen in
 * a SendSoldRequest event. Init or RestoreState must arrive before any other event, because most
 * handlers read addReviewInitData.
 */
package com.selmetec.youla.review.presentation

import android.os.Build
import androidx.annotation.ColorRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.Toast
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.utils.CategoryUtils
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.review.AddReviewAnalyticsImpl
import com.selmetec.youla.review.data.api.ReviewApi
import com.selmetec.youla.review.data.api.dto.MarkDetailedDto
import com.selmetec.youla.review.data.api.dto.ReviewDto
import com.selmetec.youla.review.presentation.adapter.RatingItem
import com.selmetec.youla.review.presentation.events.AddReviewServiceEvent
import com.selmetec.youla.review.presentation.events.AddReviewUiEvent
import com.google.gson.Gson
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.roundToInt

class AddReviewViewModel @Inject constructor(
    private val reviewApi: ReviewApi,
    private val schedulersFactory: SchedulersFactory,
    private val resources: ResourceProvider,
    private val analytics: AddReviewAnalyticsImpl,
    private val validator: ReviewValidator,
    private val gson: Gson,
) : BaseVm<AddReviewViewState>() {

    /**
     * Set only by Init or RestoreState; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var addReviewInitData: AddReviewInitData

    @ColorRes
    private val errorColorRes = R.color.text_error

    @ColorRes
    private val primaryColorRes = R.color.text_primary

    /**
     * The hint depends on whether the current user owns the product and on its category, and the
     * roles swap between owner and non-owner. For example, an owner in a service-request category
     * gets the customer hint, while a non-owner in the same category gets the master hint. The
     * service-request check runs first, so a category matching both checks takes that branch.
     */
    private fun resolveHint(): String = when {
        addReviewInitData.userId == addReviewInitData.productOwnerId -> {
            when {
                CategoryUtils.isServiceRequestTopCategoryAll(addReviewInitData.product.category) ->
                    resources.getString(com.selmetec.youla.review.R.string.give_review_customer_hint)
                CategoryUtils.isUslugiCategory(addReviewInitData.product.category) ->
                    resources.getString(com.selmetec.youla.review.R.string.give_review_master_hint)
                else -> resources.getString(com.selmetec.youla.review.R.string.give_review_seller_hint)
            }
        }
        else -> {
            when {
                CategoryUtils.isServiceRequestTopCategoryAll(addReviewInitData.product.category) ->
                    resources.getString(com.selmetec.youla.review.R.string.give_review_master_hint)
                CategoryUtils.isUslugiCategory(addReviewInitData.product.category) ->
                    resources.getString(com.selmetec.youla.review.R.string.give_review_customer_hint)
                else -> resources.getString(com.selmetec.youla.review.R.string.give_review_buyer_hint)
            }
        }
    }

    /**
     * The !! throws if no state has been posted yet, for example when a rating or comment event
     * arrives before loadUserRating succeeds.
     */
    private val currentViewState get() = viewStateProcessor.value!!

    /**
     * Validation failures get field-level feedback; every other throwable is shown as a generic
     * Error event.
     */
    private fun handleError(throwable: Throwable) {
        when (throwable) {
            is ReviewValidator.ValidationException -> handleValidationError(throwable)
            else -> postEvent(Error(throwable))
        }
    }

    /**
     * Only FieldsError changes the screen; any other ValidationResult kind is ignored here.
     */
    private fun handleValidationError(validationException: ReviewValidator.ValidationException) {
        when (val errorType = validationException.errorType) {
            is ReviewValidator.ValidationResult.FieldsError -> {
                analytics.showRatingError(addReviewInitData.product.productId)
                postEvent(Toast(errorType.errorText))
                postViewState(
                    currentViewState.copy(
                        ratings = markErrorRatings(errorType.invalidRatingsPos)
                    )
                )
            }
            else -> Unit
        }
    }

    /**
     * The mapping, including resolveHint and the string lookups, runs on the work scheduler. The
     * resulting state replaces whatever was shown before. A load failure shows the error and
     * closes the screen, because there is nothing to edit without the server's rating list. The
     * skip button is visible only in SELL_MODE.
     */
    private fun loadUserRating(addReviewInitData: AddReviewInitData) {
        val disposable = reviewApi.getUserRating(addReviewInitData.userId, addReviewInitData.product.productId)
            .map { userRatingDto ->
                AddReviewViewState(
                    ratings = userRatingDto.markDetailedDto.map(::toRatingItem),
                    userName = userRatingDto.user.name,
                    userAvatar = userRatingDto.user.image.url,
                    pageTitle = resources.getString(com.selmetec.youla.review.R.string.rate_please),
                    comment = userRatingDto.comment.orEmpty(),
                    commentHint = resolveHint(),
                    skipButtonVisible = addReviewInitData.mode == AddReviewMode.SELL_MODE
                )
            }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { postEvent(Loading(true)) }
            .doAfterTerminate { postEvent(Loading(false)) }
            .subscribe(
                { userRatingItem -> postViewState(userRatingItem) },
                { throwable ->
                    postEvent(Error(throwable))
                    postEvent(BaseRouteEvent.Back())
                }
            )
        addDisposable("DSP_LOAD_REVIEW", disposable)
    }

    /**
     * All titles are first reset to the normal colour, so errors from an earlier attempt do not
     * linger. Only the listed positions are then painted red. With three ratings and errorPos [1,
     * 5], item 1 turns red, 5 is skipped because it is past the end, and items 0 and 2 stay
     * primary.
     */
    private fun markErrorRatings(errorPos: List<Int>): List<RatingItem> {
        return currentViewState.ratings
            .map { ratingItem ->
                ratingItem.copy(titleColor = primaryColorRes)
            }
            .toMutableList()
            .apply {
                errorPos.forEach { pos ->
                    if (pos < this.size) {
                        this[pos] = this[pos].copy(titleColor = errorColorRes)
                    }
                }
            }
    }

    /**
     * Maps each item's rating to mark and its ratingId to type, in list order, for both the API
     * call and the sold-request JSON.
     */
    private fun toMarkDetailedDtos(ratings: List<RatingItem>): List<MarkDetailedDto> =
        ratings.map { ratingItem ->
            MarkDetailedDto(
                mark = ratingItem.rating,
                type = ratingItem.ratingId
            )
        }

    /**
     * Every loaded item starts with the normal title colour; red appears only after validation or
     * an invalid tap.
     */
    private fun toRatingItem(markDetailedDto: ReviewDto.MarkDetailedDto) = RatingItem(
        rating = markDetailedDto.mark,
        title = markDetailedDto.title,
        ratingId = markDetailedDto.type,
        titleColor = R.color.text_primary
    )

    /**
     * Builds {"user_id": ..., "rating": {"comment": ..., "mark_detailed": [...]}}. The marks are
     * serialized by Gson and then parsed into a JSONArray, so they nest as a real array rather
     * than as a quoted string.
     */
    private fun buildReviewJson(): String {
        return JSONObject().apply {
            put("user_id", addReviewInitData.userId)
            put(
                "rating",
                JSONObject().apply {
                    put("comment", currentViewState.comment)
                    val detailedDtos = toMarkDetailedDtos(ratings = currentViewState.ratings)
                    put(
                        "mark_detailed",
                        JSONArray(
                            gson.toJson(detailedDtos)
                        )
                    )
                }
            )
        }.toString()
    }

    /**
     * Validation runs inside fromCallable, so a thrown ValidationException travels the error path
     * to handleError. The network call is made only after validation passes. The state is read
     * when the chain runs on the work scheduler, not when the button was pressed.
     */
    private fun sendReview() {
        val disposable = Single
            .fromCallable { validator.validateReview(currentViewState.ratings.map { it.rating }) }
            .flatMap {
                reviewApi.sendReview(
                    addReviewInitData.userId,
                    addReviewInitData.product.productId,
                    currentViewState.comment,
                    toMarkDetailedDtos(currentViewState.ratings)
                )
            }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { postEvent(Loading(true)) }
            .doAfterTerminate { postEvent(Loading(false)) }
            .subscribe(
                { reviewDto ->
                    updateChatMessage(reviewDto)
                    // Chat update is posted before leaving, so the chat can show the new mark when
                    // the screen closes.
                    postEvent(BaseRouteEvent.Back())
                },
                { throwable -> handleError(throwable) }
            )
        // Uses the same key as sendSoldReview, so the two send paths share one disposable slot.
        disposables.set("DSP_SEND_REVIEW", disposable)
    }

    /**
     * Sold mode makes no request here. It only validates, then hands the JSON body to the screen
     * in an event, leaving the actual sell call to the event's receiver.
     */
    private fun sendSoldReview() {
        val disposable = Single
            .fromCallable { validator.validateReview(currentViewState.ratings.map { it.rating }) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { postEvent(Loading(true)) }
            .doAfterTerminate { postEvent(Loading(false)) }
            .subscribe(
                {
                    postEvent(
                        AddReviewServiceEvent.SendSoldRequest(
                            product = addReviewInitData.product,
                            sellBody = buildReviewJson()
                        )
                    )
                },
                { throwable -> handleError(throwable) }
            )
        disposables.set("DSP_SEND_REVIEW", disposable)
    }

    /**
     * An event whose ratingId is not in the list is ignored. Recomputing the colour from
     * isMarkValid clears a red title as soon as a valid mark is chosen.
     */
    private fun onSetRating(event: AddReviewUiEvent.SetRatingUiEvent) {
        val updatedRatings = currentViewState.ratings.toMutableList()
        val index = updatedRatings.indexOfFirst { it.ratingId == event.ratingId }
        if (index > -1) {
            val oldItem = updatedRatings[index]
            updatedRatings[index] = oldItem.copy(
                rating = event.rating,
                titleColor = when {
                    validator.isMarkValid(event.rating) -> primaryColorRes
                    else -> errorColorRes
                }
            )
            postViewState(currentViewState.copy(ratings = updatedRatings))
        }
    }

    /**
     * Posts only when both ids are present and non-empty, which makes the !! below safe to reach.
     * The mark is rounded to an int, so 4.4 becomes 4 and 4.5 becomes 5.
     */
    private fun updateChatMessage(reviewDto: ReviewDto) {
        if (addReviewInitData.chatId.isNotNullAndNotEmpty() && addReviewInitData.messageId.isNotNullAndNotEmpty()) {
            postEvent(
                AddReviewServiceEvent.UpdateReviewMessageInChat(
                    chatId = addReviewInitData.chatId!!,
                    messageId = addReviewInitData.messageId!!,
                    rating = reviewDto.mark.roundToInt()
                )
            )
        }
    }

    /**
     * Events that match no branch are ignored.
     */
    override fun accept(uiEvent: UIEvent?) {
        when (uiEvent) {
            is BaseUiEvent.Init -> {
                // From API 33 the typed getParcelable overload is used, with the older one below
                // that. The !! means a missing init bundle fails immediately.
                addReviewInitData = if (Build.VERSION.SDK_INT >= 33) {
                    uiEvent.bundle.getParcelable(AddReviewInitData::class.simpleName, AddReviewInitData::class.java)!!
                } else {
                    uiEvent.bundle.getParcelable<AddReviewInitData>(AddReviewInitData::class.simpleName)!!
                }
                loadUserRating(addReviewInitData)
                analytics.showScreen(addReviewInitData.product.productId)
            }

            is BaseUiEvent.RestoreState -> {
                // Init data is read again because a recreated view model has lost its lateinit
                // field.
                addReviewInitData = if (Build.VERSION.SDK_INT >= 33) {
                    uiEvent.bundle.getParcelable(AddReviewInitData::class.simpleName, AddReviewInitData::class.java)!!
                } else {
                    uiEvent.bundle.getParcelable<AddReviewInitData>(AddReviewInitData::class.simpleName)!!
                }
                analytics.showScreen(addReviewInitData.product.productId)

                // Priority order: state still held in memory, then state saved in the bundle, and
                // only then a fresh load from the server.
                when {
                    viewStateProcessor.value != null -> {
                        postViewState(currentViewState)
                    }

                    (if (Build.VERSION.SDK_INT >= 33) {
                        // The bundle is read once for the null check and again below to take the
                        // value.
                        uiEvent.bundle.getParcelable(AddReviewViewState::class.simpleName, AddReviewViewState::class.java)
                    } else {
                        uiEvent.bundle.getParcelable<AddReviewViewState>(AddReviewViewState::class.simpleName)
                    }) != null -> {
                        val savedViewState = if (Build.VERSION.SDK_INT >= 33) {
                            uiEvent.bundle.getParcelable(AddReviewViewState::class.simpleName, AddReviewViewState::class.java)!!
                        } else {
                            uiEvent.bundle.getParcelable<AddReviewViewState>(AddReviewViewState::class.simpleName)!!
                        }
                        postViewState(savedViewState)
                    }

                    else -> loadUserRating(addReviewInitData)
                }
            }
            is BaseUiEvent.SaveState -> {
                // Init data is always saved; view state is saved only once it exists, which lets
                // RestoreState fall back to reloading.
                uiEvent.bundle.putParcelable(AddReviewInitData::class.simpleName, addReviewInitData)
                viewStateProcessor.value?.let { state ->
                    uiEvent.bundle.putParcelable(AddReviewViewState::class.simpleName, state)
                }
            }
            is AddReviewUiEvent.SetRatingUiEvent -> onSetRating(uiEvent)

            is AddReviewUiEvent.SendReview -> {
                when (addReviewInitData.mode) {
                    AddReviewMode.SELL_MODE -> sendSoldReview()
                    else -> {
                        sendReview()
                        // Analytics is called right after the send is subscribed, with the ratings
                        // as they are now. It therefore fires whether or not validation or the
                        // request later fails.
                        analytics.clickRateButton(
                            productId = addReviewInitData.product.productId,
                            ratings = currentViewState.ratings
                        )
                    }
                }
            }
            is BaseUiEvent.Back -> postEvent(BaseRouteEvent.Back())
            is AddReviewUiEvent.ChangeComment -> {
                postViewState(currentViewState.copy(comment = uiEvent.comment))
            }
            is AddReviewUiEvent.SkipReview -> {
                // Skipping sends the sold request with an empty body and runs no validation, so it
                // works even while ratings are unset.
                analytics.skipReview(addReviewInitData.product.productId)
                postEvent(
                    AddReviewServiceEvent.SendSoldRequest(
                        product = addReviewInitData.product,
                        sellBody = ""
                    )
                )
            }
        }
    }
}
