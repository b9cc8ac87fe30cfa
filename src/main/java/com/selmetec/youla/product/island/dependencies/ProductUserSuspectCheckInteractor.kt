package com.selmetec.youla.product.island.dependencies

import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity
import com.selmetec.youla.domain.model.RequiredVerifyType
import com.selmetec.youla.domain.model.SuspectAction
import io.reactivex.Single

/**
 * Checks a possibly null owner against a SuspectAction and emits a RequiredVerifyType. These are
 * the same types createSuspectDialog takes.
 */
interface ProductUserSuspectCheckInteractor {
    fun isUserSuspect(owner: LegacyUserEntity?, suspectAction: SuspectAction): Single<RequiredVerifyType>
}
