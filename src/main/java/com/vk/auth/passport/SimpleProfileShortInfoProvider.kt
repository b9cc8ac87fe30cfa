/*
 * Supplies the short profile directly from the superapp account API without a superapp token, so
 * the wrapped data always has a null token.
 */
package com.vk.auth.passport

import com.vk.superapp.bridges.getSuperappApi
import io.reactivex.rxjava3.core.Single

internal class SimpleProfileShortInfoProvider : VkPassportContract.ProfileProvider {

    override fun getProfileShortInfo(): Single<VkPassportContract.ProfileProviderData> =
        getSuperappApi().account.sendGetProfileShortInfo()
            .map { profileShortInfo -> VkPassportContract.ProfileProviderData(profileData = profileShortInfo, superappToken = null) }
}
