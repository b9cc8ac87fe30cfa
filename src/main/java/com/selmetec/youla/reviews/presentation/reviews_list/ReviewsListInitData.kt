/*
 * Parcelable arguments naming the user whose reviews list is shown.
 */
package com.selmetec.youla.reviews.presentation.reviews_list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReviewsListInitData(
    val userId: String,
    val userName: String
): Parcelable
