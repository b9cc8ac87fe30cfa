/*
 * Turns raw auto-renewal GraphQL data from ProductAutoRenewalApi into ProductAutoRenewalDto
 * values. For enable and disable, it picks the entry for the requested product out of the
 * mutation's list. For get, it reads the single query result. All three share one fragment-to-DTO
 * mapping.
 */
package com.selmetec.youla.product.data.auto_renewal

import com.selmetec.youla.fragment.ProductAutoRenewalResponse
import com.selmetec.youla.product.data.auto_renewal.ProductAutoRenewalDto.Status
import com.selmetec.youla.type.ProductAutoRenewalStatus
import io.reactivex.Single
import javax.inject.Inject

class ProductAutoRenewalRepository @Inject constructor(
    private val api: ProductAutoRenewalApi
) {

    /**
     * Null, including a missing autoRenewal object, and any value not listed here both map to
     * UNKNOWN.
     */
    private fun toDtoStatus(status: ProductAutoRenewalStatus?): Status {
        return when (status) {
            ProductAutoRenewalStatus.DISABLED -> Status.DISABLED
            ProductAutoRenewalStatus.ENABLED -> Status.ENABLED
            ProductAutoRenewalStatus.FAILED -> Status.FAILED
            ProductAutoRenewalStatus.NOT_ENOUGH_LIMITS -> Status.NOT_ENOUGH_LIMITS
            else -> Status.UNKNOWN
        }
    }

    private fun ProductAutoRenewalResponse.toDto() = ProductAutoRenewalDto(
        countLeft = countLeft,
        description = description,
        status = toDtoStatus(autoRenewal?.status),
        lastArchiveAt = lastArchiveAtTs
    )

    fun disable(productId: String): Single<ProductAutoRenewalDto> =
        api.disable(productId).map {
            // If no entry carries this productId, first throws NoSuchElementException. Because the
            // throw happens inside map, the Single's subscriber receives it as onError rather than
            // as a crash.
            val response = it.removeAutoRenewals.map { it.productAutoRenewalResponse }
                .first { it.productId == productId }
            response.toDto()
        }

    fun enable(productId: String): Single<ProductAutoRenewalDto> =
        api.enable(productId).map {
            val response = it.addAutoRenewals.map { it.productAutoRenewalResponse }
                .first { it.productId == productId }
            response.toDto()
        }

    fun get(productId: String): Single<ProductAutoRenewalDto> =
        api.get(productId).map {
            it.productAutoRenewal.productAutoRenewalResponse.toDto()
        }
}
