/*
 * Serves active seller data to the domain layer by running the API query and passing its
 * `Optional` result through the mapper. An absent seller stays an empty `Optional`, and query
 * errors pass through the Single unchanged.
 */
package com.selmetec.youla.activeseller.benefits.data

import com.selmetec.youla.ActiveSellerQuery
import com.selmetec.youla.activeseller.benefits.domain.model.ActiveSeller
import com.selmetec.youla.utils.rx.Optional

import io.reactivex.Single

import javax.inject.Inject

class ActiveSellerRepository @Inject constructor(
    private val api: ActiveSellerApi,
    private val activeSellerMapper: ActiveSellerMapper
) {
    fun getBenefits(): Single<Optional<ActiveSeller>> = api.run {
        getActiveSeller()
            .map { mapSeller(it) }
    }

    private fun mapSeller(
        seller: Optional<ActiveSellerQuery.ActiveSeller>
    ) = activeSellerMapper(seller)
}
