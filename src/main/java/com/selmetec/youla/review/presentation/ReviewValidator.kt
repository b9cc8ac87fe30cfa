/*
 * Checks the ratings and either returns Success or throws an exception that carries the positions
 * of unset marks and a localized error text.
 */
package com.selmetec.youla.review.presentation

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.review.R
import javax.inject.Inject

/**
 * Валидация полей ввода отзыва
 */
class ReviewValidator @Inject constructor(
    private val resources: ResourceProvider
) {

    /**
     * @param ratings actual user ratings
     * @return validation result see [ValidationResult]
     * @throws [ValidationException]
     */
    @Throws(ValidationException::class)
    fun validateReview(ratings: List<Int>): ValidationResult {
        // Collects the indexes of failing marks, so [5, 0, 3, -1] gives [1, 3]; an empty list
        // yields Success.
        val invalidRatingsPos = ratings.mapIndexedNotNull { pos, rating -> if (!isMarkValid(rating)) pos else null }
        return if (invalidRatingsPos.isNotEmpty()) {
            // Failure is thrown, not returned, so callers catch ValidationException and read
            // FieldsError from errorType.
            throw ValidationException(ValidationResult.FieldsError(invalidRatingsPos = invalidRatingsPos, errorText = resources.getString(R.string.feel_marks)))
        } else ValidationResult.Success()
    }

    /**
     * Zero and negative values fail, and any positive value passes, with no upper bound.
     */
    fun isMarkValid(rating: Int) = rating > 0

    sealed class ValidationResult {
        class FieldsError(val invalidRatingsPos: List<Int>, val errorText: String) : ValidationResult()
        class Success : ValidationResult()
    }

    class ValidationException(val errorType: ValidationResult) : Exception()
}
