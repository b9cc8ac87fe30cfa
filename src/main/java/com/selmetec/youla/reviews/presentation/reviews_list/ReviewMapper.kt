/*
 * Turns review DTOs into list items for the reviews screen, one ReviewItem per review. When a
 * review has an answer, it is nested as an AnswerItem credited to the passed user, not the
 * review's author. Both item kinds share the date format and the store-over-person fallback, and
 * isMyReviews gates answering and changing.
 */
package com.selmetec.youla.reviews.presentation.reviews_list

import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.domain.model.TimeFormatStings
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.domain.utils.formatUserRating
import com.selmetec.youla.reviews.api.dto.CurrentUserDto
import com.selmetec.youla.reviews.api.dto.ReviewDto
import com.selmetec.youla.reviews.presentation.reviews_list.adapter.AnswerItem
import com.selmetec.youla.reviews.presentation.reviews_list.adapter.ReviewItem
import com.selmetec.youla.utils.DateTimeFormatter
import javax.inject.Inject

class ReviewMapper @Inject constructor(
    resources: ResourceProvider,
    private val dateTimeFormatter: DateTimeFormatter
) {
    /**
     * Built once per mapper from the resources and reused for every formatted date.
     */
    private val timeFormatStrings = TimeFormatStings(resources.getResources())

    /**
     * Joins the date with year, the connecting word from timeFormatStrings and the time without
     * seconds, separated by spaces.
     */
    private fun formatDate(date: Long): String {
        return "${dateTimeFormatter.getDateWithYear(date)} ${timeFormatStrings.getIn()}" +
                " ${dateTimeFormatter.getTimeWithoutSeconds(date)}"
    }

    /**
     * A store profile, when present, supplies the title, logo and id instead of the user's own; a
     * missing avatar becomes an empty string.
     */
    private fun mapAnswerItem(
        answer: ReviewDto.AnswerDto,
        reviewedUser: CurrentUserDto,
        isMyReviews: Boolean
    ): AnswerItem = AnswerItem(
        answerId = answer.id,
        userName = reviewedUser.storeLiteEntity?.title ?: reviewedUser.name,
        userAvatar = reviewedUser.storeLiteEntity?.logo?.url
            ?: reviewedUser.image?.url ?: "",
        userId = reviewedUser.storeLiteEntity?.id ?: reviewedUser.id,
        date = formatDate(answer.dateCreated),
        answerText = answer.message,
        canChange = isMyReviews
    )

    fun mapToReviewItem(
        reviews: List<ReviewDto>,
        user: CurrentUserDto,
        isMyReviews: Boolean
    ): List<ReviewItem> = reviews.map {
        ReviewItem(
            canAnswer = isMyReviews && it.comment.isNotNullAndNotEmpty() && it.answer == null,
            userName = it.author.storeLiteEntity?.title ?: it.author.name,
            userAvatar = it.author.storeLiteEntity?.logo?.url
                ?: it.author.image?.url ?: "",
            userId = it.author.storeLiteEntity?.id ?: it.author.id,
            productId = it.product.id,
            date = formatDate(it.dateAdded),
            mark = formatUserRating(it.mark),
            markId = it.markId,
            title = it.product.name,
            comment = it.comment ?: "",
            answer = it.answer?.let { ans -> mapAnswerItem(ans, user, isMyReviews) },
            isStore = it.author.storeLiteEntity != null,
        )
    }
}
