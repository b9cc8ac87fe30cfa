/*
 * Publishes a group of products through GroupPublishRepository after a size check, and always
 * completes with a GroupPublishResult rather than an error. More than 50 ids give
 * MaxCountPublishError(50) without calling the repository, so 51 ids yield
 * MaxCountPublishError(50). Up to 50 ids, an empty list included, go to the repository; its value
 * becomes Success and its error becomes Error.
 */
package com.selmetec.youla.product.group_publish

import io.reactivex.Single
import javax.inject.Inject

class GroupPublishInteractor @Inject constructor(
    private val repository: GroupPublishRepository
) {

    private sealed class ValidationResult {
        class Success : ValidationResult()
        class Error(val maxPublishProductsCount: Int) : ValidationResult()
    }

    private fun checkProductCount(productIds: List<String>): ValidationResult =
        if (productIds.size <= 50) ValidationResult.Success() else ValidationResult.Error(50)

    fun groupPublishProducts(productIds: List<String>): Single<GroupPublishResult> =
        validateProducts(productIds)
            .flatMap {
                if (it is ValidationResult.Error) {
                    // The casts widen both branches to GroupPublishResult so flatMap sees one
                    // type.
                    Single.just(
                        GroupPublishResult.MaxCountPublishError(
                            it.maxPublishProductsCount
                        ) as GroupPublishResult
                    )
                } else {
                    repository.groupPublishProducts(productIds)
                        .map { GroupPublishResult.Success(it) as GroupPublishResult }
                        .onErrorReturn { GroupPublishResult.Error(it) }
                }
            }

    private fun validateProducts(productIds: List<String>): Single<ValidationResult> =
        Single
            .fromCallable { checkProductCount(productIds) }
}
