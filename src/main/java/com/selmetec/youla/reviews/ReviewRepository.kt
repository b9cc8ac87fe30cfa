/*
 * Loads one page of a user's reviews through RatingsApi and stores it through the ContentResolver,
 * clearing the stored list when the first page arrives. The Single result tells the caller whether
 * another page may exist.
 */
package com.selmetec.youla.reviews

import android.content.ContentResolver
import android.net.Uri
import com.selmetec.youla.database.YContentProvider
import com.selmetec.youla.database.models.Review
import com.selmetec.youla.database.parser.Parser
import io.reactivex.Single
import javax.inject.Inject

class ReviewRepository @Inject constructor(
	private val ratingsApi: RatingsApi,
	private val cr: ContentResolver
) {

	/**
	 * Receiving a full page of 40 items is taken to mean that more pages may follow.
	 */
	private val PAGE_LIMIT = 40
	/**
	 * Pages count from zero, and only this page clears the stored reviews.
	 */
	private val FIRST_PAGE = 0

	private fun getUserReviewsUri(userId: String): Uri {
		return YContentProvider.buildUri(Review.URI.USER_REVIEWS(userId))
	}

	fun loadReviews(userId: String, page: Int): Single<Boolean> {
		return ratingsApi
				.getUserReviews(userId, page, PAGE_LIMIT)
				.doOnSuccess { array ->

					if (page == FIRST_PAGE) {
						// Удаляем все записи, если загружаем первую страницу
						cr.delete(getUserReviewsUri(userId), null, null)
					}

					// An empty page inserts nothing and sends no change notification.
					if (array.length() > 0) {
						val values = Parser.parseArray(array, Review.KEY_SET)
								.mapIndexed { index, value ->
									value.put("sort_page", page)
									// The two keys keep the server order across pages. For
									// example, the third item of page 2 gets sort_page 2 and
									// sort_order 2, because the index starts at 0.
									value.put("sort_order", index)
									value
								}
								.toTypedArray()

						cr.bulkInsert(getUserReviewsUri(userId), values)
						cr.notifyChange(getUserReviewsUri(userId), null)
					}
				}
				.map { it.length() >= PAGE_LIMIT }
	}

}
