/*
 * Wraps the answer returned after SendAnswerApi posts a reply.
 */
package com.selmetec.youla.reviews.api.dto

import com.google.gson.annotations.SerializedName

class UpdateAnswerDto(
    @SerializedName("answer") val answer: ReviewDto.AnswerDto
)
