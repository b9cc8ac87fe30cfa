package com.selmetec.youla.product.island.data.auto_renewal

import com.selmetec.youla.fragment.ProductAutoRenewalResponse
import com.selmetec.youla.product.island.dependencies.ProductAutoRenewalRepository
import com.selmetec.youla.product.island.domain.model.ProductAutoRenewal
import com.selmetec.youla.type.ProductAutoRenewalStatus
import io.reactivex.Single
import javax.inject.Inject

class ProductAutoRenewalRepositoryImpl @Inject constructor(
    private val productAutoRenewalApi: ProductAutoRenewalApi
) : ProductAutoRenewalRepository {

    /**
     * Searches the returned list for the entry with the requested productId; if none matches,
     * first throws NoSuchElementException inside map, and the Single ends with that error instead
     * of a value.
     */
    override fun disable(productId: String): Single<ProductAutoRenewal> = productAutoRenewalApi
        .disable(productId)
        .map { data ->
            data.removeAutoRenewals.map { it.productAutoRenewalResponse }
                .first { it.productId == productId }
                .toDomain()
        }

    override fun enable(productId: String): Single<ProductAutoRenewal> = productAutoRenewalApi
        .enable(productId)
        .map { data ->
            data.addAutoRenewals.map { it.productAutoRenewalResponse }
                .first { it.productId == productId }
                .toDomain()
        }

    override fun get(productId: String): Single<ProductAutoRenewal> = productAutoRenewalApi
        .get(productId)
        .map { data ->
            data.productAutoRenewal
                .productAutoRenewalResponse
                .toDomain()
        }

    /**
     * Copies the fragment's fields one to one, except status, which comes from the nested
     * autoRenewal that may be null, and lastArchiveAt, which is read from lastArchiveAtTs.
     */
    private fun ProductAutoRenewalResponse.toDomain(): ProductAutoRenewal = ProductAutoRenewal(
        countLeft = countLeft,
        description = description,
        status = autoRenewal?.status.toStatus(),
        lastArchiveAt = lastArchiveAtTs
    )

    /**
     * A null status, as when autoRenewal is absent, and any value other than the four listed both
     * fall to UNKNOWN.
     */
    private fun ProductAutoRenewalStatus?.toStatus() = when (this) {
        ProductAutoRenewalStatus.DISABLED -> ProductAutoRenewal.Status.DISABLED
        ProductAutoRenewalStatus.ENABLED -> ProductAutoRenewal.Status.ENABLED
        ProductAutoRenewalStatus.FAILED -> ProductAutoRenewal.Status.FAILED
        ProductAutoRenewalStatus.NOT_ENOUGH_LIMITS -> ProductAutoRenewal.Status.NOT_ENOUGH_LIMITS
        else -> ProductAutoRenewal.Status.UNKNOWN
    }
}
