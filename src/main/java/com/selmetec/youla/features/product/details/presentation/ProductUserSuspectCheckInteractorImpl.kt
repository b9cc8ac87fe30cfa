/*
 * Fits the general user-suspect check to the product module's interface by passing the injected
 * ProductPagerActivity along with the owner and the action. The Single is returned as the delegate
 * made it.
 */
package com.selmetec.youla.features.product.details.presentation

import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.selmetec.youla.domain.model.RequiredVerifyType
import com.selmetec.youla.domain.model.SuspectAction
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor
import com.selmetec.youla.product.island.dependencies.ProductUserSuspectCheckInteractor
import io.reactivex.Single
import javax.inject.Inject

class ProductUserSuspectCheckInteractorImpl @Inject constructor(
    private val productPagerActivity: ProductPagerActivity,
    private val userSuspectCheckInteractor: UserSuspectCheckInteractor
) : ProductUserSuspectCheckInteractor {
    /**
     * A null owner is forwarded as is. Nothing is subscribed here, so the check runs only when the
     * caller subscribes.
     */
    override fun isUserSuspect(
        owner: LegacyUserEntity?,
        suspectAction: SuspectAction
    ): Single<RequiredVerifyType> {
        return userSuspectCheckInteractor.isUserSuspect(
            productPagerActivity,
            owner,
            suspectAction
        )
    }
}
