/*
 * Loads the short profile through profileProvider and wraps each result as an OldPassport holding
 * the profile data and superapp token.
 */
package com.vk.auth.passport

import io.reactivex.rxjava3.core.Single

internal open class OldPassportDataProvider : VkPassportContract.DataProvider {

    override fun loadData(): Single<out VkPassportContract.PassportData> {
        return profileProvider.getProfileShortInfo()
            .map(::wrapProfileData)
    }

    override fun wrapProfileData(
        profileProviderData: VkPassportContract.ProfileProviderData
    ): VkPassportContract.PassportData {
        return VkPassportContract.PassportData.OldPassport(
            profileProviderData.profileData,
            profileProviderData.superappToken
        )
    }

    /**
     * Read on every loadData call, so replacing it affects all later loads.
     */
    override var profileProvider: VkPassportContract.ProfileProvider = SimpleProfileShortInfoProvider()
}
