/*
 * Publishes a new product on behalf of the signed-in user. It checks the account first and hands
 * the product fields to the edit repository only when the checks pass.
 */
package com.selmetec.youla.interactor

import com.selmetec.youla.interfaces.Product
import com.selmetec.youla.models.ProductPublishInfo
import com.selmetec.youla.network.YAccountManager
import com.selmetec.youla.providers.ProductPublishInteractor
import com.selmetec.youla.repository.EditProductRepository
import io.reactivex.Single
import javax.inject.Inject

class ProductPublishInteractorImpl @Inject constructor(
        private val editProductRepository: EditProductRepository,
        private val accountManager: YAccountManager
) : ProductPublishInteractor {

    /**
     * Because of defer, the user is read when the Single is subscribed, not when this method is
     * called, so every subscription sees the current account state.
     */
    override fun publishProduct(productPublishInfo: ProductPublishInfo): Single<Product> = Single.defer {
        val user = accountManager.user
        when {
            // The null check must come before the phone check, which dereferences user. Images
            // reach the repository reduced to their ids.
            user == null -> Single.error(ProductPublishInteractor.UnauthorizedException())
            !user.isPhoneVerified -> Single.error(ProductPublishInteractor.UserPhoneNotVerifiedException())
            else -> editProductRepository
                    .publishProduct(productPublishInfo.name,
                            productPublishInfo.description,
                            productPublishInfo.subcategoryId,
                            productPublishInfo.images.map { it.id },
                            productPublishInfo.price,
                            productPublishInfo.location,
                            productPublishInfo.fieldValues
                    )
        }
    }

}
