/*
 * Drives a screen that lists the reviews of one user, taking that user from the Init bundle. On
 * Init it fetches the first page of reviews together with the user's rating profile, and stores
 * the profile so that later review lists can be mapped with it. Load-more, answer updates and
 * answer deletions each replace the reviews list in the current view state. Fold and unfold clicks
 * edit that list in place. Navigation and analytics leave as events. A single tracked load
 * disposable keeps page loads from overlapping.
 */
package com.selmetec.youla.reviews.presentation.reviews_list

import android.annotation.SuppressLint
import android.os.Build
import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.core.R as CoreR
import com.selmetec.youla.domain.provider.MyUserIdProvider
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.utils.formatUserRating
import com.selmetec.youla.presentation.events.BaseRouteEvent
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.presentation.events.Error
import com.selmetec.youla.presentation.events.Loading
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.presentation.viewmodel.BaseVm
import com.selmetec.youla.reviews.R
import com.selmetec.youla.reviews.ReviewsListAnalytics
import com.selmetec.youla.reviews.api.dto.CurrentUserDto
import com.selmetec.youla.reviews.api.dto.ReviewDto
import com.selmetec.youla.reviews.domain.ReviewsListInteractor
import com.selmetec.youla.reviews.presentation.answer.InputAnswerInitData
import com.selmetec.youla.reviews.presentation.reviews_list.adapter.AnswerItem
import com.selmetec.youla.reviews.presentation.reviews_list.adapter.ReviewItem
import com.selmetec.youla.reviews.presentation.reviews_list.adapter.rating.RatingItem
import com.selmetec.youla.reviews.presentation.reviews_list.events.ReviewsListRouteEvent
import com.selmetec.youla.reviews.presentation.reviews_list.events.ReviewsListUiEvent
import com.selmetec.youla.reviews.presentation.reviews_list.events.ReviewsListViewState
import io.reactivex.disposables.Disposable
import javax.inject.Inject

internal class ReviewsListViewModel @Inject constructor(
    private val interactor: ReviewsListInteractor,
    private val schedulersFactory: SchedulersFactory,
    private val resourceProvider: ResourceProvider,
    private val myUserIdProvider: MyUserIdProvider,
    private val analytics: ReviewsListAnalytics,
    private val reviewsMapper: ReviewMapper
) : BaseVm<ReviewsListViewState>() {

    /**
     * Set on Init and written back on SaveState; every other handler reads it, so Init must come
     * first.
     */
    private lateinit var reviewsInitData: ReviewsListInitData
    /**
     * Assigned only inside buildViewState once the first load succeeds; review mapping needs it.
     */
    private lateinit var currentUserDto: CurrentUserDto
    /**
     * Index of the last page applied; a load-more request asks for page + 1.
     */
    private var page: Int = 0
    private var hasMorePages = true
    /**
     * Non-null while a page load is running, so it also serves as the busy flag that blocks
     * overlapping loads.
     */
    private var loadDisposable: Disposable? = null

    @SuppressLint("CheckResult")
    override fun accept(event: UIEvent?) {
        when(event) {
            is BaseUiEvent.Init -> {
                // Reads under the class's simple name, the same key SaveState writes, so a
                // restored screen finds its data; the non-null assertion throws if the bundle
                // lacks it.
                reviewsInitData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    event.bundle.getParcelable(ReviewsListInitData::class.simpleName, ReviewsListInitData::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    event.bundle.getParcelable(ReviewsListInitData::class.simpleName)
                }!!
                loadFirstPage(reviewsInitData.userId)
                resetCounterIfOwn()
                // Reports whether the viewer is looking at their own reviews.
                analytics.showReviewsList(myUserIdProvider.value == reviewsInitData.userId)
            }

            is BaseUiEvent.Back -> {
                postEvent(BaseRouteEvent.Back())
            }

            is ReviewsListUiEvent.LoadMore -> {
                loadReviewsPage(reviewsInitData.userId, page + 1)
            }

            is ReviewsListUiEvent.ReviewClicked -> {
                postEvent(ReviewsListRouteEvent.OpenProfile(event.userId, event.isStore))
            }

            is ReviewsListUiEvent.UnFoldCommentClick -> {
                // Ignored until a view state exists; the position must be a valid index into
                // reviewsList.
                val viewState = viewStateProcessor.value ?: return
                val reviews = viewState.reviewsList.toMutableList().apply {
                    this[event.position] = this[event.position].copy(isFolded = false)
                }

                postViewState(
                    viewState.copy(reviewsList = reviews)
                )
            }

            is ReviewsListUiEvent.UnFoldAnswerClick -> {
                val viewState = viewStateProcessor.value ?: return
                val reviews = viewState.reviewsList.toMutableList().apply {
                    // When the review has no answer this yields null, so the item stays unchanged
                    // apart from being copied.
                    val answer = this[event.position].answer?.copy(isFolded = false)
                    this[event.position] = this[event.position].copy(answer = answer)
                }

                postViewState(
                    viewState.copy(reviewsList = reviews)
                )
            }

            is BaseUiEvent.SaveState -> {
                event.bundle.putParcelable(ReviewsListInitData::class.simpleName, reviewsInitData)
            }

            is ReviewsListUiEvent.AnswerOnReview -> {
                // An existing answer text means the user is editing, not writing a first answer,
                // and the analytics call differs accordingly.
                if (event.prevAnswer.isNotEmpty()) {
                    analytics.clickChangerReview(event.productId)
                } else {
                    analytics.clickAnswerReview(event.productId)
                }
                postEvent(
                    ReviewsListRouteEvent.OpenAnswerInput(
                        InputAnswerInitData(
                            event.prevAnswer,
                            event.prevAnswerId,
                            event.markId,
                            event.productId
                        )
                    )
                )
            }

            is ReviewsListUiEvent.UpdateAnswerInReview -> {
                // The interactor returns a full review list, which replaces the displayed list.
                // The map runs after observeOn, so mapping happens on the main scheduler.
                disposables += interactor.updateAnswer(event.reviewId, event.answerDto)
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .map { reviewsMapper.mapToReviewItem(it, currentUserDto, reviewsInitData.userId == myUserIdProvider.value) }
                    .subscribe({ reviews ->
                        viewStateProcessor.value?.let { viewState ->
                            postViewState(viewState.copy(reviewsList = reviews))
                        }
                    }, { postEvent(Error(it)) })
            }

            is ReviewsListUiEvent.DeleteAnswerInReview -> {
                disposables += interactor.deleteAnswer(event.reviewId)
                    .subscribeOn(schedulersFactory.work)
                    .observeOn(schedulersFactory.main)
                    .map { reviewsMapper.mapToReviewItem(it, currentUserDto, reviewsInitData.userId == myUserIdProvider.value) }
                    .subscribe({ reviews ->
                        viewStateProcessor.value?.let { viewState ->
                            postViewState(viewState.copy(reviewsList = reviews))
                        }
                    }, { postEvent(Error(it)) })
            }
        }
    }

    /**
     * Resets page to 0 and cancels any running load before it starts, so a new first load always
     * wins over a pending one.
     */
    private fun loadFirstPage(userId: String){
        page = 0
        loadDisposable?.dispose()
        // zipWith emits only when both the reviews and the profile succeed; buildViewState then
        // combines them and stores the profile.
        loadDisposable = interactor.getUserReviews(userId, page = 0, pageLimit = 10)
            .zipWith(interactor.getCurrentUserProfile(userId), ::buildViewState)
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doOnSubscribe { postEvent(Loading(true)) }
            .doAfterTerminate {
                postEvent(Loading(false))
                // Clearing the reference reopens loadReviewsPage, which refuses to start while the
                // first load is running.
                loadDisposable = null
            }
            .subscribe(
                { offers -> postViewState(offers) },
                { throwable ->
                    postViewState(
                        ReviewsListViewState(
                            title = getTitle(),
                            reviewsList = emptyList(),
                            rating = "",
                            markCount = "",
                            ratings = emptyList()
                        )
                    )
                    // A failed first load still shows the title, with an empty list and blank
                    // rating fields, before reporting the error.
                    postEvent(Error(throwable))
                }
            )
    }

    private fun loadReviewsPage(userId: String, page: Int){
        // Skips the request while any load, including the first page, is running, or once no
        // further pages are expected.
        if (loadDisposable != null || !hasMorePages) return
        loadDisposable = interactor.getUserReviews(userId, page, pageLimit = 10)
            .map { mapReviews(it) }
            .subscribeOn(schedulersFactory.work)
            .observeOn(schedulersFactory.main)
            .doAfterTerminate { loadDisposable = null }
            .subscribe(
                { reviews->
                    this.page++
                    hasMorePages = (reviews.size / 10) > this.page
                    // Example: after the first load-more, page becomes 1, and a 20-item result
                    // gives 20 / 10 = 2 > 1, so hasMorePages stays true. The emitted list replaces
                    // reviewsList rather than being appended.
                    viewStateProcessor.value?.let { viewState ->
                        postViewState(viewState.copy(
                            reviewsList = reviews
                        ))
                    }
                },
                { postEvent(Error(it)) }
            )
    }

    private fun buildViewState(reviewsList: List<ReviewDto>, currentUser: CurrentUserDto): ReviewsListViewState {
        // Side effect: caches the profile here because zipWith's combiner is the first point where
        // it is available.
        this.currentUserDto = currentUser
        val rating = resourceProvider.getString(R.string.rating, currentUser.ratingMark.formatUserRating())
        // ratingMarkCount is passed both as the plural quantity and as the format argument.
        val ratingMarkString = resourceProvider.getQuantityString(CoreR.plurals.mark_count, -1, currentUser.ratingMarkCount, currentUser.ratingMarkCount)

        val details = currentUser.ratingDetailed
            .map {
           RatingItem(it.mark.formatUserRating(), it.title, it.type)
        }

        return ReviewsListViewState(
            title = getTitle(),
            reviewsList = mapReviews(reviewsList),
            rating = rating,
            markCount = ratingMarkString,
            ratings = details
        )
    }

    /**
     * The final flag tells the mapper whether the list belongs to the signed-in user.
     */
    private fun mapReviews(reviewsList: List<ReviewDto>) =
        reviewsMapper.mapToReviewItem(reviewsList, currentUserDto, reviewsInitData.userId == myUserIdProvider.value)

    /**
     * Runs only for the viewer's own list. Errors are swallowed, so a failed reset leaves the
     * screen unaffected.
     */
    private fun resetCounterIfOwn(){
        if (reviewsInitData.userId == myUserIdProvider.value) {
            disposables += interactor.resetReviewCounter()
                .subscribeOn(schedulersFactory.work)
                .observeOn(schedulersFactory.main)
                .subscribe({ }, { })
        }
    }

    private fun getTitle(): String {
        // Shows the generic reviews title for the viewer's own list or an empty name; otherwise it
        // shows the other user's name.
        return if (reviewsInitData.userId == myUserIdProvider.value || reviewsInitData.userName.isEmpty())
            resourceProvider.getString(R.string.reviews)
        else
            reviewsInitData.userName
    }

    override fun clearAll() {
        super.clearAll()
        // loadDisposable is not added to disposables, so it has to be disposed separately here.
        loadDisposable?.dispose()
    }
}
