/*
 * Checks how many products are selected, then publishes them through the repository. Each branch
 * ends as a GroupPublishResult, so repository failures reach the caller as values rather than as
 * Single errors.
 */
package com.selmetec.youla.features.own_profile.product_list.group_publish

import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Inject

/**
 * This is the upper bound of ids per request. A list of exactly 50 still passes, because the check
 * uses a strict greater-than.
 */
private const val maxProductCount = 50

class GroupPublishInteractor @Inject constructor(
    private val repository: GroupPublishRepository
) {

    private sealed class ValidationResult {
        class Success : ValidationResult()
        class Error(val maxPublishProductsCount: Int) : ValidationResult()
    }

    fun groupPublishProducts(productIds: List<String>): Single<GroupPublishResult> {
        return validateProductCount(productIds)
            .flatMap { publishIfValid(it, productIds) }
    }

    private fun publishIfValid(
        it: ValidationResult,
        productIds: List<String>
    ): SingleSource<GroupPublishResult> {
        // A list over the limit returns MaxCountPublishError without calling the repository. For
        // example, 51 ids yield MaxCountPublishError(50).
        return if (it is ValidationResult.Error) {
            Single.just(
                GroupPublishResult.MaxCountPublishError(
                    it.maxPublishProductsCount
                )
            )
        } else {
            // The cast widens Single<Success> to Single<GroupPublishResult>, so onErrorReturn can
            // replace any upstream failure with an Error result.
            repository.groupPublishProducts(productIds)
                .map { publishResult -> GroupPublishResult.Success(publishResult) }
                .cast(GroupPublishResult::class.java)
                .onErrorReturn { throwable -> GroupPublishResult.Error(throwable) }
        }
    }

    private fun validateProductCount(productIds: List<String>): Single<ValidationResult> {
        return Single.fromCallable { checkProductCount(productIds) }
    }

    private fun checkProductCount(productIds: List<String>) = when {
        productIds.size > maxProductCount -> ValidationResult.Error(maxProductCount)
        else -> ValidationResult.Success()
    }
}
