/*
 * Builds the new-style passport data for the profile dashboard. loadData requests the profile
 * navigation info from the superapp account API and maps it, in one RxJava map step, into a
 * NewData holding the profile, VK Pay, VK Combo and security states, which is then wrapped as a
 * NewPassport. wrapProfileData wraps profile data that was already fetched in the same way.
 * Display texts come from string resources read through the superapp application context.
 */
package com.vk.auth.passport

import androidx.annotation.StringRes
import com.vk.auth.common.R
import com.vk.auth.passport.VkPassportContract.NewData
import com.vk.auth.passport.VkPassportContract.VkComboDashboard
import com.vk.auth.passport.VkPassportContract.VkConnectDashboard
import com.vk.auth.passport.VkPassportContract.VkPayDashboard
import com.vk.auth.passport.VkPassportContract.VkSecurityInfo
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.account.ProfileNavigationInfo.SecurityInfo
import com.vk.superapp.api.dto.account.ProfileNavigationInfo.Type
import com.vk.superapp.bridges.superappApi
import io.reactivex.rxjava3.core.Single

open class NewPassportDataProvider : VkPassportContract.DataProvider {

    /**
     * Defaults to a simple short-info provider and can be replaced because it is a var.
     */
    override var profileProvider: VkPassportContract.ProfileProvider = SimpleProfileShortInfoProvider()

    override fun loadData() = fetchNewData().map { it.toPassportData() }

    /**
     * Only the profile dashboard is set here, so the other NewData fields keep their defaults, and
     * the superapp token is carried over.
     */
    override fun wrapProfileData(profileProviderData: VkPassportContract.ProfileProviderData): VkPassportContract.PassportData =
        VkPassportContract.PassportData.NewPassport(VkPassportContract.NewData(
            profileDashboard = VkConnectDashboard.WithProfile(profileProviderData.profileData)
        ), superappToken = profileProviderData.superappToken)

    private fun fetchNewData(): Single<VkPassportContract.NewData> {
        return superappApi.account.getProfileNavigationInfo(
        ).map { profileNavigationInfo ->
            val profileShortInfo = profileNavigationInfo.profileShortInfo
            val vkConnectDashboard = VkConnectDashboard.WithProfile(profileShortInfo)

            val vkPayNavigationInfo = profileNavigationInfo.vkPayNavigationInfo
            // The OPEN type is checked before the enabled flag. Otherwise, a disabled VK Pay shows
            // the bind-card text. An enabled one shows the masked card only when the type is
            // DIGITS and digits are present, and falls back to the bind-card text in every other
            // case.
            val vkPayDashboard = when (vkPayNavigationInfo.type) {
                Type.OPEN -> VkPayDashboard.Open(
                    text = getString(vkPayOpenTextRes)
                )
                else -> if (!vkPayNavigationInfo.isEnabled) {
                    VkPayDashboard.NoVkPay(
                        text = getString(vkPayBindCardRes)
                    )
                } else if (vkPayNavigationInfo.type == Type.DIGITS && vkPayNavigationInfo.cardDigits.isNotEmpty()) {
                    // Only the last four characters of the mask go into the card format string, so
                    // a mask ending in 1234 produces text built from 1234.
                    val maskedCardDigits = CardDigits(vkPayNavigationInfo.cardDigits).cardMask
                    VkPayDashboard.HasCard(
                        text =  SuperappApiCore.applicationContext.getString(R.string.vk_profile_dashboard_card_mask, maskedCardDigits.takeLast(4)),
                    )
                } else {
                    VkPayDashboard.BindCard(
                        text = getString(vkPayBindCardRes),
                    )
                }
            }

            val vkComboNavigationInfo = profileNavigationInfo.vkComboNavigationInfo
            // The Combo block is hidden whenever isShow is false, whatever isEnabled says.
            // Otherwise, isEnabled chooses between the active and default subscription texts.
            val vkComboDashboard = if (vkComboNavigationInfo.isShow) {
                if (vkComboNavigationInfo.isEnabled) {
                    VkComboDashboard.HasSubscription(getString(vkComboActiveTextRes))
                } else {
                    VkComboDashboard.NoSubscription(getString(vkComboDefaultTextRes))
                }
            } else {
                VkComboDashboard.Hide
            }

            // NO_STATUS and ALL_GOOD both map to no warning, and a missing phone is the only
            // critical case.
            val vkSecurityInfo = when (profileNavigationInfo.securityInfo) {
                SecurityInfo.NO_STATUS -> VkSecurityInfo.NO_WARNING
                SecurityInfo.NO_PHONE -> VkSecurityInfo.CRITICAL_WARNING
                SecurityInfo.HAS_WARNINGS -> VkSecurityInfo.NORMAL_WARNING
                SecurityInfo.ALL_GOOD -> VkSecurityInfo.NO_WARNING
            }

            VkPassportContract.NewData(
                profileDashboard = vkConnectDashboard,
                vkpay = vkPayDashboard,
                vkCombo = vkComboDashboard,
                vkSecurityInfo = vkSecurityInfo,
            )
        }
    }

    private companion object {

        fun NewData.toPassportData() =
            VkPassportContract.PassportData.NewPassport(
                data = this
            )

        /**
         * These deprecated resource ids are still the texts that the mapping above uses.
         */
        @Deprecated("")
        val vkPayOpenTextRes = R.string.vk_profile_dashboard_vkpay_open_text

        @Deprecated("")
        val vkPayBindCardRes = R.string.vk_profile_dashboard_vkpay_bind_card

        @Deprecated("")
        val vkComboDefaultTextRes = R.string.vk_profile_dashboard_vkcombo_default_text

        @Deprecated("")
        val vkComboActiveTextRes = R.string.vk_profile_dashboard_vkcombo_active_default_text

        /**
         * Resolves text through the superapp application context rather than the context of any
         * screen.
         */
        private fun getString(@StringRes id: Int): String {
            return SuperappApiCore.applicationContext.getString(id)
        }
    }

    /**
     * Holds the card mask built from the VK Pay card digits, of which only the last four
     * characters are displayed.
     */
    data class CardDigits(val cardMask: String)

}
