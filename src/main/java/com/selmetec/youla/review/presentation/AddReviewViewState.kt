/*
 * Holds everything the review screen renders: the rating items, the user's name and avatar, the
 * texts, and whether skipping is allowed.
 */
package com.selmetec.youla.review.presentation

import android.os.Parcelable
import com.selmetec.youla.presentation.model.ViewState
import com.selmetec.youla.review.presentation.adapter.RatingItem
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so the whole state can be saved and restored with the screen.
 */
@Parcelize
data class AddReviewViewState(
    val ratings: List<RatingItem>,
    val userName: String,
    val userAvatar: String,
    val pageTitle: String,
    val comment: String,
    val commentHint: String,
    val skipButtonVisible: Boolean
) : ViewState, Parcelable
