/*
 * Checks whether a product's owner is suspect for a given action by delegating to
 * UserSuspectCheckInteractor, supplying the injected pager activity as the first argument.
 */
package com.selmetec.youla.product.presentation

import com.selmetec.youla.activities.product.ProductPagerActivity
import com.selmetec.youla.dome.models.SuspectAction
import com.selmetec.youla.interactor.user.UserSuspectCheckInteractor
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity as UserEntity
import com.selmetec.youla.suspectAction.RequiredVerifyType
import io.reactivex.Single
import javax.inject.Inject

class ProductUserSuspectCheckInteractor @Inject constructor(
    private val pagerActivity: ProductPagerActivity,
    private val suspectCheckInteractor: UserSuspectCheckInteractor
) {
    /**
     * The Single emits the required verification type; errors and threading come from the
     * delegate.
     */
    fun isUserSuspect(owner: UserEntity?, suspectAction: SuspectAction): Single<RequiredVerifyType> {
        return suspectCheckInteractor.isUserSuspect(pagerActivity, owner, suspectAction)
    }
}
