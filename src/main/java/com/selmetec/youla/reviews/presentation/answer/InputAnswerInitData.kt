/*
 * Parcelable launch arguments for the answer editor; a null answerId means no answer exists yet.
 */
package com.selmetec.youla.reviews.presentation.answer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputAnswerInitData(
    val answerText: String,
    val answerId: String?,
    val reviewId: String,
    val productId: String
) : Parcelable
