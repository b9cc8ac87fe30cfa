/*
 * Passes auto-promotion and auto-boost requests for a product to the injected VasRepository and
 * hands back its Single results. The add, list and remove calls all return the product's list of
 * auto-renewal entities. The two auto-boost calls unwrap the repository's answer and put in an
 * entity carrying only the product id when the answer holds nothing.
 */
package com.selmetec.youla.product.vas_auto_renewal.domain

import com.selmetec.youla.models.domain.VasAutoBoostEntity
import com.selmetec.youla.models.domain.VasAutoRenewalEntity
import com.selmetec.youla.repository.VasRepository
import io.reactivex.Single
import javax.inject.Inject

class VasProductAutoRenewalInteractor @Inject constructor(
    private val repository: VasRepository
) {
    fun addAutoPromotion(vasId: Long, productId: String): Single<List<VasAutoRenewalEntity>> {
        return repository.addAutoPromotion(vasId, productId)
    }

    /**
     * An empty answer becomes a bare entity with only the product id, as for a product without
     * auto-boost.
     */
    fun getAutoBoost(productId: String): Single<VasAutoBoostEntity> {
        return repository.getAutoBoost(productId)
            .map { it.get() ?: VasAutoBoostEntity(productId = productId) }
    }

    fun getAutoPromotions(productId: String): Single<List<VasAutoRenewalEntity>> {
        return repository.getAutoPromotions(productId)
    }

    fun removeAutoPromotion(vasId: Long, productId: String): Single<List<VasAutoRenewalEntity>> {
        return repository.removeAutoPromotions(vasId, productId)
    }

    fun setStatusAutoBoost(productId: String, isEnabled: Boolean): Single<VasAutoBoostEntity> {
        // The repository takes the flag first and the product id second, the reverse of this
        // method's parameters. An empty answer falls back the same way as in getAutoBoost.
        return repository.setStatusAutoBoost(isEnabled, productId)
            .map { it.get() ?: VasAutoBoostEntity(productId = productId) }
    }
}
