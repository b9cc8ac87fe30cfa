/*
 * Functional interface that, given a user, yields that user's AutoAnswersFeatureInfo through an
 * RxJava Single, which may also fail.
 */
package com.selmetec.youla.additional_services.dependencies

import com.selmetec.youla.additional_services.domain.model.AutoAnswersFeatureInfo
import com.selmetec.youla.data.model.user.UserEntity
import io.reactivex.Single

fun interface AutoAnswersFeatureInfoProvider {
    fun provide(user: UserEntity): Single<AutoAnswersFeatureInfo>
}
