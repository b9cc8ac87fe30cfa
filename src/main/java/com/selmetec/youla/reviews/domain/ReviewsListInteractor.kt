/*
 * Wraps the reviews API and keeps an in-memory, synchronized list of every review fetched so far,
 * matched by markId. Paged fetches merge into that list and emit the whole list. Answer updates
 * and deletions rewrite one cached entry and emit the list without calling the API. Profile
 * lookups and counter resets pass straight through.
 */
package com.selmetec.youla.reviews.domain

import com.selmetec.youla.reviews.api.ReviewsListApi
import com.selmetec.youla.reviews.api.dto.CurrentUserDto
import com.selmetec.youla.reviews.api.dto.ReviewDto
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Collections
import javax.inject.Inject

class ReviewsListInteractor @Inject constructor(
    private val api: ReviewsListApi,
) {
    /**
     * Every method that emits a list hands out this same object, so later merges and answer edits
     * also show up in lists already returned.
     */
    val cachedReviews: MutableList<ReviewDto> = Collections.synchronizedList(mutableListOf())

    fun getUserReviews(userId: String, page: Int, pageLimit: Int): Single<List<ReviewDto>> {
        return api.getUserReviews(userId, page, pageLimit)
            .map(::addAllToCache)
    }

    /**
     * Each incoming review is looked up by markId with a linear scan. A match is overwritten where
     * it stands, and a new review is appended. For example, cache [A, B] merged with page [B', C]
     * becomes [A, B', C].
     */
    private fun addAllToCache(list: List<ReviewDto>): List<ReviewDto> {
        // Collections.synchronizedList locks on the list itself, so this block shares its monitor.
        // It keeps each lookup and its set or add from interleaving with other list calls.
        synchronized(cachedReviews) {
            list.forEach { review ->
                val index = cachedReviews.indexOfFirst { it.markId == review.markId }
                if (index > -1) cachedReviews[index] = review else cachedReviews.add(review)
            }
        }
        // Returns the whole cache, not just the new page. Fetching the same page twice replaces
        // its reviews in place.
        return cachedReviews
    }

    fun getCurrentUserProfile(userId: String): Single<CurrentUserDto> = api.getCurrentUserProfile(userId)

    fun updateAnswer(reviewId: String, answerDto: ReviewDto.AnswerDto): Single<List<ReviewDto>> {
        // The lookup runs on subscription, not when updateAnswer is called. An unknown reviewId
        // leaves the cache unchanged and still emits it.
        return Single.fromCallable {
            val answerIndex = cachedReviews.indexOfFirst { it.markId == reviewId }
            if (answerIndex > -1) {
                // copy keeps every other field of the review and swaps only the answer.
                cachedReviews[answerIndex] = cachedReviews[answerIndex].copy(answer = answerDto)
            }
            cachedReviews
        }
    }

    fun deleteAnswer(reviewId: String): Single<List<ReviewDto>> {
        return Single.fromCallable {
            val answerIndex = cachedReviews.indexOfFirst { it.markId == reviewId }
            if (answerIndex > -1) {
                // Same lookup as updateAnswer, but the answer is cleared to null.
                cachedReviews[answerIndex] = cachedReviews[answerIndex].copy(
                    answer = null
                )
            }
            cachedReviews
        }
    }

    fun resetReviewCounter(): Completable = api.resetReviewCounter()
}
