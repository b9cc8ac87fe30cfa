/*
 * Complete screen state for the reviews list: header texts, the review rows and the rating rows.
 */
package com.selmetec.youla.reviews.presentation.reviews_list.events

import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.reviews.presentation.reviews_list.adapter.ReviewItem
import com.selmetec.youla.reviews.presentation.reviews_list.adapter.rating.RatingItem

/**
 * rating and markCount are held as text, not numbers, and ratings holds the rows that
 * RatingAdapter shows.
 */
data class ReviewsListViewState(
    val title: String,
    val rating: String,
    val markCount: String,
    val reviewsList: List<ReviewItem>,
    val ratings: List<RatingItem>
) : ViewState
